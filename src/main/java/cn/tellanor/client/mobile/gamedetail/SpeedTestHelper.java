package cn.tellanor.client.mobile.gamedetail;

import android.support.annotation.WorkerThread;

import com.tellanor.clientcore.SpeedTest;

import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.core.SpeedTestUtils;

/** Measures one region at a time with the program's speed test and writes the result (or its failure flag) into it. */
public class SpeedTestHelper {

    /** Told of a region's progress (0-100) and of its result, on the testing thread. */
    public interface SpeedTestListener {
        void onProgress(LocalRegionBean region, int percent);

        void onResult(LocalRegionBean region);
    }

    private final SpeedTestUtils speedTest = new SpeedTestUtils();

    /** Blocks until the region is measured or the test is stopped. */
    @WorkerThread
    public void test(final LocalRegionBean region, final SpeedTestListener listener) {
        speedTest.startNetTest(region.getSpeed_test_addr(), region.getSpeed_test_addr_backup(), region.getSpeed_test_ws_port(),
                region.getSpeed_test_ws_port(), 0, new SpeedTest.SpeedTestMoreListener() {
                    @Override
                    public void OnProcess(int percent) {
                        listener.onProgress(region, percent);
                    }

                    @Override
                    public void OnResult(int lag, int kbps) {
                        boolean ok = lag > 0 && kbps > 0;
                        result(ok ? lag : LocalRegionBean.TEST_FAILT_FLAG, ok ? kbps : LocalRegionBean.TEST_FAILT_FLAG);
                    }

                    @Override
                    public void OnStop() {
                        result(LocalRegionBean.TEST_ABORT, LocalRegionBean.TEST_ABORT);
                    }

                    @Override
                    public void onTimeOut(int lag, int kbps) {
                        result(LocalRegionBean.TEST_TIME_OUT_FLAG, LocalRegionBean.TEST_TIME_OUT_FLAG);
                    }

                    @Override
                    public void onAbort(int lag, int kbps) {
                        result(LocalRegionBean.TEST_ABORT, LocalRegionBean.TEST_ABORT);
                    }

                    private void result(int ping, int kbps) {
                        region.setPing(ping);
                        region.setKbps(kbps);
                        listener.onResult(region);
                    }
                });
    }

    public void stop() {
        speedTest.stopNetTest();
    }
}
