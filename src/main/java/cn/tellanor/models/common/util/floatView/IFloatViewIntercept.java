package cn.tellanor.models.common.util.floatView;

import android.app.Activity;

public interface IFloatViewIntercept {
    /**
     * @return true when this activity must get no float view
     */
    boolean intercept(Activity activity);
}
