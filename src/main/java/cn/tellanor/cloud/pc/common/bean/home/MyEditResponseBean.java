/*
 * Adds one head-image URL string to the BaseResponse fields.
 */
package cn.tellanor.cloud.pc.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

public class MyEditResponseBean extends BaseResponse {
    /**
     * Package-private and null until set.
     */
    String headimg_url;

    public String getHeadimg_url() {
        return headimg_url;
    }

    public void setHeadimg_url(String headimg_url) {
        this.headimg_url = headimg_url;
    }
}
