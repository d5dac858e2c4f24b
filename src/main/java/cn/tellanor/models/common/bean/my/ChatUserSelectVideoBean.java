/*
 * Wraps a video-list reply whose data list starts empty, so getData returns a list even when
 * nothing fills it.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.cloud.pc.common.bean.video.SelectVideoBean;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.ArrayList;

public class ChatUserSelectVideoBean extends BaseResponse {


    ArrayList<SelectVideoBean> data = new ArrayList<SelectVideoBean>();

    public ArrayList<SelectVideoBean> getData() {
        return data;
    }

}
