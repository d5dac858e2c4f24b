/*
 * Pager adapter with exactly two pages; both fragments are created once in the constructor, each
 * through newInstance(4), and getItem returns those same instances.
 */
package cn.tellanor.cloud.pc.bind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.tellanor.cloud.pc.login.LoginFragment;
import cn.tellanor.cloud.pc.login.RegisterFragment;

public class BindFragmentAdapter extends FragmentStatePagerAdapter {
    private LoginFragment mLoginFragment = null;
    private RegisterFragment mRegisterFragment = null;


    public BindFragmentAdapter(FragmentManager fm) {
        super(fm);
        mLoginFragment = LoginFragment.newInstance(4);
        mRegisterFragment = RegisterFragment.newInstance(4);
    }

    public BindFragmentAdapter(FragmentManager fm, String str ) {
        super(fm);
        mLoginFragment = LoginFragment.newInstance(4);
        mRegisterFragment = RegisterFragment.newInstance(4);
    }

    @Override
    public Fragment getItem(int i) {
        // Index 0 gives the register page; every other index, including 1, gives the login page,
        // so title lists elsewhere must follow this order.
        if (i == 0) {
            return mRegisterFragment;
        } else {
            return mLoginFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }


}
