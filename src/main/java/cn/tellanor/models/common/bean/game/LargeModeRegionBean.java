package cn.tellanor.models.common.bean.game;

import java.io.Serializable;

/**
 * One large-mode region of ExternDataBean (stored as JSON by LargeModeRegionBeanConvertImpl). Only its key (id) is stored.
 */
public class LargeModeRegionBean implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
