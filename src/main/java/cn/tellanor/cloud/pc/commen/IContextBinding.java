/*
 * Lets a controller receive and expose its host context, typed as T.
 */
package cn.tellanor.cloud.pc.commen;

public interface IContextBinding<T> {
    void setContext(T context);
    T getContext();
}
