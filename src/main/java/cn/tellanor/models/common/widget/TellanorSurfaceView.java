/*
 * Requests pointer capture at construction on API 26+ and, on API 24+, replaces the pointer icon
 * with the bg_transparent bitmap, as TellanorRelativeLayout does, but installs no listener for
 * captured events.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.SurfaceView;

import cn.tellanor.gloudutils.R;

public class TellanorSurfaceView extends SurfaceView {
    public TellanorSurfaceView(Context context) {
        super(context);
        Init();
    }

    public TellanorSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
    }

    public TellanorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init();
    }

    /**
     * Runs Init only on API 26+, the same condition Init checks itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TellanorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Init();
        }
    }

    private void Init()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            requestPointerCapture();
        }
    }

    @Override
    public PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_transparent);
            return PointerIcon.create(bm,0,0);
        }
        return super.onResolvePointerIcon(event, pointerIndex);
    }
}
