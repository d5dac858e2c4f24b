package cn.tellanor.pagloudui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Interface.RequestPaInfoCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AdPlatform;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaActivityTest {
    private ApiServer server;
    private AdPlatform.Tunnel tunnel;

    @Before
    public void platform() throws Exception {
        server = new ApiServer().start();
        tunnel = new AdPlatform.Tunnel(server).useForThisJvm();
    }

    @After
    public void stop() throws Exception {
        tunnel.stop();
        server.stop();
    }

    @Test
    public void adFromPlatformOpensPaScreenWithItsFrontPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] result = {0, 0}; // {successes, failure code}
        RequestPaUtil.RequestAdvertInfo(host, "app-1", "key-1", "third-1", "device-1", 1, new RequestPaInfoCallback() {
            @Override
            public void RequestSuccess(int papolicyid) {
                result[0]++;
            }

            @Override
            public void RequestFail(int code, int papolicyid) {
                result[1] = code;
            }
        });
        for (long end = System.currentTimeMillis() + 20000; result[0] == 0 && result[1] == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("failure code", 0, result[1]);
        assertEquals(1, result[0]);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PaActivity.class.getName(), started.getComponent().getClassName());
        PaActivity pa = Robolectric.buildActivity(PaActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(pa.isFinishing());
        assertEquals("Stand-in Ad Game", ((TextView) pa.findViewById(R.id.frontpage_gamename_tv)).getText().toString());
        assertEquals(View.VISIBLE, pa.findViewById(R.id.down_or_start_btn).getVisibility());
        assertEquals(View.GONE, pa.findViewById(R.id.try_game_btn).getVisibility());
    }
}
