package cn.tellanor.models.common.bean.find;

import java.io.Serializable;

/**
 * Title block of a discover item (SubItem.title_info). No field of it is read.
 */
public class FindTitleInfoBean implements Serializable {
}
