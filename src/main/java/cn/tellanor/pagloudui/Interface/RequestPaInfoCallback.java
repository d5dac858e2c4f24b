package cn.tellanor.pagloudui.Interface;

public interface RequestPaInfoCallback {

    /**
     * 请求帕里信息成功。
     * @param paPolicyId
     */
    void  RequestSuccess(int paPolicyId);


    /**
     *  请求帕里失败。
     * @param errorCode   错误码
     * @param paPolicyId  the papolicyid the request was made with
     */
    void  RequestFail(int errorCode ,int paPolicyId);
}
