/*
 * Holds a friend list response: the inherited base response fields plus a list of FriendUserInfo
 * entries. The list starts empty, so a response whose content is never set gives an empty list
 * rather than null.
 */
package cn.tellanor.models.common.bean.friend;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FriendListBean extends BaseResponse {

    private List<FriendUserInfo> content = new ArrayList<>();

    @Override
    public String toString() {
        return "FriendListBean{" + super.toString() + " content=" + content + '}';
    }

    public List<FriendUserInfo> getContent() {
        return content;
    }

    public void setContent(List<FriendUserInfo> content) {
        this.content = content;
    }


}
