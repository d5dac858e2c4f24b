package cn.tellanor.cloud.pc.bean.home;

/**
 * One home tab: its id and its title.
 */
public class HomeTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
