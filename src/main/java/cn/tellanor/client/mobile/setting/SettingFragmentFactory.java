package cn.tellanor.client.mobile.setting;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.setting.SetListFragment;

/**
 * Builds a settings sub-page: the program's choice list (SetListFragment) for the setting stored under the key, with
 * its options picked by the key. The list marks and saves the choice itself.
 */
public class SettingFragmentFactory {

    /** The host of the pages: told of each choice, after it is saved. */
    public interface SettingFragmentCallback extends SetListFragment.OnListFragmentInteractionListener {
        void onSettingsDone(String oldValue);

        @Override
        default void onListFragmentInteraction(String item) {
            onSettingsDone(item);
        }
    }

    /**
     * @param oldValue       the value shown before the change, the page's title
     * @param index          the value the list takes as saved while nothing is saved under the key
     * @param key            the setting's key (per-game share settings end in the game id)
     * @param showpic_height unused: these lists show no picture
     */
    public static SetListFragment create(String oldValue, int index, String key, int showpic_height) {
        int items;
        if (key.contains("DISPLAY_SIZE")) {
            items = R.array.jshare_display_size;
        } else if (key.contains("QUALITY")) {
            items = R.array.jshare_quality;
        } else {
            items = R.array.jshare_decode;
        }
        return SetListFragment.newInstance(oldValue, TellanorApplication.getContext().getResources().getStringArray(items), key, index);
    }
}
