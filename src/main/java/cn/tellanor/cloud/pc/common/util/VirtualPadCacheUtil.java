/*
 * Stores per-user virtual gamepad settings in the SharedPreferences file named by
 * Constant.CUSTOM_GAMPEAD_XML_NAME: the selected pad key, a cached layout JSON string and an int
 * option. Each key is built by formatting a Constant template with the id of the user row from
 * UserInfoUtils. Settings are therefore kept apart per user, and a user row must be stored before
 * any accessor runs, because GetUserinfo returns null when there is none. Init builds the instance
 * that holds the prefs wrapper and Context. GetCache falls back to the padModel layout when the
 * current user has saved none.
 */
package cn.tellanor.cloud.pc.common.util;

import android.content.Context;

import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.models.common.util.SharedPrefUtil;

public class VirtualPadCacheUtil {
    private SharedPrefUtil mSharedPrefUtil;
    /**
     * The last instance built by Init; Init never reads it, so each call replaces the one before.
     */
    private static VirtualPadCacheUtil mVirtualPadCacheUtil;
    private Context mContext;
    /**
     * The constructor is private, so instances come only from Init; the prefs wrapper is opened
     * once per instance.
     */
    private VirtualPadCacheUtil(Context context) {

        mSharedPrefUtil = new SharedPrefUtil(context, Constant.CUSTOM_GAMPEAD_XML_NAME);
        mContext = context;
    }

    /**
     * Always builds a new instance, unlike the UserInfoUtils factories, so callers must keep the
     * returned reference.
     */
    public static VirtualPadCacheUtil Init(Context context) {
        mVirtualPadCacheUtil = new VirtualPadCacheUtil(context);
        return mVirtualPadCacheUtil;
    }

    /**
     * Returns an empty string when no pad has been selected for the current user.
     */
    public String getSelectPadKey(){
        int userid = UserInfoUtils.getInstances(mContext).GetUserinfo().getId();
        String key = String.format(Constant.CUSTOM_GAMEPAD_SELECT_KEY,userid);
        return mSharedPrefUtil.getString(key,"");
    }

    /**
     * Uses the same key template as getSelectPadKey, so the value is read back for the same user
     * id; the write is committed right after the put.
     */
    public void SetSelectPadKey(String value) {
        int userid = UserInfoUtils.getInstances(mContext).GetUserinfo().getId();
        String key = String.format(Constant.CUSTOM_GAMEPAD_SELECT_KEY, userid);
        mSharedPrefUtil.putString(key, value);
        mSharedPrefUtil.commit();
    }


    /**
     * Stored under the CUSTOM_GAMEPAD_CACHE template, separate from the selected-pad key; a later
     * GetCache for the same user returns this string instead of padModel.
     */
    public void SetCache(String cache){
        int userid = UserInfoUtils.getInstances(mContext).GetUserinfo().getId();
        String key = String.format(Constant.CUSTOM_GAMEPAD_CACHE,userid);
        mSharedPrefUtil.putString(key,cache);
        mSharedPrefUtil.commit();
    }


