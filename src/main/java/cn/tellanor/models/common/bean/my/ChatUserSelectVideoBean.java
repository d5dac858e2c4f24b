package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.video.SelectVideoBean;

import d.a.b.a.a.a_2;

import java.util.ArrayList;

public class ChatUserSelectVideoBean extends a_2 {


    /**
     * Starts as an empty list and has no setter, so getData returns this list unless something
     * assigns the field directly.
     */
    ArrayList<SelectVideoBean> data = new ArrayList<SelectVideoBean>();

    public ArrayList<SelectVideoBean> getData() {
        return data;
    }

}
