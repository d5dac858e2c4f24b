package cn.tellanor.gamecontrol.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named virtual game pad: the pad-wide settings (vgc), the controls shown (items) and the
 * editor's own widgets (editWidgets).
 */
public class CustomVirtualConfig implements Serializable {
    private String name;
    private CustomVirtualBean vgc = new CustomVirtualBean();
    private List<CustomVirtualBean> items = new ArrayList<>();
    private List<CustomVirtualBean> editWidgets = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomVirtualBean getVgc() {
        return vgc;
    }

    public void setVgc(CustomVirtualBean vgc) {
        this.vgc = vgc;
    }

    public List<CustomVirtualBean> getItems() {
        return items;
    }

    public void setItems(List<CustomVirtualBean> items) {
        this.items = items;
    }

    public List<CustomVirtualBean> getEditWidgets() {
        return editWidgets;
    }

    /**
     * Deep copy: editing the copy's beans leaves this config unchanged.
     */
    public CustomVirtualConfig Clone() {
        CustomVirtualConfig config = new CustomVirtualConfig();
        config.name = name;
        config.vgc = vgc != null ? vgc.Clone() : null;
        config.items = copy(items);
        config.editWidgets = copy(editWidgets);
        return config;
    }

    private static List<CustomVirtualBean> copy(List<CustomVirtualBean> list) {
        List<CustomVirtualBean> result = new ArrayList<>();
        if (list != null) {
            for (CustomVirtualBean bean : list) {
                result.add(bean != null ? bean.Clone() : null);
            }
        }
        return result;
    }
}
