/*
 * Groups three AdvertButtonConfig settings, named trail, video and download, into one serializable
 * object whose toString nests the text of each part.
 */
package cn.tellanor.pagloudui.Entity;

import java.io.Serializable;

public class ButtonConfigEntity implements Serializable {
    /**
     * Each field starts as a fresh default instance, so after the no-argument constructor the
     * getters return non-null values until a setter or the three-argument constructor stores null.
     */
    private AdvertButtonConfig trail = new AdvertButtonConfig();
    private AdvertButtonConfig video = new AdvertButtonConfig();
    private AdvertButtonConfig download = new AdvertButtonConfig();

    public ButtonConfigEntity() {

    }

    /**
     * Stores the three references as given, replacing the default instances; null is accepted.
     */
    public ButtonConfigEntity(AdvertButtonConfig trail, AdvertButtonConfig video, AdvertButtonConfig download) {
        this.trail = trail;
        this.video = video;
        this.download = download;
    }

    public AdvertButtonConfig getTrail() {
        return trail;
    }

    public void setTrail(AdvertButtonConfig trail) {
        this.trail = trail;
    }

    public AdvertButtonConfig getVideo() {
        return video;
    }

    public void setVideo(AdvertButtonConfig video) {
        this.video = video;
    }

    public AdvertButtonConfig getDownload() {
        return download;
    }

    public void setDownload(AdvertButtonConfig download) {
        this.download = download;
    }

    @Override
    public String toString() {
        return "ButtonConfigEntity{" +
                "trail=" + trail +
                ", video=" + video +
                ", download=" + download +
                '}';
    }
}
