/*
 * Shows one game's detail page: the intent's game id and launch options go to GameInfoPresenter,
 * and the presenter calls back through the GameInfoView methods to fill the header, the tabs and
 * the start button. A web view game bar is loaded with the host and game id, and pushGameInfo
 * later hands game data to that page through a JavaScript call. A static list caps how many of
 * these pages stay open at once. A local broadcast receiver starts the game with a chosen save, or
 * refreshes state when user info changes. The skipNextResume flag lets some flows suppress one
 * refresh on the next resume.
 */
package cn.tellanor.client.mobile.gamedetail;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.databinding.ActivityGameInfoBinding;
import cn.tellanor.client.mobile.gamedetail.listener.TagClickListener;
import cn.tellanor.client.mobile.gamedetail.model.GameInfoModel;
import cn.tellanor.client.mobile.gamedetail.presenter.GameInfoPresenter;
import cn.tellanor.client.mobile.gamedetail.presenter.GameInfoView;
import cn.tellanor.client.mobile.videohelper.BaseVideoActivity;
import cn.tellanor.client.mobile.videohelper.VideoListFragment;
import cn.tellanor.client.mobile.videohelper.VideoPlayFragment;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.GameDetailBean;
import cn.tellanor.cloud.pc.common.bean.save.SaveinfoBean;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;
import cn.tellanor.models.common.bean.game.GameSimpleBean;
import cn.tellanor.models.common.bean.home.main.ActionParams;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import cn.tellanor.client.mobile.util.ScoreIconHelper;
import cn.tellanor.client.mobile.util.config.AppCore;
import cn.tellanor.client.mobile.webview.WebViewCall;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the presenter's view, listens to app bar scrolling to fade the title bar, and receives
 * callbacks from the detail and record fragments it creates.
 */
public class GameInfoActivity extends BaseVideoActivity<ActivityGameInfoBinding> implements GameInfoView, AppBarLayout.OnOffsetChangedListener, OnGameDetailListener {
    GameInfoPresenter presenter;
    int gameId;
    GameDetailFragment detailFragment;
    VideoPlayFragment videoFragment;

    /**
     * Set by showConfirm and skipNextResume(); the next onResume clears it and skips
     * presenter.refreshState that one time.
     */
    boolean skipNextResume;

    /**
     * Shared by every instance in the process; entries are added in onViewCreate and removed in
     * onDestroy, so list order is open order.
     */
    static public final List<GameInfoActivity> activities = new ArrayList<>();
    private final int maxActivities = 3;

    /**
     * While true, pushGameInfo returns before touching the web view.
     */
    boolean bridgeClosed = false;
    GameInfoReceiver saveReceiver = null;

    /**
     * The id travels as a string and onViewCreate parses it, so it must be a decimal integer.
     */
    public static void launch(Context context, String gameId) {
        new IntentUtil.Builder(context).toClass(GameInfoActivity.class)
                .bundle(new IntentUtil.DataBuilder().putString("gameid", gameId)).start();
    }

    /**
     * The type extra is forwarded to presenter.setType; the other launch helpers leave it null.
     */
    public static void launchWithType(Context context, String gameId, String type) {
        new IntentUtil.Builder(context).toClass(GameInfoActivity.class)
                .bundle(new IntentUtil.DataBuilder().putString("gameid", gameId).putString("type", type)).start();
    }

    /**
     * Read back with a default of false, so the other launch helpers open a normal page.
     */
    public static void launchExchange(Context context, String gameId,boolean isExchange) {
        new IntentUtil.Builder(context).toClass(GameInfoActivity.class)
                .bundle(new IntentUtil.DataBuilder().putString("gameid", gameId).putBoolean("isExchangeGame", isExchange)).start();
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_game_info;
    }

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // Hides the app's own bar; this layout draws its own back button and a title that fades in
        // with scrolling.
        SetBarTransparent(false,false);
        setBarVisible(GONE);

        // Must run before initWebView, which puts gameId into the page query; parseInt throws on a
        // null or non-numeric extra.
        gameId = Integer.parseInt(getIntent().getStringExtra("gameid"));

        getBind().pagerTabs.setPageNavigatorMode(true);
        getBind().pagerTabs.setIndicatorStyle(2);
        initWebView();

        presenter = new GameInfoPresenter();
        presenter.attachView(this);

