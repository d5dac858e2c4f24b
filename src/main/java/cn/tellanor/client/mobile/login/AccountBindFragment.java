package cn.tellanor.client.mobile.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.Arrays;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bind.BindFragmentAdapter;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.databinding.DialogFragmentBindBinding;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The program's account-binding pages (bind a new phone, or sign in to an existing account) as a page of this
 * screen; where binding is required (bind status set) there is no way to close it.
 */
public class AccountBindFragment extends BaseFragment<DialogFragmentBindBinding> {

    public AccountBindFragment() {
    }

    public AccountBindFragment(boolean bindStatus) {
        Bundle args = new Bundle();
        args.putBoolean("bind", bindStatus);
        setArguments(args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_fragment_bind;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        getBind().activityLoginViewpager.setAdapter(new BindFragmentAdapter(getChildFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(mContext);
        BadgeNavigatorAdapter titles = new BadgeNavigatorAdapter();
        titles.setViewPager(getBind().activityLoginViewpager);
        titles.setIsFullWidth(true);
        titles.setTitleColors(ContextCompat.getColor(mContext, R.color.colorTextPrimaryDark), ContextCompat.getColor(mContext, R.color.colorTextPrimaryDark));
        navigator.setAdapter(titles);
        getBind().magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(getBind().magicIndicator, getBind().activityLoginViewpager);
        // in BindFragmentAdapter's order: page 0 binds a new phone, page 1 signs in
        titles.addTitle(Arrays.asList(getString(R.string.bind_title), getString(R.string.activity_login_login)));
        titles.notifyDataSetChanged();
        boolean required = getArguments() != null && getArguments().getBoolean("bind");
        getBind().btnClose.setVisibility(required ? View.GONE : View.VISIBLE);
        getBind().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
