/*
 * Switches which one of several fragments is visible in a single container, as with bottom tabs.
 * Each caller-chosen id maps to a FragmentState recording whether its fragment was added to the
 * support FragmentManager and whether it is shown. Transactions are issued only when these flags
 * show a change is needed. setContext and setContentID must run before changeShow, since every
 * transaction goes through the context's manager into the container id.
 */
package cn.tellanor.models.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

public class BottomFragmentManager {

    /**
     * Keys are the caller's ids; addFragment registers a fragment without attaching it.
     */
    SparseArray<FragmentState> mSparseArrays = new SparseArray<>();
    /**
     * Container view id for add transactions; 0 until setContentID is called.
     */
    int mID;
    AppCompatActivity context;

    public void setContext(AppCompatActivity context) {
        this.context = context;
    }

    public FragmentManager getSupportFragmentManager() {
        return context.getSupportFragmentManager();
    }

    public void addFragment(int id,Fragment fragment){
        FragmentState fragmentState = new FragmentState();
        fragmentState.setFragment(fragment);
        fragmentState.setAdd(false);
        fragmentState.setShow(false);
        fragmentState.setTag(""+id);
        mSparseArrays.put(id,fragmentState);

    }

    public Fragment getFragment(int id){
        // Precondition: id must be registered, otherwise get returns null and this throws
        // NullPointerException.
        return mSparseArrays.get(id).getFragment();
    }

    public void setContentID(int id){
        mID = id;
    }

    public void fragmentManagerAdd(Fragment fragment){
        // commit only schedules the transaction, so the visibility hint is set before the fragment
        // is actually attached; failures from the hint are printed and ignored.
        getSupportFragmentManager().beginTransaction().add(mID,fragment).commit();


        try {
            fragment.setUserVisibleHint(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cases: unknown id adds and stores a state with add true, show false; registered but unadded
     * adds and marks shown; added and hidden issues a show transaction.
     */
    private void show(int id,Fragment fragment){
        FragmentState fragmentState = mSparseArrays.get(id);

        if (fragmentState == null){
            fragmentManagerAdd(fragment);

            fragmentState = new FragmentState();
            fragmentState.setAdd(true);
            fragmentState.setShow(false);
            fragmentState.setFragment(fragment);
            fragmentState.setTag(""+id);
            mSparseArrays.put(id,fragmentState);
        }else {
            if (fragmentState.isAdd()){
                if (!fragmentState.isShow()){
                    getSupportFragmentManager().beginTransaction().show(fragment).commit();

                    try {
                        fragment.setUserVisibleHint(true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                fragmentManagerAdd(fragment);

                fragmentState.setAdd(true);
            }

            fragmentState.setShow(true);
        }
    }

    private void hide(int id, Fragment fragment){
        FragmentState fragmentState = mSparseArrays.get(id);

        // The new state here is never put into the map, so an unknown id changes nothing.
        if (fragmentState == null){
            fragmentState = new FragmentState();
            fragmentState.setFragment(fragment);
            fragmentState.setShow(false);
            fragmentState.setAdd(false);
        }else {
            // Only a fragment both added and shown gets a hide transaction; others just get show
            // cleared.
            if (fragmentState.isAdd() && fragmentState.isShow()){

                getSupportFragmentManager().beginTransaction().hide(fragment).commit();

                try {
                    fragment.setUserVisibleHint(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            fragmentState.setShow(false);
        }
    }

    public void changeShow(int id , Fragment fragment){
        // Example: ids 1, 2, 3 registered, changeShow(2, f) shows f under id 2 and hides 1 and 3.
        // An unregistered id only hides everything.
        for (int i =0 ; i < mSparseArrays.size();i++){
            int key = mSparseArrays.keyAt(i);

            FragmentState fragmentState = mSparseArrays.get(key);

            if (key == id){
                show(id,fragment);
            }else {
                hide(key,fragmentState.getFragment());
            }
        }
    }

    public class FragmentState {
        Fragment mFragment;
        String mTag;
        boolean mAdd = false;
        boolean mShow = false;

        public Fragment getFragment() {
            return mFragment;
        }

        public void setFragment(Fragment fragment) {
            mFragment = fragment;
        }

        public void setTag(String tag) {
            mTag = tag;
        }

        public void setAdd(boolean add) {
            mAdd = add;
        }

        public boolean isAdd(){
            return mAdd;
        }

        public boolean isShow(){
            return mShow;
        }

        public void setShow(boolean show) {
            mShow = show;
        }
    }
}
