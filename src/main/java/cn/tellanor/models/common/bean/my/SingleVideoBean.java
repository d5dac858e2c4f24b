/*
 * Carries a response whose data is a single VideoCenterBean.VideoListBean, exposed through a
 * getter only.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.cloud.pc.common.bean.video.VideoCenterBean;

import cn.tellanor.models.common.bean.BaseResponse;

public class SingleVideoBean extends BaseResponse {
    /**
     * Package-private with no setter, so only code in this package can assign it.
     */
    VideoCenterBean.VideoListBean data;

    public VideoCenterBean.VideoListBean getData() {
        return data;
    }
}
