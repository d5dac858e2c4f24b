/*
 * Shows a title-less, transparent, content-sized dialog where the user types a name for a new
 * virtual gamepad configuration. The constructor sets up the window, loads the layout and wires
 * the buttons. A separate clear button empties the name field. Both confirm buttons reject a name
 * that is empty or already used by a config in the supplied list: they show an error on the field
 * and leave the dialog open. Otherwise they pass the name to the ICreateNewVirtual callback and
 * dismiss. The mid button calls NewVirtualName, while the ok button calls NewVirtualNameAndEdit.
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
import cn.tellanor.cloud.pc.widget.TellanorEditText;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;

import java.util.ArrayList;
import java.util.List;

public class CreateNewVirtualPadDialog extends Dialog implements View.OnClickListener {


    private Activity mContext;
    /**
     * The constructor replaces this with the caller's list by reference, so the duplicate check on
     * each confirm click sees any later changes the caller makes to that list.
     */
    private List<CustomVirtualConfig> mList = new ArrayList<>();
    private TellanorEditText mVirtualPadName;
    private ICreateNewVirtual mINewVirtualName;
    private boolean mIsGameing = false;

    /**
     * Receives the accepted name; exactly one of the two methods is called per successful confirm,
     * chosen by which button was pressed.
     */
    public interface ICreateNewVirtual {

        void NewVirtualName(String name);

        void NewVirtualNameAndEdit(String name);

    }

    public CreateNewVirtualPadDialog(@NonNull Activity context, List<CustomVirtualConfig> list, ICreateNewVirtual inewVirtualName) {
        super(context);
        mContext=context;
        this.mINewVirtualName=inewVirtualName;
        mList=list;
        // requestFeature has to run before setContentView below, because Android rejects window
        // feature requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.setContentView(R.layout.dialog_create_virtualpad);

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
        findViewById(R.id.mid_btn).setOnClickListener(this);


    }

    public void setmIsGameing(boolean mIsGameing) {
        this.mIsGameing = mIsGameing;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.mid_btn:
            {
                // The text is read fresh on every click, so whatever is in the field at that
                // moment is what gets validated.
                String name=mVirtualPadName.getText();
                if(TextUtils.isEmpty(name)) {
                    mVirtualPadName.SetErrorMessage(mContext.getString(R.string.virtual_name_empty_tips));
                }else{
                    // Matching uses String.equals against each config's getName(), so it is exact
                    // and case-sensitive. With existing names "Pad A" and "Pad B", typing "Pad B"
                    // shows the exists error but "pad b" is accepted. An empty list accepts any
                    // non-empty name.
                    boolean nameExists=false;
                    for (int i = 0; i < mList.size(); i++) {
                        if(name.equals(mList.get(i).getName())){
                            nameExists=true;
                            break;
                        }
                    }

                    if(nameExists){
                        mVirtualPadName.SetErrorMessage(String.format(mContext.getString(R.string.virtual_name_exist_tips),name));

                    }else{
                        // The callback runs before dismiss, and it has no null check, so a
                        // non-null callback must be supplied to the constructor.
                        mINewVirtualName.NewVirtualName(name);
                        dismiss();
                    }

                }
            }
            break;
            // Validation is identical to the mid_btn branch; only the callback method invoked on
            // success differs.
            case R.id.ok_btn:
            {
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
                        mVirtualPadName.SetErrorMessage(String.format(mContext.getString(R.string.virtual_name_exist_tips),name));

                    }else{
                        mINewVirtualName.NewVirtualNameAndEdit(name);
                        dismiss();
                    }

                }
            }
            break;
        }
    }


}
