package cn.tellanor.models.common.bean.home.main;

import java.io.Serializable;

/**
 * Home banner block (HomeMultiItenResponseBean.game_banner_info). Only its key (id) is stored.
 */
public class HomeMultiItemBean implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
