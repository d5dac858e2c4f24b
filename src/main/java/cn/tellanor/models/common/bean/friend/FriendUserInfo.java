package cn.tellanor.models.common.bean.friend;

import java.io.Serializable;

/**
 * One user of a friend list or user info response. No field of it is read.
 */
public class FriendUserInfo implements Serializable {
}
