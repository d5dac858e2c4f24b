package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.tellanor.client.mobile.speed.BaseSpeedTestActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.LScrollAnimProgressBar;

/** Binding of activity_game_fast_share_test: the test state picks the text and which buttons show. */
public class GameFastShareTestBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LScrollAnimProgressBar progressBar;
    public final Button btnRetry;
    public final Button btnBack;
    public final TextView tvState;
    private int state;
    private boolean dirty;

    public GameFastShareTestBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
        btnRetry = root.findViewById(R.id.btn_retry);
        btnBack = root.findViewById(R.id.btn_back);
        tvState = root.findViewById(R.id.tv_state);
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
        boolean testing = state == BaseSpeedTestActivity.TestState.STATE_TESTING;
        progressBar.setVisibility(testing ? View.VISIBLE : View.GONE);
        btnRetry.setVisibility(state == BaseSpeedTestActivity.TestState.STATE_TEST_ERR ? View.VISIBLE : View.GONE);
        btnBack.setVisibility(testing ? View.GONE : View.VISIBLE);
        int text = testing ? R.string.game_queue_tip_small_test_speed_running
                : state == BaseSpeedTestActivity.TestState.STATE_FINISH ? R.string.game_fast_share_test_finish
                : state == BaseSpeedTestActivity.TestState.STATE_TEST_ERR ? R.string.detail_region_speed_test_failed
                : R.string.game_fast_share_device_fail;
        tvState.setText(text);
    }
}
