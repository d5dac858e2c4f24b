package cn.tellanor.cloud.pc.common.widget.pictureselector.entities;

/**
 * One picture to show, by URL or local path.
 */
public class ImageEntity {
    private String path;

    public ImageEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
