/*
 * Serializable holder pairing a question id with a local image path and a file time; each setter
 * stores its value as given, with no checks.
 */
package cn.tellanor.cloud.pc.bean.feedback;

import java.io.Serializable;

public class FeedBackBean implements Serializable {
    private int questionId;
    private String localImgPath;

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Declared after the other accessors but serialized like the other fields; it stays 0 until
     * setFileTime is called.
     */
    private long fileTime ;

    public long getFileTime() {
        return fileTime;
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }
}
