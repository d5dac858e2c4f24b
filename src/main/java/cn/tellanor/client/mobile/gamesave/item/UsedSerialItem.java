package cn.tellanor.client.mobile.gamesave.item;

import cn.tellanor.cloud.pc.common.bean.save.SerialBean;

/** A row of an owned extension. */
public class UsedSerialItem {
    private String name;
    private String subTitle;
    private String image;
    private SerialBean serial;

    public String getName() {
        return name;
    }

    public UsedSerialItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public UsedSerialItem setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getImage() {
        return image;
    }

    public UsedSerialItem setImage(String image) {
        this.image = image;
        return this;
    }

    public SerialBean getSerial() {
        return serial;
    }

    public UsedSerialItem setSerial(SerialBean serial) {
        this.serial = serial;
        return this;
    }
}
