/*
 * Full-screen settings dialog for one virtual gamepad layout chosen from a list. It takes the
 * selected layout's key config into mVgc, shows it in a scaled GamePadEditView preview, and lets
 * two joystick choosers and two seek bars edit mVgc, redrawing the preview after each change.
 * Buttons open rename, full-edit and delete dialogs; confirming a delete or closing the edit
 * dialog also closes this one. On any dismissal a rebuilt list is reported through
 * OnVirtualPadChange. initData does all the wiring and reads the fields the constructor stores.
 */
package cn.tellanor.cloud.pc.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.VirtualPadCacheUtil;
import cn.tellanor.cloud.pc.databinding.DialogGameingVirtualMoreSetBinding;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadDelPopDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadEditDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadRenameDialog;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.view.GamePadEditView;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.GameSettingChooseOneWidget;
import cn.tellanor.models.common.widget.PopDialog;

import java.util.ArrayList;
import java.util.List;

public class GameingVirtualPadMoreSetDialog extends PopDialog<DialogGameingVirtualMoreSetBinding> {

    /**
     * Preview view, created in initData and redrawn by every handler at the same px_866 by px_487
     * size.
     */
    private GamePadEditView mGamePadEditView;
    /**
     * Only the constructor sets this, and it sets it to true, so the rename and custom buttons are
     * shown.
     */
    private boolean mIsGameing         = false;
    private Dialog mFatherDialog;
    /**
     * Index into mList of the layout being edited; it is also passed to the edit dialog and to
     * onVirtualPadDel.
     */
    private int    mSelectpostion      = 0;
    private int    cacheKeyPosition    = 0;
    /**
     * The same object as mList.get(mSelectpostion); handlers set mVgc on it so the preview shows
     * each edit.
     */
    private CustomVirtualConfig    mCurrentConfig;
    private VirtualPadEditDialog.IEditVirtualPadLinister mIEditVirtualPadLinister;
    private Context  mContext;
    private VirtualPadCacheUtil mVirtualPadCacheUtil;
    /**
     * Working key config that every handler edits, taken from getVgc().Clone() of the selected
     * layout.
     */
    private CustomVirtualBean mVgc;
    private List<CustomVirtualConfig> mList;
    private CustomVirtualConfig mDefaultConfig;
    /**
     * Set only on delete confirmation; it makes the dismiss listener drop mCurrentConfig from the
     * reported list instead of writing mVgc into it.
     */
    private boolean mPadDeleted = false;

    /**
     * selectpostion must be a valid index into list, or initData throws. The entry at position
     * selectedKeyPosition is never offered for deletion here.
     */
    public GameingVirtualPadMoreSetDialog(Context context, Dialog fatherDialog, List<CustomVirtualConfig> list, int selectpostion, int selectedKeyPosition, CustomVirtualConfig defaultConfig, VirtualPadEditDialog.IEditVirtualPadLinister iEditVirtualPadLinister)
    {
        super(context, true);
        mContext=context;
        mIsGameing = true;
        mFatherDialog = fatherDialog;
        cacheKeyPosition = selectedKeyPosition;
        mList=list;
        mSelectpostion=selectpostion;
        mDefaultConfig=defaultConfig;
        mIEditVirtualPadLinister=iEditVirtualPadLinister;

    }

    @Override
    protected void initData() {

        GeneralUtils.hideBottomUIMenu(getWindow());
        // With a transparent window background only the layout content shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = this.getWindow();
        // 去掉dialog默认的padding
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Both the window attributes and setLayout ask for MATCH_PARENT, so the dialog fills the
        // screen in both directions.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度
        win.setAttributes(lp);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.FILL_VERTICAL);

        mVirtualPadCacheUtil = VirtualPadCacheUtil.Init(mContext);
        mVgc=mList.get(mSelectpostion).getVgc().Clone();

