/*
 * Shows a pop-down panel of extra settings for one layout in a list: joystick movability,
 * right-stick touch mode, opacity and sensitivity. initData copies the selected layout's settings
 * bean, binds each widget to edit that copy, and seeds the widgets from it. Every dismissal,
 * whether from the close icon, the custom or rename buttons, or any other path, writes the copy
 * back into the selected layout and hands the whole list to IEditVirtualPadLinister. When
 * mIsGameing is true the panel also offers buttons that open the full layout editor or the rename
 * dialog.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.VirtualPadCacheUtil;
import cn.tellanor.cloud.pc.databinding.DialogVirtualMoreSetBinding;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.GameSettingChooseOneWidget;
import cn.tellanor.models.common.widget.PopDownDialog;

import java.util.ArrayList;
import java.util.List;

public class VirtualPadMoreSetDialog extends PopDownDialog<DialogVirtualMoreSetBinding> {
    private VirtualPadEditDialog.IEditVirtualPadLinister mIEditVirtualPadLinister;
    private List<CustomVirtualConfig> mList;
    /**
     * True only when the second constructor is given true; it makes the rename and custom-layout
     * buttons visible.
     */
    private boolean mIsGameing = false;
    private int mSelectpostion = 0;
    /**
     * Working copy of the selected layout's settings bean; widget callbacks change only this copy
     * until the dismiss listener writes it back.
     */
    private CustomVirtualBean mVgc;
    private Context mContext;
    private CustomVirtualConfig mDefaultConfig;

    /**
     * The list and selectpostion must give a valid index, since initData reads mList at that
     * position without a check.
     */
    public VirtualPadMoreSetDialog(Context context, List<CustomVirtualConfig> list, int selectpostion, CustomVirtualConfig defaultConfig, VirtualPadEditDialog.IEditVirtualPadLinister listener) {
        super(context);
        mContext = context;
        mIsGameing = false;
        mList = list;
        mSelectpostion = selectpostion;
        mDefaultConfig = defaultConfig;
        mIEditVirtualPadLinister = listener;
    }
    public VirtualPadMoreSetDialog(Context context, boolean isGameing, List<CustomVirtualConfig> list, int selectpostion, CustomVirtualConfig mDefaultConfig, VirtualPadEditDialog.IEditVirtualPadLinister listener) {
        super(context);
        mContext = context;
        mIsGameing = isGameing;
        mList = list;
        mSelectpostion = selectpostion;
        this.mDefaultConfig = mDefaultConfig;
        mIEditVirtualPadLinister = listener;
    }


    private VirtualPadCacheUtil mVirtualPadCacheUtil;

    @Override
    protected void initData() {
        GeneralUtils.hideBottomUIMenu(getWindow());
        mVirtualPadCacheUtil = VirtualPadCacheUtil.Init(mContext);
        // Both buttons start hidden and are shown further down only in game mode.
        getBind().customBtn.setVisibility(View.GONE);
        getBind().renameBtn.setVisibility(View.GONE);
        getBind().dialogTitle.setText(R.string.virtual_pad_more_set_lab);

        // Cloned so widget changes stay off the stored layout until dismissal.
        mVgc = mList.get(mSelectpostion).getVgc().Clone();

        RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams) getBind().seekLayout.getLayoutParams();
        LP.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_133);
        getBind().seekLayout.setLayoutParams(LP);

        getBind().leftJoystickWidget.setChhoseItemCallback(new GameSettingChooseOneWidget.IchooseItemCallback() {
            @Override
            public boolean OnChoose(int type, int item) {
                // Choice 1 means movable; any other choice makes the left stick fixed.
                mVgc.setMovable(type == 1);
                return true;
            }
        });

        getBind().rightJoystickWidget.setChhoseItemCallback(new GameSettingChooseOneWidget.IchooseItemCallback() {
            @Override
            public boolean OnChoose(int type, int item) {
                // The right widget has three choices: 2 means movable stick, 1 means touch mode,
                // anything else means neither. Both flags are set on each choice, so at most one
                // is true afterwards.
                mVgc.setRightJoystickMovable(type == 2);
                mVgc.setTouchMode(type == 1);
                return true;
            }
        });
        getBind().leftJoystickWidget.ChooseItem(mVgc.isMovable() ? 1 : 0);
        // The reverse mapping gives movability priority, so a bean with both flags set shows
        // choice 2.
        getBind().rightJoystickWidget.ChooseItem(mVgc.isRightJoystickMovable() ? 2 : mVgc.isTouchMode() ? 1 : 0);

        getBind().virtualPadTranSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Opacity is stored as the whole-number percent in text form, e.g. progress 40
                // becomes "40".
                mVgc.setOpacityPercent(progress + "");
                getBind().virtualPadTranValTv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        getBind().virtualPadSessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to a multiplier of 1 plus a hundredth of the progress, e.g. 50
                // gives 1.5 and 0 gives 1.0.
                mVgc.setSensitivity((float) progress / 100 + 1F);
                getBind().virtualPadSessValuseTv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The listeners are attached first, so these setProgress calls also refresh the value
        // labels whenever the new value differs from the bar's current one. A stored opacity such
        // as "37.8" is truncated to 37.
        getBind().virtualPadTranSeekbar.setProgress((int) Float.parseFloat(mVgc.getOpacityPercent()));
        // This reverses the sensitivity mapping: 1.5 gives (1.5 - 1) * 100 = 50. The result is
        // rounded to the nearest step.
        getBind().virtualPadSessSeekbar.setProgress(Math.round((mVgc.getSensitivity() - 1F) * 100));
        getBind().renameBtn.setVisibility(mIsGameing ? View.VISIBLE : View.GONE);
        getBind().customBtn.setVisibility(mIsGameing ? View.VISIBLE : View.GONE);
        getBind().customBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                // Opens the editor on the same list, selection, default and owner callback.
                // Dismissing this panel afterwards runs the write-back listener below.
                final VirtualPadEditDialog tEditDialog = new VirtualPadEditDialog(mContext, mList, mSelectpostion, mDefaultConfig, mIEditVirtualPadLinister);
                tEditDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        GeneralUtils.hideBottomUIMenu(tEditDialog.getWindow());
                    }
                });
                tEditDialog.show();
                VirtualPadMoreSetDialog.this.dismiss();
            }
        });

        getBind().renameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                // The context must be an Activity here, or the cast throws.
                new VirtualPadRenameDialog((Activity) mContext, mList.get(mSelectpostion).getName(), mList, mIEditVirtualPadLinister).show();
                VirtualPadMoreSetDialog.this.dismiss();
            }
        });

        getBind().closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VirtualPadMoreSetDialog.this.dismiss();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The selected layout object in mList gets the new bean in place; all other
                // entries are passed along unchanged in a new list with the same order.
                List<CustomVirtualConfig> tmpList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CustomVirtualConfig mCustomVirtualConfig = mList.get(i);
                    if (i == mSelectpostion) {
                        mCustomVirtualConfig.setVgc(mVgc);
                    }
                    tmpList.add(mCustomVirtualConfig);
                }
                mIEditVirtualPadLinister.OnVirtualPadChange(tmpList);
            }
        });

    }


    @Override
    public int getLayoutID() {
        return R.layout.dialog_virtual_more_set;
    }
}
