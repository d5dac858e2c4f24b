/*
 * Runs one account security entry, chosen by the int extra actionType, which holds an ActionType
 * ordinal. For the phone, email and question entries it first sends check_is_verify to the server.
 * VerifyCheckCallback then either opens the entry's page through openPage or shows a verification
 * page first. The password entry skips the check and loads the code page at once.
 * requestVerifyCode lets this package's pages ask for a code, and showPage pops the shown page
 * before loading the next.
 */
package cn.tellanor.client.mobile.accountsecury;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.ActivityAcountSecuryScondaryBinding;
import cn.tellanor.client.mobile.register.VerifyCodeRequester;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.cloud.pc.login.RegisterFragment;
import cn.tellanor.cloud.pc.login.SendVerifyCodeFragment;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;

import me.yokeyword.fragmentation.ISupportFragment;

public class AccountSecurySecondaryActivity extends BaseActivity<ActivityAcountSecuryScondaryBinding> {

    /**
     * Callers put ordinals in the intent, not names, so reordering these constants changes which
     * entry an existing caller's int opens.
     */
    public enum ActionType {
        ACTION_NUMBER, ACTION_EMAIL, ACTION_QUESTION, ACTION_PWD
    }

    /**
     * Holds an ActionType ordinal, or -1 when the extra is missing. -1 matches no branch below, so
     * the container is left empty.
     */
    int actionType;

    @Override    public int onBindLayout() {
        return R.layout.activity_acount_secury_scondary;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setMainLayoutTransparent();
        actionType = getIntent().getIntExtra("actionType", -1);
        setBarVisible(View.GONE);
        getBind().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(-1);
        // The bound phone and email on this cached user decide the type that each branch passes
        // on.
        UserInfoBean mInfoBean = UserInfoUtils.getInstances(this).GetUserinfo();
        LogUtils.e(mInfoBean.toString());
        if (actionType == ActionType.ACTION_NUMBER.ordinal()) {
            // The type is 4 when no phone is bound and 8 when one is. It is carried through
            // VerifyCheckCallback to the pages that take a type.
            checkVerified(false, TextUtils.isEmpty(mInfoBean.getBind_phone()) ? 4 : 8);
            LogUtils.e("绑定手机");
        } else if (actionType == ActionType.ACTION_EMAIL.ordinal()) {
            LogUtils.e("绑定邮箱");
            checkVerified(true, TextUtils.isEmpty(mInfoBean.getBind_email()) ? 4 : 8);
        } else if (actionType == ActionType.ACTION_QUESTION.ordinal()) {
            checkVerified(false, 10);
        } else if (actionType == ActionType.ACTION_PWD.ordinal()) {

            // the program's change-password step: a code to the bound phone, then the new password
            loadRootFragment(R.id.set_activity_root, SendVerifyCodeFragment.newInstance(InRegisterType.CHANGE_PWD, mInfoBean.getBind_phone()));

        }
    }

    /**
     * actionType should be an ActionType ordinal; for example, ActionType.ACTION_EMAIL.ordinal()
     * is 1.
     */
    public static void start(Context context, int actionType) {
        new IntentUtil.Builder(context).toClass(AccountSecurySecondaryActivity.class)
                .bundle(new IntentUtil.DataBuilder().putInt("actionType", actionType)).start();

    }

    /**
     * The username is the bound phone, or the bound email when the phone is empty, and it is sent
     * with type 5. If both are empty, the email value is sent as it is.
     */
    final void requestVerifyCode(VerifyCodeRequester.Callback mViewcall ) {
        UserInfoBean mBean = UserInfoUtils.getInstances(this).GetUserinfo();

        String username ;

        if (TextUtils.isEmpty(mBean.getBind_phone())){
            username = mBean.getBind_email();
        }else {
            username = mBean.getBind_phone();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "User");
        map.put("a", "get_verify_code");
        map.put("type", "5");
        map.put("username", username);

        new VerifyCodeRequester().request(map, mViewcall, this);


    }

    private void checkVerified(boolean isEmail, int type) {
        LogUtils.e("type = " + type);
        HashMap<String, String> mStringMap = new HashMap<>();
        mStringMap.put("m", "User");
        mStringMap.put("a", "check_is_verify");

        // The empty anonymous subclass only wraps VerifyCheckCallback, which holds the entry's
        // isEmail and type until the reply arrives.
        MobileApi.get(mStringMap).callBack(new HttpCallBack<JsonObject>(new VerifyCheckCallback(this, this, isEmail, type)) {
        });

    }

    /** Shows a page of this screen in place of the one shown, so back leaves the screen. */
    void showPage(ISupportFragment page) {
        // Popping first keeps the replaced page off the back stack. On the first load there may be
        // nothing to pop, and the new page is simply loaded.
        getSupportFragmentManager().popBackStackImmediate();
        loadRootFragment(R.id.set_activity_root, page);
    }

    /**
     * The page for the entry: the program's bind-phone page for a number (a new one replaces the bound one), the
     * email or question form otherwise (type 10 is the question).
     */
    void openPage(boolean isEmail, int type) {
        // For example, the question entry calls openPage(false, 10) and gets MODE_QUESTION. An
        // email entry with no email bound calls openPage(true, 4) and gets MODE_EMAIL.
        if (type == 10) {
            showPage(AccountBindInputFragment.newInstance(AccountBindInputFragment.MODE_QUESTION, false, type));
        } else if (isEmail) {
            showPage(AccountBindInputFragment.newInstance(AccountBindInputFragment.MODE_EMAIL, true, type));
        } else {
            showPage(RegisterFragment.newInstance(InRegisterType.BIND));
        }
    }

    /**
     * check_is_verify's answer: a verified identity (or nothing bound to verify it by) opens the entry's page;
     * otherwise the code page comes first, and the entry's page after it.
     */
    static class VerifyCheckCallback implements RequestCallBack<JsonObject> {
        /**
         * context shows snackbars and reads the user info; activity receives the page to show.
         */
        final Context context;
        final AccountSecurySecondaryActivity activity;
        final boolean isEmail;
        final int type;

        VerifyCheckCallback(Context context, AccountSecurySecondaryActivity activity, boolean isEmail, int type) {
            this.context = context;
            this.activity = activity;
            this.isEmail = isEmail;
            this.type = type;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<JsonObject> response) {
            // A failed reply or one without data shows the server's message and opens no page.
            if (!response.isOk() || response.data == null) {
                TSnackbar.make(context, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            } else if ((response.data.has("is_verify") && response.data.get("is_verify").getAsInt() == 1)
                    || (TextUtils.isEmpty(UserInfoUtils.getInstances(context).GetUserinfo().getBind_phone())
                    && TextUtils.isEmpty(UserInfoUtils.getInstances(context).GetUserinfo().getBind_email()))) {
                // is_verify is read only when the key exists. A missing key counts as unverified
                // unless both phone and email are empty.
                activity.openPage(isEmail, type);
            } else {
                // isEmail and type are handed over unchanged, so the entry is still known once
                // verification is done.
                activity.showPage(AccountBindInputFragment.newInstance(AccountBindInputFragment.MODE_VERIFY, isEmail, type));
            }
        }

        @Override
        public void onError(NetError error) {
            // A network failure only shows the error text; no page is opened.
            TSnackbar.make(context, error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
        }
    }
}
