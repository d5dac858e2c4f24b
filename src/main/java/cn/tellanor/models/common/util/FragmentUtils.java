package cn.tellanor.models.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    public static void replace(FragmentManager manager, Fragment fragment, int containerId) {
        replace(manager, fragment, containerId, false);
    }

    /**
     * Puts fragment into containerId in place of what is there; with addToBackStack, back brings the old one back.
     */
    public static void replace(FragmentManager manager, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }
}
