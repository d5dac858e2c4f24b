package cn.tellanor.client.mobile.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.common.ActivityNavigator;
import cn.tellanor.client.mobile.databinding.ActivityHomeTabsBinding;
import cn.tellanor.client.mobile.databinding.FragmentHomeTabBinding;
import cn.tellanor.client.mobile.home.fragment.TabFragment;
import cn.tellanor.client.mobile.util.BundleBuilder;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.base.BaseFragment;

public class HomeTabActivity extends BaseActivity<ActivityHomeTabsBinding> {
    String title = " ";
    /**
     * The title and tab id are read back in onViewCreate under these same keys; either may be null
     * if the caller passes null.
     */
    public static void start(Context context,String title,String tab_id){
        Intent intent = ActivityNavigator.createIntent(context,HomeTabActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("tab_id",tab_id);
        ActivityNavigator.startActivity(context,intent);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        String tab_id = getIntent().getStringExtra("tab_id");
        setBarTitle(title);
        setBarVisible(View.VISIBLE);

        BaseFragment<FragmentHomeTabBinding> mainFragment = new TabFragment();
        BundleBuilder builder = BundleBuilder.create();
        // The id is passed on under the key "tabId", which is a different key from the "tab_id"
        // extra read above.
        builder.put("tabId",tab_id);
        mainFragment.setArguments(builder.build());
        // The fragment is added to R.id.fl_root without a back-stack entry, so Back leaves the
        // activity.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root,mainFragment).commit();
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_home_tabs;
    }
}
