package cn.tellanor.client.mobile.gamelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.databinding.GameSearchBinding;
import cn.tellanor.client.mobile.utils.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import lib.base.common.core.net.ApiManager;
import lib.base.common.core.util.CommonParams;
import lib.base.common.core.util.KeyboardUtils;
import lib.base.common.core.util.Logger;
import lib.base.common.core.util.RequestSubscriber;

import f.a.c.c_2;
import f.a.z;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Game search screen. Typed input is debounced, and paging runs through the refresh layout.
 */
public class GameSearchActivity extends BaseActivity<GameSearchBinding> implements OnRefreshLoadmoreListener {


    SimpleAdapterHelper.IAdapter levelAdapter;


    SimpleAdapterHelper.IAdapter playedAdapter;


    SimpleAdapterHelper.IAdapter recommendAdapter;


    c_2 searchRequest;


    String keyword;


    c_2 delayTask;

    /**
     * These values are passed to the binding's setState to pick the visible section.
     */
    int initialState = 1;

    private int loadingState = 2;

    private int emptyState = 3;


    /**
     * -1 means no input yet, so the first isDebounceElapsed check passes (now minus -1 exceeds
     * 1000).
     */
    long lastInputTime = -1;


    public int startLevel = -1;


    public int endLevel = -1;

    public String initialKeyword = "";

    /**
     * A null request counts as not pending; otherwise the result is the negation of e().
     */
    private boolean isSearchPending() {

        if (searchRequest == null)
            return false;

        return !searchRequest.e();
    }

    /**
     * True once more than debounceDelay ms have passed since the last input or search. For
     * example, last 10000 and now 10800 gives false with a 1000 ms delay.
     */
    private boolean isDebounceElapsed() {
        return System.currentTimeMillis() - lastInputTime > debounceDelay;
    }

    private void cancelDelayedTask()
    {
        if( delayTask != null ) {
            Logger.e( "取消已有的延迟任务");
            delayTask.f();
        }
    }

    private void createDelayedTask()
    {
        Logger.e( "创建延迟任务 " + ( System.currentTimeMillis() - lastInputTime ) );
        // The result goes to DelaySearchObserver after debounceDelay ms. The input time is then
        // refreshed, so the window restarts from scheduling.
        z.p(debounceDelay, TimeUnit.MILLISECONDS)
                .a(f.a.a.b.b_2.a())
                .a(new DelaySearchObserver(this));
        updateLastInputTime();
    }

    public boolean isDelayPending()
    {
        if( delayTask == null )
        {
            return false;
        }
        return !delayTask.e();
    }

    /**
     * The debounce window, in milliseconds.
     */
    long debounceDelay = 1000;


    /**
     * One-based page. It resets to 1 on new input and on refresh, and increments on load more.
     */
    int pageNumber = 1;

    public String getKeyword() {

        // Only page 1 reads the text field. Later pages reuse the stored keyword, so load more
        // stays on the same query even if the text has changed.
        if( pageNumber == 1 )
        {
            keyword = getBind().etSearch.getText().toString();
            return keyword;
        }
        return keyword;

    }

    /**
     * 取消搜索掉用
     */
    public void cancelPendingSearch() {
        if (searchRequest != null) {
            Logger.e("上次请求的取消响应");
            searchRequest.f();
        }
    }

    /**
     * 立即请求数据
     */
    public void searchNow() {
        // Both branches search with no level range and restart the debounce window first. A
        // pending request is cancelled before the new one starts.
        if (isSearchPending()) {
            cancelPendingSearch();
            updateLastInputTime();
            search(-1, -1,  getKeyword());
        } else {
            updateLastInputTime();
            search(-1, -1,  getKeyword());
        }
    }

    public void loadPeoplePlayed() {
        Map<String, String> params = CommonParams.getBaseParams(this);
        params.put("m", "GameSearch");
        params.put("a", "people_played");
        RequestSubscriber.request(ApiManager.getInstance().getApi().getPeoplePlayed(params), this, new PeoplePlayedCallback(this, this));
    }


