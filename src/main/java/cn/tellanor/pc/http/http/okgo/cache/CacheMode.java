package cn.tellanor.pc.http.http.okgo.cache;

/**
 * 缓存模式; 本库不做缓存, 各模式都直接请求网络
 */
public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
