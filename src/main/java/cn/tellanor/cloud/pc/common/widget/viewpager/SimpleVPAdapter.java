/*
 * Pager adapter over a list of support Fragments added in order, with a separate list of page
 * titles filled by the second add overload.
 */
package cn.tellanor.cloud.pc.common.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SimpleVPAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();

    public SimpleVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Titles are matched to pages only by position, so page i gets the i-th title added.
     */
    public void add(String titile) {
        titles.add(titile);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    ArrayList<String> titles = new ArrayList<>();

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void clears() {
        titles.clear();
        fragments.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    boolean isNocache = false;
    public void setNocache(boolean nocache) {
        isNocache = nocache;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as gone, so notifyDataSetChanged destroys and rebuilds
        // all pages instead of keeping the existing ones.
        if (isNocache) return POSITION_NONE;
        return super.getItemPosition(object);
    }
}
