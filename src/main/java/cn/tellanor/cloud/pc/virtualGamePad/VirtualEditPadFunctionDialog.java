/*
 * Shows a drop-down menu of five editor actions and forwards the chosen one to
 * IVirtualEditPadDialogItemClickCallback before dismissing. The actions are cancel save, more
 * settings, save, set default and recovery. Each action has both a button and a surrounding
 * layout, and a tap on either is treated the same. initData decides which rows are visible, then
 * registers the dialog as touch and click listener on all ten views. onTouch recolours a row's
 * label while it is pressed, using getTouchTv to map a view to its label. One constructor decides
 * only the recovery row through a flag; the other lets an IConfigAdapter decide the visibility of
 * all five rows.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.DialogVirtualFunctionBinding;
import cn.tellanor.models.common.widget.PopDownDialog;

public class VirtualEditPadFunctionDialog extends PopDownDialog<DialogVirtualFunctionBinding> implements View.OnTouchListener, View.OnClickListener {
    /**
     * Set only by the first constructor; with the second constructor it keeps its false default.
     */
    private boolean mShowRecovery =false;
    private IVirtualEditPadDialogItemClickCallback mIVirtualEditPadDialogItemClickCallback;

    public VirtualEditPadFunctionDialog(Context context, boolean showRecovery, IVirtualEditPadDialogItemClickCallback iVirtualEditPadDialogItemClickCallback) {
        super(context);
        this.mShowRecovery =showRecovery;
        mIVirtualEditPadDialogItemClickCallback=iVirtualEditPadDialogItemClickCallback;
    }

    public interface IVirtualEditPadDialogItemClickCallback{
        void    VirtualPadCancelSave();
        void    VirtualPadMoreSet();
        void    VirtualPadSave();
        void    VirtualPadSetDefault();
        void    VirtualPadRecovery();
    }

    @Override
    protected void initData() {
        // Runs before the adapter block, so when an adapter is present, its enableVirtualReset
        // result overrides this hiding in either direction.
        if(!mShowRecovery){
            getBind().virtualRecoveryLayout.setVisibility(View.GONE);
        }

        GeneralUtils.hideBottomUIMenu(getWindow());

        // Null when the first constructor was used, which leaves every row except recovery at the
        // visibility given in the layout.
        if (iConfigAdapter != null) {
            getBind().virtualRecoveryLayout.setVisibility(iConfigAdapter.enableVirtualReset() ? View.VISIBLE : View.GONE);
            getBind().virtualPadMoreSettingLayout.setVisibility(iConfigAdapter.enableMoreSetting() ? View.VISIBLE : View.GONE);
            getBind().virtualPadSetDefaultLayout.setVisibility(iConfigAdapter.enableDefaultReset() ? View.VISIBLE : View.GONE);
            getBind().virtualPadCancelSaveLayout.setVisibility(iConfigAdapter.enableAbandonSet() ? View.VISIBLE : View.GONE);
            getBind().virtualPadSaveLayout.setVisibility(iConfigAdapter.enableSaveSet() ? View.VISIBLE : View.GONE);
        }

        getBind().virtualRecoveryBtn.setOnTouchListener(this);
        getBind().virtualPadMoreSettingBtn.setOnTouchListener(this);
        getBind().virtualPadSaveBtn.setOnTouchListener(this);
        getBind().virtualPadSetDefaultBtn.setOnTouchListener(this);
        getBind().virtualPadCancelSaveBtn.setOnTouchListener(this);

        getBind().virtualRecoveryLayout.setOnTouchListener(this);
        getBind().virtualPadCancelSaveLayout.setOnTouchListener(this);
        getBind().virtualPadMoreSettingLayout.setOnTouchListener(this);
        getBind().virtualPadSaveLayout.setOnTouchListener(this);
        getBind().virtualPadSetDefaultLayout.setOnTouchListener(this);


        getBind().virtualRecoveryBtn.setOnClickListener(this);
        getBind().virtualPadMoreSettingBtn.setOnClickListener(this);
        getBind().virtualPadSaveBtn.setOnClickListener(this);
        getBind().virtualPadSetDefaultBtn.setOnClickListener(this);
        getBind().virtualPadCancelSaveBtn.setOnClickListener(this);

        getBind().virtualRecoveryLayout.setOnClickListener(this);
        getBind().virtualPadCancelSaveLayout.setOnClickListener(this);
        getBind().virtualPadMoreSettingLayout.setOnClickListener(this);
        getBind().virtualPadSaveLayout.setOnClickListener(this);
        getBind().virtualPadSetDefaultLayout.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
               getTouchTv(v).setTextColor(getContext().getResources().getColor(R.color.colorTextPrimary));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                getTouchTv(v).setTextColor(getContext().getResources().getColor(R.color.white));
                break;
        }

        // Returning false leaves the event unconsumed, so the view still performs its click and
        // onClick runs.
        return false;
    }



    /**
     * Any view outside the five button and layout pairs falls back to the cancel-save label. A new
     * row must therefore be added here, or touching it recolours the wrong text.
     */
    private TextView getTouchTv(View v){
        if(v==getBind().virtualPadCancelSaveBtn ||
                v==getBind().virtualPadCancelSaveLayout
        ){
            return getBind().virtualPadCancelSaveTv;
        }else if(v==getBind().virtualPadMoreSettingBtn||
                v==getBind().virtualPadMoreSettingLayout){
            return getBind().virtualPadMoreSettingTv;
        }else if(v==getBind().virtualPadSaveBtn||
                v==getBind().virtualPadSaveLayout){
            return getBind().virtualPadSaveTv;
        }else if(v==getBind().virtualPadSetDefaultBtn||
                v==getBind().virtualPadSetDefaultLayout) {
            return getBind().virtualPadSetDefaultTv;
        }else  if(v==getBind().virtualRecoveryBtn||
                v==getBind().virtualRecoveryLayout){
            return getBind().virtualRecoveryTv;
        }
        return getBind().virtualPadCancelSaveTv;
    }


    @Override
    public void onClick(View v) {

        // Each matching branch fires exactly one callback, then dismisses and returns. A view that
        // matches no branch does nothing.
        if(v==getBind().virtualPadCancelSaveBtn ||
                v==getBind().virtualPadCancelSaveLayout
                ){
            mIVirtualEditPadDialogItemClickCallback.VirtualPadCancelSave();
            dismiss();
            return;
        }

        if(v==getBind().virtualPadMoreSettingBtn||
                v==getBind().virtualPadMoreSettingLayout){
            mIVirtualEditPadDialogItemClickCallback.VirtualPadMoreSet();
            dismiss();
            return;
        }

        if(v==getBind().virtualPadSaveBtn||
                v==getBind().virtualPadSaveLayout){
            mIVirtualEditPadDialogItemClickCallback.VirtualPadSave();
            dismiss();
            return;
        }

        if(v==getBind().virtualPadSetDefaultBtn||
                v==getBind().virtualPadSetDefaultLayout) {
            mIVirtualEditPadDialogItemClickCallback.VirtualPadSetDefault();
            dismiss();
            return;
        }

        if(v==getBind().virtualRecoveryBtn||
                v==getBind().virtualRecoveryLayout){
            mIVirtualEditPadDialogItemClickCallback.VirtualPadRecovery();
            dismiss();
            return;
        }
    }


    public interface IConfigAdapter{
        boolean enableSaveSet();
        boolean enableAbandonSet();
        boolean enableDefaultReset();
        boolean enableVirtualReset();
        boolean enableMoreSetting();
    }

    /**
     * Package-private and assigned only by the second constructor.
     */
    IConfigAdapter iConfigAdapter;
    public VirtualEditPadFunctionDialog(Context context, IVirtualEditPadDialogItemClickCallback iVirtualEditPadDialogItemClickCallback,
                                        IConfigAdapter iConfigAdapter) {
        super(context);
        mIVirtualEditPadDialogItemClickCallback = iVirtualEditPadDialogItemClickCallback;
        this.iConfigAdapter = iConfigAdapter;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_virtual_function;
    }
}
