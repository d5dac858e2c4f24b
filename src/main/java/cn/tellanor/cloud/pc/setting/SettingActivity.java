/*
 * Settings activity that shows SettingFragment as its root page and pushes SetListFragment pages
 * on top for individual option lists. Each ShowSetList overload forwards its arguments to the
 * matching SetListFragment factory and starts the result. When the user taps an option, the list
 * fragment calls onListFragmentInteraction, which pops the list and returns to the previous page.
 */
package cn.tellanor.cloud.pc.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivitySettingBinding;
import cn.tellanor.models.common.util.IntentUtil;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements SetListFragment.OnListFragmentInteractionListener {
    public static void navigator(Context context){
        IntentUtil.instance().build(context).toClass(SettingActivity.class).start();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        setBarVisible(View.GONE);
        SetBarTransparent(true);
        setLightStatusBar(false);
        SettingFragment fragment = findFragment(SettingFragment.class);
        // The root is loaded only when no SettingFragment is found, so an existing one after
        // recreation is not added a second time.
        if (fragment == null){
            loadRootFragment(R.id.set_activity_root,new SettingFragment());
        }


        // 1: swipe back from the left edge
        getSwipeBackLayout().setEdgeOrientation(1);
        setDefaultFragmentBackground(R.color.transparent);
        getSwipeBackLayout().setParallaxOffset(-1);
    }

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    /**
     *
     * @param rootTitle 二级界面的title
     * @param listItemStringArrayRes 列表内的item string res
     * @param configName 配置的字段名称
     * @param defaultSelectPostion 默认选中位置
     */
    public void ShowSetList(String rootTitle, int listItemStringArrayRes, String configName, int defaultSelectPostion) {

        // This overload has no VIP row; the factory it calls passes -1 for vipPosition.
        start(SetListFragment.newInstance(rootTitle,listItemStringArrayRes, configName,defaultSelectPostion));
    }

    public void ShowSetList(String title, String[] listItemStringArray, String configName, int defaultSelectPostion) {
        // Uses options passed directly as strings rather than a resource id.
        start(SetListFragment.newInstance(title,listItemStringArray, configName,defaultSelectPostion));
    }
    public void ShowSetList(String rootTitle, int listItemStringArrayRes, String configName, int vipPosition,int defaultSelectPostion) {

        start(SetListFragment.newInstance(rootTitle,listItemStringArrayRes, configName,vipPosition,defaultSelectPostion));
    }



    @Override
    public void onListFragmentInteraction(String item) {
        // Any selected item closes the list; the adapter has already saved the choice before this
        // callback runs.
        pop();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_setting;
    }
}
