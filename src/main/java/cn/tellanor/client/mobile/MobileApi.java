package cn.tellanor.client.mobile;

import java.util.Map;

import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.pc.http.HttpManager;

/** The mobile screens' api.php calls (m/a in the params) on the API host; HttpManager adds the common params. */
public class MobileApi {

    public static HttpManager.SuperRequest get(Map<String, String> params) {
        HttpManager.SuperRequest request = HttpManager.getInstances().get(HostSettings.getHost(), "api.php");
        for (Map.Entry<String, String> e : params.entrySet()) {
            request.param(e.getKey(), e.getValue());
        }
        return request;
    }
}
