package cn.tellanor.pc.http.model;

/**
 * 断点下载记录, 以json存在SharedPreferences中
 */
public class DownloadFileInfo {

    private long totalLen;
    private long downloadedLen;

    public long getTotalLen() {
        return totalLen;
    }

    public void setTotalLen(long totalLen) {
        this.totalLen = totalLen;
    }

    public long getDownloadedLen() {
        return downloadedLen;
    }

    public void setDownloadedLen(long downloadedLen) {
        this.downloadedLen = downloadedLen;
    }
}
