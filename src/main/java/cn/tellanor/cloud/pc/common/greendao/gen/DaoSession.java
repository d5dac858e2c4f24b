package cn.tellanor.cloud.pc.common.greendao.gen;

import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.MoreRegionBean;
import cn.tellanor.cloud.pc.common.bean.init.DeviceConfig;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig deviceConfigDaoConfig;
    private final DaoConfig regionsBeanDaoConfig;
    private final DaoConfig moreRegionBeanDaoConfig;
    private final DaoConfig externDataBeanDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;
    private final LoginBeanDao loginBeanDao;
    private final DeviceConfigDao deviceConfigDao;
    private final RegionsBeanDao regionsBeanDao;
    private final MoreRegionBeanDao moreRegionBeanDao;
    private final ExternDataBeanDao externDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(type);

        deviceConfigDaoConfig = daoConfigMap.get(DeviceConfigDao.class).clone();
        deviceConfigDaoConfig.initIdentityScope(type);

        regionsBeanDaoConfig = daoConfigMap.get(RegionsBeanDao.class).clone();
        regionsBeanDaoConfig.initIdentityScope(type);

        moreRegionBeanDaoConfig = daoConfigMap.get(MoreRegionBeanDao.class).clone();
        moreRegionBeanDaoConfig.initIdentityScope(type);

        externDataBeanDaoConfig = daoConfigMap.get(ExternDataBeanDao.class).clone();
        externDataBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        deviceConfigDao = new DeviceConfigDao(deviceConfigDaoConfig, this);
        regionsBeanDao = new RegionsBeanDao(regionsBeanDaoConfig, this);
        moreRegionBeanDao = new MoreRegionBeanDao(moreRegionBeanDaoConfig, this);
        externDataBeanDao = new ExternDataBeanDao(externDataBeanDaoConfig, this);

        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(DeviceConfig.class, deviceConfigDao);
        registerDao(RegionsBean.class, regionsBeanDao);
        registerDao(MoreRegionBean.class, moreRegionBeanDao);
        registerDao(ExternDataBean.class, externDataBeanDao);
    }
    
    public void clear() {
        userInfoBeanDaoConfig.clearIdentityScope();
        loginBeanDaoConfig.clearIdentityScope();
        deviceConfigDaoConfig.clearIdentityScope();
        regionsBeanDaoConfig.clearIdentityScope();
        moreRegionBeanDaoConfig.clearIdentityScope();
        externDataBeanDaoConfig.clearIdentityScope();
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public DeviceConfigDao getDeviceConfigDao() {
        return deviceConfigDao;
    }

    public RegionsBeanDao getRegionsBeanDao() {
        return regionsBeanDao;
    }

    public MoreRegionBeanDao getMoreRegionBeanDao() {
        return moreRegionBeanDao;
    }

    public ExternDataBeanDao getExternDataBeanDao() {
        return externDataBeanDao;
    }

}
