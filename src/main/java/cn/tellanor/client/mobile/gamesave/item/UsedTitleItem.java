package cn.tellanor.client.mobile.gamesave.item;

/** The title row over the owned extensions. */
public class UsedTitleItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public UsedTitleItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
