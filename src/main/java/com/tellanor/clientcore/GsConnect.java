/*
 * Declares the Java side of a native session API: every control method is native, so the class
 * keeps no state of its own and each call goes straight into the loaded native library, which
 * throws UnsatisfiedLinkError if no implementation is registered. Start takes a Description with
 * connection, video, game and account settings plus a GsNotify receiver, and returns an int
 * status. The other methods tune video and audio, send keyboard, mouse, gamepad and text input,
 * and query or steer the session. Stop takes a sync flag and a timeout, and the input methods use
 * the value types from InputDev.
 */
package com.tellanor.clientcore;

import android.view.Surface;

import java.io.Serializable;

/**
 * TellanorSDK的协议控制类
 * 
 *
 */
public final class GsConnect
{
    /**
     * ********************************** protocol control **********************************
     */

    public native int Start(Description description, GsNotify gsNotify);

    public native void Stop(boolean sync, long timeout);

    public native void ChangePos(int netstate);

    public native void SwitchAVC(boolean video, boolean audio, boolean avc);

    public native void ResetVideoBitrate(int bitrate);

    public native void ResetVideoFPS(int fps);
    
    public native void SetStandTime(long time);

    public native void ResetVideoResolution(int width, int height, int x, int y, int mode);

    public native void RequestIFrame();

    public native void SendNullEvent();

    /**
     * keyCode is a raw int rather than an InputDev.KeyCode, so the compiler does not limit it to
     * the listed key values, while action is passed as the enum object itself.
     */
    public native void SendKeyEvent(int keyCode, InputDev.Action action);

    /**
     * Unlike SendKeyEvent, both the button and the action arrive as InputDev enum objects, and
     * each carries its int code in its value field.
     */
    public native void SendMouseClick(int x, int y, InputDev.Mouse mouseCode, InputDev.Action action);

    public native void SendMousePos(int x, int y);

    public native void SendMouseWheel(int value);

    public native void SendStringInput(String str);

    /**
     * The button state travels as a raw int in Xinput.sButtons; SendGamePadEventNew is the variant
     * whose buttons sit in an XinputButtons object that also records the previous state.
     */
    public native void SendGamePadEvent(byte id, InputDev.Xinput pad);

    public native void SendGamePadEventNew(byte id, InputDev.XinputNew pad);

    public native void Kick(int kick_index);

    /**
     * Returns an int status, and the callback argument is a VideoDecodeErrorCallback whose single
     * method takes an int code.
     */
    public native int ResetVideoDecodeType(Common.VideoDecodeType decode_type, Surface surface, int value,
            String info, VideoDecodeErrorCallback callback);

    public native int ResetVideoRenderType(Common.VideoRenderType render, Surface handle);

    public native int ResetAudioPlayType(Common.AudioPlayType play_type);

    public native int ResetAudioDecodeType(Common.AudioDecodeType decode_type);

    public native void SetStatisticInterval(int interval_sec);

    public native void SetNetQualityInterval(int interval_sec);

    public native void SendCursorPos(int x, int y);

    public native void DebugIOOnly(boolean isDisable);

    public native void InsertCoin(int serialid, int num);

    public native void VolumeChange(int stream_type, int volume);

    public native void UseGameBusiness(int gamepad_index, int gameroom_id);

    public native void QueryGameBusiness();

    /**
     * gamepad_index is an array, so several pad indices can be named in one call.
     */
    public native void QueryPlayerStatusList(boolean is_manual, int[] gamepad_index);
    
    public native void SetUDPPacketTimeout(int timeout_second);

    public native void SendClientDecodeStatus();

    public native void SaveVideo(int seconds);
    
    /**
     * Has one abstract method, so a lambda or method reference can be passed where
     * ResetVideoDecodeType expects it.
     */
    public static interface VideoDecodeErrorCallback {
        public void OnVideoDeocdeError(int code);
    }

    /**
     * A plain mutable settings holder passed to Start, with every field public and pre-filled so
     * callers set only what differs. String fields default to null, while numbers have fixed
     * defaults such as TCP port 9000, bitrate 8000, 30 fps and GOP 125.
     */
    static public final class Description implements Serializable
    {
        /**
         * A fixed serialVersionUID lets serialized instances still deserialize after recompiling,
         * as long as the field set stays compatible.
         */
        static private final long serialVersionUID = 1459461425945702096L;

