// Stand-in for Umeng analytics (com.umeng.analytics, not on Maven Central): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL, E_UM_GAME
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
