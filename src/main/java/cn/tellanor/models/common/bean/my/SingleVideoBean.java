package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.video.VideoCenterBean;

import d.a.b.a.a.a_2;

/**
 * Wraps a single VideoCenterBean.VideoListBean. data has no setter, and getData returns null until
 * the field is filled.
 */
public class SingleVideoBean extends a_2 {
    VideoCenterBean.VideoListBean data;

    public VideoCenterBean.VideoListBean getData() {
        return data;
    }
}