        public String GsServerAddr = null;

        public int    GsServerTcpPort      = 9000;
        public int    GsServerUdpPort      = 0;
        public int    VideoWidth           = 0;
        public int    VideoHeight          = 0;
        public int    VideoBitrate         = 8000;
        public int    VideoFps             = 30;
        public int    VideoGOP             = 125;
        public Common.H264_Profile VideoH264Profile  = Common.H264_Profile.Main;

        public boolean OpenVR      = false;
        public boolean OpenVideo   = false;
        public boolean OpenAudio   = false;
        public boolean OpenCursor  = false;

        public int    GsmID      = 0;
        public String GsmToken   = null;

        public int    GameID      = 0;
        public int    SaveID      = 0;
        public int    SerialID     = 0;
        public int    GamepackID  = 0;
        public Common.Game_Mode GameMode    = Common.Game_Mode.Single_Player_No_Save;
        public Common.Game_Payment Payment = Common.Game_Payment.Trial;

        public int    ArenaBattleID = 0;
        public int    AccountID  = 0;
        public String DeviceUUID = null;
        public Common.Input_Device InputDevice = Common.Input_Device.XBOX360CONTROLLER;

        public Common.Player_Role PlayerRole = Common.Player_Role.Player;
        public String LoginToken = null;
        public String NickName = null;
        public String OpToken = null;

        public Common.ClientType Client_Type = Common.ClientType.MOBILE_ANDROID_PAD;

        public int ClientVersion = 20140904;
        public int ExtensionKit = 0;

        public String RoomTypeData = null; 
        public int TimeStatID   = 0; 
        public boolean DetailTrace = false;

        public Common.StreamEncFormat VideoDecodeFormat = Common.StreamEncFormat.H264;
        public int ClientLanuage = 0;
        public int JsharerLevel  = 0;
        
        @Override
        public String toString()
        {
            // String fields are wrapped in single quotes and a null one prints as 'null', so an
            // unset field reads the same as the text null. Enum fields print whatever their own
            // toString gives.
            return "Description{" + "GsServerAddr='" + GsServerAddr + '\'' +
                    ", GsServerTcpPort=" + GsServerTcpPort +
                    ", GsServerUdpPort=" + GsServerUdpPort +
                    ", VideoWidth=" + VideoWidth +
                    ", VideoHeight=" + VideoHeight +
                    ", VideoBitrate=" + VideoBitrate +
                    ", VideoFps=" + VideoFps +
                    ", VideoGOP=" + VideoGOP +
                    ", VideoH264Profile=" + VideoH264Profile +
                    ", OpenVR=" + OpenVR +
                    ", OpenVideo=" + OpenVideo +
                    ", OpenAudio=" + OpenAudio +
                    ", OpenCursor=" + OpenCursor +
                    ", GsmID=" + GsmID +
                    ", GsmToken='" + GsmToken + '\'' +
                    ", GameID=" + GameID +
                    ", SaveID=" + SaveID +
                    ", SerialID=" + SerialID +
                    ", GamepackID=" + GamepackID +
                    ", GameMode=" + GameMode +
                    ", Payment=" + Payment +
                    ", ArenaBattleID=" + ArenaBattleID +
                    ", AccountID=" + AccountID +
                    ", DeviceUUID='" + DeviceUUID + '\'' +
                    ", InputDevice=" + InputDevice +
                    ", PlayerRole=" + PlayerRole +
                    ", LoginToken='" + LoginToken + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", OpToken='" + OpToken + '\'' +
                    ", Client_Type=" + Client_Type +
                    ", ClientVersion=" + ClientVersion +
                    ", ExtensionKit=" + ExtensionKit +
                    ", RoomTypeData='" + RoomTypeData + '\'' +
                    ", TimeStatID=" + TimeStatID +
                    ", DetailTrace=" + DetailTrace +
                    ", VideoDecodeFormat=" + VideoDecodeFormat +
                    ", ClientLanuage=" + ClientLanuage +
                    ", JsharerLevel=" + JsharerLevel +
                    '}';
        }
    }
}
