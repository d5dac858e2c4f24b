// Stand-in for Umeng game analytics (com.umeng.analytics.game, not on Maven Central): records nothing.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent extends MobclickAgent {
    public static void init(Context context) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
