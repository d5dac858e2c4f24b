package cn.tellanor.cloud.pc.http;

import android.content.Context;

import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.common.bean.init.ServerBaseUrlBean;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.config.Constant;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;

public class ServerBaseUrl {

    private static final String DEFAULT_CLOUD_PC = "Cloudpc/V1/";
    private static final String DEFAULT_USER = "User/V1/";
    private static final String DEFAULT_BANNER = "Banner/V1/";
    private static final String DEFAULT_LOGIN = "Passport/V1/";
    private static final String DEFAULT_PAY = "Pay/V1/";
    private static final String DEFAULT_INFORMATION = "Information/V1/";
    private static final String DEFAULT_MISC = "Misc/V1/";
    private static final String DEFUALT_BASE = "Baseserv/V1/";

    public static void saveUrl(Context content, ServerBaseUrlBean serverBaseUrlBean) {
        SharedPreferenceUtils.put(content, "baseserv", serverBaseUrlBean.getBaseserv());
        SharedPreferenceUtils.put(content, "user", serverBaseUrlBean.getUser());
        SharedPreferenceUtils.put(content, "passport", serverBaseUrlBean.getPassport());
        SharedPreferenceUtils.put(content, "banner", serverBaseUrlBean.getBanner());
        SharedPreferenceUtils.put(content, "pay", serverBaseUrlBean.getPay());
        SharedPreferenceUtils.put(content, "pc", serverBaseUrlBean.getCloudpc());
        SharedPreferenceUtils.put(content, "pay", serverBaseUrlBean.getPay());
        SharedPreferenceUtils.put(content, "pay_recharge", serverBaseUrlBean.getPay_index());
        SharedPreferenceUtils.put(content, "misc", serverBaseUrlBean.getMisc());
        SharedPreferenceUtils.put(content, "protocol", serverBaseUrlBean.getProtocol());
        SharedPreferenceUtils.put(content, "information", serverBaseUrlBean.getInformation());
        if (serverBaseUrlBean.getGls() != null){
            SharedPreferenceUtils.put(content, "gls", GsonUtil.getInstance().toJson(serverBaseUrlBean.getGls()));
        }

    }

    public static String getUrl(Context content,String key,String defaultValue){
        return  (String) SharedPreferenceUtils.get(content, key, defaultValue);
    }

    public static String getBaseApiUrl(Context content){
        String base_url = getUrl(content, "baseserv", HostSettings.getHost() + DEFUALT_BASE);
        if(!base_url.equals(HostSettings.getHost() + DEFUALT_BASE)) {
            LogUtils.i(Constant.HTTPTAG,"base接口地址 本地强制修改覆盖缓存 " + base_url);
            SharedPreferenceUtils.put(content, "baseserv", HostSettings.getHost() + DEFUALT_BASE);
            return HostSettings.getHost() + DEFUALT_BASE;
        }
        return getUrl(content, "baseserv", HostSettings.getHost() + DEFUALT_BASE);
    }

    public static String getLoginApiUrl(Context content){
        return getUrl(content, "passport", HostSettings.getHost() + DEFAULT_LOGIN);
    }
    public static String getUserApiUrl(Context content){
        return getUrl(content, "user", HostSettings.getHost() + DEFAULT_USER);
    }
    public static String getBannerApiUrl(Context content){
        return getUrl(content,"banner",HostSettings.getHost() + DEFAULT_BANNER);
    }
    public static String getCloudPCApiUrl(Context content){
        return getUrl(content,"pc",HostSettings.getHost() + DEFAULT_CLOUD_PC);
    }

    public static ServerBaseUrlBean.Gls getGls(Context content){
        String json = getUrl(content, "gls", "");
        return GsonUtil.getInstance().toClass(json, ServerBaseUrlBean.Gls.class);
    }

    public static String getPay(Context content){
        return getUrl(content,"pay",HostSettings.getHost() + DEFAULT_PAY);
    }
    public static String getInformation(Context content){
        return getUrl(content,"information",HostSettings.getHost() + DEFAULT_INFORMATION);
    }

    public static String getPayRecharge(Context content){
        return getUrl(content,"pay_recharge","");
    }
    public static String getProtocol(Context content){
        return getUrl(content,"protocol","");
    }
    public static String getMisc(Context content){
        return getUrl(content,"misc",HostSettings.getHost() + DEFAULT_MISC);
    }
}
