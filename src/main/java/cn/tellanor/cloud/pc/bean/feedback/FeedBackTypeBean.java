package cn.tellanor.cloud.pc.bean.feedback;

import java.io.Serializable;

/**
 * One feedback category. Serializable because it travels in fragment arguments.
 */
public class FeedBackTypeBean implements Serializable {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
