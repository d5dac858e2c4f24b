/*
 * Runs the game search screen: a text box, hot searches, games people played, and a result list
 * that falls back to recommendations when nothing matches. Typing goes through SearchTextWatcher
 * to onSearchInput. That searches at once if more than debounceDelay has passed since
 * lastInputTime; otherwise it restarts a timer whose DelaySearchObserver calls searchNow. search
 * builds a GameSearch request for pageNumber and gives it a fresh searchRequest token, which its
 * SearchResultCallback captures; disposing the token makes a late answer get dropped. Results,
 * recommendations and load-more share recommendAdapter and refreshLayout, and setState moves the
 * binding among initialState, resultState and emptyState.
 */
package cn.tellanor.client.mobile.gamelist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.gamedetail.GameInfoActivity;
import cn.tellanor.client.mobile.databinding.GameSearchBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GameSearchActivity extends BaseActivity<GameSearchBinding> implements OnRefreshLoadmoreListener {


    /**
     * Filled with hot-search words by PeoplePlayedCallback and bound by LevelItemCall.
     */
    SimpleAdapterHelper.IAdapter hotSearchAdapter;


    SimpleAdapterHelper.IAdapter playedAdapter;


    /**
     * Holds the search results, or the recommendations instead after an empty first page.
     */
    SimpleAdapterHelper.IAdapter recommendAdapter;


    /**
     * Token of the latest search. SearchResultCallback keeps its own copy, so disposing this drops
     * that search's answer.
     */
    Disposable searchRequest;


    String keyword;


    /**
     * Set by DelaySearchObserver.onSubscribe when a debounce timer starts; disposing it stops the
     * timer before it searches.
     */
    Disposable delayTask;

    /**
     * State numbers handed to the binding's setState for the start, result and empty views.
     */
    int initialState = 1;

    private int resultState = 2;

    private int emptyState = 3;


    /**
     * -1 means no input yet, so the first typed text always counts as past the debounce window and
     * is searched at once.
     */
    long lastInputTime = -1;


    /**
     * -1 means no level filter; search sends levels only when both are above 0.
     */
    public int startLevel = -1;


    public int endLevel = -1;

    public String initialKeyword = "";

    /**
     * A null request counts as not pending; otherwise the result is the negation of isDisposed().
     */
    private boolean isSearchPending() {

        if (searchRequest == null)
            return false;

        return !searchRequest.isDisposed();
    }

    private boolean isDebounceElapsed() {
        // Example with debounceDelay 1000: input 300 ms after the last one gives 300 > 1000, which
        // is false, so onSearchInput delays the search.
        return System.currentTimeMillis() - lastInputTime > debounceDelay;
    }

    private void cancelDelayedTask()
    {
        if( delayTask != null ) {
            LogUtils.e( "取消已有的延迟任务");
            delayTask.dispose();
        }
    }

    private void createDelayedTask()
    {
        LogUtils.e( "创建延迟任务 " + ( System.currentTimeMillis() - lastInputTime ) );
        // The timer ticks off the main thread, and observeOn moves the tick to the main thread
        // before DelaySearchObserver searches. delayTask is stored in onSubscribe, not here.
        Observable.timer(debounceDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelaySearchObserver(this));
        // The clock restarts after scheduling, so each keystroke inside the window pushes the next
        // immediate search further out.
        updateLastInputTime();
    }

    public boolean isDelayPending()
    {
        if( delayTask == null )
        {
            return false;
        }
        return !delayTask.isDisposed();
    }

    /**
     * Debounce window in milliseconds.
     */
    long debounceDelay = 1000;


    /**
     * Page of the current search, starting at 1; page 1 replaces the results and later pages
     * append.
     */
    int pageNumber = 1;

    public String getKeyword() {

        // Only page 1 reads the box afresh. Later pages reuse the stored keyword, so load-more
        // keeps paging the same search even if the box text has changed since.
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
        // Disposing is enough to silence the request: its callback checks its own copy of this
        // token before touching the screen.
        if (searchRequest != null) {
            LogUtils.e("上次请求的取消响应");
            searchRequest.dispose();
        }
    }

    /**
     * 立即请求数据
     */
    public void searchNow() {
        // Both branches reset the clock and search the box text with no level filter. A search
        // still waiting is cancelled first, so only the newest answer is shown.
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
        Map<String, String> params = new HashMap<>();
        params.put("m", "GameSearch");
        params.put("a", "people_played");
        MobileApi.get(params).callBack(new HttpCallBack<PeoplePlayedBean>(new PeoplePlayedCallback(this, this)) {
        });
    }


    public static void start(Context context, int startLevel, int endLevel,String keyword) {


        new IntentUtil.Builder(context).toClass(GameSearchActivity.class).bundle(new IntentUtil.DataBuilder()
                .putInt("start_level", startLevel).putInt("end_level", endLevel).putString("keyword", keyword)).start();
    }

    /**
     * Also hides the keyboard once results are on screen.
     */
    public void showResultState() {
        getBind().setState(resultState);
        getBind().executePendingBindings();
        ToolsUtils.hidenInputMethod(getBind().etSearch);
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

        // Nothing is searched for empty text. pageNumber goes back to 1 so the new search replaces
        // the old results.
        if (TextUtils.isEmpty(getBind().etSearch.getText().toString())) {
            return;
        }
        pageNumber = 1;
        // Example: with lastInputTime at -1, typing a searches at once and sets the clock to 0. b
        // at 300 ms falls inside the window, so a timer starts and the clock becomes 300. c at 600
        // ms cancels that timer and starts another, and the clock becomes 600. If nothing else is
        // typed, the timer fires near 1600 ms and searches abc.
        if (isDebounceElapsed()) {
            LogUtils.e( "满足条件检查数据");
            searchNow();
        } else {
            LogUtils.e( "不满足条件检查数据");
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

        // Hiding the keyboard is wrapped so that a failure here cannot stop the cancelling below.
        try {
            ToolsUtils.hidenInputMethod(getBind().etSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling both before super.onDestroy stops a waiting timer from searching and makes
        // any answer still in flight be dropped.
        cancelDelayedTask();
        cancelPendingSearch();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more reuses the stored level filter and keyword; a failed page is rolled back in
        // SearchResultCallback.onError.
        pageNumber = pageNumber + 1;
        search(this.startLevel, this.endLevel, getKeyword());
    }

    @Override
    protected void onPause() {
        ToolsUtils.hidenInputMethod(getBind().etSearch);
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
        // getStringExtra may give null; TextUtils.isEmpty and search both accept that and just
        // leave the keyword out.
        initialKeyword = getIntent().getStringExtra("keyword");
        getBind().setState(initialState);
        getBind().btnBack.setOnClickListener(new BackClickListener(this));
        getBind().executePendingBindings();
        getBind().btnSearch.setOnClickListener(new SearchClickListener(this));
        getBind().etSearch.setFilters(new InputFilter[]{new SearchInputFilter(this)});
        getBind().etSearch.addTextChangedListener(new SearchTextWatcher(this));
        getBind().btnClear.setOnClickListener(new ClearClickListener(this));
        getBind().etSearch.setOnKeyListener(new SearchKeyListener(this));

        // Hot searches and played games use 4-column grids; results and recommendations share one
        // vertical list.
        hotSearchAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().layoutLevel.recyclerView, new GridLayoutManager(this, 4), new LevelItemCall(this));
        playedAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().layoutPlayed.recyclerView, new GridLayoutManager(this, 4), new PlayedItemCall(this));
        recommendAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().rvRecommend, new LinearLayoutManager(this), new RecommendItemCall(this));
        getBind().refreshLayout.setOnRefreshListener(this);
        getBind().refreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh is off, so only load-more drives paging here.
        getBind().refreshLayout.setEnableRefresh(false);

        loadPeoplePlayed();
        // Searches right away when the caller passed both levels above 0 or a keyword. For
        // example, levels 3 and 5 with no keyword search by level only.
        if ((startLevel > 0 && endLevel > 0) || !TextUtils.isEmpty(initialKeyword)) {
            search(startLevel, endLevel,  initialKeyword);
            updateLastInputTime();

        }
    }



    /**
     * 根据游戏名称加载推荐游戏列表
     */
    public void loadRecommendGames(String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("m", "GameSearch");
        params.put("a", "recommand_game");
        params.put("keyword", keyword);
        MobileApi.get(params).callBack(new HttpCallBack<List<GameBean>>(new RecommendGameCallback(this, this)) {
        });
    }


    /**
     * 按照等级和关键字搜索
     */
    public void search(int startLevel, int endLevel,  String keyword) {
        LogUtils.e( "开始请求搜索  ");
        this.startLevel = startLevel;
        this.endLevel = endLevel;
        this.keyword = keyword;
        Map<String, String> params = new HashMap<>();
        // An empty keyword is left out, so a level-only search sends just the levels.
        if( !TextUtils.isEmpty(keyword) ) {
            params.put("keyword", keyword);
        }
        params.put("m", "GameSearch");
        params.put("a", "asher_game_search");
        params.put("page", String.valueOf(pageNumber));
        // 8 rows per page; SearchResultCallback treats a page with fewer than 8 as the last.
        params.put("row", "8");
        if (startLevel > 0 && endLevel > 0) {
            params.put("start_level", startLevel + "");
            params.put("end_level", endLevel + "");
        }
        // A new token for each search, set before the callback below is built, because that
        // constructor copies searchRequest. Building the callback first would tie it to the
        // previous search's token.
        searchRequest = Disposables.empty();
        MobileApi.get(params).callBack(new HttpCallBack<List<GameBean>>(new SearchResultCallback(this)) {
        });
    }


    /** What people_played gives: the hot searches and the games most played. */
    static class PeoplePlayedBean {
        List<String> hot;
        List<GameBean> games;
    }

    /** Binds a game row (name, description, picture). */
    static void bindGame(ItemGameListBinding binding, GameBean game) {
        binding.setTitle(game.getGame_name());
        binding.setDesc(game.getShort_desc());
        binding.setImg(game.getTitle_pic());
        binding.executePendingBindings();
    }

    /** A tap on the row opens the game's detail. */
    static void openOnTap(Context context, ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> games) {
        // Reads the position at tap time and skips NO_POSITION or an index beyond the list.
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < games.size()) GameInfoActivity.launch(context, String.valueOf(games.get(position).getGame_id()));
        });
    }

    static class BackClickListener implements View.OnClickListener {
        final GameSearchActivity activity;

        BackClickListener(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** The search button: searches what was typed (nothing typed, nothing searched). */
    static class SearchClickListener implements View.OnClickListener {
        final GameSearchActivity activity;

        SearchClickListener(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(activity.getBind().etSearch.getText().toString())) return;
            activity.pageNumber = 1;
            activity.searchNow();
        }
    }

    /** Keeps line breaks out of the one-line search box. */
    static class SearchInputFilter implements InputFilter {
        final GameSearchActivity activity;

        SearchInputFilter(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            // Returning null keeps the typed text as it is. Otherwise the text comes back with its
            // line breaks removed, so pasted multi-line text becomes one line.
            return text.contains("\n") ? text.replace("\n", "") : null;
        }
    }

    /** Typing searches (delayed while typing goes on); emptied, the box goes back to the start. */
    static class SearchTextWatcher implements TextWatcher {
        final GameSearchActivity activity;

        SearchTextWatcher(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button shows only while the box holds text.
            activity.getBind().btnClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            // Clearing cancels both the timer and any search in flight, so no late answer replaces
            // the start view.
            if (s.length() == 0) {
                activity.cancelDelayedTask();
                activity.cancelPendingSearch();
                activity.getBind().setState(activity.initialState);
                activity.getBind().executePendingBindings();
                return;
            }
            activity.onSearchInput();
        }
    }

    static class ClearClickListener implements View.OnClickListener {
        final GameSearchActivity activity;

        ClearClickListener(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The empty text fires SearchTextWatcher, which does the reset.
            activity.getBind().etSearch.setText("");
        }
    }

    /** The keyboard's enter key searches at once, as the search button does. */
    static class SearchKeyListener implements View.OnKeyListener {
        final GameSearchActivity activity;

        SearchKeyListener(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Both the down and the up event of enter are consumed, but only the up clicks search,
            // so one press gives one search; other keys pass through.
            if (keyCode != KeyEvent.KEYCODE_ENTER) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) activity.getBind().btnSearch.performClick();
            return true;
        }
    }

    /** A hot search: tapped, it goes into the box, which searches it. */
    static class LevelItemCall implements SimpleAdapterHelper.ISimpleNewProcessCall<String, ItemGameListBinding> {
        final GameSearchActivity activity;

        LevelItemCall(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBindData(ItemGameListBinding binding, String word, int position) {
            binding.setTitle(word);
            binding.executePendingBindings();
        }

        @Override
        public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<String> words) {
            binding.getRoot().setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= words.size()) return;
                // Setting the text fires SearchTextWatcher, which searches the word; the cursor is
                // then put at the word's end.
                activity.getBind().etSearch.setText(words.get(position));
                activity.getBind().etSearch.setSelection(words.get(position).length());
            });
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_game_list;
        }
    }

    /**
     * Played games show only a name and a picture, with no description.
     */
    static class PlayedItemCall implements SimpleAdapterHelper.ISimpleNewProcessCall<GameBean, ItemGameListBinding> {
        final GameSearchActivity activity;

        PlayedItemCall(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBindData(ItemGameListBinding binding, GameBean game, int position) {
            binding.setTitle(game.getGame_name());
            binding.setImg(game.getTitle_pic());
            binding.executePendingBindings();
        }

        @Override
        public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> games) {
            openOnTap(activity, binding, holder, games);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_game_list;
        }
    }

    /** A row of the results, or of the recommendations when nothing was found. */
    static class RecommendItemCall implements SimpleAdapterHelper.ISimpleNewProcessCall<GameBean, ItemGameListBinding> {
        final GameSearchActivity activity;

        RecommendItemCall(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBindData(ItemGameListBinding binding, GameBean game, int position) {
            bindGame(binding, game);
        }

        @Override
        public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> games) {
            openOnTap(activity, binding, holder, games);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_game_list;
        }
    }

    /** Fills the hot searches and the played games. */
    static class PeoplePlayedCallback implements RequestCallBack<PeoplePlayedBean> {
        final Context context;
        final GameSearchActivity activity;

        PeoplePlayedCallback(Context context, GameSearchActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<PeoplePlayedBean> response) {
            // A failed answer leaves both lists as they were; a missing part leaves its list
            // cleared and empty.
            if (!response.isOk() || response.data == null) return;
            activity.hotSearchAdapter.clearData();
            if (response.data.hot != null) activity.hotSearchAdapter.addAllData(response.data.hot);
            activity.hotSearchAdapter.notifyDataChanged();
            activity.playedAdapter.clearData();
            if (response.data.games != null) activity.playedAdapter.addAllData(response.data.games);
            activity.playedAdapter.notifyDataChanged();
        }

        @Override
        public void onError(NetError netError) {
        }
    }

    /** Shows the recommendations under "nothing found". */
    static class RecommendGameCallback implements RequestCallBack<List<GameBean>> {
        final Context context;
        final GameSearchActivity activity;

        RecommendGameCallback(Context context, GameSearchActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<GameBean>> response) {
            if (!response.isOk() || response.data == null) return;
            activity.recommendAdapter.clearData();
            activity.recommendAdapter.addAllData(response.data);
            activity.recommendAdapter.notifyDataChanged();
            // Recommendations are a single list, so load-more is switched off while they are
            // shown.
            activity.getBind().refreshLayout.setEnableLoadMore(false);
        }

        @Override
        public void onError(NetError netError) {
        }
    }

    /**
     * A page of results (8 a page): page 1 replaces the list, later pages append, a short page ends loading more;
     * page 1 with nothing in it shows "nothing found" and asks for recommendations. A cancelled search's answer is
     * dropped.
     */
    static class SearchResultCallback implements RequestCallBack<List<GameBean>> {
        final GameSearchActivity activity;
        final Disposable request;

        SearchResultCallback(GameSearchActivity activity) {
            this.activity = activity;
            // Captures the token that search has just set, tying this callback to its own request.
            this.request = activity.searchRequest;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<GameBean>> response) {
            // Checked before anything else, including the failure path, so a cancelled search
            // neither touches the list nor shows a toast.
            if (request.isDisposed()) return;
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            // Marks the search as answered, so isSearchPending returns false afterward.
            request.dispose();
            if (activity.pageNumber == 1 && response.data.isEmpty()) {
                activity.showEmptyState();
                activity.loadRecommendGames(activity.keyword);
                return;
            }
            activity.showResultState();
            if (activity.pageNumber == 1) activity.recommendAdapter.clearData();
            activity.recommendAdapter.addAllData(response.data);
            activity.recommendAdapter.notifyDataChanged();
            activity.getBind().refreshLayout.setEnableLoadMore(true);
            // Example: a page of 5 rows ends load-more for good; a page of 8 only closes this load
            // and leaves more to fetch.
            if (response.data.size() < 8) activity.getBind().refreshLayout.finishLoadMoreWithNoMoreData();
            else activity.getBind().refreshLayout.finishLoadMore(true);
        }

        @Override
        public void onError(NetError netError) {
            if (request.isDisposed()) return;
            request.dispose();
            // Example: page 3 fails, pageNumber goes back to 2, and the next load-more asks for
            // page 3 again.
            if (activity.pageNumber > 1) activity.pageNumber--;
            activity.getBind().refreshLayout.finishLoadMore(false);
            TellanorToast.makeText(activity, R.string.game_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** The delayed search: runs when typing has paused for the debounce window. */
    static class DelaySearchObserver implements Observer<Long> {
        final GameSearchActivity activity;

        DelaySearchObserver(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
            activity.delayTask = d;
        }

        @Override
        public void onNext(Long tick) {
            // Runs on the main thread via observeOn and searches whatever the box holds at that
            // moment.
            activity.searchNow();
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
