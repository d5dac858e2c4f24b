package cn.tellanor.client.mobile.gamesave.item;

/** The title row over the not yet owned extensions. */
public class NoUsedTitleItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public NoUsedTitleItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
