/*
 * Callback that a tab's fragment implements to react when its tab's "more" click fires.
 */
package cn.tellanor.cloud.pc.main;

public interface ITabEvent {

    void onTabMoreClick();
}
