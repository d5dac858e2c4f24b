package cn.tellanor.client.mobile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityExcludesiveGameExtendBinding;
import cn.tellanor.client.mobile.databinding.ActivityGameExtendBinding;
import cn.tellanor.client.mobile.databinding.ActivityGameExtendDetailBinding;
import cn.tellanor.client.mobile.databinding.ActivityAcountSecuryScondaryBinding;
import cn.tellanor.client.mobile.databinding.FragmentAccountSecuryBinding;
import cn.tellanor.client.mobile.databinding.FragmentAccountBindInputBinding;
import cn.tellanor.client.mobile.databinding.ActivityCouponListBinding;
import cn.tellanor.client.mobile.databinding.ActivityCouponPackageBinding;
import cn.tellanor.client.mobile.databinding.ActivityMsgCommentZanBinding;
import cn.tellanor.client.mobile.databinding.ActivityGameInfoBinding;
import cn.tellanor.client.mobile.databinding.ActivityRecentGameBinding;
import cn.tellanor.client.mobile.databinding.ActivityRoomListBinding;
import cn.tellanor.client.mobile.databinding.ActivitySetAndInputPwdBinding;
import cn.tellanor.client.mobile.databinding.ActivitySimpleFragmentBinding;
import cn.tellanor.client.mobile.databinding.ActivityTeenagerModeBinding;
import cn.tellanor.client.mobile.databinding.CollectionListBinding;
import cn.tellanor.client.mobile.databinding.GameListBinding;
import cn.tellanor.client.mobile.databinding.GameSearchBinding;
import cn.tellanor.client.mobile.databinding.GameFast265VideoBinding;
import cn.tellanor.client.mobile.databinding.GameFastShareTestBinding;
import cn.tellanor.client.mobile.databinding.ActivityGameQueueStepBinding;
import cn.tellanor.client.mobile.databinding.ActivityGameRegionListBinding;
import cn.tellanor.client.mobile.databinding.GameQueueLoadingBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageInvalidBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendNoUsedSerialBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendTitleBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendUsedSerialBinding;
import cn.tellanor.client.mobile.databinding.ItemGameExtendSerialBinding;
import cn.tellanor.client.mobile.databinding.JShareSettingBinding;
import cn.tellanor.client.mobile.databinding.FragmentJshareSettingBinding;
import cn.tellanor.client.mobile.databinding.FragmentThirdPartyLoginBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageListBinding;
import cn.tellanor.client.mobile.databinding.ItemMsgZanChatBinding;
import cn.tellanor.client.mobile.databinding.PayHistoryBinding;
import cn.tellanor.cloud.pc.R;

