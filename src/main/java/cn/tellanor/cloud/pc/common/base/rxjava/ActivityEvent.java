/*
 * Six activity lifecycle constants; ordinal() follows declaration order, CREATE 0 to DESTROY 5.
 */
package cn.tellanor.cloud.pc.common.base.rxjava;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
