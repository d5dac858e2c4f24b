/*
 * Serves the login screen's two pages: a RegisterFragment at position 0 and a LoginFragment at
 * position 1, both created once in the constructor with the same username and returned by getItem
 * on every call.
 */
package cn.tellanor.cloud.pc.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class LoginFragmentAdapter extends FragmentStatePagerAdapter {

    private LoginFragment mLoginFragment = null;
    private RegisterFragment mRegisterFragment = null;

    public LoginFragmentAdapter(FragmentManager fm, String username) {
        super(fm);

        mLoginFragment = LoginFragment.newInstance(2, username);
        mRegisterFragment = RegisterFragment.newInstance(1, username);
    }

    @Override
    public Fragment getItem(int position) {
        //返回的页面
        if (position == 0) {
            return mRegisterFragment;
        }
        return mLoginFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
