/*
 * Holds a single int proxy_protocol switch inside a data object. Both setters return their own
 * instance so calls can be chained, as in new DataBean().setProxy_protocol(1). data is null until
 * set, so check it before reading the switch.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

/**
 * {
 * "ret": 0,
 * "data": {
 * proxy_protocol": <integer
 * GS QUIC 代理开关 0为关闭 1为开启>
 * }
 * }
 */

public class GameGSProxyTypeBean extends BaseResponse {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public GameGSProxyTypeBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    public static class DataBean {
        int proxy_protocol;

        public int getProxy_protocol() {
            return proxy_protocol;
        }

        public DataBean setProxy_protocol(int proxy_protocol) {
            this.proxy_protocol = proxy_protocol;
            return this;
        }
    }
}
