package cn.tellanor.client.mobile.queue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.tellanor.cloud.pc.core.GlsUtils;

/**
 * Keeps the queue page's region detail current while active: every few seconds it asks the lobby for the region's
 * queue (its counts feed the page's counted position) and hands the answer to the page.
 */
public class QueueAnimator {
    static final long INTERVAL_MS = 3000;
    private final GameQueueLoadingActivity page;
    private final int regionId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean active;
    private final GlsUtils.ISingleRegionInfoCall detailCall;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            GlsUtils.getInstances().RequestRegionQueue(regionId, detailCall);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public QueueAnimator(Context context, GameQueueLoadingActivity page, int regionId) {
        this.page = page;
        this.regionId = regionId;
        detailCall = detail -> {
            if (active && detail.s_RegionStatus != null && detail.s_RegionStatus.s_RegionID == this.regionId) {
                this.page.regionDetail = detail;
            }
            return true;
        };
        setActive(true);
    }

    public void setActive(boolean active) {
        if (this.active == active) return;
        this.active = active;
        handler.removeCallbacks(tick);
        if (active) handler.post(tick);
    }

    public void release() {
        setActive(false);
        GlsUtils.getInstances().RemoveRegionQueue(detailCall);
    }
}
