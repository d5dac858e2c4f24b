package cn.tellanor.pagloudui.Interface;

public interface RequestPaInfoCallback {

    /**
     * 请求帕里信息成功。
     * @param PaRequestCount
     */
    void  RequestSuccess(int PaRequestCount);


    /**
     *  请求帕里失败。
     * @param errorCode   错误码
     * @param errorReason 错误原因
     */
    void  RequestFail(int errorCode ,int errorReason);
}
