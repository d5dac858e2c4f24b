package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.tellanor.cloud.pc.R;

/**
 * Binding of activity_game_search. Its state picks the section shown: 1 the hot searches and played games, 2 the
 * results, 3 "nothing found" over the recommendations.
 */
public class GameSearchBinding extends ViewDataBinding {
    /** One of the two grids at the start (hot searches, played games). */
    public static class Section {
        public final RecyclerView recyclerView;

        Section(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    public final EditText etSearch;
    public final View btnBack;
    public final View btnSearch;
    public final View btnClear;
    public final Section layoutLevel;
    public final Section layoutPlayed;
    public final RecyclerView rvRecommend;
    public final SmartRefreshLayout refreshLayout;
    private final View layoutInitial;
    private final View tvEmpty;
    private int state;
    private boolean dirty = true;

    public GameSearchBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        etSearch = root.findViewById(R.id.et_search);
        btnBack = root.findViewById(R.id.btn_back);
        btnSearch = root.findViewById(R.id.btn_search);
        btnClear = root.findViewById(R.id.btn_clear);
        layoutLevel = new Section(root.findViewById(R.id.layout_level));
        layoutPlayed = new Section(root.findViewById(R.id.layout_played));
        rvRecommend = root.findViewById(R.id.rv_recommend);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        layoutInitial = root.findViewById(R.id.layout_initial);
        tvEmpty = root.findViewById(R.id.tv_empty);
        root.setTag(null);
        setRootTag(root);
    }

    public void setState(int state) {
        this.state = state;
        dirty = true;
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        layoutInitial.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(state == 2 || state == 3 ? View.VISIBLE : View.GONE);
    }
}