        // One listener shared by leftCloseIcon, rightCloseIcon and closeIcon; each simply
        // dismisses, which still reports the edited list.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GameingVirtualPadMoreSetDialog.this.dismiss();

            }
        };

        getBind().leftCloseIcon.setOnClickListener(closeListener);
        getBind().rightCloseIcon.setOnClickListener(closeListener);

            mCurrentConfig = mList.get(mSelectpostion);
            mGamePadEditView = new GamePadEditView(mContext, false);
            getBind().gamepadLayout.addView(mGamePadEditView);
            getBind().gamepadLayout.setFocusable(false);
            // The preview is drawn at fixed px_866 by px_487 sizes, and every later redraw repeats
            // the same sizes.
            mGamePadEditView.CustomVirtualKey(mContext.getResources().getDimensionPixelSize(R.dimen.px_866), mContext.getResources().getDimensionPixelSize(R.dimen.px_487), mCurrentConfig);

        getBind().dialogTitle.setText(mCurrentConfig.getName());

        // Moves the seek bar block in from the right edge by px_133.
        RelativeLayout.LayoutParams upLP = (RelativeLayout.LayoutParams) getBind().seekLayout.getLayoutParams();
        upLP.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_133);
        getBind().seekLayout.setLayoutParams(upLP);
            getBind().leftJoystickWidget.setChhoseItemCallback(new GameSettingChooseOneWidget.IchooseItemCallback() {
                @Override
                public boolean OnChoose(int pos, int Data) {

                    // Position 1 makes the left joystick movable; any other position makes it
                    // fixed.
                    mVgc.setMovable(pos == 1 ? true : false);

                    mCurrentConfig.setVgc(mVgc);

                    mGamePadEditView.CustomVirtualKey(mContext.getResources().getDimensionPixelSize(R.dimen.px_866), mContext.getResources().getDimensionPixelSize(R.dimen.px_487), mCurrentConfig);
                    return true;
                }
            });


            getBind().rightJoystickWidget.setChhoseItemCallback(new GameSettingChooseOneWidget.IchooseItemCallback() {
                @Override
                public boolean OnChoose(int pos, int Data) {

                    // Position 2 makes the right joystick movable and position 1 turns on touch
                    // mode; both flags are rewritten on each choice, so they are never true
                    // together after a choice.
                    mVgc.setRightJoystickMovable(pos == 2);
                    mVgc.setTouchMode((pos == 1 ? true : false));

                    mCurrentConfig.setVgc(mVgc);

                    mGamePadEditView.CustomVirtualKey(mContext.getResources().getDimensionPixelSize(R.dimen.px_866), mContext.getResources().getDimensionPixelSize(R.dimen.px_487), mCurrentConfig);
                    return true;
                }


            });

            getBind().leftJoystickWidget.ChooseItem(mVgc.isMovable() ? 1 : 0);
            // Mirrors the handler mapping; movable is checked first, so a config with both flags
            // true shows position 2.
            getBind().rightJoystickWidget.ChooseItem(mVgc.isRightJoystickMovable() ? 2 : (mVgc.isTouchMode() ? 1 : 0));
        getBind().virtualPadTranSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Opacity is stored as the progress text, e.g. progress 40 gives "40" and the
                    // label "40%".
                    mVgc.setOpacityPercent(progress+"");
                    mCurrentConfig.setVgc(mVgc);

                    mGamePadEditView.CustomVirtualKey(mContext.getResources().getDimensionPixelSize(R.dimen.px_866), mContext.getResources().getDimensionPixelSize(R.dimen.px_487), mCurrentConfig);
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
                    // Sensitivity is 1 plus progress/100, e.g. progress 50 gives 1.5; the label
                    // shows "50%", the part above 1.
                    mVgc.setSensitivity(1f+(float)progress/100);
                    mCurrentConfig.setVgc(mVgc);

                    mGamePadEditView.CustomVirtualKey(mContext.getResources().getDimensionPixelSize(R.dimen.px_866), mContext.getResources().getDimensionPixelSize(R.dimen.px_487), mCurrentConfig);
                    getBind().virtualPadSessValuseTv.setText(progress + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        // These are the inverses of the handlers: "55" gives 55, and sensitivity 1.5 gives 50. The
        // opacity cast truncates toward zero; sensitivity is rounded. They run after the listeners are attached, so a changed
        // progress also refreshes the labels and preview.
        getBind().virtualPadTranSeekbar.setProgress((int)Float.parseFloat(mVgc.getOpacityPercent()));
        getBind().virtualPadSessSeekbar.setProgress(Math.round((mVgc.getSensitivity()-1f)*100f));
        // mIsGameing is always true here, so both buttons are visible.
        getBind().renameBtn.setVisibility(mIsGameing ? View.VISIBLE : View.GONE);
        getBind().customBtn.setVisibility(mIsGameing ? View.VISIBLE : View.GONE);

        getBind().customBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewUtils.setSingleClickView(v);

                // The edit dialog gets the whole list, the position and the default config, and
                // reports through the same listener as this dialog.
                VirtualPadEditDialog tEditDialog = new VirtualPadEditDialog(mContext, mList, mSelectpostion, mDefaultConfig, mIEditVirtualPadLinister);

                tEditDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        GeneralUtils.hideBottomUIMenu(tEditDialog.getWindow());
                    }
                });

                tEditDialog.show();
                // Attached after show(); when the edit dialog closes, this dialog closes too,
                // which runs its own dismiss listener.
                tEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        GameingVirtualPadMoreSetDialog.this.dismiss();
                    }
                });

            }
        });
        View.OnClickListener renameClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewUtils.setSingleClickView(v);

                // The cast requires mContext to be an Activity; a plain Context would throw
                // ClassCastException on click.
                VirtualPadRenameDialog tRenameDialog = new VirtualPadRenameDialog((Activity)mContext, mList.get(mSelectpostion).getName(), mList, mIEditVirtualPadLinister,GameingVirtualPadMoreSetDialog.this);

                tRenameDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        GeneralUtils.hideBottomUIMenu(tRenameDialog.getWindow());
                    }
                });

                tRenameDialog.show();
            }
        };
        getBind().renameBtn.setOnClickListener(renameClickListener);
        // Delete is offered only for a position other than the protected one and only when more
        // layouts remain, e.g. a one-entry list hides it.
        getBind().btDel.setVisibility(mSelectpostion != cacheKeyPosition && mList.size() > 1 ? View.VISIBLE : View.GONE);
        getBind().btRename.setOnClickListener(renameClickListener);
        // btRename is shown exactly when btDel is hidden, so that slot holds one of the two;
        // btRename and renameBtn share renameClickListener.
        getBind().btRename.setVisibility(getBind().btDel.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
        getBind().btDel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewUtils.setSingleClickView(v);

                delVirtualDialog();
            }
        });

        getBind().closeIcon.setOnClickListener(closeListener);
        // This runs on every dismissal: the close icons, after the edit dialog and after a delete.
        // A delete is therefore followed by OnVirtualPadChange. The new list holds the same config
        // objects, with mVgc set on the selected one, or without the selected one after a delete.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                List<CustomVirtualConfig> tList = new ArrayList<>();
                for(int i = 0; i < mList.size(); ++i){
                    CustomVirtualConfig customVirtualConfig = mList.get(i);
                    // Matches by object identity against mCurrentConfig, so only the edited layout
                    // is dropped even if others are equal.
                    if(mPadDeleted && customVirtualConfig == mCurrentConfig){
                        continue;
                    }
                    // mVgc is written back only at the selected index, and only when nothing was
                    // deleted.
                    if(!mPadDeleted && i == mSelectpostion){
                        customVirtualConfig.setVgc(mVgc);
                    }
                    tList.add(customVirtualConfig);
                }
                mIEditVirtualPadLinister.OnVirtualPadChange(tList);
            }
        });

    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gameing_virtual_more_set;
    }

    /**
     * Shows a confirmation popup; on confirm it marks the delete, reports the position through
     * onVirtualPadDel, then dismisses this dialog, so onVirtualPadDel is called before
     * OnVirtualPadChange.
     */
    public void delVirtualDialog(){

        VirtualPadDelPopDialog tDialog = new VirtualPadDelPopDialog(mContext, new VirtualPadDelPopDialog.IdelVirtualPad() {
            @Override
            public void DelVirtual() {
                // Must be set before dismiss(), because the dismiss listener reads it to decide
                // whether to drop the layout or update it.
                mPadDeleted = true;
                mIEditVirtualPadLinister.onVirtualPadDel(mSelectpostion);
                GameingVirtualPadMoreSetDialog.this.dismiss();
            }
        });

        tDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Hides the system bar on the popup's own window once it is shown, as the other
                // child dialogs do.
                GeneralUtils.hideBottomUIMenu(tDialog.getWindow());
            }
        });
        tDialog.show();

    }



}
