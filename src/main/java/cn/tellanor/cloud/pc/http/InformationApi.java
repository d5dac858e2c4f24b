/*
 * Groups the message-centre requests: counts and paged lists for notifications and system
 * messages, an unread check, and marking a message read. Each call posts to the information base
 * URL with user_group fixed at 0 and then adds its own fields. The parsed reply arrives through an
 * HttpCallBack wrapper, so a token-invalid status triggers logout. The two count calls and the
 * notification list are typed as raw String, while the system list and the unread check are mapped
 * to beans.
 */
package cn.tellanor.cloud.pc.http;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.bean.my.MyMsgListBean;
import cn.tellanor.cloud.pc.bean.my.MyMsgUnReadBean;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;

import java.util.List;

public class InformationApi {

    private static InformationApi mInstance;

    /**
     * Creates the single instance on first use; the synchronized method already makes callers take
     * turns through the null check.
     */
    public static synchronized InformationApi getInstance() {
        if (mInstance == null) {
            synchronized (HomeApi.class) {
                if (mInstance == null) {
                    mInstance = new InformationApi();
                }
            }
        }
        return mInstance;
    }

    private InformationApi() {
    }

    /**
     * 通知数量
     */
    public void getNotifyMsgCount(RequestCallBack<String> callBack) {
        HttpManager.getInstances().post(ServerBaseUrl.getInformation(TellanorApplication.getContext()), "Message/Notify_count")
                .param("user_group", 0)
                .callBack(new HttpCallBack<String>(callBack) {
                });
    }

    /**
     * 通知列表
     */
    public void getNotifyMsgList(int page, int row, RequestCallBack<String> callBack) {
        // page and row pass straight through next to user_group=0. The reply is handed over as a
        // raw string, unlike the typed list in getSystemMsgList.
        HttpManager.getInstances().post(ServerBaseUrl.getInformation(TellanorApplication.getContext()), "Message/Notify_lists")
                .param("user_group", 0)
                .param("page", page)
                .param("row", row)
                .callBack(new HttpCallBack<String>(callBack) {
                });
    }

    /**
     * 系统消息数量
     */
    public void getSystemMsgCount(RequestCallBack<String> callBack) {
        HttpManager.getInstances().post(ServerBaseUrl.getInformation(TellanorApplication.getContext()), "Message/Sysmsg_count")
                .param("user_group", 0)
                .callBack(new HttpCallBack<String>(callBack) {
                });
    }

    /**
     * 系统消息列表
     */
    public void getSystemMsgList(int page, int row, RequestCallBack<List<MyMsgListBean>> callBack) {
        // Same paging fields as the notification list, but the reply is mapped to a list of
        // MyMsgListBean.
        HttpManager.getInstances().post(ServerBaseUrl.getInformation(TellanorApplication.getContext()), "Message/Sysmsg_lists")
                .param("user_group", 0)
                .param("page", page)
                .param("row", row)
                .callBack(new HttpCallBack<List<MyMsgListBean>>(callBack) {
                });
    }

    /**
     * 检查系统消息
     */
    public void checkSystemMsg(RequestCallBack<MyMsgUnReadBean> callBack) {
        HttpManager.getInstances().post(ServerBaseUrl.getInformation(TellanorApplication.getContext()), "Message/Sys_msg")
                .param("user_group", 0)
                .callBack(new HttpCallBack<MyMsgUnReadBean>(callBack) {
                });
    }

    /**
     * 标记已读
     */
    public void readMsg(String msgId, boolean isClick, RequestCallBack<String> callBack) {
        // msg_type is always sent as 1, and isClick becomes 1 or 0. For example, readMsg(id, true,
        // cb) posts user_group=0, msg_id=id, msg_type=1, is_click=1.
        HttpManager.getInstances().post(ServerBaseUrl.getInformation(TellanorApplication.getContext()), "Message/Read_msg")
                .param("user_group", 0)
                .param("msg_id", msgId)
                .param("msg_type", 1)
                .param("is_click", isClick ? 1 : 0)
                .callBack(new HttpCallBack<String>(callBack) {
                });
    }
}