    public static void start(Context context, int startLevel, int endLevel,String keyword) {


        Intent intent = ActivityNavigator.createIntent(context, GameSearchActivity.class);

        intent.putExtra("start_level", startLevel);
        intent.putExtra("end_level", endLevel);
        intent.putExtra("keyword", keyword);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    public void showInitialState() {
        getBind().setState(loadingState);
        getBind().executePendingBindings();
        KeyboardUtils.closeSoftInput(getBind().etSearch);
    }

    public void showEmptyState() {
        getBind().setState(emptyState);
        getBind().executePendingBindings();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_search;
    }


    /**
     * 触发 input tigger，立即查询还是延迟查询
     */
    public void onSearchInput() {

        // Empty input never triggers a search.
        if (TextUtils.isEmpty(getBind().etSearch.getText().toString())) {
            return;
        }
        pageNumber = 1;
        // Searches at once when outside the debounce window. Otherwise it defers, replacing any
        // pending delayed task.
        if (isDebounceElapsed()) {
            Logger.e( "满足条件检查数据");
            searchNow();
        } else {
            Logger.e( "不满足条件检查数据");
            if (isDelayPending()) {
                cancelDelayedTask();
                createDelayedTask();
            } else {
                createDelayedTask();
            }
        }


    }



    /**
     * 更新最近输入时间
     */
    public void updateLastInputTime() {
        lastInputTime = System.currentTimeMillis();
    }



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.right_out_from_left);
    }

    @Override
    protected void onDestroy() {

        // A failure while hiding the keyboard is only printed, so super.onDestroy still runs.
        try {
            KeyboardUtils.hideSoftInput(getBind().etSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageNumber = pageNumber + 1;
        search(-1, -1, getKeyword());
    }

    @Override
    protected void onPause() {
        KeyboardUtils.hideSoftInput(getBind().etSearch);
        super.onPause();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        search(-1, -1,  getKeyword());
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        setBarVisible(View.GONE);
        startLevel = getIntent().getIntExtra("start_level", -1);
        endLevel = getIntent().getIntExtra("end_level", -1);
        // getStringExtra returns null when no keyword was passed. TextUtils.isEmpty below treats
        // null as empty.
        initialKeyword = getIntent().getStringExtra("keyword");
        getBind().setState(initialState);
        getBind().btnBack.setOnClickListener(new BackClickListener(this));
        getBind().executePendingBindings();
        getBind().btnSearch.setOnClickListener(new SearchClickListener(this));
        getBind().etSearch.setFilters(new InputFilter[]{new SearchInputFilter(this)});
        getBind().etSearch.addTextChangedListener(new SearchTextWatcher(this));
        getBind().btnClear.setOnClickListener(new ClearClickListener(this));
        getBind().etSearch.setOnKeyListener(new SearchKeyListener(this));

        levelAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().layoutLevel.recyclerView, new GridLayoutManager(this, 4), new LevelItemCall(this));
        playedAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().layoutPlayed.recyclerView, new GridLayoutManager(this, 4), new PlayedItemCall(this));
        recommendAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().rvRecommend, new LinearLayoutManager(this), new RecommendItemCall(this));
        getBind().refreshLayout.a(this);
        getBind().refreshLayout.p(false);

        loadPeoplePlayed();
        // The initial search runs only when both levels are positive or a keyword was given. The
        // input time is updated afterwards, so typing right away is debounced.
        if ((startLevel > 0 && endLevel > 0) || !TextUtils.isEmpty(initialKeyword)) {
            search(startLevel, endLevel,  initialKeyword);
            updateLastInputTime();

        }
    }



    /**
     * 根据游戏名称加载推荐游戏列表
     */
    public void loadRecommendGames(String gameName) {
        Map<String, String> params = CommonParams.getBaseParams(this);
        params.put("m", "GameSearch");
        params.put("a", "recommand_game");
        params.put("keyword", gameName);
        RequestSubscriber.request(ApiManager.getInstance().getApi().getRecommendGames(params), this, new RecommendGameCallback(this, this));
    }


    /**
     * 按照等级和关键字搜索
     */
    public void search(int startLevel, int endLevel,  String gameName) {
        Logger.e( "开始请求搜索  ");
        Map<String, String> params = CommonParams.getBaseParams(this);
        // The keyword is omitted when null or empty. The level range is sent only when both bounds
        // are positive, with 8 rows per page.
        if( !TextUtils.isEmpty(gameName) ) {
            params.put("keyword", gameName);
        }
        params.put("m", "GameSearch");
        params.put("a", "asher_game_search");
        params.put("page", String.valueOf(pageNumber));
        params.put("row", "8");
        if (startLevel > 0 && endLevel > 0) {
            params.put("start_level", startLevel + "");
            params.put("end_level", endLevel + "");
        }
        RequestSubscriber.request(ApiManager.getInstance().getApi().searchGames(params), this, new SearchResultCallback(this));
    }
}