        String type = getIntent().getStringExtra("type");
        // None of the launch helpers here set "id" or "sid", so along those paths the presenter
        // receives -1 for both.
        int MGSClientType = getIntent().getIntExtra("id", -1);
        int MGSClientGameChannel = getIntent().getIntExtra("sid", -1);
        boolean isExchangeGame = getIntent().getBooleanExtra("isExchangeGame",false);
        presenter.setClientType(MGSClientType);
        presenter.setGameChannel(MGSClientGameChannel);
        presenter.setExchangeGame(isExchangeGame);
        presenter.setGameId(gameId);
        presenter.setType(type);
        // Every setter runs first so the first detail request already carries client type,
        // channel, exchange flag, id and type.
        presenter.loadGameDetail(this);

        // The reload button repeats the same request after a failed load.
        getBind().btnReload.setOnClickListener(v -> presenter.loadGameDetail(this));
        getBind().appBarLayout.addOnOffsetChangedListener(this);
        getBind().ivBack.setOnClickListener(v -> {
            finish();
        });

        // keep at most three detail pages open; close the oldest one after the first
        try {
            // Example: pages A, B, C are open and D opens; the list is A, B, C, D, size 4 is over
            // 3, so B at index 1 is finished and removed, leaving A, C, D with the first page
            // kept. B's own onDestroy later calls remove again, which then changes nothing.
            activities.add(this);
            if (activities.size() > maxActivities) {
                GameInfoActivity activity = activities.get(1);
                activity.finish();
                activities.remove(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app arrive;
        // onDestroy unregisters it.
        saveReceiver = new GameInfoReceiver();
        IntentFilter saveIntentFilter = new IntentFilter();
        saveIntentFilter.addAction("SLECET_SAVE_STARTGAME_ACTION");
        saveIntentFilter.addAction("UPDATE_USERINFO_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(saveReceiver, saveIntentFilter);
    }

    private void initWebView() {
        // Config only decides visibility; the page below is still loaded when the bar is hidden.
        getBind().gameBarLayout.setVisibility(AppCore.getInstance().getConfig().isGameBarEnabled() ? VISIBLE : GONE);

        // Trailing slashes are stripped so the path joins with one slash, e.g. "host//" becomes
        // "host"; the same value is URL-encoded with Uri.encode before going into the query.
        String domain = HostSettings.getHost().replaceAll("/+$", "");
        // The query holds the domain and gameid.
        String buildUrl = domain + "/Clientui/Asher/gameBar.html?domain=" + android.net.Uri.encode(domain) + "&gameid=" + gameId;

        getBind().gameBarLayout.setWebMode(true);
        getBind().gameBarLayout.getWebView().setProgressVisible(false);
        getBind().gameBarLayout.getWebView().loadUrl(buildUrl);
        // Script in the loaded page reaches JsToJavaUtils under the global name "android".
        getBind().gameBarLayout.getWebView().addJsInterface(new JsToJavaUtils(this), "android");

        getBind().gameBarLayout.getWebView().setWebViewCall(new WebViewCall() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });
    }


    /**
     * Fills the header, tags, cover and favorite button from the model; each part either resets or
     * checks before adding, so repeated binds do not stack views or reload the same image.
     */
    @Override
    public void bindGameInfo(GameInfoModel info) {
        getBind().header.tvName.setText(info.getName());
        getBind().header.tvSubtitle.setText(info.getSubtitle());
        getBind().header.dividerFirst.setVisibility(VISIBLE);
        getBind().header.dividerSecond.setVisibility(VISIBLE);
        getBind().header.tvInfo.setText(info.getInfo());
        getBind().tvTitle.setText(info.getTitle());

        // Two entries of the returned array are used, so it must hold at least two drawables.
        Drawable[] drawables = ScoreIconHelper.getIcons(this, info.getScore());
        getBind().header.layoutScore.setVisibility(VISIBLE);
        getBind().header.scoreIcons.ivScoreFirst.setImageDrawable(drawables[0]);
        getBind().header.scoreIcons.ivScoreSecond.setImageDrawable(drawables[1]);
        // The divider between the two score icons is hidden only when the score is exactly 1.0.
        getBind().header.scoreIcons.scoreDivider.setVisibility(info.getScore() == 1.0F ? INVISIBLE : VISIBLE);
        getBind().header.starBar.setStarStep(info.getStarStep());

        // The portrait is requested through Glide only when its URL differs from the last one
        // bound; getPortraitUrl must not be null because equals is called on it.
        if (!info.getPortraitUrl().equals(lastImageUrl)) {
            lastImageUrl = info.getPortraitUrl();
            Glide.with(this).load(info.getPortraitUrl()).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_default_portrait))
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners((int) getResources().getDimension(R.dimen.px_12))))
                    .into(getBind().header.ivPortrait);
        }
        getBind().actionBar.tvStartTag.setVisibility(View.GONE);


        // 填充 Tags
        getBind().layoutBanner.setVisibility(View.GONE);
        // Cleared first so a second bind replaces the tags instead of appending them.
        getBind().header.layoutTags.removeAllViews();
        for (GameInfoModel.Tag tag : info.getTags()) {
            TextView tv = createTagView(this);
            tv.setText(tag.getName());

            ActionParams actionParams = tag.getActionParams();
            // Tags without action params are shown but do not react to taps.
            if (actionParams != null) {
                tv.setOnClickListener(new TagClickListener(this, tag.getName(), actionParams.getAction_page(), actionParams.getAction_params()));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin spaces the tags apart in the row; getDimension already returns
            // pixels.
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.px_36);
            getBind().header.layoutTags.addView(tv, layoutParams);
        }

        // 处理视频封面
        if (info.getVideo().isEmpty()) {
            Glide.with(this).load(info.getCoverUrl()).apply(new RequestOptions().placeholder(R.drawable.default_landscape)).into(getBind().ivCover);
        } else {
            // The play fragment is created once per activity and committed with commitNow, so it
            // is attached before setVideoInfo runs on it and before showDetail links it to the
            // record list.
            if (videoFragment == null) {
                videoFragment = new VideoPlayFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_play, videoFragment).commitNow();
            }
            Glide.with(this).load(info.getVideo().getCoverUrl()).apply(new RequestOptions().placeholder(R.drawable.default_landscape)).into(getBind().ivCover);
            videoFragment.setVideoInfo(info.getVideo());
        }


        // The button's selected state mirrors the model's favorite flag on every bind.
        if (info.isFavorite()) {
            getBind().actionBar.btnFavorite.setSelected(true);
        } else {
            getBind().actionBar.btnFavorite.setSelected(false);
        }
        // Both handlers are set again on every bind, and each new listener replaces the old one.
        getBind().actionBar.btnFavorite.setOnClickListener(v -> {
            presenter.toggleFavorite(this);
        });
        getBind().actionBar.btnMore.setOnClickListener(v -> {
            presenter.loadGameDetail(this);
        });
    }


    /**
     * Drops every tab but the detail one and rebuilds the pager with only detailFragment under the
     * detail title.
     */
    @Override
    public void resetTabs() {
        try {
            List<Fragment> fragments = getBind().pagerTabs.getFragments();
            for (Fragment fragment: fragments) {
                if (fragment instanceof GameDetailFragment) {
                    continue;
                }
                // The GameDetailFragment is skipped so the same instance can be added back below.
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

            // The pager is given the fragment manager again before the detail title and fragment
            // are re-added.
            getBind().pagerTabs.setFragmentManager(getSupportFragmentManager());

            // 仅记录一个描述tab
            getBind().pagerTabs.setTabViewVisibility(View.GONE);
            getBind().pagerTabs.addTitle(getResources().getString(R.string.game_detail_pager_tag_detail));
            getBind().pagerTabs.addFragment(detailFragment);

            getBind().pagerTabs.notifyFragmentChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLaunchReady() {
        // Every action bar state method below hides btnBuyTime and sets a new click listener on
        // layoutStart; the listener replaces the previous one, so the last state method called
        // decides what a tap does.
        getBind().actionBar.btnBuyTime.setVisibility(View.GONE);
        getBind().actionBar.layoutStart.setVisibility(View.VISIBLE);
        getBind().layoutBanner.setVisibility(View.GONE);

        getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        // In this state a tap only reloads the game detail.
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.loadGameDetail(this);
        });
    }

    @Override
    public void hideBanner() {
        getBind().layoutBanner.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        showMessage(errorMsg);
    }

    /**
     * Builds the tabs on the first call; later calls only hand the new game to the existing detail
     * fragment and refresh it.
     */
    @Override
    public void showDetail(GameDetailBean detailBean) {
        if (detailFragment != null) {
            detailFragment.setGame(detailBean.getGame());
            detailFragment.refresh();
            return;
        }
        detailFragment = GameDetailFragment.newInstance(detailBean);
        getBind().pagerTabs.setFragmentManager(getSupportFragmentManager());
        detailFragment.setListener(this);
        getBind().pagerTabs.addTitle(getResources().getString(R.string.game_detail_pager_tag_detail));
        getBind().pagerTabs.addFragment(detailFragment);

        // The record tab is added only when can_record is 1; e.g. 0 leaves one detail tab and
        // hides the tab strip.
        if (detailBean.getGame().getCan_record() == 1) {
            getBind().pagerTabs.addTitle(getResources().getString(R.string.game_detail_pager_tag_video));
            VideoListFragment recordFragment = VideoListFragment.newInstance(String.valueOf(gameId), true);
            recordFragment.setListener(this);
            // videoFragment is still null unless bindGameInfo already bound a non-empty video; the
            // back link to the list is set only when it exists.
            recordFragment.setPlayFragment(videoFragment);
            if (videoFragment != null) {
                videoFragment.setListFragment(recordFragment);
            }
            getBind().pagerTabs.addFragment(recordFragment);
            getBind().pagerTabs.setTabViewVisibility(View.VISIBLE);
        } else {
            getBind().pagerTabs.setTabViewVisibility(View.GONE);
        }
        getBind().pagerTabs.notifyFragmentChanged();
    }

    @Override
    public void showDownloadButton(boolean showHeadButton, String headButtonTitle, String buttonTitle) {
        getBind().actionBar.btnBuyTime.setVisibility(GONE);

        getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        // Despite the download title arguments, a tap here reloads the detail.
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.loadGameDetail(this);
        });
    }

    /**
     * Renders the same gray servicing look as showServicing; a tap shows the servicing tips with
     * the given titles.
     */
    @Override
    public void showBuyButton(boolean showHeadButton, String headButtonTitle, String buttonTitle) {
        getBind().actionBar.btnBuyTime.setBackgroundResource(R.drawable.app_new_buy_time_bg);
        getBind().actionBar.btnBuyTime.setVisibility(View.GONE);

        getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_gray_bg);
        getBind().actionBar.startButton.setText(getString(R.string.game_detail_action_servicing));
        getBind().actionBar.startButton.setImage(getResources().getDrawable(R.drawable.app_new_game_server_icon));
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.showServicingTips(this,headButtonTitle,buttonTitle);
        });
    }

    @Override
    public void showServicing(boolean showHeadButton, String headButtonTitle, String buttonTitle) {
        getBind().actionBar.btnBuyTime.setVisibility(View.GONE);
        getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_gray_bg);
        getBind().actionBar.startButton.setText(getString(R.string.game_detail_action_servicing));
        getBind().actionBar.startButton.setImage(getResources().getDrawable(R.drawable.app_new_game_server_icon));
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.showServicingTips(this,headButtonTitle,buttonTitle);
        });
    }

    /**
     * A tap goes through startGameWithTips with the given titles rather than startGame.
     */
    @Override
    public void showStartWithTips(boolean showHeadButton, String headButtonTitle, String buttonTitle) {
        getBind().actionBar.btnBuyTime.setVisibility(View.GONE);
        getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.startGameWithTips(this,headButtonTitle,buttonTitle);
        });
    }

    /**
     * One-button dialog; its button sets skipNextResume before reloading, so the next onResume
     * skips refreshState once, then closes the dialog.
     */
    public void showConfirm(String message, String explain) {
        TellanorDialog dialog = new TellanorDialog(this);
        dialog.BuildOneBtnView(message, explain, v -> {
            skipNextResume = true;
            presenter.loadGameDetail(GameInfoActivity.this);
            dialog.dismiss();
        }, getString(R.string.i_know));
        dialog.show();
    }

    @Override
    public void skipNextResume() {
        skipNextResume = true;
    }

    @Override
    public void showNotice(String notice, String buttonText) {
        // The whole notice row is tappable and passes the button text to presenter.openNotice.
        getBind().layoutNotice.setVisibility(VISIBLE);
        getBind().tvNotice.setText(notice);
        getBind().layoutNotice.setOnClickListener(v -> {
            presenter.openNotice(this, buttonText);
        });
    }

    @Override
    public void hideNotice() {
        getBind().layoutNotice.setVisibility(GONE);
    }

    @Override
    public void showTabs() {
        getBind().pagerTabs.setTabViewVisibility(View.VISIBLE);
    }

    @Override
    public void setFavoriteSelected() {
        getBind().actionBar.btnFavorite.setSelected(true);
    }

    @Override
    public void unsetFavorite() {
        getBind().actionBar.btnFavorite.setSelected(false);
    }

    /**
     * Both branches end on the same visible, start-on-tap button; only the start background
     * differs, and tvStartTag is shown here while bindGameInfo and updateActionButton hide it.
     */
    @Override
    public void setFavoriteState(boolean showFavorite) {
        if (showFavorite) {
            getBind().actionBar.btnBuyTime.setVisibility(GONE);
            getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        } else {
            getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg);
            getBind().actionBar.btnBuyTime.setVisibility(View.GONE);
            // btnBuyTime stays hidden, so this reload listener matters only if something else
            // shows the button.
            getBind().actionBar.btnBuyTime.setOnClickListener((v) -> {
                presenter.loadGameDetail(this);
            });
        }
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().actionBar.tvStartTag.setVisibility(VISIBLE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.startGame(this);
        });
    }

    /**
     * Like setFavoriteState but also hides the banner and leaves tvStartTag as it was.
     */
    @Override
    public void updateStartState(boolean showFavorite) {
        if (showFavorite) {
            getBind().actionBar.btnBuyTime.setVisibility(GONE);
            getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        } else {
            getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg);
            getBind().actionBar.btnBuyTime.setVisibility(View.GONE);
            // The hidden btnBuyTime gets a favorite toggle here.
            getBind().actionBar.btnBuyTime.setOnClickListener(v -> {
                presenter.toggleFavorite(this);
            });
        }
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().layoutBanner.setVisibility(View.GONE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.startGame(this);
        });
    }

    @Override
    public void showStartButton(boolean showFavorite, String headTitle, String buttonText) {
        getBind().actionBar.btnBuyTime.setVisibility(GONE);

        getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.startGame(this);
        });
    }

    /**
     * Unlike the other start states, a tap on layoutStart here reloads the detail, while the
     * hidden btnBuyTime is wired to startGame.
     */
    @Override
    public void updateActionButton(boolean showFavorite) {
        if (showFavorite) {
            getBind().actionBar.btnBuyTime.setVisibility(GONE);
            getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg_all_radius);
        } else {
            getBind().actionBar.bgStart.setBackgroundResource(R.drawable.app_new_start_game_bg);
            getBind().actionBar.btnBuyTime.setVisibility(View.GONE);
            getBind().actionBar.btnBuyTime.setOnClickListener(v -> {
                presenter.startGame(this);
            });
        }
        getBind().actionBar.tvStartTag.setVisibility(GONE);
        getBind().actionBar.layoutStart.setVisibility(VISIBLE);
        getBind().layoutBanner.setVisibility(View.GONE);
        getBind().actionBar.layoutStart.setOnClickListener(v -> {
            presenter.loadGameDetail(this);
        });
    }

    @Override
    public void finish() {
        // The exit animation also plays when a page is finished by the open-page cap.
        super.finish();
        overridePendingTransition(0, R.anim.right_out_from_left);
    }

    @Override
    public void onStatusChanged(int events, String url) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int total = getBind().collapsingToolbar.getMeasuredHeight();
        int min = getBind().collapsingToolbar.getMinimumHeight();

        // verticalOffset is 0 when fully expanded and negative while collapsing; e.g. height 600,
        // minimum 200, offset -200 gives p = 0.5, image alpha (int)(127.5) = 127 and title alpha
        // 0.5.
        float p = Math.abs(verticalOffset) / (float)(total - min);
        getBind().ivTitleBg.setImageAlpha((int) (255 * p));
        getBind().tvTitle.setAlpha(1.0f * p);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing a page already dropped by the cap leaves the list unchanged.
        activities.remove(this);
        getBind().appBarLayout.removeOnOffsetChangedListener(this);
        // Detaches after the listener is removed; later presenter callbacks no longer reach this
        // activity.
        presenter.detachView();

        // The null check covers a destroy before onViewCreate reached registration.
        if (saveReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(saveReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed here, so it suppresses only one refresh; onViewResume still runs
        // every time.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            presenter.refreshState(GameInfoActivity.this);
        }
        presenter.onViewResume(GameInfoActivity.this);
    }


    /**
     * Builds one tag chip; sizes use COMPLEX_UNIT_PX because getDimension already returns pixels,
     * so no further scaling is applied.
     */
    public TextView createTagView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.px_34));
        tv.setTextColor(getResources().getColor(R.color.colorAppButton));
        tv.setPadding(
                (int) context.getResources().getDimension(R.dimen.px_26),
                (int) context.getResources().getDimension(R.dimen.px_3),
                (int) context.getResources().getDimension(R.dimen.px_26),
                (int) context.getResources().getDimension(R.dimen.px_3));
        tv.setBackground(getResources().getDrawable(R.drawable.bg_game_test_quick_bt));
        return tv;
    }

    /**
     * Holds the last JavaScript call built by pushGameInfo.
     */
    String lastJsUrl = null;
    /**
     * Compared in bindGameInfo to skip loading the same portrait again.
     */
    String lastImageUrl = "";
    @Override
    public void pushGameInfo(GameSimpleBean gameSimpleBean) {
        if (bridgeClosed) {
            return;
        }

        try {
            // initWebView reloads the game bar page when no web view is present.
            if (getBind().gameBarLayout.getWebView() == null) {
                initWebView();
            }
            Gson gson = new GsonBuilder().create();
            JSONObject simpleObj = new JSONObject();

            simpleObj.put("dataType", "game_info");
            // The bean goes in as a JSON string, not a nested object, because toJson returns a
            // String; the page has to parse the data field a second time.
            simpleObj.put("data", gson.toJson(gameSimpleBean));

            LogUtils.d("ZQ","JSON=>"+gson.toJson(gameSimpleBean));

            // A javascript: URL runs js_data_bridge in the loaded page with the object literal as
            // its argument.
            String url = "javascript:js_data_bridge(" + simpleObj.toString() + ")";
            lastJsUrl = url;
            Log.i("ZQ",(getBind().gameBarLayout.getWebView() == null)+"_____"+(getBind().gameBarLayout == null)+"js url----->"+url);

            getBind().gameBarLayout.getWebView().loadUrl(url);

        } catch (Exception e) {
            // JSON or web view failures are only printed; the page gets no data for this call.
            e.printStackTrace();
        }
    }


    /**
     * Non-static so it can reach the activity's presenter and show dialogs on it.
     */
    class GameInfoReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is never null here because the filter matches only these two actions.
            if (action.equals("SLECET_SAVE_STARTGAME_ACTION")) {
                SaveinfoBean data = (SaveinfoBean) intent.getSerializableExtra("data");
                if (data != null){
                    // Two divisions by 1024; e.g. compressed_size 157286400 gives 153600, then
                    // 150, which reaches the 150 limit and shows the warning.
                    int sizeMb = (int) (data.getCompressed_size()/1024L);
                    if (sizeMb >= 1024) {
                        int sizeGb= sizeMb/1024;
                        if (sizeGb >= 150) {
                            TellanorDialog dialog = new TellanorDialog(GameInfoActivity.this);
                            dialog.BuildOneBtnView(getString(R.string.game_save_big_tips_dilaog_title),
                                    getString(R.string.game_save_big_gips), v -> {
                                            // For large saves the game starts only after the
                                            // dialog button is pressed; the return below keeps it
                                            // from starting twice.
                                            presenter.startGameWithSave(data.getId(), data.getSerial_id(), data.getMod_id());
                                            dialog.dismiss();
                                    }, getString(R.string.i_know));
                            dialog.show();
                            return;
                        }
                    }

                    // Saves below the limit start at once.
                    presenter.startGameWithSave(data.getId(), data.getSerial_id(), data.getMod_id());
                }

            }else if (action.equals("UPDATE_USERINFO_ACTION")){
                // A user info change refreshes the page's start and favorite state through the
                // presenter.
                presenter.refreshState(GameInfoActivity.this);
            }
        }
    }

}
