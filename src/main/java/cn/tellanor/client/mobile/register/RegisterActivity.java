/*
 * Hosts one account-flow fragment in register_activity_root, chosen by an integer type. start puts
 * type, countdown, username and mail flag into the intent. onViewCreate reads them back with
 * defaults 1, 60 and false and calls showStep. Some steps move on by starting a new instance of
 * this activity with another type, and goToLogin also finishes the current one.
 */
package cn.tellanor.client.mobile.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityRegisterBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.snack.SnackbarType;
import cn.tellanor.models.common.snack.TSnackbar;

import common.lib.base.app.util.FragmentHelper;

/**
 * Description :注册
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements RegisterView {
  /**
   * Step type; 1 is new-user registration and is the default when the intent carries none.
   */
  public int type = 1;

  /**
   * Passed to the account-input and code fragments that showStep builds; setCountdownTime changes
   * it for steps shown later.
   */
  public int countdownTime = 60;

  /**
   * Read only by step 8, for InputCodeFragment.
   */
  public boolean isMail = false;

  public String username;

  public static void start(Context context, int type, int countDownTime, String username, boolean isMail) {
    Intent i = ActivityNavigator.createIntent(context, RegisterActivity.class);
    i.putExtra("type", type);
    i.putExtra("countdowntime", countDownTime);
    i.putExtra("username", username);
    i.putExtra("ismail", isMail);
    ActivityNavigator.startActivity(context, i);
    ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
  }

  public static void startWithType(Context context, int type) {

    // Uses the default countdown of 60, an empty username and no mail flag.
    start(context, type, 60, "", false);

  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_register;
  }

  @Override
  protected void onViewCreate(Bundle savedInstanceState) {
    setBarVisible(View.GONE);
    type = getIntent().getIntExtra("type", 1);
    countdownTime = getIntent().getIntExtra("countdowntime", 60);
    // Null when the extra is absent.
    username = getIntent().getStringExtra("username");
    isMail = getIntent().getBooleanExtra("ismail", false);
    showStep(type, username);
  }

  @Override
  public void showError(int resulte, String mag) {
    // Only the message is shown, styled with SnackbarType.ERROR and given a
    // RegisterSnackbarCallback for this activity; resulte is not used.
    TSnackbar.a(this, mag, -1).a(SnackbarType.ERROR).a(new RegisterSnackbarCallback(this)).g();
  }

  /**
   * 进入验证第一步
   *
   * @param type     页面类型
   * @param username 电话或者邮箱
   */
  public void showStep(int type, String username) {
    // The type is stored first, so the field names the step last asked for; a type with no case is
    // stored but leaves the current fragment in place.
    this.type = type;
    switch (type) {
      case 2:// 验证码登陆
        FragmentHelper.replace(getSupportFragmentManager(), CodeLoginFragment.newInstance(getString(R.string.use_code_login)), R.id.register_activity_root);
        break;
      case 3:
        FragmentHelper.replace(getSupportFragmentManager(), WebViewCallback.newInstance(getString(R.string.register_find_pwd)), R.id.register_activity_root);
        break;
      case 1:// 新用户注册
        FragmentHelper.replace(getSupportFragmentManager(), AccountInputFragment.newInstance(getString(R.string.register_new_user_reg), username, countdownTime, type), R.id.register_activity_root);
        break;
      case 4:
        // Type 4 builds the same fragment and title as type 1, differing only in the type passed
        // on.
        FragmentHelper.replace(getSupportFragmentManager(), AccountInputFragment.newInstance(getString(R.string.register_new_user_reg), username, countdownTime, type), R.id.register_activity_root);
        break;
      case 7:// 找回密码
        FragmentHelper.replace(getSupportFragmentManager(), AccountInputFragment.newInstance(getString(R.string.register_find_pwd), username, countdownTime, type), R.id.register_activity_root);
        break;
      case 8:
        // Step 8 takes the username field rather than the parameter, together with the mail flag.
        FragmentHelper.replace(getSupportFragmentManager(), InputCodeFragment.newInstance(this.username, countdownTime, isMail), R.id.register_activity_root);
        break;
      case 9:// 更换绑定
        FragmentHelper.replace(getSupportFragmentManager(), AccountInputFragment.newInstance(getString(R.string.register_change_bind), username, countdownTime, type), R.id.register_activity_root);
        break;

      case 12:
        FragmentHelper.replace(getSupportFragmentManager(), new GoVerifyFragment(this), R.id.register_activity_root);
        break;
      case 13:
        FragmentHelper.replace(getSupportFragmentManager(), new VerifyFragment(), R.id.register_activity_root);
        break;

      case 14:
        // Step 14 makes the bar transparent before showing the login entry fragment.
        SetBarTransparent(false,false);
        FragmentHelper.replace(getSupportFragmentManager(), new LoginEntryFragment(RegisterActivity.this), R.id.register_activity_root);
        break;

    }


  }

  @Override
  public void openVerifyStep() {

    // Opens step 13 in a new instance and keeps this one, so back returns here.
    start(this, 13, 60, "", false);

  }


  @Override
  public void goToLogin() {
    // Opens step 14 in a new instance and finishes this one, so back does not return here.
    start(this, 14, 60, "", false);
    finish();
  }

  public void setCountdownTime(int time) {
    this.countdownTime = time;
  }

}
