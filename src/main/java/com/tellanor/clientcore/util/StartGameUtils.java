/*
 * Wraps one GsConnect session: it forwards control calls and input events to the connection and
 * relays the connection's notifications to app listeners. Start registers this object as the
 * connection's GsNotify. Each message first goes to the caller's notify and is then dispatched by
 * type to callback lists. A list callback that returns true is removed after handling, so Kick and
 * ChangePos can add one callback per request. The input-sending methods also notify the
 * IUpdateOptionTime listener so it learns of each user action.
 */
package com.tellanor.clientcore.util;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GsConnect;
import com.tellanor.clientcore.GsNotify;
import com.tellanor.clientcore.InputDev;

import java.util.ArrayList;
import java.util.List;

public class StartGameUtils implements GsNotify{

    /**
     * Created lazily by getInstances. The public constructor still allows separate instances, each
     * with its own GsConnect.
     */
    private static StartGameUtils mStartGameUtils;
    /**
     * Created in the constructor and never reassigned in this class.
     */
    private GsConnect mGsConnect;
    /**
     * The caller's listener from Start. It receives every message before the typed dispatch in
     * OnPostMessage.
     */
    private GsNotify mGsNotify = null;
    private Context mContext;

    /**
     * Kick and ChangePos add one entry per request to their lists. The Set methods add persistent
     * listeners to the others. Any entry is dropped when its callback returns true.
     */
    private List<IKickCallback> mIKickCallbackList = new ArrayList<>();
    private List<IChangePostionCallback> mChangePostionCallbackList = new ArrayList<>();
    private List<IPlayerChangeCallBack> mIPlayerChangeCallBackList = new ArrayList<>();
    private List<IUserListUpdateCallback> mRoomUserListCallback = new ArrayList<>();
    private List<ISaveVideoResult> mSaveShortVideoResultList = new ArrayList<>();

    /**
     * Single listener slot. Setting a new listener replaces the previous one.
     */
    private IMousePointShowListener mIMousePointShowListener = null;

    private IUpdateOptionTime mIUpdateOptionTime = null;

    public StartGameUtils(){
        mGsConnect = new GsConnect();
    }

    /**
     * Must run before OnPostMessage can receive anything, because it hands this object to the
     * connection as its notify target. Returns the connection's Start result unchanged.
     */
    public int Start(GsConnect.Description description, GsNotify notify){
        mGsNotify = notify;
        return mGsConnect.Start(description, this);
    }

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static StartGameUtils getInstances(){
        if(mStartGameUtils == null){
            mStartGameUtils = new StartGameUtils();

        }
        return mStartGameUtils;
    }

    public void ResetAudioDecodeType(Common.AudioDecodeType type){
        if(mGsConnect != null){
            mGsConnect.ResetAudioDecodeType(type);
        }
    }

    public void ResetAudioPlayType(Common.AudioPlayType type){
        if(mGsConnect != null){
            mGsConnect.ResetAudioPlayType(type);
        }
    }

    public void ResetVideoDecodeType(Common.VideoDecodeType type, Surface surface,
    		int value,String pixel_format, GsConnect.VideoDecodeErrorCallback callback){
        if(mGsConnect != null){
            mGsConnect.ResetVideoDecodeType(type, surface,value,pixel_format,callback);
        }
    }

    public void ResetVideoRenderType(Common.VideoRenderType type, Surface surface){
        if(mGsConnect != null){
            mGsConnect.ResetVideoRenderType(type, surface);
        }
    }
    /**
     *  拉起关键帧
     */
    public void RequestIFrame(){
        if(mGsConnect != null){
            mGsConnect.RequestIFrame();
        }
    }

