/*
 * When the float view moves to a new activity, this runs the base reparenting and then rebinds the
 * model so the view shows the current state.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.app.Activity;

import cn.tellanor.models.common.util.floatView.FloatViewActivityLifeCall;

public class PCFloatViewLifeCall extends FloatViewActivityLifeCall {
    @Override
    public void changeActivityParent(Activity activity) {

        AppFloatViewInfo floatViewInfo = (AppFloatViewInfo) this.floatViewInfo;

        super.changeActivityParent(activity);

        FloatViewModelHelper.bindModel(floatViewInfo,this.floatViewInterface);

    }

}
