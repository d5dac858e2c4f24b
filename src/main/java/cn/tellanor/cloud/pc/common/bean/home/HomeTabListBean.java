/*
 * Data holder for one home tab entry: ids, picture, titles in two languages, position, a page code
 * with its ActionBean parameters, a client version range and a visibility code. It only stores and
 * returns values. It is neither Parcelable nor Serializable, so of its contents only the
 * ActionBean can go into a Parcel directly.
 */
package cn.tellanor.cloud.pc.common.bean.home;

public class HomeTabListBean {
    /**
     * tab_id and id are separate int fields, and both read 0 when never set.
     */
    private int tab_id;
    private int id;
    private String pic;
    private String title;
    private String title_en;
    private int pos;
    private ActionBean param;
    private int action_page;
    /**
     * The version bounds are ints, and this class does not check that the minimum is at most the
     * maximum.
     */
    private int client_min_version;
    private int client_max_version;
    private int visibility;

    public int getTab_id() {
        return tab_id;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public ActionBean getParam() {
        return param;
    }

    public void setParam(ActionBean param) {
        this.param = param;
    }

    public int getAction_page() {
        return action_page;
    }

    public void setAction_page(int action_page) {
        this.action_page = action_page;
    }

    public int getClient_min_version() {
        return client_min_version;
    }

    public void setClient_min_version(int client_min_version) {
        this.client_min_version = client_min_version;
    }

    public int getClient_max_version() {
        return client_max_version;
    }

    public void setClient_max_version(int client_max_version) {
        this.client_max_version = client_max_version;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

}