    /**
     *  发送游戏手柄按键事件
     * @param javaPadCode
     * @param xinput
     */
    public void SendGamePadEvent(byte javaPadCode, InputDev.Xinput xinput){
        if(mGsConnect != null){
            mGsConnect.SendGamePadEvent(javaPadCode,xinput);
        }
        // Every input-sending method notifies this listener, even when nothing was sent.
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  发送键盘按键事件
     * @param code
     * @param action
     */
    public void SendKeyEvent(int code, InputDev.Action action){
        // action must be non-null, because toString is called here before any null check.
        MyLog.i( (mGsConnect != null)	+ "  KEYCODE="+code+ "  action="+action.toString());

        if(mGsConnect != null){
            mGsConnect.SendKeyEvent(code,action);
        }
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  发送鼠标点击事件
     * @param x
     * @param y
     * @param key
     * @param action
     */
    public void SendMouseClick(int x , int y , InputDev.Mouse key , InputDev.Action action){
        if(mGsConnect != null){
            // key and action must be non-null, because their value fields are read for this log
            // line.
            Log.i("ZQ", "SendMouseClick...."+x+"  y:"+y+"  keycode:"+key.value+" action:"+action.value);
            mGsConnect.SendMouseClick(x, y, key, action);
        }
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  发送鼠标移动事件
     * @param x
     * @param y
     */
    public void SendMouseMove(int x, int y){
        if(mGsConnect != null){
            mGsConnect.SendMousePos(x, y);
        }
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  发送鼠标坐标点
     * @param x
     * @param y
     */
    public void SendCursorPos(int x,int y){
        if(mGsConnect != null){
            mGsConnect.SendCursorPos(x, y);
        }
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  发送鼠标滑轮事件，滚动值限制在 -1 到 1 之间
     * @param wheel
     */
    public void SendMouseWheel(int wheel){
        // For example, a wheel delta of 3 is sent as 1 and -5 as -1, so only the direction reaches
        // the connection.
        if(wheel > 1){
            wheel = 1;
        }
        if(wheel < -1){
            wheel = -1;
        }
        if(mGsConnect != null){
            Log.i("ZQ", "SendMouseWheel发送滚轮---》"+wheel);

            mGsConnect.SendMouseWheel(wheel);
        }
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  发送空事件（心跳）
     */
    public void SendNullEvent(){
        if(mGsConnect != null){
            mGsConnect.SendNullEvent();
        }
        if(mIUpdateOptionTime != null){
            mIUpdateOptionTime.OnUpdateOptionTime();
        }

    }

    /**
     *  传文本的时候用到
     *  @param str  需要传的文本内容
     */
    public void SendStringInput(String str){
        // Unlike the input-event methods, this forwards without a null check and does not notify
        // the option-time listener.
        mGsConnect.SendStringInput(str);
    }

    /**
     *  动态调整视频码率，只接受大于550的值
     * @param inBitrate	设置目标的码率
     */
    public void	ResetVideoBitrate(int inBitrate){
        MyLog.i( "降码率到===》"+inBitrate);
        // Values of 550 or below are dropped without notice: 550 is ignored and 551 is sent.
        if (inBitrate > 550){
            mGsConnect.ResetVideoBitrate(inBitrate);
        }
    }

    /**
     *  动态调整视频最大帧率
     * @param inFPS	设定视频帧率
     */
    public void	ResetFps(int inFPS){
        MyLog.i( "ResetFps.."+inFPS);
        // Zero or negative rates are ignored.
        if (inFPS > 0) {
            mGsConnect.ResetVideoFPS(inFPS);
        }
    }

    public void	SwitchAVC(boolean bVideo, boolean bAudio, boolean bTouch){
        mGsConnect.SwitchAVC(bVideo, bAudio, bTouch);
    }

    /**  投币
     * @param inCoinCount 投币的次数
     */
    public void InsertCoin(int gp, int inCoinCount){
    	MyLog.i("投币   " + inCoinCount);
        mGsConnect.InsertCoin(gp, inCoinCount);

    }

    /**
     *  设置UDP接收包的超时间隔
     * @param inPacketTimeout	每个包的间隔时间
     */
    public void SetUDPPacketTimeout(int inPacketTimeout){
        mGsConnect.SetUDPPacketTimeout(inPacketTimeout);
    }

    /**
     *  设置统计流量的时间间隔
     * @param seconds	统计间隔
     */
    public void SetStatisticInterval(int seconds){
        mGsConnect.SetStatisticInterval(seconds);
    }

    /**
     * 是否开启网络数据的打印
     * @param debug_flag	是否开启网络数据的log
     */
    public void	DebugIOOnly(boolean debug_flag){
        mGsConnect.DebugIOOnly(debug_flag);
    }

    /**
     *  停止对接
     * @param bWaitThread	是否调用join等待线程停止
     * @param inWaitTimeoutMs	join停止的超时时间
     */
    public void Stop(boolean bWaitThread, long inWaitTimeoutMs){
        mGsConnect.Stop(bWaitThread,inWaitTimeoutMs );
    }

    public void	SetStandTime(long inCoinStandupMs){
        mGsConnect.SetStandTime(inCoinStandupMs);
    }

    /**
     *  踢出指定位置的玩家
     * @param iKickCallback 踢人结果回调
     */
    public void Kick(int gp , IKickCallback iKickCallback){
    	if(mGsConnect != null){
    		// The callback is added before the request is sent, so a reply that arrives quickly
    		// already finds it in the list.
    		mIKickCallbackList.add(iKickCallback);
    		mGsConnect.Kick(gp);
		}
    }

    /**
     *  换座
     * @param iChangePos 换座位回调
     */
    public void	ChangePos(int gp_index, IChangePostionCallback iChangePos){
    	MyLog.i( gp_index+"  (null!=mGsConnect)=="+(mGsConnect != null));

    	if(mGsConnect != null){
    		// As with Kick, the callback is registered only when there is a connection, and before
    		// the request goes out.
    		mChangePostionCallbackList.add(iChangePos);
    		mGsConnect.ChangePos(gp_index);
		}
    }
    /**
     *  设置玩家入场退场回调
     * @param back 入场退场回调
     */
    public void SetPlayerChangeCallback(IPlayerChangeCallBack back){
        // Null is ignored. The same callback added twice stays in the list twice and is called
        // twice per message.
        if(back != null){
            mIPlayerChangeCallBackList.add(back);
        }
    }


    /**
     *  移除玩家入场退场回调
     * @param back 入场退场回调
     */
    public void RemovePlayerChangeCllaback(IPlayerChangeCallBack back){
        if (back != null){
            // Removing by object drops only the first matching entry.
            mIPlayerChangeCallBackList.remove(back);
        }
    }

    /**
     * 设置需要更新房间用户列表的回调
     * @param callback 用户列表更新回调
     */
    public void SetRoomListUpdateCallback(IUserListUpdateCallback callback) {
        if (callback != null){
            mRoomUserListCallback.add(callback);
        }
    }

    /**
     * 移除需要更新房间用户列表的回调
     * @param callback 用户列表更新回调
     */
    public void RemoveRoomListUpdateCallback(IUserListUpdateCallback callback) {
        if (callback != null){
            mRoomUserListCallback.remove(callback);
        }
    }
    /**
     *  设置视频大小
     * @param inWidth 视频宽
     * @param inHeight 视频高
     */
    public void	ResetVideoResolution(int inWidth, int inHeight, int setPadding, int direction, int maxW){
        if(mGsConnect != null){
            mGsConnect.ResetVideoResolution(inWidth,inHeight, setPadding, direction, maxW );
        }
    }

    public void ResetVideoResolution(int inWidth, int inHeight) {
        // Padding, direction and max width are passed as 0.
        this.ResetVideoResolution(inWidth, inHeight, 0, 0, 0);
    }
    /**
     * 向服务器发送客户端解码状态
     */
    public void SendClientDecodeStatus(){
        if(mGsConnect != null){
            mGsConnect.SendClientDecodeStatus();
        }
    }
    public void SaveVideo(int sec){
        if(mGsConnect != null){
            mGsConnect.SaveVideo(sec);
        }
        MyLog.i( "开始录制视频 sec = "+sec);
    }

    public void SetSaveVideoResult(ISaveVideoResult resultCallback){
        if(resultCallback != null){
            mSaveShortVideoResultList.add(resultCallback);
        }
    }

    public void RemoveSaveVideoCllaback(ISaveVideoResult back){
        if (back != null){
            mSaveShortVideoResultList.remove(back);
        }
    }
    /**
     * Called by the connection. Payloads of an unexpected class are skipped by the instanceof
     * checks, but they still reach mGsNotify first.
     */
    @Override
    public void OnPostMessage(MSG_DATA_TYPE type, Object data) {

        if(mGsNotify != null){
            mGsNotify.OnPostMessage(type, data);
        }
        switch (type)
        {
            case present_player_list_update:
            {
                if (data instanceof PlayerInfo) {
                    PlayerInfo playerInfo = (PlayerInfo)data;
                    // The loop runs from the end, so removing the current entry does not shift
                    // entries not yet visited. A callback that returns true is removed after this
                    // one message.
                    for (int i = mRoomUserListCallback.size() - 1; i >= 0; --i) {
                        IUserListUpdateCallback cb = mRoomUserListCallback.get(i);
                        if(cb != null){
                            if (cb.OnRoomUserListUpdate(playerInfo)) {
                                mRoomUserListCallback.remove(cb);
                            }
                        }else{
                            // Null entries are pruned rather than called.
                            mRoomUserListCallback.remove(cb);
                        }
                    }
                }
            } break;
            case game_cursor_visible:
            {
                if (data instanceof GsGameCursorVisible) {
                    GsGameCursorVisible cursorvisble = (GsGameCursorVisible) data;
                    if(mIMousePointShowListener != null){
                        // Cursor messages go only to the single listener slot, not to a list.
                        mIMousePointShowListener.OnMousePointVisible(cursorvisble.s_Show);
                    }
                }
            } break;
            case game_cursor_pos:
            {
                if (data instanceof GsGameCursorPos) {
                    GsGameCursorPos cursorpos = (GsGameCursorPos) data;
                    Log.i("ZQ", "game_cursor_pos.... "+cursorpos.s_X+"----"+cursorpos.s_Y);
                    if(mIMousePointShowListener != null){
                        mIMousePointShowListener.OnMousePointMove(cursorpos.s_X, cursorpos.s_Y);
                    }
                }
            }break;
            case owner_kick:
            {
                if (data instanceof OwnerKick) {
                    OwnerKick kick = (OwnerKick)data;

                    // Same backward walk and removal rule as the player list. Kick adds its
                    // argument without a null check, so null entries can appear here and are
                    // removed.
                    for (int i = mIKickCallbackList.size() - 1; i >= 0; --i) {
                        IKickCallback cb = mIKickCallbackList.get(i);
                        if (cb != null){
                            if (cb.OnKickCallback(kick)){
                                mIKickCallbackList.remove(cb);
                            }
                        }else{
                            mIKickCallbackList.remove(cb);
                        }
                    }
                }
            } break;
            case swap_pos:
            {
                if (data instanceof SwapPos) {
                    SwapPos swappos = (SwapPos)data;

                    // A seat-change callback returning false stays registered and also sees later
                    // swap results.
                    for (int i = mChangePostionCallbackList.size() - 1; i >= 0; --i) {
                        IChangePostionCallback cb = mChangePostionCallbackList.get(i);
                        if (cb != null){
                            if (cb.OnChangePosCallaback(swappos)) {
                                mChangePostionCallbackList.remove(cb);
                            }
                        }else{
                            mChangePostionCallbackList.remove(cb);
                        }
                    }
                }
            } break;
            case player_changed:
            {
                if (data instanceof BroadcastPlayerChanged) {
                    BroadcastPlayerChanged change = (BroadcastPlayerChanged)data;

                    // Player-change listeners are usually persistent, so they return false to stay
                    // registered.
                    for (int i = mIPlayerChangeCallBackList.size() - 1; i >= 0; --i) {
                        IPlayerChangeCallBack cb = mIPlayerChangeCallBackList.get(i);
                        if (cb != null){
                            if (cb.OnPlayerChangeCallback(change)) {
                                mIPlayerChangeCallBackList.remove(cb);
                            }
                        }
                        else{
                            mIPlayerChangeCallBackList.remove(cb);
                        }
                    }
                }
            } break;
            case save_short_video_result:
            {
                if (data instanceof SaveShortVideoResult) {
                    SaveShortVideoResult obj = (SaveShortVideoResult)data;

                    // Recording results follow the same walk. SaveVideo itself registers no
                    // callback.
                    for (int i = mSaveShortVideoResultList.size() - 1; i >= 0; --i) {
                        ISaveVideoResult cb = mSaveShortVideoResultList.get(i);
                        if(cb != null){
                            if (cb.OnSaveVideoCallback(obj))
                            {
                                mSaveShortVideoResultList.remove(cb);
                            }
                        }else{
                            mSaveShortVideoResultList.remove(cb);
                        }
                    }
                }
            }
            break;
            // Other message types reach only mGsNotify.
            default:
                break;
        }


    }

    /**
     *  换座位	的回调
     */
    public interface IChangePostionCallback{
        /**
         * Return true to be removed after this message. Return false to keep receiving later swap
         * results.
         */
        boolean OnChangePosCallaback(SwapPos obj);
    }
    /**
     *  踢人回调接口
     */
    public interface  IKickCallback{
        /**
         * Return true to be removed after this message. Return false to stay for later kick
         * results.
         */
        boolean OnKickCallback(OwnerKick kick);
    }

    /**
     *  玩家入场退场回调
     */
    public interface 	IPlayerChangeCallBack{
        /**
         * Return true to unregister after this message. Return false to stay registered.
         */
        boolean OnPlayerChangeCallback(BroadcastPlayerChanged broadcastPlayerChanged);
    }

    /**
     * 在房间里面的时候自动更新用户列表回调接口
     */
    public interface IUserListUpdateCallback {
        /**
         * Return true to unregister after this update. Return false to keep receiving updates.
         */
        boolean OnRoomUserListUpdate(PlayerInfo data);
    }
    /**
     *  鼠标坐标事件的回调
     */
    public interface IMousePointShowListener{
        public void OnMousePointMove(int x, int y );
        public void OnMousePointVisible(boolean show_flag);
    }

    /**
     * Replaces any earlier listener. Passing null stops cursor notifications.
     */
    public void setMousePointShowListener(IMousePointShowListener listener){
        mIMousePointShowListener = listener;
    }

    /**
     * Replaces any earlier listener. Passing null stops activity notifications.
     */
    public void setIUpdateOptionTime(IUpdateOptionTime listener){
        mIUpdateOptionTime = listener;
    }

    /**
     *  更新房间里面键盘操作时间
     */

    public interface IUpdateOptionTime{
        /**
         * Called after each forwarded input event, on the caller's thread.
         */
        public void OnUpdateOptionTime();
    }

    /**
     * 录制视频的回调
     */
    public interface ISaveVideoResult{
        /**
         * Return true to unregister after this result. Return false to keep receiving results.
         */
        boolean OnSaveVideoCallback(SaveShortVideoResult data);
    }

}
