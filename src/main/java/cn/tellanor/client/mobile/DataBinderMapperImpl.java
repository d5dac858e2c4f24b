package cn.tellanor.client.mobile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityRecentGameBinding;
import cn.tellanor.client.mobile.databinding.ActivitySetAndInputPwdBinding;
import cn.tellanor.client.mobile.databinding.ActivitySimpleFragmentBinding;
import cn.tellanor.client.mobile.databinding.ActivityTeenagerModeBinding;
import cn.tellanor.client.mobile.databinding.CollectionListBinding;
import cn.tellanor.client.mobile.databinding.GameFast265VideoBinding;
import cn.tellanor.client.mobile.databinding.GameFastShareTestBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageInvalidBinding;
import cn.tellanor.cloud.pc.R;

/** Maps the client.mobile layouts that no cloud.pc binding covers. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_collection_list) return new CollectionListBinding(component, view);
        if (layoutId == R.layout.activity_recent_game) return new ActivityRecentGameBinding(component, view);
        if (layoutId == R.layout.item_coupon_package_invalid) return new ItemCouponPackageInvalidBinding(component, view);
        if (layoutId == R.layout.activity_set_and_input_pwd) return new ActivitySetAndInputPwdBinding(component, view);
        if (layoutId == R.layout.activity_simple_fragment) return new ActivitySimpleFragmentBinding(component, view);
        if (layoutId == R.layout.activity_teenager_mode) return new ActivityTeenagerModeBinding(component, view);
        if (layoutId == R.layout.activity_game_fast_video) return new GameFast265VideoBinding(component, view);
        if (layoutId == R.layout.activity_game_fast_share_test) return new GameFastShareTestBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_collection_list_0".equals(tag)) return R.layout.activity_collection_list;
        if ("layout/activity_recent_game_0".equals(tag)) return R.layout.activity_recent_game;
        if ("layout/item_coupon_package_invalid_0".equals(tag)) return R.layout.item_coupon_package_invalid;
        if ("layout/activity_set_and_input_pwd_0".equals(tag)) return R.layout.activity_set_and_input_pwd;
        if ("layout/activity_simple_fragment_0".equals(tag)) return R.layout.activity_simple_fragment;
        if ("layout/activity_teenager_mode_0".equals(tag)) return R.layout.activity_teenager_mode;
        if ("layout/activity_game_fast_video_0".equals(tag)) return R.layout.activity_game_fast_video;
        if ("layout/activity_game_fast_share_test_0".equals(tag)) return R.layout.activity_game_fast_share_test;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
