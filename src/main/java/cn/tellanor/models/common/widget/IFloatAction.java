package cn.tellanor.models.common.widget;

/**
 * Marker type of the float actions GameStatusService keeps; no member is called on them.
 */
public interface IFloatAction {
}
