package cn.tellanor.models.common.bean.home.main;

import java.io.Serializable;

/**
 * Click action of a home or discover item. No field of it is read.
 */
public class ActionParams implements Serializable {
}
