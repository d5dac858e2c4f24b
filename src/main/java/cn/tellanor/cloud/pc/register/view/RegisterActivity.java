/*
 * Shows one step of the register, login, password-reset and account-binding flows by swapping a
 * fragment into register_activity_root. onViewCreate copies the launch intent's extras into the
 * public fields, then calls changePage, which picks the fragment from the page type and passes it
 * the username and the stored countdown. The static navigator methods check their input and show
 * an error snackbar when it is empty. Otherwise they start this activity with the type, the
 * username and, in the second form, the code. changePage is public, so the flow can move to
 * another step later.
 */
package cn.tellanor.cloud.pc.register.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityRegisterBinding;
import cn.tellanor.cloud.pc.login.SendVerifyCodeFragment;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.FragmentUtils;
import cn.tellanor.models.common.util.IntentUtil;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

	/**
	 * onViewCreate and each changePage call overwrite this, so the first page never uses this
	 * initial value.
	 */
	public int mPageType = 1;
	/**
	 * Seconds handed to each code-entry fragment when it is created. Neither navigator puts
	 * "countdowntime", so pages they open start from 60.
	 */
	public int mRemainTime = 60;
	public String mUsername ;
	public String mVerifyCode;
	/**
	 * Only the CHANGE_BIND page reads this. It stays false when launched through navigator, which
	 * never sets "ismail".
	 */
	public boolean mIsMail = false;
	@Override
	public int onBindLayout() {
		return R.layout.activity_register;
	}

	@Override
	protected void onViewCreate(Bundle savedInstanceState) {
		setBarVisible(View.GONE);
		SetBarTransparent(true);
		// An absent "type" extra yields 0, not the field's initial 1. A type that matches no case
		// below replaces no fragment.
		mPageType = getIntent().getIntExtra("type", 0);
		mRemainTime = getIntent().getIntExtra("countdowntime", 60);
		mUsername = getIntent().getStringExtra("username");
		mVerifyCode = getIntent().getStringExtra("verifycode");
		mIsMail = getIntent().getBooleanExtra("ismail",false);
		changePage(mPageType, mUsername,mVerifyCode);
	}
	/**
	 * Affects only fragments built by later changePage calls, since each fragment receives the
	 * countdown when it is created.
	 */
	public void  setRemaindTime(int time){
		mRemainTime = time;
	}
	/**
	 * Passes an empty code, which only FORGETPWD_VERIFYCODE would use.
	 */
	public void changePage(int type, String username) {
		changePage(type, username,"");

	}
	/**
	 * Only the FORGETPWD_VERIFYCODE branch uses verifyCode; the other branches ignore it.
	 */
	public void changePage(int type, String username,String verifyCode) {
		mPageType = type;
		switch (type) {
		case InRegisterType.REGISTER:
			FragmentUtils.replace(getSupportFragmentManager(),
					RegisterInputCodeFragment.newIntance(getString(R.string.register_new_user_reg), username, mRemainTime,type),
					R.id.register_activity_root);
			break;
		case InRegisterType.LOGIN:
			FragmentUtils.replace(getSupportFragmentManager(),
					SendVerifyCodeFragment.newInstance(mPageType,username),
					R.id.register_activity_root);
			break;
		case InRegisterType.FORGETPWD:
			FragmentUtils.replace(getSupportFragmentManager(), SendVerifyCodeFragment.newInstance(mPageType,username),
					R.id.register_activity_root);
			break;
		case InRegisterType.BIND:
			FragmentUtils.replace(
					getSupportFragmentManager(), RegisterInputCodeFragment.newIntance(getString(R.string.bind_mobile_title),username,mRemainTime,type),
					R.id.register_activity_root);
			break;
		case InRegisterType.CHANGE_INPUT_NEW_CODE:
			FragmentUtils.replace(getSupportFragmentManager(), RegisterInputCodeFragment.newIntance(getString(R.string.register_change_bind),username,mRemainTime,type),
					R.id.register_activity_root);
			break;
		// Shows the same fragment as the LOGIN and FORGETPWD branches, selected by the literal 6.
		case 6:
			FragmentUtils.replace(getSupportFragmentManager(),
					SendVerifyCodeFragment.newInstance(mPageType,username),
					R.id.register_activity_root);
			break;
		case InRegisterType.FORGETPWD_VERIFYCODE:
			FragmentUtils.replace(getSupportFragmentManager(), FindPwdSetNewPwdFragment.newIntance(username,verifyCode),R.id.register_activity_root);
			break;
		case InRegisterType.CHANGE_BIND:
			FragmentUtils.replace(getSupportFragmentManager(),RegisterVerifyCurrentFragment.newInstance(username,mRemainTime,mIsMail),R.id.register_activity_root);
			break;
		}
	}

	public static void navigator(Context context,int pageType,String username) {
		// TextUtils.isEmpty is true for both null and "", so no activity starts without a
		// username.
		if (TextUtils.isEmpty(username)) {
			TSnackbar.make(context, context.getString(R.string.register_please_input_phone_hint), TSnackbar.LENGTH_SHORT)
					.setPromptThemBackground(Prompt.ERROR).show();
			return;
		}
		IntentUtil.goTo(context,RegisterActivity.class,new IntentUtil.DataBuilder().putInt("type",pageType).putString("username",username).build());
	}

	public static void navigator(Context context,int pageType,String username,String verifyCode) {
		if (TextUtils.isEmpty(username)) {
			TSnackbar.make(context, context.getString(R.string.register_please_input_phone_hint), TSnackbar.LENGTH_SHORT)
					.setPromptThemBackground(Prompt.ERROR).show();
			return;
		}
		// This is checked after the username, so when both are empty only the phone prompt
		// appears.
		if (TextUtils.isEmpty(verifyCode)) {
			TSnackbar.make(context, context.getString(R.string.register_please_input_code), TSnackbar.LENGTH_SHORT)
					.setPromptThemBackground(Prompt.ERROR).show();
			return;
		}
		IntentUtil.instance().build(context).toClass(RegisterActivity.class).bundle(new IntentUtil.DataBuilder().putInt("type",pageType).putString("username",username).putString("verifycode",verifyCode)).start();
	}
}
