package cn.tellanor.models.greendao.gen;

import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.HasTestRegionBean;
import cn.tellanor.cloud.pc.common.bean.gametest.MoreRegionBean;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.models.common.bean.friend.FriendUserInfo;
import cn.tellanor.models.common.bean.game.ExternDataBean;
import cn.tellanor.models.common.bean.game.GameRegionListBean;
import cn.tellanor.models.common.bean.game.LargeModeRegionBean;
import cn.tellanor.models.common.bean.home.HomeTabsBean;
import cn.tellanor.models.common.bean.home.main.HomeMultiItemBean;
import cn.tellanor.models.common.bean.init.DeviceInfoUserInfoBean;
import cn.tellanor.models.common.bean.my.AddressBean;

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

    private final DaoConfig friendUserInfoDaoConfig;
    private final DaoConfig externDataBeanDaoConfig;
    private final DaoConfig gameRegionListBeanDaoConfig;
    private final DaoConfig largeModeRegionBeanDaoConfig;
    private final DaoConfig regionsBeanDaoConfig;
    private final DaoConfig hasTestRegionBeanDaoConfig;
    private final DaoConfig moreRegionBeanDaoConfig;
    private final DaoConfig homeTabsBeanDaoConfig;
    private final DaoConfig homeMultiItemBeanDaoConfig;
    private final DaoConfig deviceInfoUserInfoBeanDaoConfig;
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig addressBeanDaoConfig;

    private final FriendUserInfoDao friendUserInfoDao;
    private final ExternDataBeanDao externDataBeanDao;
    private final GameRegionListBeanDao gameRegionListBeanDao;
    private final LargeModeRegionBeanDao largeModeRegionBeanDao;
    private final RegionsBeanDao regionsBeanDao;
    private final HasTestRegionBeanDao hasTestRegionBeanDao;
    private final MoreRegionBeanDao moreRegionBeanDao;
    private final HomeTabsBeanDao homeTabsBeanDao;
    private final HomeMultiItemBeanDao homeMultiItemBeanDao;
    private final DeviceInfoUserInfoBeanDao deviceInfoUserInfoBeanDao;
    private final LoginBeanDao loginBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final AddressBeanDao addressBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        friendUserInfoDaoConfig = daoConfigMap.get(FriendUserInfoDao.class).clone();
        friendUserInfoDaoConfig.initIdentityScope(type);

        externDataBeanDaoConfig = daoConfigMap.get(ExternDataBeanDao.class).clone();
        externDataBeanDaoConfig.initIdentityScope(type);

        gameRegionListBeanDaoConfig = daoConfigMap.get(GameRegionListBeanDao.class).clone();
        gameRegionListBeanDaoConfig.initIdentityScope(type);

        largeModeRegionBeanDaoConfig = daoConfigMap.get(LargeModeRegionBeanDao.class).clone();
        largeModeRegionBeanDaoConfig.initIdentityScope(type);

        regionsBeanDaoConfig = daoConfigMap.get(RegionsBeanDao.class).clone();
        regionsBeanDaoConfig.initIdentityScope(type);

        hasTestRegionBeanDaoConfig = daoConfigMap.get(HasTestRegionBeanDao.class).clone();
        hasTestRegionBeanDaoConfig.initIdentityScope(type);

        moreRegionBeanDaoConfig = daoConfigMap.get(MoreRegionBeanDao.class).clone();
        moreRegionBeanDaoConfig.initIdentityScope(type);

        homeTabsBeanDaoConfig = daoConfigMap.get(HomeTabsBeanDao.class).clone();
        homeTabsBeanDaoConfig.initIdentityScope(type);

        homeMultiItemBeanDaoConfig = daoConfigMap.get(HomeMultiItemBeanDao.class).clone();
        homeMultiItemBeanDaoConfig.initIdentityScope(type);

        deviceInfoUserInfoBeanDaoConfig = daoConfigMap.get(DeviceInfoUserInfoBeanDao.class).clone();
        deviceInfoUserInfoBeanDaoConfig.initIdentityScope(type);

        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        addressBeanDaoConfig = daoConfigMap.get(AddressBeanDao.class).clone();
        addressBeanDaoConfig.initIdentityScope(type);

        friendUserInfoDao = new FriendUserInfoDao(friendUserInfoDaoConfig, this);
        externDataBeanDao = new ExternDataBeanDao(externDataBeanDaoConfig, this);
        gameRegionListBeanDao = new GameRegionListBeanDao(gameRegionListBeanDaoConfig, this);
        largeModeRegionBeanDao = new LargeModeRegionBeanDao(largeModeRegionBeanDaoConfig, this);
        regionsBeanDao = new RegionsBeanDao(regionsBeanDaoConfig, this);
        hasTestRegionBeanDao = new HasTestRegionBeanDao(hasTestRegionBeanDaoConfig, this);
        moreRegionBeanDao = new MoreRegionBeanDao(moreRegionBeanDaoConfig, this);
        homeTabsBeanDao = new HomeTabsBeanDao(homeTabsBeanDaoConfig, this);
        homeMultiItemBeanDao = new HomeMultiItemBeanDao(homeMultiItemBeanDaoConfig, this);
        deviceInfoUserInfoBeanDao = new DeviceInfoUserInfoBeanDao(deviceInfoUserInfoBeanDaoConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        addressBeanDao = new AddressBeanDao(addressBeanDaoConfig, this);

        registerDao(FriendUserInfo.class, friendUserInfoDao);
        registerDao(ExternDataBean.class, externDataBeanDao);
        registerDao(GameRegionListBean.class, gameRegionListBeanDao);
        registerDao(LargeModeRegionBean.class, largeModeRegionBeanDao);
        registerDao(RegionsBean.class, regionsBeanDao);
        registerDao(HasTestRegionBean.class, hasTestRegionBeanDao);
        registerDao(MoreRegionBean.class, moreRegionBeanDao);
        registerDao(HomeTabsBean.class, homeTabsBeanDao);
        registerDao(HomeMultiItemBean.class, homeMultiItemBeanDao);
        registerDao(DeviceInfoUserInfoBean.class, deviceInfoUserInfoBeanDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(AddressBean.class, addressBeanDao);
    }
    
    public void clear() {
        friendUserInfoDaoConfig.clearIdentityScope();
        externDataBeanDaoConfig.clearIdentityScope();
        gameRegionListBeanDaoConfig.clearIdentityScope();
        largeModeRegionBeanDaoConfig.clearIdentityScope();
        regionsBeanDaoConfig.clearIdentityScope();
        hasTestRegionBeanDaoConfig.clearIdentityScope();
        moreRegionBeanDaoConfig.clearIdentityScope();
        homeTabsBeanDaoConfig.clearIdentityScope();
        homeMultiItemBeanDaoConfig.clearIdentityScope();
        deviceInfoUserInfoBeanDaoConfig.clearIdentityScope();
        loginBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        addressBeanDaoConfig.clearIdentityScope();
    }

    public FriendUserInfoDao getFriendUserInfoDao() {
        return friendUserInfoDao;
    }

    public ExternDataBeanDao getExternDataBeanDao() {
        return externDataBeanDao;
    }

    public GameRegionListBeanDao getGameRegionListBeanDao() {
        return gameRegionListBeanDao;
    }

    public LargeModeRegionBeanDao getLargeModeRegionBeanDao() {
        return largeModeRegionBeanDao;
    }

    public RegionsBeanDao getRegionsBeanDao() {
        return regionsBeanDao;
    }

    public HasTestRegionBeanDao getHasTestRegionBeanDao() {
        return hasTestRegionBeanDao;
    }

    public MoreRegionBeanDao getMoreRegionBeanDao() {
        return moreRegionBeanDao;
    }

    public HomeTabsBeanDao getHomeTabsBeanDao() {
        return homeTabsBeanDao;
    }

    public HomeMultiItemBeanDao getHomeMultiItemBeanDao() {
        return homeMultiItemBeanDao;
    }

    public DeviceInfoUserInfoBeanDao getDeviceInfoUserInfoBeanDao() {
        return deviceInfoUserInfoBeanDao;
    }

    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public AddressBeanDao getAddressBeanDao() {
        return addressBeanDao;
    }

}
