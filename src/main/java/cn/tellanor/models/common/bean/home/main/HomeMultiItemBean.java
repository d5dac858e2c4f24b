package cn.tellanor.models.common.bean.home.main;

import java.io.Serializable;

/**
 * Home banner block (HomeMultiItenResponseBean.game_banner_info). No field of it is read.
 */
public class HomeMultiItemBean implements Serializable {
}
