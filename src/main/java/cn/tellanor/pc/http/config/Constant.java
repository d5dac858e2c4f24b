package cn.tellanor.pc.http.config;

/**
 * 网络库全局配置
 */
public class Constant {

    public static String HTTPTAG = "HTTP";

    public static boolean DEBUG = false;

    /** 下载文件目录 */
    public static String FILE_CACHE = "";

    public static void setCacheDir(String path) {
        FILE_CACHE = path;
    }
}
