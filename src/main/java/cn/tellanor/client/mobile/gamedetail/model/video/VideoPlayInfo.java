package cn.tellanor.client.mobile.gamedetail.model.video;

/** A video to play: its id and the address of its file. */
public class VideoPlayInfo {
    private int id;
    private String videoUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
