/*
 * Wraps the client library's SpeedTest behind one shared instance. Each full startNetTest call
 * replaces the held SpeedTest with a new one and starts it. setTimeOutFlag and stopNetTest
 * therefore act on the most recently started test.
 */
package cn.tellanor.cloud.pc.core;

import com.tellanor.clientcore.SpeedTest;

/**
 * @Description: 基於 SpeedTest 利用單利模式
 */
public class SpeedTestUtils {

    public static int getTestMBPS() {
        // Fixed bandwidth, in Mbps, used by the shorter startNetTest overload.
        return 40;
    }


    static SpeedTestUtils speedTestUtils = new SpeedTestUtils();

    public static SpeedTestUtils getInstance() {
        return speedTestUtils;
    }


    SpeedTest speedTest = new SpeedTest();

    /**
     * 利用默認模式 測試網絡
     */
    public void startNetTest(String host, String backupAddr, int port, int waitSecond, int testTime, SpeedTest.SpeedTestListener listener) {
        startNetTest(getTestMBPS(), host, backupAddr, port, waitSecond, testTime, listener);
    }

    /**
     * @param bandwidthBps    帶寬-單位MBPS
     * @param host            网络检测IP
     * @param backupAddr      备用网络检测地址
     * @param port            网络检测端口
     * @param waitSecond      超时时间
     * @param testTime        测试次数
     * @param speedTestListener 网速回调
     */
    public synchronized SpeedTest startNetTest(int bandwidthBps, String host, String backupAddr, int port, int waitSecond, int testTime, SpeedTest.SpeedTestListener speedTestListener) {
        // The method is synchronized, so concurrent starts each finish replacing and starting the
        // test before the next start begins.
        speedTest = new SpeedTest();
        // Division happens first. For 40: 40/8 = 5, then 5*1024*1024 = 5242880. A value that is
        // not a multiple of 8 loses the remainder, so 10 gives 1*1048576.
        int bandwidthBytes = bandwidthBps / 8 * 1024 * 1024;
        speedTest.Do(bandwidthBps, bandwidthBytes, host, backupAddr, port, waitSecond, testTime, speedTestListener);
        return speedTest;
    }


    public void setTimeOutFlag(boolean mTimeOutFlag) {
        speedTest.setTimeOutFlag(mTimeOutFlag);
    }

    /**
     * 停止測試網速
     */
    public void stopNetTest() {
        speedTest.Stop();
    }


}
