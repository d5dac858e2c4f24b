package cn.tellanor.models.common.bean.home;

/**
 * A home tab row of the greenDAO schema (HomeTabsBeanDao). Only its key (id) is stored.
 */
public class HomeTabsBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
