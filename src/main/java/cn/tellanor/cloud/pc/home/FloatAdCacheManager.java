/*
 * Holds one eagerly created shared instance with a cached float advert bean and a flag that
 * records whether a request was made. IFloatResult reports either no advert or a found bean.
 */
package cn.tellanor.cloud.pc.home;

import cn.tellanor.cloud.pc.common.bean.home.FloatAdBean;

public class FloatAdCacheManager {
    private static final FloatAdCacheManager floatAdCacheManager = new FloatAdCacheManager();

    private FloatAdBean floatAdBean;

    private boolean hasRequest = false;

    public static FloatAdCacheManager getInstance() {
        return floatAdCacheManager;
    }

    public void setHasRequest(boolean hasRequest) {
        this.hasRequest = hasRequest;
    }

    public interface IFloatResult {
        void onEmpty();
        void onHasFloatBean(FloatAdBean floatAdBean);
    }
}
