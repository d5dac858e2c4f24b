/*
 * Carries one download's status code, reason code and local address as read from the system
 * DownloadManager; Utils fills it and callers compare the codes against DownloadManager constants.
 */
package cn.tellanor.pagloudui.Entity;

public class DownLoadStatusEntity {
    /**
     * Both codes start at 0, which matches none of the DownloadManager status constants, so an
     * object left unfilled reads as no known state.
     */
    private int mStatus       =0;
    private int mReasonStatus =0;
 private String mLocalAddress;

    public DownLoadStatusEntity() {
    }
    /**
     * Leaves the local address null.
     */
    public DownLoadStatusEntity(int mStatus, int mReasonStatus) {
        this.mStatus = mStatus;
        this.mReasonStatus = mReasonStatus;
    }

    public DownLoadStatusEntity(int mStatus, int mReasonStatus,String mLocalAddress) {
        this.mStatus = mStatus;
        this.mReasonStatus = mReasonStatus;
        this.mLocalAddress = mLocalAddress;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getmReasonStatus() {
        return mReasonStatus;
    }

    public void setmReasonStatus(int mReasonStatus) {
        this.mReasonStatus = mReasonStatus;
    }

    public String getmLocalAddress() {
        return mLocalAddress;
    }

    public void setmLocalAddress(String mLocalAddress) {
        this.mLocalAddress = mLocalAddress;
    }

    @Override
    public String toString() {
        return "DownLoadStatusEntity{" +
                "mStatus=" + mStatus +
                ", mReasonStatus=" + mReasonStatus +
                ", mLocalAddress='" + mLocalAddress + '\'' +
                '}';
    }
}
