package cn.tellanor.models.common.bean.friend;

import java.io.Serializable;

/**
 * One user of a friend list or user info response. Only its key (id) is stored.
 */
public class FriendUserInfo implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
