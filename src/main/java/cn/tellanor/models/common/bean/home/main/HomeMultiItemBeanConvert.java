/*
 * Binds BaseConverter to a List of Items and adds no members of its own.
 */
package cn.tellanor.models.common.bean.home.main;

import cn.tellanor.models.common.bean.BaseConverter;

import java.util.List;

public class HomeMultiItemBeanConvert extends BaseConverter<List<Items>> {
}
