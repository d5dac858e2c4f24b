/*
 * Speed-tests ping and bandwidth for each region in turn and reports progress on a scale from 0 to
 * mMaxProgressBindPingn. Each start destroys the previous run and builds one QueueThread with 10
 * seconds per region, or 20 in JShare mode. One sub-thread per region runs SpeedTestUtils and
 * emits progress, finish or fail bundles. That region's ProgressEmitter converts them into overall
 * progress and LocalRegionBean reports. Results leave only through the empty protected hooks,
 * which a subclass can override.
 */
package cn.tellanor.cloud.pc.region;

import android.os.Bundle;

import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.core.SpeedTestUtils;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.cloud.pc.common.util.thread.IBody;
import cn.tellanor.cloud.pc.common.util.thread.IEmitter;
import cn.tellanor.cloud.pc.common.util.thread.IStateCall;
import cn.tellanor.models.common.util.thread.ProgressEmitter;
import cn.tellanor.models.common.util.thread.QueueThread;
import cn.tellanor.models.common.util.thread.ThreadFactory;

import com.tellanor.clientcore.SpeedTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 测速逻辑：依次对各区域测试 ping 和带宽
 */
public class QueueAllTestLogic {
    /**
     * The run in progress; replaced on each start and destroyed by onDestory.
     */
    private QueueThread mCurrentQueueThread;
    /**
     * Top of the reported progress scale; both finish and timeout report this value.
     */
    int mMaxProgressBindPingn = 90;
    /**
     * Once onStartJshareAllTest sets it, it stays true for later runs and doubles every timeout.
     */
    boolean isJShare = false;
    /**
     * Percent last seen by any region's emitter; -1 before the first one.
     */
    int mLastProgress = -1;


    public void onStartAllTest(List<RegionsBean> datas) {
        onStartPingWidthTest(datas);
    }

    public void onStartJshareAllTest(List<RegionsBean> datas) {
        isJShare = true;
        onStartPingWidthTest(datas);
    }


    /**
     * Does nothing before the first start.
     */
    public void onDestory() {
        if (mCurrentQueueThread != null) {
            mCurrentQueueThread.onDestory();
        }
    }

