/*
 * Shows a verification-code screen whose resend button counts down once per second. newInstance
 * packs the account name, the countdown length and a mail-or-phone flag into the fragment
 * arguments. onCreate copies them into fields, and initData uses them to set the title, input hint
 * and tip text before starting the countdown. The countdown runnable reposts itself through the
 * shared Handler until mCurrentLastTime reaches zero, then re-enables the button; onDestroyView
 * removes any pending post.
 */
package cn.tellanor.cloud.pc.register.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.databinding.FragmentRegisterVerifycurrentBinding;
import cn.tellanor.models.common.util.ViewUtils;

public class RegisterVerifyCurrentFragment extends BaseFragment<FragmentRegisterVerifycurrentBinding> implements View.OnClickListener {
    private static final String ARG_COUNTIME = "ARG_COUNTIME";
    private static final String ARG_ISMAIL = "ARG_ISMAIL";

    private static final String ARG_USERNAME = "ARG_USERNAME";

    private String mUserName;
    /**
     * The 60-second default applies only when the fragment has no arguments; otherwise onCreate
     * overwrites it.
     */
    private int mCountTime = 60;
    /**
     * Seconds left in the running countdown; the runnable decrements it, and it must be reset
     * whenever mCountTime changes.
     */
    private int mCurrentLastTime = mCountTime;

    private int mType = 5;
    private Handler mHandler = new Handler();
    private boolean mIsMail = false;

    public static RegisterVerifyCurrentFragment newInstance(String username, int countime, boolean isMail) {
        RegisterVerifyCurrentFragment fragment = new RegisterVerifyCurrentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USERNAME, username);
        args.putInt(ARG_COUNTIME, countime);
        args.putBoolean(ARG_ISMAIL, isMail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserName = getArguments().getString(ARG_USERNAME);
            mCountTime = getArguments().getInt(ARG_COUNTIME);
            mIsMail = getArguments().getBoolean(ARG_ISMAIL);
            // Resets the remaining time to the countdown length from the arguments instead of the
            // 60-second default.
            mCurrentLastTime = mCountTime;
        }
    }

    private void CutDownTime() {
        // The button stays disabled for the whole countdown; only the runnable's final branch
        // enables it again.
        getBind().codeLayout.GetRightButton().setEnabled(false);
        mHandler.postDelayed(mCutDownRunable, 1000);
    }

    private Runnable mCutDownRunable = new Runnable() {
        @Override
        public void run() {

            // Starting from 3, the ticks at 1s, 2s and 3s show 2s, 1s and 0s. The tick at 4s finds
            // zero and restores the button's label, enabled state and click listener.
            if (mCurrentLastTime > 0) {
                mCurrentLastTime--;
                getBind().codeLayout.GetRightButton().setText(mCurrentLastTime + "s" + getString(R.string.register_re_getverifycode_tip));
                mHandler.postDelayed(mCutDownRunable, 1000);
            } else {
                mHandler.removeCallbacks(this);
                getBind().codeLayout.GetRightButton().setEnabled(true);
                getBind().codeLayout.GetRightButton().setText(R.string.register_re_getverifycode);
                getBind().codeLayout.GetRightButton().setOnClickListener(RegisterVerifyCurrentFragment.this);
            }
        }
    };


    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarTitle(getString(mIsMail ? R.string.register_change_bind_mail : R.string.register_change_bind_phone));
        SetTitleBarVisible(View.VISIBLE);
        getBind().newAccountLayout.setHint(mIsMail ? R.string.register_please_input_mail_hint : R.string.register_please_input_phone_hint);
        // The account name is substituted into the tip string and the result is parsed as HTML, so
        // the string resource can carry markup.
        getBind().sendtipsTv.setText(Html.fromHtml(String.format(getString(R.string.register_send_code_tips), mUserName)));

        getBind().nextBtn.setOnClickListener(this);
        getBind().codeLayout.GetRightButton().setOnClickListener(this);
        CutDownTime();
    }


    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
        if (v == getBind().codeLayout.GetRightButton()) {

        } else if (v == getBind().nextBtn) {
            String account = getBind().newAccountLayout.getText();
            String code = getBind().codeLayout.getText();

            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(code)) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the pending tick so the runnable does not reach the binding after the view is
        // gone.
        mHandler.removeCallbacks(mCutDownRunable);
        super.onDestroyView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_register_verifycurrent;
    }
}
