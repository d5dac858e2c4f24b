// Stand-in for TalkingData analytics (com.tendcloud.tenddata, not on Maven Central): records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