    /**
     * Default layout JSON with one named entry under "data". It holds editWidgets, items (buttons,
     * two joysticks and a dpad), a tip block and a vgc block, with positions and sizes given as
     * decimal strings and an image file name for each state.
     */
    public static final String padModel = "{\"data\":[{\"我的软手柄\":{\"editWidgets\":[{\"h\":\"0.1204\",\"isMovable\":false,\"isTouchMode\":false,\"name\":\"pencil\",\"normal\":\"button_pencil_normal.png\",\"press\":\"button_pencil_press.png\",\"sensitivity\":0,\"type\":\"button\",\"w\":\"0.0677\",\"x\":\"0.5000\",\"y\":\"0.9167\"},{\"h\":\"0.1204\",\"isMovable\":false,\"isTouchMode\":false,\"name\":\"rubbish\",\"normal\":\"button_rubbish_normal.png\",\"press\":\"button_rubbish_press.png\",\"sensitivity\":0,\"type\":\"button\",\"w\":\"0.0677\",\"x\":\"0.5000\",\"y\":\"0.9167\"}],\"items\":[{\"disable\":\"\",\"h\":\"0.1045\",\"hide\":\"normal\",\"mscale\":\"0.8000\",\"name\":\"select\",\"normal\":\"button_select_normal.png\",\"press\":\"button_select_press.png\",\"type\":\"button\",\"w\":\"0.1369\",\"x\":\"0.3570\",\"y\":\"0.9300\"},{\"disable\":\"\",\"h\":\"0.1045\",\"hide\":\"normal\",\"mscale\":\"0.8000\",\"name\":\"start\",\"normal\":\"button_start_normal.png\",\"press\":\"button_start_press.png\",\"type\":\"button\",\"w\":\"0.1369\",\"x\":\"0.6430\",\"y\":\"0.9300\"},{\"disable\":\"\",\"h\":\"0.1773\",\"hide\":\"normal\",\"mscale\":\"1.1200\",\"name\":\"a\",\"normal\":\"button_a_normal.png\",\"press\":\"button_a_press.png\",\"type\":\"button\",\"w\":\"0.1015\",\"x\":\"0.8605\",\"y\":\"0.1350\"},{\"disable\":\"\",\"h\":\"0.1773\",\"hide\":\"normal\",\"mscale\":\"1.1200\",\"name\":\"b\",\"normal\":\"button_b_normal.png\",\"press\":\"button_b_press.png\",\"type\":\"button\",\"w\":\"0.1015\",\"x\":\"0.9375\",\"y\":\"0.3210\"},{\"disable\":\"\",\"h\":\"0.1773\",\"hide\":\"normal\",\"mscale\":\"1.1200\",\"name\":\"x\",\"normal\":\"button_x_normal.png\",\"press\":\"button_x_press.png\",\"type\":\"button\",\"w\":\"0.1015\",\"x\":\"0.7835\",\"y\":\"0.3210\"},{\"disable\":\"\",\"h\":\"0.1773\",\"hide\":\"normal\",\"mscale\":\"1.1200\",\"name\":\"y\",\"normal\":\"button_y_normal.png\",\"press\":\"button_y_press.png\",\"type\":\"button\",\"w\":\"0.1015\",\"x\":\"0.8605\",\"y\":\"0.5070\"},{\"disable\":\"\",\"h\":\"0.1412\",\"hide\":\"normal\",\"mscale\":\"0.9000\",\"name\":\"lb\",\"normal\":\"button_lb_normal.png\",\"press\":\"button_lb_press.png\",\"type\":\"button\",\"w\":\"0.1561\",\"x\":\"0.0900\",\"y\":\"0.7430\"},{\"disable\":\"\",\"h\":\"0.1412\",\"hide\":\"normal\",\"mscale\":\"0.9000\",\"name\":\"rb\",\"normal\":\"button_rb_normal.png\",\"press\":\"button_rb_press.png\",\"type\":\"button\",\"w\":\"0.1561\",\"x\":\"0.9100\",\"y\":\"0.7430\"},{\"disable\":\"\",\"h\":\"0.1412\",\"hide\":\"normal\",\"mscale\":\"0.9000\",\"name\":\"lt\",\"normal\":\"button_lt_normal.png\",\"press\":\"button_lt_press.png\",\"type\":\"button\",\"w\":\"0.1526\",\"x\":\"0.0900\",\"y\":\"0.9020\"},{\"disable\":\"\",\"h\":\"0.1412\",\"hide\":\"normal\",\"mscale\":\"0.9000\",\"name\":\"rt\",\"normal\":\"button_rt_normal.png\",\"press\":\"button_rt_press.png\",\"type\":\"button\",\"w\":\"0.1526\",\"x\":\"0.9100\",\"y\":\"0.9020\"},{\"disable\":\"\",\"h\":\"0.1773\",\"hide\":\"normal\",\"mscale\":\"1.1200\",\"name\":\"rs\",\"normal\":\"button_rs_normal.png\",\"press\":\"button_rs_press.png\",\"type\":\"button\",\"w\":\"0.1015\",\"x\":\"0.6060\",\"y\":\"0.1980\"},{\"bg\":\"joystick_l_bg.png\",\"disable\":\"joystick_l_normal1.png\",\"effect\":\"\",\"h\":\"0.5250\",\"hide\":\"normal\",\"mscale\":\"1.2000\",\"name\":\"l\",\"normal\":\"joystick_l_normal.png\",\"press\":\"joystick_l_normal.png\",\"type\":\"joystick\",\"w\":\"0.2953\",\"x\":\"0.1505\",\"y\":\"0.2680\"},{\"bg\":\"joystick_l_bg.png\",\"disable\":\"\",\"effect\":\"\",\"h\":\"0.4025\",\"hide\":\"normal\",\"mscale\":\"0.9200\",\"name\":\"r\",\"normal\":\"joystick_l_normal.png\",\"press\":\"joystick_l_normal.png\",\"type\":\"joystick\",\"w\":\"0.2264\",\"x\":\"0.6060\",\"y\":\"0.1980\"},{\"bg\":\"dpad_direction_bg.png\",\"down_normal\":\"dpad_direction_down_normal.png\",\"down_press\":\"dpad_direction_down_press.png\",\"h\":\"0.3325\",\"hide\":\"normal\",\"left_normal\":\"dpad_direction_left_normal.png\",\"left_press\":\"dpad_direction_left_press.png\",\"mscale\":\"0.7600\",\"name\":\"direction\",\"normal\":\"dpad_direction_normal.png\",\"press\":\"dpad_direction_press.png\",\"right_normal\":\"dpad_direction_right_normal.png\",\"right_press\":\"dpad_direction_right_press.png\",\"type\":\"dpad\",\"up_normal\":\"dpad_direction_up_normal.png\",\"up_press\":\"dpad_direction_up_press.png\",\"w\":\"0.1870\",\"x\":\"0.3960\",\"y\":\"0.1980\"}],\"tip\":{\"bg\":\"tip_bg.png\",\"bgdown\":\"3\",\"bgleft\":\"3\",\"bgright\":\"3\",\"bgup\":\"3\",\"h\":\"0.03\",\"isMovable\":false,\"isTouchMode\":false,\"sensitivity\":0,\"w\":\"0.1\",\"x\":\"0.0\",\"y\":\"0.0\"},\"vgc\":{\"bg\":\"bg.png\",\"h\":\"1.0\",\"isMovable\":false,\"isTouchMode\":false,\"opacityPercent\":\"70.2\",\"sensitivity\":1.5,\"w\":\"1.0\",\"x\":\"0.5\",\"y\":\"0.5\"}}}]}";

    /**
     * Returns padModel until SetCache has stored something for this user id, so each new user
     * starts from the default layout.
     */
    public String GetCache(){
        int userid = UserInfoUtils.getInstances(mContext).GetUserinfo().getId();
        String key = String.format(Constant.CUSTOM_GAMEPAD_CACHE,userid);

        return mSharedPrefUtil.getString(key,padModel);
    }

    /**
     * The option is stored as an int under the VIRTUAL_PAD_TRAN_OPTION template for the current
     * user and committed at once.
     */
    public void SetVirtualPadTran(int option) {
        String key = String.format(Constant.VIRTUAL_PAD_TRAN_OPTION,
                UserInfoUtils.getInstances(mContext).GetUserinfo().getId());
        mSharedPrefUtil.putInt(key, option);
        mSharedPrefUtil.commit();
    }

    /**
     * Returns 70 when no option has been stored for the current user.
     */
    public int GetVirtualPadTran() {
        String key = String.format(Constant.VIRTUAL_PAD_TRAN_OPTION,
                UserInfoUtils.getInstances(mContext).GetUserinfo().getId());
        return mSharedPrefUtil.getInt(key,70);
    }
}
