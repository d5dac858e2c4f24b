package cn.tellanor.models.common.bean.home.main;

import java.io.Serializable;

/**
 * One entry of a home multi-item list (stored as JSON by HomeMultiItemBeanConvert). No field of it is read.
 */
public class Items implements Serializable {
}
