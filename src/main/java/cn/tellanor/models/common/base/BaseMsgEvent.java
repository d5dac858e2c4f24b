/*
 * Chainable message holder carrying a code, a what value, a Bundle and a typed payload. Each
 * setter returns the same instance, and build returns it unchanged. what starts at -1000 and code
 * at 0, while bundle and obj stay null until set. toString prints code, bundle and what, but not
 * obj.
 */
package cn.tellanor.models.common.base;

import android.os.Bundle;

public class BaseMsgEvent<T> {
    int code;
    Bundle bundle;
    int what=-1000;
    T obj;
    public BaseMsgEvent<T> setWhat(int what){
        this.what = what;
        return this;
    }
    public int getWhat(){
        return what;
    }

    public int getCode() {
        return code;
    }

    public BaseMsgEvent<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public BaseMsgEvent<T> setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public BaseMsgEvent<T> setObj(T obj) {
        this.obj = obj;
        return this;
    }

    public T getObj() {
        return obj;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public BaseMsgEvent(){

     }

    /**
     * Returns this instance with no copy or checks, so later setter calls change the returned
     * event.
     */
    public BaseMsgEvent<T> build(){
        return this;
    }

    @Override
    public String toString() {
        return "BaseMsgEvent{" +
                "code=" + code +
                ", bundle=" + bundle +
                ", what=" + what +
                '}';
    }
}
