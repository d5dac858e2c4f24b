/*
 * Lets the user rename a virtual pad config in a dialog whose text field starts with the current
 * name. On OK the name must be non-empty and must not match the name of any config in the given
 * list, including the one being renamed. The constructor chosen fixes the delivery path: a name
 * callback gets just the new name, while an edit listener gets the list with the old-named configs
 * renamed in place, after an optional parent dialog is closed. Cancel, or any OK that passes the
 * checks, dismisses the dialog.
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
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.widget.TellanorEditText;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;

import java.util.ArrayList;
import java.util.List;

public class VirtualPadRenameDialog extends Dialog implements View.OnClickListener {


    private TellanorEditText mVirtualPadName;


    private Activity mContext;

    private String mName;

    /**
     * The constructors replace this empty list with the caller's list, so the OK handler reads and
     * renames the caller's own config objects.
     */
    private List<CustomVirtualConfig> mList = new ArrayList<>();

    /**
     * Set only by the listener constructors; onClick uses it only when no name callback was given.
     */
    private VirtualPadEditDialog.IEditVirtualPadLinister mIEditVirtualPadLiniste = null;

    /**
     * Set only by the first constructor and checked first in onClick, so it takes precedence over
     * the edit listener.
     */
    private INewVirtualName mINewVirtualName = null;

    /**
     * Optional parent dialog; it is dismissed before the edit listener is called, and only on that
     * path.
     */
    private Dialog mFahterDialog = null;


    public VirtualPadRenameDialog(@NonNull Activity context, String VirtualName, List<CustomVirtualConfig> configs, INewVirtualName newName) {
        super(context);
        this.mContext = context;
        this.mINewVirtualName = newName;
        this.mName = VirtualName;
        this.mList = configs;
        Init();

    }


    public VirtualPadRenameDialog(@NonNull Activity context, String VirtualName, List<CustomVirtualConfig> configs, VirtualPadEditDialog.IEditVirtualPadLinister linister) {
        super(context);
        this.mContext = context;
        this.mIEditVirtualPadLiniste = linister;
        this.mName = VirtualName;
        this.mList = configs;
        Init();
    }

    public VirtualPadRenameDialog(@NonNull Activity context, String VirtualName, List<CustomVirtualConfig> configs, VirtualPadEditDialog.IEditVirtualPadLinister linister, Dialog father) {
        super(context);
        this.mContext = context;
        this.mIEditVirtualPadLiniste = linister;
        this.mName = VirtualName;
        this.mList = configs;
        this.mFahterDialog = father;
        Init();
    }


    /**
     * Every constructor calls this last, after mName is set, because the text field is filled from
     * it.
     */
    private void Init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window d = this.getWindow();
        d.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = d.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.setAttributes(lp);
        setContentView(R.layout.dialog_virtualpad_rename);
        mVirtualPadName = (TellanorEditText) findViewById(R.id.virtual_pad_name_etx);

        UserInfoUtils.getInstances(getContext()).GetUserinfo();

        mVirtualPadName.setText(mName);

        // Places the cursor after the prefilled name, for example at index 5 for "Pad 1".
        mVirtualPadName.getEdittext().setSelection(mVirtualPadName.getText().toString().length());

        Button virtualPadNameReset = (Button) findViewById(R.id.roomname_del_button);
        virtualPadNameReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVirtualPadName.setText("");
            }
        });

        // Both buttons share this dialog's onClick, which tells them apart by view id.
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:

                String rename = mVirtualPadName.getText();

                // An empty entry shows an error under the field and leaves the dialog open.
                if (TextUtils.isEmpty(rename)) {
                    mVirtualPadName.SetErrorMessage(mContext.getString(R.string.virtual_name_empty_tips));
                    return;
                }
                // The comparison is exact and case-sensitive, so "pad" is accepted when only "Pad"
                // exists.
                boolean nameExists = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (rename.equals(mList.get(i).getName())) {
                        nameExists = true;
                        break;
                    }
                }

                if (nameExists) {
                    mVirtualPadName.SetErrorMessage(String.format(mContext.getString(R.string.virtual_name_exist_tips), rename));
                    return;
                }

                // When the text equals mName, no callback fires and the dialog just closes.
                if (!mName.equals(rename)) {
                    if (mINewVirtualName != null) {
                        mINewVirtualName.NewVirtualName(rename);
                    } else if (mIEditVirtualPadLiniste != null) {

                        if (mFahterDialog != null) {
                            mFahterDialog.dismiss();
                        }

                        // The new list holds the same config objects, so setName also changes the
                        // entries in mList; every config named mName is renamed, not only the
                        // first.
                        List<CustomVirtualConfig> configs = new ArrayList<>();

                        for (int i = 0; i < mList.size(); i++) {
                            CustomVirtualConfig configTemp = mList.get(i);
                            String tempName = configTemp.getName();
                            if (mName.equals(tempName)) {
                                configTemp.setName(rename);
                            }
                            configs.add(configTemp);
                        }

                        mIEditVirtualPadLiniste.OnVirtualPadChange(configs);
                    }
                }

                // Reached on every OK that passes both checks, whichever path ran.
                dismiss();
                break;
        }

    }

    /**
     * Receives only the new name; the caller applies it.
     */
    public interface INewVirtualName {
        void NewVirtualName(String VirtualName);
    }
}