    private void onStartPingWidthTest(final List<RegionsBean> datas) {
        // Destroys the earlier run first; its emitters check isDestory and drop any further
        // progress.
        onDestory();
        // Overall timeout, for example 5 regions give 5 * 10 = 50 seconds, or 100 in JShare mode.
        final QueueThread queueThread =
                ThreadFactory.createQueueThread(datas.size() * 10 * (isJShare ? 2 : 1), TimeUnit.SECONDS, new IStateCall() {
                    @Override
                    public void onRunStart() {
                        LogUtils.i("开始进行测试");
                        onUpdateProgress(0);
                    }

                    @Override
                    public void onRunTimeOut() {
                        // A timeout is reported like a normal finish: the finish hook first, then
                        // full progress.
                        onPingsFinish();
                        onUpdateProgress(mMaxProgressBindPingn);
                    }

                    @Override
                    public void onRunFinish() {
                        LogUtils.i("结束测试");
                        onPingsFinish();
                        onUpdateProgress(mMaxProgressBindPingn);

                    }
                });
        mCurrentQueueThread = queueThread;
        final int size = datas.size();
        for (final RegionsBean bean : datas) {

            final ProgressEmitter progressEmitter = new ProgressEmitter() {
                @Override
                protected void onSingleProgress(int percent) {

                    // Progress from a destroyed run is dropped.
                    if (queueThread.isDestory()) {
                        return;
                    }
                    if (mLastProgress == -1) {
                        mLastProgress = percent;
                    } else {
                        if (mLastProgress != percent) {
                            int nowProgress = percent;
                            int diff = nowProgress - mLastProgress;
                            //进入下个的时候-1
                            if (diff < 0) {
                            }
                        }
                    }

                    mLastProgress = percent;

                    // Overall fraction from the current sub-thread index and its percent. With 4
                    // regions, index 1 at 50% gives (100 + 50) / 400 = 0.375, which is reported as
                    // (int)(90 * 0.375) = 33.
                    float subPercent = (queueThread.getCurrentRunIndex() * 100 + percent) / (size * 100f);

                    // A fraction above 1 is only logged; it is still scaled and reported.
                    if (subPercent > 1) {
                        LogUtils.e("进度错误" + subPercent +
                                " index = " + queueThread.getCurrentRunIndex() + " percent = " + percent + " size = " + size);
                    }
                    float currentEmitProgress = ((float) (mMaxProgressBindPingn) * subPercent);
                    onUpdateProgress((int) currentEmitProgress);
                }

                @Override
                protected void onMultiSuccess(int... values) {
                    // Builds a fresh, unselected report from the region with the measured ping and
                    // kbps.
                    LocalRegionBean result = new LocalRegionBean();
                    result.buildBean(bean);
                    result.setPing(values[0]);
                    result.setKbps(values[1]);
                    result.setIsSelected(false);
                    onUpdateSinglePingBandWidth(result);
                }

                @Override
                protected void onMultiFail(int... values) {
                    // A failed region is still reported, with -1 for both ping and kbps.
                    LocalRegionBean result = new LocalRegionBean();
                    result.buildBean(bean);
                    result.setKbps(-1);
                    result.setPing(-1);
                    result.setIsSelected(false);
                    onUpdateSinglePingBandWidth(result);
                }
            };
            // Each region's sub-thread gets 10 seconds, or 20 in JShare mode, matching its share
            // of the overall timeout; its own state callbacks do nothing.
            queueThread.addSubThread(ThreadFactory.createSubThreadCall((isJShare ? 2 : 1) * 10, TimeUnit.SECONDS,
                    new IBody<Bundle>() {
                        @Override
                        public void run(IEmitter<Bundle> emitter) {
                            onRequestPingTest(bean, emitter);
                        }
                    }, progressEmitter, new IStateCall() {
                        @Override
                        public void onRunStart() {

                        }

                        @Override
                        public void onRunTimeOut() {

                        }

                        @Override
                        public void onRunFinish() {

                        }
                    }));
        }

        queueThread.start();


    }


    private void onRequestPingTest(RegionsBean bean, final IEmitter<Bundle> emitter) {

        // Tests the region's main and backup speed-test addresses at the rate returned by
        // getTestMBPS.
        SpeedTestUtils.getInstance().startNetTest(SpeedTestUtils.getTestMBPS(),
                bean.getSpeed_test_addr(), bean.getSpeed_test_addr_backup(), bean.getSpeed_test_ws_port(),
                bean.getSpeed_test_ws_port(), 0, new SpeedTest.SpeedTestListener() {
                    @Override
                    public void OnResult(int ping, int bandwidth) {
                        LogUtils.i("OnResult() called with: ping = [" + ping + "], bandwidth = [" + bandwidth + "]");
                        // Stops the test on the first result, before emitting it.
                        SpeedTestUtils.getInstance().stopNetTest();
                        // A ping of 0 or less counts as a failure and is sent as a fail bundle
                        // with -1 and -1.
                        if (ping > 0) {
                            emitter.onNext(ThreadFactory.createFinishBundle(ping, bandwidth));
                        } else {
                            emitter.onNext(ThreadFactory.createFailBundle(-1, -1));
                        }


                    }

                    @Override
                    public void OnProcess(int percent) {

                        // A percent above 100 is only logged; it is still emitted.
                        if (percent > 100) {
                            LogUtils.e("进度错误" +
                                    " percent = " + percent + " size = " );
                        }

                        emitter.onNext(ThreadFactory.createProgressBundle(percent));
                    }

                });
    }


    /**
     * Both finish and timeout end here.
     */
    private void onPingsFinish() {
        onAllTestFinish();
    }

    QueueServerLogic queueServerLogic = new QueueServerLogic();

    /**
     * Called from onPingsFinish when the run finishes or times out.
     */
    protected void onAllTestFinish() {

    }

    protected void onUpdateProgress(int progress) {

    }

    /**
     * Called with each region's report, whether it succeeded or failed.
     */
    protected void onUpdateSinglePingBandWidth(LocalRegionBean regionBean) {

    }
}
