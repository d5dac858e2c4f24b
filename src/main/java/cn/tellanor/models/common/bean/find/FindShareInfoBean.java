package cn.tellanor.models.common.bean.find;

import java.io.Serializable;

/**
 * Share block of a discover item (SubItem.share_info). No field of it is read.
 */
public class FindShareInfoBean implements Serializable {
}
