/*
 * Pager adapter that serves fragments from a list filled by add, with page titles in a separate
 * list matched by index. getItemPosition decides whether a refresh keeps existing pages or
 * recreates all of them.
 */
package cn.tellanor.models.common.widget.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SimpleAdapter extends FragmentStatePagerAdapter {


    ArrayList<Fragment> fragments  = new ArrayList<>();
    /**
     * Filled independently of fragments, so getPageTitle throws for any position that has no title
     * added.
     */
    ArrayList<String> titles  = new ArrayList<>();
    /**
     * When true, getItemPosition always returns POSITION_NONE.
     */
    boolean isNocache = false;
    public SimpleAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Only empties the lists; the pager learns of it only through notifyDataSetChanged or a new
     * adapter.
     */
    public void clears() {
        titles.clear();
        fragments.clear();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the live list, so callers' edits change what getCount and getItem report.
     */
    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. Otherwise a
        // page keeps its index in the list, and a page no longer in the list is removed.
        int index = fragments.indexOf(object);
        return isNocache || index < 0 ? POSITION_NONE:  index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    public void setNocache(boolean isNocache) {
        this.isNocache = isNocache;
    }

    public void add(String title) {
        titles.add(title);
    }
}
