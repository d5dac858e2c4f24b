/*
 * Wraps a list of FriendUserInfo records under users_info. Its toString prints only that list and
 * leaves out the inherited base response fields, unlike FriendListBean's, which includes
 * super.toString().
 */
package cn.tellanor.models.common.bean.friend;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class FriendUserInfoResponBean extends BaseResponse {

    private List<FriendUserInfo> users_info;

    public List<FriendUserInfo> getUsers_info() {
        return users_info;
    }

    public void setUsers_info(List<FriendUserInfo> users_info) {
        this.users_info = users_info;
    }

    @Override
    public String toString() {
        return "FriendUserInfoResponBean{" +
                "users_info=" + users_info +
                '}';
    }
}
