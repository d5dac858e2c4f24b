package cn.tellanor.client.mobile.gamesave.item;

import cn.tellanor.cloud.pc.common.bean.save.SerialBean;

/** A row of an extension not yet owned, with its price. */
public class NoUsedSerialItem {
    private String name;
    private String subTitle;
    private String image;
    private int price;
    private SerialBean serial;

    public String getName() {
        return name;
    }

    public NoUsedSerialItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public NoUsedSerialItem setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getImage() {
        return image;
    }

    public NoUsedSerialItem setImage(String image) {
        this.image = image;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public NoUsedSerialItem setPrice(int price) {
        this.price = price;
        return this;
    }

    public SerialBean getSerial() {
        return serial;
    }

    public NoUsedSerialItem setSerial(SerialBean serial) {
        this.serial = serial;
        return this;
    }
}
