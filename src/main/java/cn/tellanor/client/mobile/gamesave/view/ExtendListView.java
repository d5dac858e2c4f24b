package cn.tellanor.client.mobile.gamesave.view;

import java.util.List;

import cn.tellanor.cloud.pc.common.bean.save.SerialBean;

/** What ExtendListPresenter shows on the exclusive extension list. */
public interface ExtendListView {
    void showSerialList(List<SerialBean> data);

    /** Something was bought: the list loads again. */
    void refresh(String message);

    void onLoadFailed(int code, String message);

    void onRequestFailed(int code, String message);
}
