/*
 * Declares the Java side of a native streaming client. Native methods start, pause, resume and
 * stop a session, send touch input and change the video bitrate. The nested classes carry settings
 * in and status reports out. Start takes a Context, a Config, an AdvanceConfig, a callback and a
 * Surface for video. Reports arrive through IPACallBack.OnPaStatus as a StatusCode together with a
 * status object. The private ctx field is never read or written by Java code here.
 */
package cn.tellanor.pagloud;

import android.content.Context;
import android.view.Surface;

public final class PA
{
    public native static String Version();

    public enum ErrorCode
    {
        PA_ERROR_NOERROR,
        PA_ERROR_PARAM_INVALID, // configuration参数无效
        PA_ERROR_UNINITIALIZED, // 未初始化
        PA_ERROR_INIT_FAILED, // 初始化失败
        PA_ERROR_ALREADY_STARTED, // 重复调用start接口
        PA_ERROR_CONNECT_GLS_FAILED, // 连接gls失败
        PA_ERROR_REQUEST_GS_FAILED, // 向gls申请gs失败
        PA_ERROR_CONNECT_GS_FAILED, // 连接gs失败
        PA_ERROR_GS_LOGIN_FAILED, // 登录gs失败
        PA_ERROR_GS_KICKED, // 被gs踢下线
        PA_ERROR_GLS_KICKED, // 被gls踢下线
        PA_ERROR_NET_BROKEN, // 网络断开
        PA_ERROR_INIT_VIDEO_DECODER_FAILED, // 视频硬件解码器初始化失败
        PA_ERROR_INIT_AUDIO_DECODER_FAILED, // 音频硬件解码器初始化失败
        PA_ERROR_SPEED_TEST_FAILURE, // 测速失败
        PA_ERROR_SPEED_TEST_BELOW_STANDARD, // 测速不达标
        PA_ERROR_DATA_WRECK, // 数据错误
        PA_ERROR_OPEN_AUDIO_PLAYER_FAILED, // 打开音频播放器失败
        PA_ERROR_OPEN_VIDEO_PLAYER_FAILED // 打开视频播放器失败
    }

    public enum StatusCode
    {
        PA_ONERROR, // 失败回调，回调失败的错误码
        PA_START_RESULT, // 启动结果
        PA_STATUS_HAS_VIDEO, // 拿到首帧视频
        PA_GAME_RECONNECT, // 重连提示
        PA_VIDEO_BITRATE_CHANGED, // 码率改变后通知新码率
        PA_BAD_NETWORK // 网络不好提示
    }

    /**
     * Passed to SendTouchPoint; index defaults to -1 and the coordinates to 0.
     */
    public final static class TouchPoint
    {
        public int type = 0;
        public int index = -1;
        public float x   = 0;
        public float y   = 0;
    }

    /**
     * A value of -1 or null leaves a setting at its default, as the field comments state.
     */
    public final static class AdvanceConfig
    {
        public int videoEncodeType  = -1; // 视频编码： -1、使用默认选项；0:H.264编码；1:H.265编码
        public int videoFPS         = -1; // 视频帧率， 如果不设置此项使用默认值
        public int videoWidth       = -1; // 视频宽度， 如果不设置此项使用默认值
        public int videoHeight      = -1; // 视频高度， 如果不设置此项使用默认值
        public int videoBitrate     = -1; // 视频码率， 如果不设置此项使用默认值
        public String serverIP      = null; // 设置此项连接固定的服务器
        public int serverPort       = -1; // 设置此项连接固定的服务器
        public String serverToken   = null; // 设置此项连接固定的服务器
    }

    /**
     * Required session settings for Start. The numeric fields default to 0 and the strings to
     * null.
     */
    public final static class Config
    {
        public int traceLog         = 0;// 是否显示调试log
        public String glsAddr       = null;
        public int glsPort          = 0;
        public String appID         = null;
        public String appKey        = null;
        public String thirdAppID    = null;
        public String deviceID      = null;
        public String notifyURL     = null;
        public String trackID       = null;
        public int gameID           = 0;
        public int playTimeout      = 0;

    }

    /**
     * Status object type for a start result; each field holds 0 or null until filled in.
     */
    public final static class StatusStartResult
    {
        public int videoWidth       = 0; // 视频宽度
        public int videoHeight      = 0; // 视频高度
        public int videoFPS         = 0; // 帧率
        public int videoBitrate     = 0; // 码率
        public int videoEncodeType  = 0; // 视频编码类型
        public String trackID       = null;
    }

    public final static class StatusError
    {
        public ErrorCode errorCode = ErrorCode.PA_ERROR_NOERROR;
    }

    public final static class StatusBitrateChanged
    {
        public int videoBitrate = 0; // 码率
    }

    public interface IPACallBack
    {

        /**
         * The status object is typed as Object, so the receiver has to cast it according to
         * statusCode.
         */
        void OnPaStatus( StatusCode statusCode, Object status);
    }

    /**
     * Native; returns an int result whose meaning is set by the native side.
     */
    public native int Start(
            Context pContext,
            Config cfg,
            AdvanceConfig adcfg,
            IPACallBack ipacallback,
            Surface videoSurface);

    public native void Stop();

    public native void SendTouchPoint( TouchPoint TP );

    public native void Pause();

    public native void Resume();

    public native void ResetVideoBitrate(int bitrate);

    /**
     * Private and unused by Java code here; JNI can reach it from native code.
     */
    private long ctx = 0;
}
