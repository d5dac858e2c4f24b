/*
 * Shows a title-less, transparent, content-sized dialog for entering a name under which a virtual
 * pad configuration is saved. It is wired like the create dialog but has a single confirm button.
 * The ok button refuses an empty name or one equal to any config name in the supplied list,
 * showing an error on the field. Otherwise it hands the name to ISaveAsNewVirtual and dismisses.
 * Cancel dismisses without calling back.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.widget.TellanorEditText;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;

import java.util.ArrayList;
import java.util.List;

public class SaveAsNewVirtualPadDialog extends Dialog implements View.OnClickListener {


    private Activity mContext;
    /**
     * Replaced by the constructor's list reference and read on every ok click, so the caller's
     * current entries decide what counts as a duplicate.
     */
    private List<CustomVirtualConfig> mList = new ArrayList<>();
    private TellanorEditText mVirtualPadName;
    private SaveAsNewVirtualPadDialog.ISaveAsNewVirtual mINewVirtualName;

    public interface ISaveAsNewVirtual {

        void NewVirtualName(String name);


    }

    public SaveAsNewVirtualPadDialog(@NonNull Activity context, List<CustomVirtualConfig> list, SaveAsNewVirtualPadDialog.ISaveAsNewVirtual inewVirtualName) {
        super(context);
        GeneralUtils.hideBottomUIMenu(getWindow());
        mContext=context;
        this.mINewVirtualName=inewVirtualName;
        mList=list;
        // The feature request precedes setContentView, as Android requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.setContentView(R.layout.dialog_saveas_virtualpad);

        mVirtualPadName= findViewById(R.id.virtual_pad_name_etx);
        mVirtualPadName.getEdittext().setSelection(mVirtualPadName.getText().toString().length());// 将光标移至文字末尾

        Button delBtn= findViewById(R.id.roomname_del_button);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVirtualPadName.setText("");
            }
        });

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
            {
                // Matching is exact: no trimming or case folding is done. With an existing config
                // named "Race", typing "Race" fails, but "race" or "Race " with a trailing space
                // is accepted.
                String name=mVirtualPadName.getText();
                if(TextUtils.isEmpty(name)){
                    mVirtualPadName.SetErrorMessage(mContext.getString(R.string.virtual_name_empty_tips));
                }else{
                    boolean nameExists=false;
                    for (int i = 0; i < mList.size(); i++) {
                        if(name.equals(mList.get(i).getName())){
                            nameExists=true;
                            break;
                        }
                    }

                    if(nameExists){
                        // The dialog stays open on both error paths so the user can edit the name
                        // and press ok again.
                        mVirtualPadName.SetErrorMessage(String.format(mContext.getString(R.string.virtual_name_exist_tips),name));

                    }else{
                        // The callback is invoked without a null check, so one must be passed to
                        // the constructor.
                        mINewVirtualName.NewVirtualName(name);
                        dismiss();
                    }

                }
            }
            break;
        }
    }


}
