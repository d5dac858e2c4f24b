package cn.tellanor.models.common.bean.find;

import java.io.Serializable;

/**
 * Game block of a discover item (SubItem.game_info). No field of it is read.
 */
public class FindGameInfoBean implements Serializable {
}
