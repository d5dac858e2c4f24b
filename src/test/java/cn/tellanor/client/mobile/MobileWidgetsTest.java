package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.tellanor.client.mobile.widget.InterceptTouchLayout;
import cn.tellanor.client.mobile.widget.NewSvipIcon;
import cn.tellanor.client.mobile.widget.factory.ScrollerFactory;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.home.OuterNestingView;
import cn.tellanor.cloud.pc.init.PidLogFragment;

@RunWith(RobolectricTestRunner.class)
public class MobileWidgetsTest {

    private static int drawableOf(View v) {
        return Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void svipIconShowsEachDigitOfTheLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewSvipIcon icon = new NewSvipIcon(activity);
        LinearLayout levels = (LinearLayout) icon.getChildAt(0);

        icon.SetLevel(7);
        assertEquals(1, levels.getChildCount());
        assertEquals(R.drawable.svip_level_7, drawableOf(levels.getChildAt(0)));

        icon.SetLevel(12);
        LinearLayout digits = (LinearLayout) levels.getChildAt(0);
        assertEquals(1, levels.getChildCount());
        assertEquals(2, digits.getChildCount());
        assertEquals(R.drawable.svip_level_1, drawableOf(digits.getChildAt(0)));
        assertEquals(R.drawable.svip_level_2, drawableOf(digits.getChildAt(1)));

        icon.SetLevel(0);
        assertEquals(R.drawable.svip_none, drawableOf(levels.getChildAt(0)));
    }

    @Test
    public void draggedLayoutStaysInsideItsParentAndSpringsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        InterceptTouchLayout layout = new InterceptTouchLayout(activity);
        parent.addView(layout, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent, new FrameLayout.LayoutParams(500, 500));
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 500);
        final int[] scroll = new int[5];
        layout.setScrollFactory(new ScrollerFactory() {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                scroll[0] = startX; scroll[1] = startY; scroll[2] = dx; scroll[3] = dy; scroll[4] = duration;
            }

            @Override
            public boolean computeScroll() {
                return false;
            }

            @Override
            public void abortAnimation() {
            }
        });

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 1000, 250, 0));
        assertEquals(400f, layout.getX(), 0.01f);
        assertEquals(240f, layout.getY(), 0.01f);

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1000, 250, 0));
        assertTrue("a drag takes the UP from the children", layout.onInterceptTouchEvent(
                MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1000, 250, 0)));
        assertEquals(400, scroll[0]);
        assertEquals(-400, scroll[2]);
        assertEquals(-240, scroll[3]);
        assertEquals(1400, scroll[4]);

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse("a tap stays a click", layout.onInterceptTouchEvent(
                MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10, 10, 0)));
    }

    @Test
    public void outerNestingViewScrollsADragOnContentThatTakesNoTouchAndStopsAtItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        OuterNestingView outer = new OuterNestingView(activity);
        outer.setOrientation(LinearLayout.VERTICAL);
        outer.addView(new View(activity), new LinearLayout.LayoutParams(100, 300));
        parent.addView(outer, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent, new FrameLayout.LayoutParams(500, 500));
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 500);

        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 80, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
        assertEquals(30, outer.getScrollY());
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, -400, 0));
        assertEquals("the 300 px content ends 200 px below the 100 px view", 200, outer.getScrollY());
    }

    @Test
    public void pidLogFragmentComesBackWithItsUrlWhenTheSystemRecreatesIt() {
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> screen =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PidLogFragment("http://127.0.0.1/pid.png"), "pid").commitNow();
        screen.recreate(); // a rotation
        android.support.v4.app.Fragment again = screen.get().getSupportFragmentManager().findFragmentByTag("pid");
        assertTrue(again instanceof PidLogFragment && again.getView() != null);
        assertEquals("http://127.0.0.1/pid.png", again.getArguments().getString("url"));
    }
}
