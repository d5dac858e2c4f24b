/*
 * Hosts the app's main tabbed screen and implements the MainView callbacks that TabNavigator
 * drives. onViewCreate attaches the navigator to this activity, then either shows a splash-ad
 * dialog or builds the tabs at once, and finally selects HOME. Selecting a tab runs switchTab,
 * which sets the teenager-mode overlay, the message entry, the status bar, the theme background
 * and the alpha fade for that tab. EventBus events and IM notifications update the same views on
 * the main thread. The static adRequested flag is shared by every launch path: it decides whether
 * launchWithAd loads a splash ad, and onDestroy clears it.
 */
package cn.tellanor.client.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.bind.BindActivity;
import cn.tellanor.client.mobile.videohelper.BaseVideoActivity;
import cn.tellanor.client.mobile.widget.OosImageView;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.client.mobile.common.ActivityNavigator;
import cn.tellanor.client.mobile.common.AlphaAnimator;
import cn.tellanor.client.mobile.common.config.AppCore;
import cn.tellanor.client.mobile.common.config.theme.ThemeStyle;
import cn.tellanor.client.mobile.databinding.MainBinding;
import cn.tellanor.client.mobile.core.CoreService;
import cn.tellanor.client.mobile.main.model.TabType;
import cn.tellanor.client.mobile.main.presenter.TabNavigator;
import cn.tellanor.client.mobile.main.view.MainView;
import cn.tellanor.client.mobile.init.SplashDialog;
import cn.tellanor.mobile.imcore.Bean.ChatMessageBean;
import cn.tellanor.mobile.imcore.TellanorIM;
import cn.tellanor.models.common.base.EventBuilder;
import cn.tellanor.models.common.bean.init.SplashAdBean;
import cn.tellanor.models.common.bean.login.UserInfoBean;
import cn.tellanor.models.common.bean.my.AdsInfoDataBean;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.umeng.socialize.UMShareAPI;

