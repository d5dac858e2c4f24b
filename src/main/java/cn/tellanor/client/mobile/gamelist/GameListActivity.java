/*
 * Hosts a GameListFragment for one category or label, titled from the start intent. start packs
 * category, title and isLabel into the intent, and onViewCreate reads them back. It passes
 * category and isLabel on to the fragment and swaps it into fl_content with commitNow, so the
 * fragment is attached before onViewCreate goes on. Every created instance joins the static
 * activities list, which this class caps at two.
 */
package cn.tellanor.client.mobile.gamelist;

import android.content.Context;
import android.os.Bundle;

import cn.tellanor.client.mobile.databinding.GameListBinding;
import cn.tellanor.client.mobile.home.GameListFragment;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.models.common.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class GameListActivity extends BaseActivity<GameListBinding> {

    String category;

    String title;

    boolean isLabel = false;

    public static void start(Context context, String category, String title, boolean isLabel) {
        new IntentUtil.Builder(context).toClass(GameListActivity.class).bundle(new IntentUtil.DataBuilder()
                .putString("category", category).putString("title", title).putBoolean("isLabel", isLabel)).start();
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_game_list;
    }

    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(0, R.anim.right_out_from_left);
    }

    private final int maxInstances = 2; // 限制的最大实例数
    public static final List<GameListActivity> activities = new ArrayList<>(); // 存储所有实例

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this); // 从列表中移除自身
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        category = getIntent().getStringExtra("category");
        title = getIntent().getStringExtra("title");
        // Missing extras give null for category and title, and false for isLabel.
        isLabel = getIntent().getBooleanExtra("isLabel", false);
        SetBarTransparent(true);
        setBarTitle(title);
        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(BundleHelper.createBundle().withString("category", category).withBoolean("isLabel", isLabel).build());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();

        try {
            activities.add(this);

            // When a third instance joins, the one at index 1 is finished and dropped, keeping the
            // first and the newest. With A, B, C the list becomes A, C, and B closes.
            if (activities.size() > maxInstances) {
                activities.get(1).finish();
                activities.remove(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
