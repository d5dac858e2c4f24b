/*
 * Shows one home tab's content on its own screen. start puts the title and tab id into the launch
 * intent, and onViewCreate reads them back, sets the bar title and hosts a HomeTabFragment in
 * fl_root. The tab id reaches the fragment under the key "tabId".
 */
package cn.tellanor.client.mobile.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityHomeTabsBinding;
import cn.tellanor.cloud.pc.databinding.FragmentHomeTabBinding;
import cn.tellanor.cloud.pc.home.HomeTabFragment;
import cn.tellanor.models.common.base.BaseFragment;
import cn.tellanor.models.common.util.IntentUtil;

public class HomeTabActivity extends BaseActivity<ActivityHomeTabsBinding> {
    String title = " ";
    public static void start(Context context,String title,String tab_id){
        new IntentUtil.Builder(context).toClass(HomeTabActivity.class)
                .bundle(new IntentUtil.DataBuilder().putString("title",title).putString("tab_id",tab_id)).start();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // Replaces the " " default with the extra, which is null if the activity was started
        // without a title.
        title = getIntent().getStringExtra("title");
        String tab_id = getIntent().getStringExtra("tab_id");
        setBarTitle(title);
        setBarVisible(View.VISIBLE);

        BaseFragment<FragmentHomeTabBinding> mainFragment = new HomeTabFragment();
        BundleHelper builder = BundleHelper.createBundle();
        builder.withString("tabId",tab_id);
        mainFragment.setArguments(builder.build());
        // The fragment is only added while fl_root is empty; after a recreation the restored
        // fragment stays, and the fragment built above is left unused.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_root) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root,mainFragment).commit();
        }
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_home_tabs;
    }
}
