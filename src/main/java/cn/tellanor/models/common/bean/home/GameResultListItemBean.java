package cn.tellanor.models.common.bean.home;

import java.io.Serializable;

/**
 * One game of a search result (GameSearchResultBean.data). No field of it is read.
 */
public class GameResultListItemBean implements Serializable {
}
