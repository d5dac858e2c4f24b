package cn.tellanor.client.mobile.speed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.client.mobile.databinding.ActivityGameRegionListBinding;
import cn.tellanor.client.mobile.queue.GameQueueStepActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.region.RegionUtils;

/**
 * Picks a region: the game's regions when a game comes under "data", else the server's; a usable region tapped is
 * handed back as the result (its id and name).
 */
public class GameRegionListActivity extends BaseActivity<ActivityGameRegionListBinding> {
    private final List<RegionsBean> regions = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_region_list;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.region_speed_test_dialog_choose_title));
        GameBean game = (GameBean) getIntent().getSerializableExtra("data");
        regions.addAll(game != null ? game.getRegion_list() : RegionUtils.getInstances().getServerRegions());
        getBind().tvState.setText(regions.isEmpty() ? getString(R.string.startgame_no_region) : "");
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBind().recyclerView.setAdapter(new RegionListAdapter(this));
    }

    void onRegionClick(RegionsBean region) {
        if (!"1".equals(region.getStatus())) {
            showError(region.getName() + getString(R.string.region_speed_test_status_invalid));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(GameQueueStepActivity.EXTRA_REGION_ID, (int) region.getId())
                .putExtra(GameQueueStepActivity.EXTRA_REGION_NAME, region.getName()));
        finish();
    }

    /** A row per region: its name and whether it can be used. */
    static class RegionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final GameRegionListActivity activity;

        RegionListAdapter(GameRegionListActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_test_region, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RegionsBean region = activity.regions.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tv_name)).setText(region.getName());
            ((TextView) v.findViewById(R.id.tv_bottom_title)).setText("1".equals(region.getStatus()) ? ""
                    : activity.getString(R.string.region_speed_test_status_invalid));
            v.setOnClickListener(view -> activity.onRegionClick(region));
        }

        @Override
        public int getItemCount() {
            return activity.regions.size();
        }
    }
}
