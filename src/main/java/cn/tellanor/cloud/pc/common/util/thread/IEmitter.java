package cn.tellanor.cloud.pc.common.util.thread;

/**
 * @Description:  数值发射
 */
public interface IEmitter<T> {
    /**
     * 数据发射
     * @param data
     */
    void onNext(T data);

}
