/*
 * Persists the login, the user profile, the device config, the server regions and extra region
 * data in an encrypted greenDAO database, and also holds a run-mode bean and a device-info bean in
 * memory for the process. One shared instance is created on the first call to init or
 * getInstances; building it opens the database session, and each accessor reopens the session if
 * it is missing. Single-row records use fixed primary keys: login 1, user info and device config
 * 9527, extern data 9999. Region rows use their own ids, and one of them may carry the selected
 * flag. Saving host user info posts an EventBus event so screens can refresh.
 */
package cn.tellanor.cloud.pc.common.util;

import android.content.Context;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.init.DeviceConfig;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.models.common.bean.game.GameRunModeBean;
import cn.tellanor.models.common.bean.init.DeviceInfoUserInfoBean;
import cn.tellanor.cloud.pc.common.greendao.gen.DaoMaster;
import cn.tellanor.cloud.pc.common.greendao.gen.DaoSession;
import cn.tellanor.cloud.pc.common.greendao.gen.ExternDataBeanDao;
import cn.tellanor.cloud.pc.common.greendao.gen.RegionsBeanDao;
import cn.tellanor.cloud.pc.common.greendao.gen.UserInfoBeanDao;
import cn.tellanor.models.common.base.BaseMsgEvent;
import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

/**
 * 存储用户信息到数据库
 */

public class UserInfoUtils {

    /**
     * Shared instance; stays null until init or getInstances first runs.
     */
    private static UserInfoUtils mInstances;

    /**
     * Opening the database here means the session exists before any accessor is called.
     */
    public UserInfoUtils(Context ctx){
        this.mContext = ctx;
        initDb();
    }

    /**
     * Returns the existing instance when there is one, so ctx is used only on the very first call
     * to either factory.
     */
    public static UserInfoUtils init(Context ctx) {
        if (mInstances == null) {
            mInstances = new UserInfoUtils(ctx);
        }

        return mInstances;
    }

    /**
     * Uses the same lazy creation as init on the same field, so whichever factory runs first fixes
     * the Context for the process.
     */
    public static UserInfoUtils getInstances(Context ctx) {

        if (mInstances == null) {
            mInstances = new UserInfoUtils(ctx);
        }

        return mInstances;
    }

    private final String TAG = "用户信息存储";


    private UserInfoBeanDao mDao = null;
    private DaoSession mDbSession = null;
    private Context mContext = null;

    private final String DBNAME = "TellanorUserInfoDb";

    /**
     * Opens the database file DBNAME through greenDAO's DevOpenHelper with encryption and a fixed
     * password, then creates the session every accessor uses; DevOpenHelper drops and recreates
     * its tables when the schema version changes, so stored rows do not survive such an upgrade.
     */
    private void initDb(){

        DaoMaster.DevOpenHelper helper =new DaoMaster.DevOpenHelper(mContext, DBNAME, null);
        Database database = helper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");

        DaoMaster daoMaster = new DaoMaster(database);
        mDbSession =daoMaster.newSession();
    }

    /** The run mode (teenager-mode state) last fetched by the mobile screens, kept for this process. */
    private GameRunModeBean mGameRunModeBean = null;

    public GameRunModeBean getGameRunModeBean() {
        return mGameRunModeBean;
    }

    public void setGameRunModeBean(GameRunModeBean bean) {
        mGameRunModeBean = bean;
    }

    /** The device settings of the last config fetched (decode test limits), kept for this process; empty before. */
    private DeviceInfoUserInfoBean mDeviceInfo = null;

    /**
     * Never returns null: when nothing is set, a new empty bean is returned on each call, so
     * changes made to that bean are not kept.
     */
    public DeviceInfoUserInfoBean getDeviceInfo() {
        return mDeviceInfo != null ? mDeviceInfo : new DeviceInfoUserInfoBean();
    }

