/*
 * Shows a dialog with a four-letter keypad for entering a room password of up to five characters.
 * Key taps append letters to mPwdList or remove the last one, and DisplayPwd copies the list into
 * five slot TextViews after each change. OK joins the letters into one string, passes it to the
 * IJoinRoomPwdCallback given to the constructor, and closes the dialog. Cancel closes it without
 * calling back.
 */
package cn.tellanor.cloud.pc.roomList;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JoinPwdRoomDialog extends Dialog implements View.OnClickListener {

    private IJoinRoomPwdCallback mIJoinRoomPwdCallback;
    private Activity mContext;
    /**
     * Entered letters in order; InsertPwdToList caps the list at five, matching the five slots in
     * mPwdTVList.
     */
    private LinkedList<String> mPwdList = new LinkedList<>();

    private List<TextView> mPwdTVList = new ArrayList<>();
    private TextView mPwd1Tv;
    private TextView mPwd2Tv;
    private TextView mPwd3Tv;
    private TextView mPwd4Tv;
    private TextView mPwd5Tv;

    public JoinPwdRoomDialog(@NonNull Activity context, IJoinRoomPwdCallback iJoinRoomPwdCallback) {
        super(context);
        // Android requires window features to be requested before content is added, so this call
        // comes before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = this.getWindow();
        // Zero padding, a wrap-content size and a transparent background let the layout alone
        // decide the dialog's visible shape and size.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.dialog_join_room_pwd);
        mContext = context;
        mIJoinRoomPwdCallback = iJoinRoomPwdCallback;
        mPwd1Tv = (TextView) findViewById(R.id.pwd_1_tv);
        mPwd2Tv = (TextView) findViewById(R.id.pwd_2_tv);
        mPwd3Tv = (TextView) findViewById(R.id.pwd_3_tv);
        mPwd4Tv = (TextView) findViewById(R.id.pwd_4_tv);
        mPwd5Tv = (TextView) findViewById(R.id.pwd_5_tv);

        // The order here sets the slot order: entry i of mPwdList is shown in the i-th view.
        mPwdTVList.add(mPwd1Tv);
        mPwdTVList.add(mPwd2Tv);
        mPwdTVList.add(mPwd3Tv);
        mPwdTVList.add(mPwd4Tv);
        mPwdTVList.add(mPwd5Tv);

        findViewById(R.id.pwd_a_button).setOnClickListener(this);
        findViewById(R.id.pwd_b_button).setOnClickListener(this);
        findViewById(R.id.pwd_x_button).setOnClickListener(this);
        findViewById(R.id.pwd_y_button).setOnClickListener(this);
        findViewById(R.id.pwd_del_button).setOnClickListener(this);

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    private void DisplayPwd(){
        for (int i = 0; i < mPwdTVList.size(); i++) {
            TextView textView = mPwdTVList.get(i);
            // Each slot is cleared first so that slots past the list length go blank after a
            // delete. With [A, B], the first two slots show A and B and the other three are empty.
            textView.setText("");
            if (mPwdList.size() >= i + 1) {
                textView.setText(mPwdList.get(i));
            }
        }
    }

    private void InsertPwdToList(String pwd) {
        // Taps after the fifth letter are dropped, and the display is redrawn unchanged.
        if (mPwdList.size() >= 5) return;
        mPwdList.add(pwd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwd_a_button:
                InsertPwdToList("A");
                DisplayPwd();
                break;
            case R.id.pwd_b_button:
                InsertPwdToList("B");
                DisplayPwd();
                break;
            case R.id.pwd_x_button:
                InsertPwdToList("X");
                DisplayPwd();
                break;
            case R.id.pwd_y_button:
                InsertPwdToList("Y");
                DisplayPwd();
                break;
            case R.id.pwd_del_button:
                // Delete on an empty list does nothing and skips the redraw.
                if (mPwdList.size() > 0) {
                    mPwdList.remove(mPwdList.size() - 1);

                    DisplayPwd();
                }
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                StringBuilder sb = new StringBuilder();
                // An empty list yields an empty string, which is still passed to the callback.
                for (int i = 0; i < mPwdList.size(); i++){
                    sb.append(mPwdList.get(i));
                }
                // The callback is invoked before the dialog is dismissed.
                mIJoinRoomPwdCallback.JoinPwdRoom(sb.toString());
                LogUtils.i("sb===" + sb.toString());
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface IJoinRoomPwdCallback {
        void JoinPwdRoom(String pwd);
    }
}
