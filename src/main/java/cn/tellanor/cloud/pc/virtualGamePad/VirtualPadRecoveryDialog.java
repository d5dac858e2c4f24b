/*
 * Shows a pop-down dialog that lets the user restore virtual gamepad buttons. Each button's row in
 * the layout is found by a view tag equal to the button name. Buttons named in the config's items
 * are drawn as already present, and their click is swallowed. Tapping any other row reports its
 * tag through the callback and then gives that row the same present state.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.DialogRecoveryVirtualPadBinding;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.PopDownDialog;

import java.util.List;

public class VirtualPadRecoveryDialog extends PopDownDialog<DialogRecoveryVirtualPadBinding> implements View.OnClickListener {


    private CustomVirtualConfig mConfig;

    /**
     * Receives the tag of each button the user restores, at most once per row, because the row's
     * listener is replaced after the first tap.
     */
    private IVirtualPadRecovery mCallback;

    public VirtualPadRecoveryDialog(Context context, CustomVirtualConfig config, IVirtualPadRecovery callback) {
        super(context);
        this.mConfig = config;
        this.mCallback = callback;
    }

    @Override
    protected void initData() {

        GeneralUtils.hideBottomUIMenu(getWindow());

        getBind().closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                dismiss();
            }
        });
        getBind().backLayout.setOnClickListener(this);
        getBind().aLayout.setOnClickListener(this);
        getBind().bLayout.setOnClickListener(this);
        getBind().xLayout.setOnClickListener(this);
        getBind().yLayout.setOnClickListener(this);
        getBind().startLayout.setOnClickListener(this);
        getBind().lbLayout.setOnClickListener(this);
        getBind().rbLayout.setOnClickListener(this);
        getBind().ltLayout.setOnClickListener(this);
        getBind().rtLayout.setOnClickListener(this);
        getBind().lLayout.setOnClickListener(this);
        getBind().directionLayout.setOnClickListener(this);
        getBind().rLayout.setOnClickListener(this);
        getBind().rsLayout.setOnClickListener(this);

        // In touch mode the rs row replaces the r row; otherwise both keep the visibility the
        // layout gives them.
        if (mConfig.getVgc().isTouchMode()) {
            getBind().rsLayout.setVisibility(View.VISIBLE);
            getBind().rLayout.setVisibility(View.GONE);
        }

        // Item names must equal layout tags; a name with no matching tag is skipped inside
        // InitButton, and an empty list leaves every row restorable.
        List<CustomVirtualBean> buttonConfig = mConfig.getItems();
        for (int i = 0; i < buttonConfig.size(); i++) {
            InitButton(buttonConfig.get(i).getName());
        }

    }

    /**
     * Searches the whole dialog for the tagged row and does nothing when no view carries the tag;
     * inside the row, the "src" icon is shown and the "dsc" icon hidden when each exists.
     */
    private void InitButton(String TAG) {
        LinearLayout viewgroup = (LinearLayout) getBind().getRoot().findViewWithTag(TAG);
        if (viewgroup != null) {
            ImageView mVirtualSrcIcon = (ImageView) viewgroup.findViewWithTag("src");
            ImageView mVirtualDscIcon = (ImageView) viewgroup.findViewWithTag("dsc");
            if (mVirtualSrcIcon != null)
                mVirtualSrcIcon.setVisibility(View.VISIBLE);
            if (mVirtualDscIcon != null)
                mVirtualDscIcon.setVisibility(View.GONE);


            // Recovered buttons swallow further clicks
            viewgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        ViewUtils.setSingleClickView(v);
        // The clicked row's tag serves both as the name reported to the caller and as the key for
        // marking the row, so row tags must be strings.
        String infoTag = (String) v.getTag();
        mCallback.RecoveryVirtualPadButton(infoTag);

        // Marking the row after the callback replaces this dialog as its listener, so a second tap
        // on the same row reports nothing.
        InitButton(infoTag);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_recovery_virtual_pad;
    }

    public interface IVirtualPadRecovery {
        void RecoveryVirtualPadButton(String TAG);

    }

}
