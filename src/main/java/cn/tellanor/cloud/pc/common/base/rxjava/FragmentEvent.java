/*
 * Ten fragment lifecycle constants; ordinal() follows declaration order, ATTACH 0 through DETACH
 * 9.
 */
package cn.tellanor.cloud.pc.common.base.rxjava;

public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
