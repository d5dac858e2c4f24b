/*
 * Runs a native network speed test through a handle that Do creates when none exists, uses for one
 * run and deletes once the native run returns, passing progress and result on to a listener.
 * Another thread can call Stop, which sets hasStop and asks the native side to stop while a handle
 * exists, and setTimeOutFlag marks a run as timed out. Both flags change how callbacks reach a
 * SpeedTestMoreListener, while a plain SpeedTestListener gets every callback unchanged.
 */
package com.tellanor.clientcore;

public class SpeedTest
{
    /**
     * A value of 0 means no handle. Creation, deletion and the stop call each hold the instance
     * lock, so Stop cannot reach a handle that Do is deleting.
     */
    private long cpointer;
    boolean hasStop;
    boolean timeOutFlag;

    public SpeedTest()
    {
        cpointer = 0;
    }

    public void Do(int doType, int Ucount, String addr, String addr_other, int port, int autotime, int packetsize,
            SpeedTestListener listener)
    {
        synchronized (SpeedTest.this) {
            if (cpointer == 0) {
                cpointer = create_cpointer();
            }
        }
        // Both flags are reset at the start of each run, so a Stop or timeout flag set before Do
        // has no effect on it.
        hasStop = false;
        timeOutFlag = false;
        do_cpointer(cpointer, doType, Ucount, addr, addr_other, port, autotime, packetsize, new SpeedTestListener() {

            @Override
            public void OnProcess(int value)
            {
                // For a SpeedTestMoreListener, progress is dropped once the run is stopped or
                // timed out.
                if (listener instanceof SpeedTestMoreListener) {
                    if (!hasStop && !timeOutFlag) {
                        listener.OnProcess(value);
                    }
                } else {
                    listener.OnProcess(value);
                }

            }

            @Override
            public void OnResult(int success, int value)
            {
                // The order sets the priority for a SpeedTestMoreListener: stop first, then
                // timeout, then the (-2, -2) pair as an abort, and otherwise OnResult. For
                // example, a timed-out run that ends with -2, -2 reports onTimeOut.
                if (listener instanceof SpeedTestMoreListener && hasStop) {
                    ((SpeedTestMoreListener) listener).OnStop();
                } else if (listener instanceof SpeedTestMoreListener && timeOutFlag) {
                    ((SpeedTestMoreListener) listener).onTimeOut(success, value);
                } else if (listener instanceof SpeedTestMoreListener && success == -2 && value == -2) {
                    ((SpeedTestMoreListener) listener).onAbort(success, value);
                } else {
                    listener.OnResult(success, value);
                }
            }
        });
        synchronized (SpeedTest.this) {
            delete_cpointer(cpointer);
            cpointer = 0;
        }
    }

    public boolean isStop()
    {
        return cpointer == 0;
    }

    public void setTimeOutFlag(boolean flag)
    {
        timeOutFlag = flag;
    }

    public void Stop()
    {
        // Skips repeat calls in the same run, so stop_cpointer is issued at most once per run.
        if (hasStop) {
            return;
        }
        hasStop = true;
        synchronized (SpeedTest.this) {
            if (cpointer != 0) {
                stop_cpointer(cpointer);
            }
        }
    }

    private native long create_cpointer();
    private native void stop_cpointer(long cpointer);
    private native void delete_cpointer(long cpointer);
    private native void do_cpointer(long cpointer, int testId, int Ucont, String addr, String addr_other, int port, int autotime, int packetsize, SpeedTestListener listener);

    public interface SpeedTestListener
    {
        void OnProcess(int value);
        void OnResult(int success, int value );
    }
    
    public interface SpeedTestMoreListener extends SpeedTestListener
    {
        void OnStop();
        void onTimeOut(int success, int value);
        void onAbort(int success, int value);
    }

    public final static int DOTYPE_ALL = 0;
    public final static int DOTYPE_PING = 1;
    public final static int DOTYPE_BANDWIDTH = 2;
}