    public void setDeviceInfo(DeviceInfoUserInfoBean deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * Loads the user row with key 9527 and returns null when none is stored; SaveUserInfo writes
     * under the bean's own key, so only a bean carrying 9527 is read back here.
     */
    public UserInfoBean GetUserinfo(){

        if(mDbSession == null){
            initDb();
        }

        UserInfoBeanDao dao = mDbSession.getUserInfoBeanDao();

        return dao.load(9527L);
    }

    /**
     * The run mode is cleared before the null check, so it is reset even when a null loginBean is
     * only logged. For example, if the stored token is "abc" and the new bean has an empty token,
     * the row is saved with "abc".
     */
    public void saveLoginInfo(LoginBean loginBean){
        mGameRunModeBean = null; // the run mode was the last account's
        if(mDbSession == null){
            initDb();
        }

        if(loginBean == null){

            LogUtils.i(TAG,"存储登录信息null == loginBean");
        }else {

            LoginBean bean = getLogininfo();
            // 未带 token 时沿用已存储的 token
            if (TextUtils.isEmpty(loginBean.getLogin_token()) && bean != null) {
                loginBean.setLogin_token(bean.getLogin_token());
            }

            LogUtils.i(TAG, "存储登录信息" + loginBean.toString());
            // insertOrReplace returns the row id; it is only logged.
            long state = mDbSession.getLoginBeanDao().insertOrReplace(loginBean);
            LogUtils.i(TAG, "存储登录信息状态" + state);
        }
    }

    /**
     * The login is kept as the single row with key 1; the result is null before any login is
     * saved.
     */
    public LoginBean getLogininfo(){
        if(mDbSession == null){
            initDb();
        }

        return mDbSession.getLoginBeanDao().load(1L);
    }

    /**
     * Counts as logged in only when a login row exists and its token is non-empty; once the shared
     * instance exists, getInstances returns it whatever context is passed.
     */
    public boolean isLogin(Context context){
        LoginBean LoginBean = UserInfoUtils.getInstances(context).getLogininfo();
        if(LoginBean == null || TextUtils.isEmpty(LoginBean.getLogin_token())){
            return false;
        }

        return true;
    }

    /**
     * Returns 0 when no login row is stored.
     */
    public long getUserId(){

        long userId = 0;
        LoginBean bean = getLogininfo();
        if(bean != null){
            return bean.getUser_id();
        }

        return userId;
    }

    /**
     * Passes isHost true, so the change event is always posted.
     */
    public void SaveUserInfo(UserInfoBean info){

        SaveUserInfo(info, true);
    }

    /**
     * With isHost false the row is stored without posting the UI event; a null info is logged and
     * nothing is written.
     */
    public void SaveUserInfo(UserInfoBean info, boolean isHost) {

        if(mDbSession == null){
            initDb();
        }

        if(info == null){
            LogUtils.i(TAG,"没有存储用户信息" + info);
            return;
        }

        LogUtils.i(TAG,"存储用户信息" + info.toString());

        mDbSession.getUserInfoBeanDao().insertOrReplace(info);

        if (isHost)
        {
            // 通知界面 更新用户信息
            EventBus.getDefault().post(new BaseMsgEvent<>().setObj(info).setCode(Constant.RX_USER_INFO_CHANGED));
        }
    }


    /**
     * Returns the config row with key 9527, or null when none is saved.
     */
    public DeviceConfig GetDeviceConfiginfo(){

        if(mDbSession == null){
            initDb();
        }

        return mDbSession.getDeviceConfigDao().load(9527L);
    }

    /**
     * A null config is ignored and the stored row is left as it is.
     */
    public void SaveDeviceInfoConfig(DeviceConfig deviceConfigInfo){

        if(mDbSession == null){
            initDb();
        }

        if(deviceConfigInfo == null){
            return;
        }

        mDbSession.getDeviceConfigDao().insertOrReplace(deviceConfigInfo);

    }

    /**
     * Returns -1 for a null bean; otherwise it returns the row id from insertOrReplace, so an
     * existing id is overwritten.
     */
    public long insertServerSingleRegion(RegionsBean bean){
        if(mDbSession == null){
            initDb();
        }

        if(bean == null){
            return -1;
        }

        RegionsBeanDao dao = mDbSession.getRegionsBeanDao();

        return dao.insertOrReplace(bean);
    }

    /**
     * Queries by Id with limit 1 and returns null when no row matches.
     */
    public RegionsBean getServerSingleRegion(int Id){
        if (mDbSession == null) {
            initDb();
        }

        RegionsBeanDao dao = mDbSession.getRegionsBeanDao();

        List<RegionsBean> list = null;
        list = dao.queryBuilder().where(RegionsBeanDao.Properties.Id.eq(Id)).limit(1).list();

        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }

    /**
     * Never returns null; with no rows it returns an empty list.
     */
    public List<RegionsBean> getServerRegions(){

        if (mDbSession == null) {
            initDb();
        }

        RegionsBeanDao dao = mDbSession.getRegionsBeanDao();

        List<RegionsBean> list = dao.loadAll();
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public long insertServerExternRegionData(ExternDataBean bean){

        if(mDbSession == null){
            initDb();
        }

        if(bean == null){
            return -1;
        }

        ExternDataBeanDao dao = mDbSession.getExternDataBeanDao();

        return dao.insertOrReplace(bean);
    }

    /**
     * Returns the row with key 9999, or null when none is stored.
     */
    public ExternDataBean getServerExternRegionData(){

        if(mDbSession == null){
            initDb();
        }

        ExternDataBeanDao dao = mDbSession.getExternDataBeanDao();
        return dao.load(9999L);
    }

    /**
     * Does the same write as insertServerSingleRegion but discards the row id.
     */
    public void replaceRegionBean(RegionsBean bean) {
        if (mDbSession == null) {
            initDb();
        }

        if (bean == null) {
            return;
        }

        RegionsBeanDao dao = mDbSession.getRegionsBeanDao();
        dao.insertOrReplace(bean);
    }

    /**
     * Returns the first region flagged selected, in loadAll order, or null when the table is empty
     * or no row is flagged.
     */
    public RegionsBean getSelectReion() {
        List<RegionsBean> regions = getServerRegions();
        RegionsBean bean = null;
        for (RegionsBean itemBean : regions)
        {
            if (itemBean.isSelected())
            {
                bean = itemBean;
                break;
            }
        }

        return bean;
    }

    /**
     * Removes every region and extern-data row; the login, user and device config rows are kept.
     */
    public void clearServerRegionInfo(){

        if(mDbSession == null){
            initDb();
        }


        mDbSession.getRegionsBeanDao().deleteAll();
        mDbSession.getExternDataBeanDao().deleteAll();
    }


}
