/*
 * Binds schema version 41 to thirteen DAO classes for the app's SQLite database. The constructor
 * registers every DAO so that newSession can hand their configs to a DaoSession. createAllTables
 * and dropAllTables run each DAO's table statement in the same fixed order. OpenHelper builds
 * every table when the database file is first created, and DevOpenHelper adds an upgrade path on
 * top of it. newDevSession chains these steps: it opens a writable database through DevOpenHelper,
 * wraps it in a DaoMaster and returns a session.
 */
package cn.tellanor.models.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 41): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to DatabaseOpenHelper, so the version stored in the
     * database file and the version the code expects stay the same number. Raising it makes an
     * existing file with a lower stored version go through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 41;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE gets IF NOT EXISTS, so tables that already exist are
        // skipped instead of failing the call; onCreate passes false because the file is brand
        // new.
        FriendUserInfoDao.createTable(db, ifNotExists);
        ExternDataBeanDao.createTable(db, ifNotExists);
        GameRegionListBeanDao.createTable(db, ifNotExists);
        LargeModeRegionBeanDao.createTable(db, ifNotExists);
        RegionsBeanDao.createTable(db, ifNotExists);
        HasTestRegionBeanDao.createTable(db, ifNotExists);
        MoreRegionBeanDao.createTable(db, ifNotExists);
        HomeTabsBeanDao.createTable(db, ifNotExists);
        HomeMultiItemBeanDao.createTable(db, ifNotExists);
        DeviceInfoUserInfoBeanDao.createTable(db, ifNotExists);
        LoginBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        AddressBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables table for table; with ifExists true, a database missing some of
        // these tables can still be cleared without an SQL error.
        FriendUserInfoDao.dropTable(db, ifExists);
        ExternDataBeanDao.dropTable(db, ifExists);
        GameRegionListBeanDao.dropTable(db, ifExists);
        LargeModeRegionBeanDao.dropTable(db, ifExists);
        RegionsBeanDao.dropTable(db, ifExists);
        HasTestRegionBeanDao.dropTable(db, ifExists);
        MoreRegionBeanDao.dropTable(db, ifExists);
        HomeTabsBeanDao.dropTable(db, ifExists);
        HomeMultiItemBeanDao.dropTable(db, ifExists);
        DeviceInfoUserInfoBeanDao.dropTable(db, ifExists);
        LoginBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        AddressBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and that runs onCreate or onUpgrade before the
        // Database is returned, so the session below always sees the current schema.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in greenDAO's StandardDatabase adapter so both
        // constructors share the registration logic below.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig entry in daoConfigMap; a DAO left out of this
        // list would have no config in the sessions built from this master.
        registerDaoClass(FriendUserInfoDao.class);
        registerDaoClass(ExternDataBeanDao.class);
        registerDaoClass(GameRegionListBeanDao.class);
        registerDaoClass(LargeModeRegionBeanDao.class);
        registerDaoClass(RegionsBeanDao.class);
        registerDaoClass(HasTestRegionBeanDao.class);
        registerDaoClass(MoreRegionBeanDao.class);
        registerDaoClass(HomeTabsBeanDao.class);
        registerDaoClass(HomeMultiItemBeanDao.class);
        registerDaoClass(DeviceInfoUserInfoBeanDao.class);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(AddressBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope means one session caches entities by key, so loading the same row twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example none, so every load builds a fresh
        // object.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is safe here because a freshly created database has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping before onCreate is required because onCreate issues CREATE without IF NOT
            // EXISTS and would fail on tables that still exist; every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
