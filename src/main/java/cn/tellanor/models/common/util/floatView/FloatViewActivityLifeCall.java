/*
 * Attaches a draggable floating view to each activity's content frame whenever that activity
 * starts or restarts, unless the intercept tells it to skip that activity. The view itself comes
 * from the IFloatView supplier. Its last position lives in the IFloatViewInfo: the touch listener
 * writes to it on every touch event, and each newly built float reads from it, so the float
 * reappears where it was left. setFloatViewCall and setFloatViewInfo must both be called before
 * lifecycle callbacks arrive.
 */
package cn.tellanor.models.common.util.floatView;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.touch.StackViewTouchListener;
import cn.tellanor.models.common.util.touch.TouchViewHelper;

public class FloatViewActivityLifeCall implements IActivityUILife {
    protected IFloatViewInfo floatViewInfo;
    protected IFloatView floatViewInterface;
    /**
     * Optional; while it is null, every activity gets the float.
     */
    protected IFloatViewIntercept iFloatViewIntercept;

    private final String TAG = "云电脑浮框";

    public void setFloatViewCall(IFloatView floatViewInterface) {
        this.floatViewInterface = floatViewInterface;
    }

    public void setFloatViewInfo(IFloatViewInfo floatViewInfo) {
        this.floatViewInfo = floatViewInfo;
    }

    public void setFloatViewIntercept(IFloatViewIntercept iFloatViewIntercept) {
        this.iFloatViewIntercept = iFloatViewIntercept;

    }

    /**
     * Every touch phase records the view's current X and Y in floatViewInfo, and
     * changeActivityParent reads them back for the next float it creates.
     */
    StackViewTouchListener.ITouchListener iTouchListener = new StackViewTouchListener.ITouchListener() {
        @Override
        public void onTouchDown(View view) {
            onMove(view);
        }

        @Override
        public void onTouchUp(View view) {
            onMove(view);
        }

        @Override
        public void onTouchCancel(View view) {
            onMove(view);
        }

        @Override
        public void onMove(View view) {
            floatViewInfo.setCurrentViewX(view.getX());
            floatViewInfo.setCurrentViewY(view.getY());
        }
    };

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
    /**
     * Marks the float view so that a copy already in the content frame can be found and removed
     * before a new one is added.
     */
    String floatVeiwTag = "123134";

    @Override
    public void onActivityStart(Activity activity) {
        LogUtils.i(TAG, "生命周期  onActivityStart  " + activity);

        // A true result from the intercept skips this activity and leaves its content frame
        // untouched.
        if (iFloatViewIntercept != null && iFloatViewIntercept.intercept(activity)) {
            return;
        }

        changeActivityParent(activity);
    }


    public void changeActivityParent(Activity activity) {
        try {
            LogUtils.i(TAG, "创建float");
            // The supplier's previous float is torn down before the supplier is asked for a new
            // view for this activity.
            floatViewInterface.destroyFloat();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            View view = floatViewInterface.createFloat(activity);
            view.setTag(floatVeiwTag);
            TouchViewHelper.bindTouchView(view, iTouchListener);
            float floatViewX = floatViewInfo.getCurrentViewX();
            float floatViewY = floatViewInfo.getCurrentViewY();
            view.setX(floatViewX);
            view.setY(floatViewY);
            // android.R.id.content is the activity's content frame. A tagged view already there,
            // such as one left by an earlier start of the same activity, is removed so the float
            // is not added twice.
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            View floatView = viewGroup.findViewWithTag(floatVeiwTag);
            if (floatView != null) {
                viewGroup.removeView(floatView);
            }
            viewGroup.addView(view, layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityRestarted(Activity activity) {
        LogUtils.i(TAG, "生命周期  onActivityRestarted  " + activity);


        if (iFloatViewIntercept != null && iFloatViewIntercept.intercept(activity)) {
            return;
        }

        changeActivityParent(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }
}