/** Maps the client.mobile layouts that no cloud.pc binding covers. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_collection_list) return new CollectionListBinding(component, view);
        if (layoutId == R.layout.activity_msg_comment_zan) return new ActivityMsgCommentZanBinding(component, view);
        if (layoutId == R.layout.item_msg_zan_chat) return new ItemMsgZanChatBinding(component, view);
        if (layoutId == R.layout.activity_payhistory) return new PayHistoryBinding(component, view);
        if (layoutId == R.layout.activity_recent_game) return new ActivityRecentGameBinding(component, view);
        if (layoutId == R.layout.item_coupon_package_invalid) return new ItemCouponPackageInvalidBinding(component, view);
        if (layoutId == R.layout.activity_coupon_list) return new ActivityCouponListBinding(component, view);
        if (layoutId == R.layout.activity_coupon_package) return new ActivityCouponPackageBinding(component, view);
        if (layoutId == R.layout.item_coupon_package_list) return new ItemCouponPackageListBinding(component, view);
        if (layoutId == R.layout.activity_set_and_input_pwd) return new ActivitySetAndInputPwdBinding(component, view);
        if (layoutId == R.layout.activity_simple_fragment) return new ActivitySimpleFragmentBinding(component, view);
        if (layoutId == R.layout.activity_teenager_mode) return new ActivityTeenagerModeBinding(component, view);
        if (layoutId == R.layout.activity_game_queue_loading) return new GameQueueLoadingBinding(component, view);
        if (layoutId == R.layout.activity_game_extend) return new ActivityGameExtendBinding(component, view);
        if (layoutId == R.layout.item_game_extend_serial) return new ItemGameExtendSerialBinding(component, view);
        if (layoutId == R.layout.activity_game_extend_detail) return new ActivityGameExtendDetailBinding(component, view);
        if (layoutId == R.layout.activity_excludesive_game_extend) return new ActivityExcludesiveGameExtendBinding(component, view);
        if (layoutId == R.layout.item_extend_title) return new ItemExtendTitleBinding(component, view);
        if (layoutId == R.layout.item_extend_used_serial) return new ItemExtendUsedSerialBinding(component, view);
        if (layoutId == R.layout.item_extend_no_used_serial) return new ItemExtendNoUsedSerialBinding(component, view);
        if (layoutId == R.layout.activity_acount_secury_scondary) return new ActivityAcountSecuryScondaryBinding(component, view);
        if (layoutId == R.layout.fragment_account_secury) return new FragmentAccountSecuryBinding(component, view);
        if (layoutId == R.layout.fragment_account_bind_input) return new FragmentAccountBindInputBinding(component, view);
        if (layoutId == R.layout.activity_jshare_setting) return new JShareSettingBinding(component, view);
        if (layoutId == R.layout.fragment_jshare_setting) return new FragmentJshareSettingBinding(component, view);
        if (layoutId == R.layout.fragment_third_party_login) return new FragmentThirdPartyLoginBinding(component, view);
        if (layoutId == R.layout.activity_room_list) return new ActivityRoomListBinding(component, view);
        if (layoutId == R.layout.activity_game_list) return new GameListBinding(component, view);
        if (layoutId == R.layout.activity_game_search) return new GameSearchBinding(component, view);
        if (layoutId == R.layout.activity_game_info) return new ActivityGameInfoBinding(component, view);
        if (layoutId == R.layout.activity_game_fast_video) return new GameFast265VideoBinding(component, view);
        if (layoutId == R.layout.activity_game_fast_share_test) return new GameFastShareTestBinding(component, view);
        if (layoutId == R.layout.activity_game_queue_step) return new ActivityGameQueueStepBinding(component, view);
        if (layoutId == R.layout.activity_game_region_list) return new ActivityGameRegionListBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_collection_list_0".equals(tag)) return R.layout.activity_collection_list;
        if ("layout/activity_msg_comment_zan_0".equals(tag)) return R.layout.activity_msg_comment_zan;
        if ("layout/item_msg_zan_chat_0".equals(tag)) return R.layout.item_msg_zan_chat;
        if ("layout/activity_payhistory_0".equals(tag)) return R.layout.activity_payhistory;
        if ("layout/activity_recent_game_0".equals(tag)) return R.layout.activity_recent_game;
        if ("layout/item_coupon_package_invalid_0".equals(tag)) return R.layout.item_coupon_package_invalid;
        if ("layout/activity_coupon_list_0".equals(tag)) return R.layout.activity_coupon_list;
        if ("layout/activity_coupon_package_0".equals(tag)) return R.layout.activity_coupon_package;
        if ("layout/item_coupon_package_list_0".equals(tag)) return R.layout.item_coupon_package_list;
        if ("layout/activity_set_and_input_pwd_0".equals(tag)) return R.layout.activity_set_and_input_pwd;
        if ("layout/activity_simple_fragment_0".equals(tag)) return R.layout.activity_simple_fragment;
        if ("layout/activity_teenager_mode_0".equals(tag)) return R.layout.activity_teenager_mode;
        if ("layout/activity_game_queue_loading_0".equals(tag)) return R.layout.activity_game_queue_loading;
        if ("layout/activity_game_extend_0".equals(tag)) return R.layout.activity_game_extend;
        if ("layout/item_game_extend_serial_0".equals(tag)) return R.layout.item_game_extend_serial;
        if ("layout/activity_game_extend_detail_0".equals(tag)) return R.layout.activity_game_extend_detail;
        if ("layout/activity_excludesive_game_extend_0".equals(tag)) return R.layout.activity_excludesive_game_extend;
        if ("layout/item_extend_title_0".equals(tag)) return R.layout.item_extend_title;
        if ("layout/item_extend_used_serial_0".equals(tag)) return R.layout.item_extend_used_serial;
        if ("layout/item_extend_no_used_serial_0".equals(tag)) return R.layout.item_extend_no_used_serial;
        if ("layout/activity_acount_secury_scondary_0".equals(tag)) return R.layout.activity_acount_secury_scondary;
        if ("layout/fragment_account_secury_0".equals(tag)) return R.layout.fragment_account_secury;
        if ("layout/fragment_account_bind_input_0".equals(tag)) return R.layout.fragment_account_bind_input;
        if ("layout/activity_jshare_setting_0".equals(tag)) return R.layout.activity_jshare_setting;
        if ("layout/fragment_jshare_setting_0".equals(tag)) return R.layout.fragment_jshare_setting;
        if ("layout/fragment_third_party_login_0".equals(tag)) return R.layout.fragment_third_party_login;
        if ("layout/activity_room_list_0".equals(tag)) return R.layout.activity_room_list;
        if ("layout/activity_game_list_0".equals(tag)) return R.layout.activity_game_list;
        if ("layout/activity_game_search_0".equals(tag)) return R.layout.activity_game_search;
        if ("layout/activity_game_info_0".equals(tag)) return R.layout.activity_game_info;
        if ("layout/activity_game_fast_video_0".equals(tag)) return R.layout.activity_game_fast_video;
        if ("layout/activity_game_fast_share_test_0".equals(tag)) return R.layout.activity_game_fast_share_test;
        if ("layout/activity_game_queue_step_0".equals(tag)) return R.layout.activity_game_queue_step;
        if ("layout/activity_game_region_list_0".equals(tag)) return R.layout.activity_game_region_list;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
