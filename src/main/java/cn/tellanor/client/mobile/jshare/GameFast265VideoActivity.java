/*
 * Plays a test clip on a surface to measure how well the device decodes it, then hands a pass or
 * fail flag to the share test screen and closes. Device limits are read from the stored device
 * info when the view is created. Playback starts once the surface exists and stops when the
 * surface goes away or the page is destroyed. Each decode report from the player bumps a counter
 * when its decode time is under the configured maximum, and posts the fps to the screen. When the
 * player reports the end of the clip, that counter is compared with the configured count to decide
 * the flag.
 */
package cn.tellanor.client.mobile.jshare;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import cn.tellanor.client.mobile.databinding.GameFast265VideoBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.bean.init.DeviceInfoUserInfoBean;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.tellanor.clientcore.PlayVideoStream;

@Deprecated
public class GameFast265VideoActivity extends BaseActivity<GameFast265VideoBinding> implements SurfaceHolder.Callback, PlayVideoStream.VideoDecodeCallback {


    /**
     * Frame count taken from the device info for H.265 or H.264, depending on whether the device
     * reports HEVC support.
     */
    int frameCount = 0;
    int totalFps = 0;
    /**
     * Number of decode reports whose decode time was below the configured maximum; reset whenever
     * a new surface is created.
     */
    int decodeCount = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is where the fps text is set.
     */
    Handler mHandler = new Handler();
    String serverAddress;
    String serverPath;
    DeviceInfoUserInfoBean deviceInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_fast_video;
    }

    /**
     * Reached from the player's completion callback. With decode_time_count 3 and two fast
     * reports, 2 < 3 passes true; three or more fast reports pass false. Finishing right after the
     * start removes this page from the back stack.
     */
    public void navigateToShareTest() {
        // 解码达标的次数少于配置的次数时，视为设备性能满足
        boolean performanceTest = decodeCount < deviceInfo.getDecode_time_count();
        GameFastShareTestActivity.start(this, performanceTest);

        finish();
    }

    @Override
    public void PlayVideoCompleteCallback() {
        LogUtils.e("播放完毕");
        navigateToShareTest();

    }

    @Override
    public void VideoDeocdeFps(int fps, int decodeTime) {

        // The comparison is strict, so a report equal to the maximum is not counted. With a
        // maximum of 30, decode times 20, 30 and 25 give a count of 2.
        if (deviceInfo.getDecode_time_max()>decodeTime){
            decodeCount++;
        }
        totalFps += fps;
        // The callback's thread is not assumed; posting through mHandler moves the text update
        // onto the handler's thread.
        mHandler.post(new FpsUpdateTask(this, fps));


    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);

        deviceInfo = UserInfoUtils.getInstances(this).getDeviceInfo();
        frameCount = GeneralUtils.GetSupportHevc(this) ? UserInfoUtils.getInstances(this).getDeviceInfo().getH265_frame_count() : UserInfoUtils.getInstances(this).getDeviceInfo().getH264_frame_count();
        getBind().surfaceView.getHolder().addCallback(this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Counters start from zero on every new surface, so a surface recreated mid-test restarts
        // the tally along with playback.
        decodeCount = 0;
        totalFps = 0;
        // The HEVC flag tells the player which codec to use, and results come back through this
        // activity's two callbacks.
        PlayVideoStream.PlayLocation(GeneralUtils.GetSupportHevc(this), getBind().surfaceView.getHolder().getSurface(), serverAddress, serverPath, 2, this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops playback before the surface it draws into is released.
        PlayVideoStream.StopVideo();
    }

    @Override
    protected void onDestroy() {
        getBind().surfaceView.getHolder().removeCallback(this);
        // Stops playback even if the surface callback never ran. Removing the callback first means
        // surfaceDestroyed is no longer called for this activity.
        PlayVideoStream.StopVideo();
        super.onDestroy();
    }

    @Override
    public boolean canBackFinish() {
        TellanorDialog mLoudDialog = new TellanorDialog(this);
        mLoudDialog.BuildTwoBtnView(getString(R.string.game_fast_down_fail_title), new AbortConfirmListener(this, mLoudDialog), getString(R.string.cancel), new AbortCancelListener(this), getString(R.string.game_test_abort));
        try {
            // Wrapped in try/catch so a failure reaching the right text view only prints a stack
            // trace, and the dialog still shows.
            mLoudDialog.getRightTextView().setTextColor(Color.RED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLoudDialog.show();
        // Returning false keeps the page open. Leaving happens only through the dialog's abort button
        // (its cancel listener); the other button closes the dialog.
        return false;
    }

    /** Shows the fps of the last second over the clip. */
    static class FpsUpdateTask implements Runnable {
        private final GameFast265VideoActivity activity;
        private final int fps;

        FpsUpdateTask(GameFast265VideoActivity activity, int fps) {
            this.activity = activity;
            this.fps = fps;
        }

        @Override
        public void run() {
            activity.getBind().tvFps.setText(fps + " fps");
        }
    }

    /** The dialog's first button (cancel): the test goes on. */
    static class AbortConfirmListener implements View.OnClickListener {
        private final GameFast265VideoActivity activity;
        private final TellanorDialog dialog;

        AbortConfirmListener(GameFast265VideoActivity activity, TellanorDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /** The dialog's abort button: the clip stops and the test is left. */
    static class AbortCancelListener implements View.OnClickListener {
        private final GameFast265VideoActivity activity;

        AbortCancelListener(GameFast265VideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
