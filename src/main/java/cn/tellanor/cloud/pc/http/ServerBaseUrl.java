/*
 * Resolves the base URL of each server module. It prefers URLs stored earlier in SharedPreferences
 * and otherwise falls back to the current host plus a fixed module path. saveUrl writes the module
 * URLs from a ServerBaseUrlBean, and each getter reads one back by its CacheConstants key, so the
 * getters return stored values only after saveUrl has run. The gls section is stored as JSON and
 * parsed back by getGls. The base-service getter resets any differing stored value to the host
 * default.
 */
package cn.tellanor.cloud.pc.http;

import android.content.Context;

import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.common.bean.init.ServerBaseUrlBean;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.config.Constant;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;

public class ServerBaseUrl {

    /**
     * Module path suffixes used with HostSettings.getHost() when nothing is stored; each ends in
     * "/" so callers can append an endpoint directly, as in the login URL + "Register".
     */
    private static final String DEFAULT_CLOUD_PC = "Cloudpc/V1/";
    private static final String DEFAULT_USER = "User/V1/";
    private static final String DEFAULT_BANNER = "Banner/V1/";
    private static final String DEFAULT_LOGIN = "Passport/V1/";
    private static final String DEFAULT_PAY = "Pay/V1/";
    private static final String DEFAULT_INFORMATION = "Information/V1/";
    private static final String DEFAULT_MISC = "Misc/V1/";
    private static final String DEFUALT_BASE = "Baseserv/V1/";

    /**
     * Getters read back what this writes. gls is written only when present, so when the bean has
     * none, any earlier gls entry stays in preferences.
     */
    public static void saveUrl(Context content, ServerBaseUrlBean serverBaseUrlBean) {
        SharedPreferenceUtils.put(content, CacheConstants.API_BASE_URL, serverBaseUrlBean.getBaseserv());
        SharedPreferenceUtils.put(content, CacheConstants.API_USER_URL, serverBaseUrlBean.getUser());
        SharedPreferenceUtils.put(content, CacheConstants.API_LOGIN_URL, serverBaseUrlBean.getPassport());
        SharedPreferenceUtils.put(content, CacheConstants.API_BANNER_URL, serverBaseUrlBean.getBanner());
        SharedPreferenceUtils.put(content, CacheConstants.API_PAY_URL, serverBaseUrlBean.getPay());
        SharedPreferenceUtils.put(content, CacheConstants.API_PC_URL, serverBaseUrlBean.getCloudpc());
        SharedPreferenceUtils.put(content, CacheConstants.API_PAY_URL, serverBaseUrlBean.getPay());
        SharedPreferenceUtils.put(content, CacheConstants.API_RECHARGE_URL, serverBaseUrlBean.getPay_index());
        SharedPreferenceUtils.put(content, CacheConstants.API_MISC_URL, serverBaseUrlBean.getMisc());
        SharedPreferenceUtils.put(content, CacheConstants.API_PROTOCOL_URL, serverBaseUrlBean.getProtocol());
        SharedPreferenceUtils.put(content, CacheConstants.API_INFORMATION_URL, serverBaseUrlBean.getInformation());
        // SharedPreferences holds simple values, so the gls object is stored as a JSON string and
        // rebuilt by getGls.
        if (serverBaseUrlBean.getGls() != null){
            SharedPreferenceUtils.put(content, CacheConstants.API_GLS_URL, GsonUtil.getInstance().toJson(serverBaseUrlBean.getGls()));
        }

    }

    /**
     * Returns the stored value for key, or defaultValue when the key is absent; the cast assumes
     * the key holds a String.
     */
    public static String getUrl(Context content,String key,String defaultValue){
        return  (String) SharedPreferenceUtils.get(content, key, defaultValue);
    }

    /**
     * Both branches end up returning host + DEFUALT_BASE: a stored value that differs is logged,
     * replaced by that default in preferences, and then ignored.
     */
    public static String getBaseApiUrl(Context content){
        String base_url = getUrl(content, CacheConstants.API_BASE_URL, HostSettings.getHost() + DEFUALT_BASE);
        // For example, a server-supplied base URL on another host fails this comparison, so the
        // host default is written back and returned.
        if(!base_url.equals(HostSettings.getHost() + DEFUALT_BASE)) {
            LogUtils.i(Constant.HTTPTAG,"base接口地址 本地强制修改覆盖缓存 " + base_url);
            SharedPreferenceUtils.put(content, CacheConstants.API_BASE_URL, HostSettings.getHost() + DEFUALT_BASE);
            return HostSettings.getHost() + DEFUALT_BASE;
        }
        return getUrl(content, CacheConstants.API_BASE_URL, HostSettings.getHost() + DEFUALT_BASE);
    }

    /**
     * RegistApi builds every account endpoint on this URL.
     */
    public static String getLoginApiUrl(Context content){
        return getUrl(content, CacheConstants.API_LOGIN_URL, HostSettings.getHost() + DEFAULT_LOGIN);
    }
    public static String getUserApiUrl(Context content){
        return getUrl(content, CacheConstants.API_USER_URL, HostSettings.getHost() + DEFAULT_USER);
    }
    public static String getBannerApiUrl(Context content){
        return getUrl(content,CacheConstants.API_BANNER_URL,HostSettings.getHost() + DEFAULT_BANNER);
    }
    public static String getCloudPCApiUrl(Context content){
        return getUrl(content,CacheConstants.API_PC_URL,HostSettings.getHost() + DEFAULT_CLOUD_PC);
    }

    /**
     * Parses the JSON written by saveUrl back into a Gls object.
     */
    public static ServerBaseUrlBean.Gls getGls(Context content){
        String json = getUrl(content, CacheConstants.API_GLS_URL, "");
        return GsonUtil.getInstance().toClass(json, ServerBaseUrlBean.Gls.class);
    }

    public static String getPay(Context content){
        return getUrl(content,CacheConstants.API_PAY_URL,HostSettings.getHost() + DEFAULT_PAY);
    }
    public static String getInformation(Context content){
        return getUrl(content,CacheConstants.API_INFORMATION_URL,HostSettings.getHost() + DEFAULT_INFORMATION);
    }

    /**
     * The recharge and protocol URLs have no host fallback; before saveUrl has stored them, these
     * return the empty default.
     */
    public static String getPayRecharge(Context content){
        return getUrl(content,CacheConstants.API_RECHARGE_URL,"");
    }
    public static String getProtocol(Context content){
        return getUrl(content,CacheConstants.API_PROTOCOL_URL,"");
    }
    public static String getMisc(Context content){
        return getUrl(content,CacheConstants.API_MISC_URL,HostSettings.getHost() + DEFAULT_MISC);
    }
}