import lib.network.core.RequestManager;
import sdk.common.base.core.UrlHelper;
import sdk.common.base.core.net.ApiUrlBuilder;
import sdk.common.base.core.util.ActivityStack;
import sdk.common.base.core.util.DeviceUtil;
import sdk.common.base.core.util.DialogHelper;
import sdk.common.base.core.util.Logger;
import sdk.common.base.core.util.UserManager;
import sdk.common.base.core.util.image.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseVideoActivity<MainBinding> implements MainView {

  public int selectedIndex = -1;
  /**
   * Created in onViewCreate; onPause, onResume, onNewIntent and onDestroy dereference it, so they
   * rely on onViewCreate having run first.
   */
  TabNavigator tabNavigator;
  /**
   * Built by initAlphaAnimator near the end of onViewCreate, after EventBus registration, so every
   * use of it first checks for null.
   */
  AlphaAnimator alphaAnimator;

  TellanorDialog exitDialog;
  /**
   * Built lazily on the first teenager-mode check, then reused and shown again on later checks.
   */
  TellanorDialog teenagerDialog;
  /**
   * Cached by updateAdView as the tab bar child at index 2, which serves as the ad slot.
   */
  private View adView;
  /**
   * Static, so it persists across instances and launch calls: it is set when a splash-ad load
   * starts and reset in onDestroy.
   */
  private static boolean adRequested; //adRequested用来标记是否已显示过广告
  /**
   * Read from the "data" extra that startWithSplash puts on the intent.
   */
  private SplashAdBean splashAd = null;

  /**
   * Attaches the layout listener to the first tab child only. If the bar has no children yet,
   * nothing is attached, and onViewCreate is the only shown caller.
   */
  private void observeTabLayout() {
    ViewGroup viewGroup = getBind().mainTab;
    if (viewGroup.getChildCount() > 0) {
      View m = viewGroup.getChildAt(0);
      m.addOnLayoutChangeListener(new TabLayoutListener(this));
    }
  }

  /**
   * Shows only the first entry of the cached ads list. A null info object, null data or an empty
   * list leaves the image untouched.
   */
  final void showAdImage() {
    AdsInfoDataBean adsInfoBean = UserManager.getInstance(mContext).getAdsInfo();
    if (adsInfoBean != null && adsInfoBean.getData() != null && !adsInfoBean.getData().isEmpty()) {
      OosImageView ivAd = findViewById(R.id.iv_ad);
      ivAd.setUrl(adsInfoBean.getData().get(0).getAdvert_img());
      Logger.d("Main", "中间广告布局 显示图片 " + adsInfoBean.getData().get(0).getAdvert_img());
    }
  }

  /**
   * Returns true when teenager mode is on, after showing the notice dialog, and returns false with
   * no side effects otherwise.
   */
  final boolean checkTeenagerMode() {
    if (AppCore.getInstance().getConfig().isTeenagerMode()) {
      if (teenagerDialog == null) {
        teenagerDialog = new TellanorDialog(mContext);
        teenagerDialog.BuildOneBtnView("",
            getString(R.string.teenager_mode_toast_tip),
            new TeenagerDialogListener(this),
            getString(R.string.teenager_mode_i_kown));
      }

      if (teenagerDialog != null) {
        teenagerDialog.show();
      }
      return true;
    }
    return false;
  }

  /**
   * The fade goes from fully transparent to opaque over 250 ms: start() plays it forward and
   * reverse() plays it back. Frame updates go to AlphaListener.
   */
  public void initAlphaAnimator() {
    alphaAnimator = new AlphaAnimator();
    alphaAnimator.setDuration(250);
    alphaAnimator.setStartAlpha(0.0f);
    alphaAnimator.setEndAlpha(1.0f);
    alphaAnimator.setListener(new AlphaListener(this));
  }

  /**
   * runOnUiThread keeps the view work on the main thread, whatever thread delivers the chat
   * notification.
   */
  @Override public void OnChatMsgNotify(ChatMessageBean chatMessageBean) {
    super.OnChatMsgNotify(chatMessageBean);
    runOnUiThread(new ChatNotifyTask(this));
  }

  /**
   * Always returns false, so a back press never finishes the activity directly. If the parent
   * allows finishing, the confirm dialog is shown instead, and leaving happens through
   * ExitConfirmListener.
   */
  @Override public boolean canBackFinish() {
    if (!super.canBackFinish()) {
      return false;
    }

    exitDialog = DialogHelper.showConfirmDialog(this, getString(R.string.can_exit_game_client),
        getString(R.string.cancel),
        new ExitCancelListener(this),
        getString(R.string.sure_exit),
        new ExitConfirmListener(this));

    // Recolors the cancel button after the dialog is built. This requires the dialog layout to
    // contain cancel_btn.
    TextView cancelBtn = (TextView) exitDialog.findViewById(R.id.cancel_btn);
    cancelBtn.setTextColor(getResources().getColor(R.color.colorAppError));
    return false;
  }

  @Override public void hideCouponView() {
    getBind().flCoupon.setVisibility(View.GONE);
  }

  @Override public void updateUi() {
    runOnUiThread(new UiRefreshTask(this));
  }

  /**
   * Forwards every activity result to the UMShare SDK so that flows it started from this screen
   * receive their results.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Tears down the shared services tied to this screen. Resetting adRequested makes the next
   * launchWithAd request a splash ad again.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    RequestManager.getInstance().cancelAll();
    CoreService.getInstance().release();
    adRequested = false;
    tabNavigator.stop((Activity) this);
    // The IM logout is wrapped in try/catch so that a failure cannot skip super.onDestroy().
    try {
      TellanorIM.getInstance().ImLogout(new ImLogoutCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  /**
   * Dispatches on the event code and runs on the main thread. 200035 plays the fade forward,
   * 200036 plays it back, and 200037 and 200038 switch the message icon between its two drawables.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventBuilder event) {
    if (event.getCode() == 200035) {
      if (alphaAnimator != null) {
        alphaAnimator.start();
      }
    } else if (event.getCode() == 200036) {
      if (alphaAnimator != null) {
        alphaAnimator.reverse();
      }
    } else if (event.getCode() == 200037) {
      getBind().messageEntry.ivMessage.setImageDrawable(getResources().getDrawable(R.drawable.app_new_main_msg_notification2));
    } else if (event.getCode() == 200038) {
      getBind().messageEntry.ivMessage.setImageDrawable(getResources().getDrawable(R.drawable.app_new_main_msg_notification));
    }
  }

  /**
   * A relaunch that reaches this running instance hands its intent to the navigator first, then
   * rebuilds the tabs from the result.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    tabNavigator.handleIntent(this, intent);
    tabNavigator.initTabs(this);
  }

  /**
   * Pairs with onResume: the navigator is stopped here and resumed there.
   */
  @Override protected void onPause() {
    super.onPause();
    tabNavigator.stop(this);
  }

  @Override protected void onRestart() {
    super.onRestart();
  }

  @Override protected void onResume() {
    super.onResume();
    tabNavigator.resume(this);
    // Re-applies the current tab through onTabUpdate, which posts TabChangeTask with that tab's
    // id.
    onTabUpdate(tabNavigator.getTabId(tabNavigator.getCurrentTab()));
  }

  /**
   * Only action 200020 is handled, and it returns true. The "data" argument holds an
   * elapsedRealtime timestamp. Example: a timestamp of 1,000,000 and a current time of 2,900,000
   * give 1,900,000 ms, which exceeds 1,800,000 (30 minutes), so the tabs reload.
   */
  @Override public boolean onResumeAction(int action, Bundle args) {
    super.onResumeAction(action, args);

    if (action == 200020) {
      // A missing "data" key yields -1, and the check below treats -1 as "no timestamp" and skips
      // the reload.
      long long_elapse = -1;
      long_elapse = args.getLong("data", -1);

      // elapsedRealtime keeps counting during deep sleep and is unaffected by wall-clock changes,
      // so the measured gap stays consistent.
      long currentTimeMillis = SystemClock.elapsedRealtime();
      long fun = currentTimeMillis - long_elapse;
      if (long_elapse != -1 && fun > 30 * 60 * 1000) {
        //超过30分钟的处理
        Logger.e("应用后台时间超过三十分钟 " + fun);

        // A failed reload is only logged, so the resume action still returns true.
        try {
          tabNavigator.reloadTabs();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      return true;
    }
    return false;
  }

  @Override public int onBindLayout() {
    return R.layout.activity_main;
  }

  /**
   * The navigator is attached before any initTabs call, because tab building reports back through
   * this MainView.
   */
  @Override protected void onViewCreate(Bundle savedInstanceState) {
    setBarVisible(View.GONE);
    setSwipeBackEnable(false);
    SetBarTransparent(true);
    setViewSpaceStateFor19(View.VISIBLE);
    tabNavigator = new TabNavigator();

    tabNavigator.attach(this, this);

    splashAd = (SplashAdBean) getIntent().getSerializableExtra("data");
    //没有开屏广告的时候初始化首页tab数据
    if (splashAd != null) {
      // While the splash dialog is shown, initTabs is not called here. If creating or showing the
      // dialog throws, the catch falls back to initTabs so the screen still gets its tabs.
      try {
        SplashDialog splashDialog = new SplashDialog(this, splashAd);
        splashDialog.setOnDismissListener(new SplashDismissListener(this));
        splashDialog.show();
      } catch (Exception e) {
        e.printStackTrace();
        tabNavigator.initTabs(this);
      }
    } else {
      tabNavigator.initTabs(this);
    }

    // Applies the HOME tab's background and status-bar style before any tab is selected.
    ThemeStyle themeStyle = AppCore.getInstance().getConfig().getThemeStyle();
    setViewSpaceBackground(themeStyle.getBackground(this, TabType.HOME));
    darkStatusBar(themeStyle.isDarkStatusBar(TabType.HOME));

    HomeClickListener clickListener = new HomeClickListener(this);
    // Registers with EventBus; onDestroy is where it unregisters.
    EventBus.getDefault().register(this);

    getBind().messageEntry.getRoot().setOnClickListener(clickListener);

    /*清除掉其他activity*/
    try {
      // Finishes every other activity on the stack, leaving this one as the root. Throwable is
      // caught so a failure here does not abort the rest of setup.
      for (Activity activity : ActivityStack.getInstance().getActivities()) {
        if (!(activity instanceof MainActivity)) {
          activity.finish();
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

    // Set by startShowBind; when true, the bind screen opens on top of this one.
    boolean isGoToBind = getIntent().getBooleanExtra("isShowBindActivity", false);
    if (isGoToBind) {
      BindActivity.start(this);
    }

    // A hide_type of 1 or 2 hides both the tab bar and the bind banner; any other value leaves
    // them as they are.
    int type = UserManager.getInstance(this).getInitConfig().getHide_type();
    if (type == 2 || type == 1) {
      getBind().mainTab.setVisibility(View.GONE);
      getBind().bindInfo.getRoot().setVisibility(View.GONE);
    }

    // Runs the initial HOME selection, which checks the tab in the bar and then applies switchTab.
    selectTab(TabType.HOME);

    getBind().bindInfo.btnBind.setOnClickListener(new AdCloseListener(this));
    initAlphaAnimator();

    observeTabLayout();
  }

  /**
   * The bind banner is visible only when the navigator's selected tab is MY. The "my" tab label
   * changes to the not-logged-in text, and no avatar is loaded.
   */
  @Override public void onMyTabShown() {
    if (tabNavigator.getSelectedTab().ordinal() == TabType.MY.ordinal()) {
      getBind().bindInfo.getRoot().setVisibility(View.VISIBLE);
    } else {
      getBind().bindInfo.getRoot().setVisibility(View.GONE);
    }
    updateProfileTab(true);
  }

  /**
   * Hides the banner and restores the plain "my" label. It also loads the avatar when user info is
   * available.
   */
  @Override public void onMyTabHidden() {
    getBind().bindInfo.getRoot().setVisibility(View.GONE);
    updateProfileTab(false);
  }

  /**
   * Tab index 2 is the ad slot. With an ad slot configured, the slot is shown and gets the layout
   * listener; otherwise the listener is removed and the slot and ad info are hidden.
   */
  @Override public void updateAdView() {
    adView = getBind().mainTab.getChildAt(2);
    if (adView == null) {
      return;
    }
    if (AppCore.getInstance().getConfig().hasAdSlot()) {
      Logger.d("Main", "占位存在 显示广告");
      adView.addOnLayoutChangeListener(adLayoutListener);
      getBind().mainTab.setVisible(2, true, false);
      // showAdImage runs only when the ad info layout exists in the current view tree.
      if (findViewById(R.id.ll_ad_info) != null) {
        showAdImage();
      }
    } else {
      Logger.d("Main", "中间广告布局 没有广告");
      adView.removeOnLayoutChangeListener(adLayoutListener);
      getBind().mainTab.setVisible(2, false, false);
      View view= findViewById(R.id.ll_ad_info);
      if (view != null) {
        view.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The field initializer runs at construction, so the listener exists before updateAdView can
   * first use it.
   */
  private View.OnLayoutChangeListener adLayoutListener = new AdLayoutListener(this);

  /**
   * With splash ads disabled, this just starts the main screen. The first enabled call sets
   * adRequested and starts an ad load, and AdLoadCallback continues with the given context. Later
   * calls start the main screen directly and close the calling activity.
   */
  public static void launchWithAd(final Context context) {
    if (!AppCore.getInstance().getConfig().isSplashAdEnabled()) {
      start(context);
      return;
    }
    if (!adRequested) {
      adRequested = true;
      AdManager.getInstance().loadSplashAd(context, ApiUrlBuilder.build(UrlHelper.getBaseUrl(), 3),
          new AdLoadCallback(context));
    } else {
      start(context);
      // 当前界面已经显示广告，直接启动首页
      if (context instanceof Activity && !(context instanceof MainActivity)) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing() && context instanceof Activity) {
          activity.finish();
        }
      }
    }
  }

  /**
   * The teenager-mode overlay replaces the content only on HOME, CATEGORY and GAME. The tab type
   * is compared by enum name here and by ordinal below.
   */
  private void switchTab(TabType tabType) {
    if ((tabType.name().equals(TabType.HOME.name()) ||
        tabType.name().equals(TabType.CATEGORY.name()) ||
        tabType.name().equals(TabType.GAME.name()))
        && AppCore.getInstance().getConfig().isTeenagerMode()) {
      getBind().mainContent.setVisibility(View.GONE);
      getBind().teenagerModeView.setVisibility(View.VISIBLE);
      getBind().teenagerModeView.refresh();
    } else {
      getBind().mainContent.setVisibility(View.VISIBLE);
      getBind().teenagerModeView.setVisibility(View.GONE);
    }

    // The navigator's needsLogin result picks the shown or hidden state for the "my" tab and its
    // label.
    if (tabNavigator.needsLogin()) {
      onMyTabShown();
    } else {
      onMyTabHidden();
    }

    // 首页
    if (tabType.ordinal() == TabType.HOME.ordinal()) {
      // HOME lets the navigator style a translucent status bar, or else shows the status-bar
      // spacer. fadeForTab is not called, so the fade state stays as it is.
      if (AppCore.getInstance().getConfig().useTranslucentBar()) {
        tabNavigator.updateStatusBar((Context) this);
      } else {
        setViewSpaceStateFor19(View.VISIBLE);
      }
      getBind().messageEntry.getRoot().setVisibility(View.GONE);
      AppCore.getInstance().getConfig().onHomeTabSelected(this);
      //游戏专区
    } else if (tabType.ordinal() == TabType.CATEGORY.ordinal()) {
      // CATEGORY shows the spacer in both branches; it calls the navigator's status-bar update
      // only when the bar is translucent.
      AppCore.getInstance().getConfig().onCategoryTabSelected(this);
      getBind().messageEntry.getRoot().setVisibility(View.GONE);
      if (AppCore.getInstance().getConfig().useTranslucentBar()) {
        tabNavigator.updateStatusBar((Context) this);
      }
      setViewSpaceStateFor19(View.VISIBLE);
      fadeForTab(tabType);
    } else if (tabType.ordinal() == TabType.GAME.ordinal()) {
      getBind().messageEntry.getRoot().setVisibility(View.GONE);
      AppCore.getInstance().getConfig().onGameTabSelected(this);
      setViewSpaceStateFor19(View.VISIBLE);
      fadeForTab(tabType);
      // 发现
    } else if (tabType.ordinal() == TabType.FIND.ordinal()) {
      getBind().messageEntry.getRoot().setVisibility(View.GONE);
      setViewSpaceStateFor19(View.VISIBLE);
      fadeForTab(tabType);
      // 我的
    } else if (tabType.ordinal() == TabType.MY.ordinal()) {

      // MY hides the spacer and pushes the message entry down by the status-bar height. This works
      // only when the layout params support margins, and requestLayout applies the new margin.
      setViewSpaceStateFor19(View.GONE);
      ViewGroup.LayoutParams p = getBind().messageEntry.getRoot().getLayoutParams();
      if (p instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) p;
        marginLayoutParams.topMargin = getStatusBarHeight();
        getBind().messageEntry.getRoot().requestLayout();
      }

      if (AppCore.getInstance().getConfig().isMessageEntryVisible(this)) {
        getBind().messageEntry.getRoot().setVisibility(View.VISIBLE);
      } else {
        getBind().messageEntry.getRoot().setVisibility(View.GONE);
      }
      hideCouponView();
      fadeForTab(tabType);
    }

    // The theme is applied last, so the tab's background and status-bar darkness override the
    // earlier spacer changes.
    ThemeStyle themeStyle = AppCore.getInstance().getConfig().getThemeStyle();
    setViewSpaceBackground(themeStyle.getBackground(this, tabType));
    darkStatusBar(themeStyle.isDarkStatusBar(tabType));
  }

  /**
   * 更新“我的”tab的名称和头像
   */
  private void updateProfileTab(boolean showBindGuide) {

    // Tab index 4 holds the "my" entry, and its label switches between the not-logged-in guide
    // text and the plain "my" text.
    getBind().mainTab.updateTabName(4, getString(
        showBindGuide ? R.string.home_bind_phone_info_no_login : R.string.my));

    UserInfoBean userInfo = UserManager.getInstance(mContext).getUserInfo();
    // The avatar is requested at px_60 size and rounded with eight radii (x and y for each of the
    // four corners), all px_100. It loads only when the guide is off and user info exists.
    if (!showBindGuide && userInfo != null) {
      Logger.d("Main", "显示我的头像");
      ImageLoader.Builder.create(new AvatarLoadCallback(this))
          .source(
              DeviceUtil.getResizedUrl(userInfo.getAvatar(),
                  getResources().getDimensionPixelOffset(R.dimen.px_60)))
          .roundCorners(true)
          .cornerRadii(new float[] {
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
              getResources().getDimensionPixelOffset(R.dimen.px_100),
          })
          .build()
          .load();
    }
  }

  /**
   * CLEAR_TOP removes any activities above an existing main screen, and the 0,0 transition
   * disables the launch animation. The start helpers below all follow this same pattern.
   */
  public static void start(Context context) {
    Intent intent = ActivityNavigator.createIntent(context, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ActivityNavigator.startActivity(context, intent);
    ActivityNavigator.overridePendingTransition(context, 0, 0);
  }

  /**
   * The splash bean travels under "data", which onViewCreate reads to decide whether to show the
   * splash dialog.
   */
  public static void startWithSplash(Context context, SplashAdBean splashBean) {
    Intent intent = ActivityNavigator.createIntent(context, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("data", splashBean);
    ActivityNavigator.startActivity(context, intent);
    ActivityNavigator.overridePendingTransition(context, 0, 0);
  }

  /**
   * CATEGORY, GAME, MY and FIND play the fade backward and return true. Any other type, HOME
   * included, returns false and leaves the animator alone.
   */
  public boolean fadeForTab(TabType tabType) {
    if (tabType.ordinal() == TabType.CATEGORY.ordinal()) {
      if (alphaAnimator != null) {
        alphaAnimator.reverse();
      }
      return true;
    } else if (tabType.ordinal() == TabType.GAME.ordinal()) {
      if (alphaAnimator != null) {
        alphaAnimator.reverse();
      }
      return true;
    } else if (tabType.ordinal() == TabType.MY.ordinal()) {
      if (alphaAnimator != null) {
        alphaAnimator.reverse();
      }
      return true;
    } else if (tabType.ordinal() == TabType.FIND.ordinal()) {
      if (alphaAnimator != null) {
        alphaAnimator.reverse();
      }
      return true;
    }

    return false;
  }

  /**
   * The boolean travels under "isShowBindActivity", which onViewCreate checks to open the bind
   * screen.
   */
  public static void startShowBind(Context context, boolean showBind) {
    Intent intent = ActivityNavigator.createIntent(context, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("isShowBindActivity", showBind);
    ActivityNavigator.startActivity(context, intent);
    ActivityNavigator.overridePendingTransition(context, 0, 0);
  }

  /**
   * Adds the game id under "gameid". When this intent reaches a running instance through
   * onNewIntent, tabNavigator.handleIntent receives it.
   */
  public static void startWithGameId(Context context, int gameId) {
    Intent intent = ActivityNavigator.createIntent(context, MainActivity.class);
    intent.putExtra("gameid", gameId);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ActivityNavigator.startActivity(context, intent);
    ActivityNavigator.overridePendingTransition(context, 0, 0);
  }

  /**
   * The index is passed straight to the tab bar, so it counts tab positions the same way as the
   * bar.
   */
  @Override public void showRedDot(int index) {
    getBind().mainTab.setRedView(index);
  }

  /**
   * The action string travels under "action". The variant below also adds the tab to select under
   * "tabId".
   */
  public static void startWithAction(Context context, String action) {
    Intent intent = ActivityNavigator.createIntent(context, MainActivity.class);
    intent.putExtra("action", action);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ActivityNavigator.startActivity(context, intent);
    ActivityNavigator.overridePendingTransition(context, 0, 0);
  }

  public static void startWithActionTab(Context context, String action, int tabSelected) {
    Intent intent = ActivityNavigator.createIntent(context, MainActivity.class);
    intent.putExtra("action", action);
    intent.putExtra("tabId", tabSelected);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ActivityNavigator.startActivity(context, intent);
    ActivityNavigator.overridePendingTransition(context, 0, 0);
  }

  @Override public int getContainerId() {
    return R.id.fl_content;
  }

  /**
   * 设置返回的icon和文字background透明
   */
  public void setGoBackAlpha(float ratio) {
    View goBackView = findViewById(R.id.ll_go_back_view);
    if (goBackView != null) {
      goBackView.setAlpha(ratio);
      goBackView.setScaleX(ratio);
      goBackView.setScaleY(ratio);
    }

    ViewGroup tabContainer = getBind().mainTab;
    if (tabContainer.getChildCount() > 0) {
      tabContainer.getChildAt(0).setAlpha(1 - ratio);
    }
  }

  /**
   * Checks the tab in the bar before switchTab updates the rest of the screen for it.
   */
  @Override public void selectTab(TabType type) {
    Logger.d("首页", "onCheckMainTab " + type.name());
    getBind().mainTab.check(tabNavigator.getTabId(type));
    Logger.d("首页", "setMainViewTab ");
    switchTab(type);
  }

  @Deprecated
  public void setScrollFlags2(View view, int flag) {
    // Sets the flags only when the view sits directly in an AppBarLayout; otherwise the call does
    // nothing.
    if (view.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
      AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
      params.setScrollFlags(flag);
    }
  }

  @Override public void onTabHidden(int index) {
  }

  /**
   * The icons are sized px_100 square, and the labels use the subtitle color, switching to the
   * selected color on the checked tab. Item clicks go to TabItemClickListener.
   */
  @Override public void setTabData(String[] labels, int[] icons, int checked) {
    getBind().mainTab.setDataSource(labels, icons, checked);
    getBind().mainTab.setImageStyle((int) getResources().getDimension(R.dimen.px_100),
        (int) getResources().getDimension(R.dimen.px_100));
    getBind().mainTab.setImgTextSpace((int) getResources().getDimension(R.dimen.px_9));
    getBind().mainTab.setTextStyle(0,
        (int) getResources().getDimension(R.dimen.px_33),
        R.color.colorAppSubTitle,
        R.color.new_main_tab_selelct_color);
    getBind().mainTab.initDatas();
    getBind().mainTab.setOnItemOnclickListener(new TabItemClickListener(this));
  }

  @Override public void onTabUpdate(int index) {
    runOnUiThread(new TabChangeTask(this, index));
  }

  /**
   * Passes the previous and new tab indexes to the navigator, which performs the actual tab
   * change.
   */
  @Override public void onTabSwitch(int lastIndex, int current) {
    tabNavigator.changeTab(this, lastIndex, current);
  }

  @Override public void setBindInfo(String mail, String phone) {
    // 绑定邮箱和绑定手机号
    getBind().bindInfo.tvTitle.setText(R.string.home_bind_mail_info_title);
    getBind().bindInfo.btnBind.setText(R.string.home_bind_phone_info_now_bind);
  }

  /**
   * Builds one text row per entry, and only the first row gets a top margin. An empty list still
   * adds and shows the popup, just with no rows. hideCouponView hides the container again.
   */
  @Override public void showCouponTimeOut(ArrayList<String> timeOutList) {
    View view = View.inflate(this, R.layout.view_pop_coupon_time_out, null);
    LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
    for (int i = 0; i < timeOutList.size(); i++) {
      TextView textView = new TextView(this);
      textView.setText(timeOutList.get(i));
      textView.setIncludeFontPadding(false);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.px_34));
      textView.setTextColor(getResources().getColor(R.color.colorAppButton));
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      if (i == 0) {
        //只有首个设置距离顶部距离
        params.topMargin = (int) getResources().getDimension(R.dimen.px_25);
      }
      params.leftMargin = (int) getResources().getDimension(R.dimen.px_30);
      params.rightMargin = (int) getResources().getDimension(R.dimen.px_30);
      params.bottomMargin = (int) getResources().getDimension(R.dimen.px_20);
      ll_parent.addView(textView, params);
    }
    getBind().flCoupon.addView(view);
    getBind().flCoupon.setVisibility(View.VISIBLE);
  }

  @Override public void hideRedDot(int index) {
    getBind().mainTab.hideRedView(index);
  }

  /**
   * These MainView callbacks need no work on this screen, so their bodies are empty.
   */
  @Override public void onTabsReady() {
  }

  @Override public void showToast(String message) {
  }

  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }

  @Override public void onLoginStateChanged() {
  }

  @Override public void onUserInfoLoaded() {
  }

  @Override public void onAdLoaded() {
  }
}
