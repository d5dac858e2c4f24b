package cn.tellanor.models.common.bean.game;

import java.io.Serializable;

/**
 * One large-mode region of ExternDataBean (stored as JSON by LargeModeRegionBeanConvertImpl). No field of it is read.
 */
public class LargeModeRegionBean implements Serializable {
}
