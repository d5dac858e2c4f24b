package cn.tellanor.models.common.bean.friend;

import d.a.b.a.a.a_2;

import java.util.List;

public class FriendUserInfoResponBean extends a_2 {

    /**
     * Has no default, so getUsers_info returns null until it is set, and toString then prints
     * users_info=null.
     */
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
