package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REGIONS_BEAN".
*/
public class RegionsBeanDao extends AbstractDao<RegionsBean, Void> {

    public static final String TABLENAME = "REGIONS_BEAN";

    /**
     * Properties of entity RegionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Name_en = new Property(2, String.class, "name_en", false, "NAME_EN");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Speed_test_addr = new Property(4, String.class, "speed_test_addr", false, "SPEED_TEST_ADDR");
        public final static Property Speed_test_addr_backup = new Property(5, String.class, "speed_test_addr_backup", false, "SPEED_TEST_ADDR_BACKUP");
        public final static Property Speed_test_port = new Property(6, int.class, "speed_test_port", false, "SPEED_TEST_PORT");
        public final static Property Speed_test_ws_port = new Property(7, int.class, "speed_test_ws_port", false, "SPEED_TEST_WS_PORT");
        public final static Property Support_country_ids = new Property(8, String.class, "support_country_ids", false, "SUPPORT_COUNTRY_IDS");
        public final static Property Disable_country_ids = new Property(9, String.class, "disable_country_ids", false, "DISABLE_COUNTRY_IDS");
        public final static Property Is_selected = new Property(10, int.class, "is_selected", false, "IS_SELECTED");
        public final static Property Last_speed_test = new Property(11, String.class, "last_speed_test", false, "LAST_SPEED_TEST");
        public final static Property Avg_speed_test = new Property(12, String.class, "avg_speed_test", false, "AVG_SPEED_TEST");
    }

    private final GameRegionListBean.LastSpeedTestConverter last_speed_testConverter = new GameRegionListBean.LastSpeedTestConverter();
    private final GameRegionListBean.AvgSpeedTestConverter avg_speed_testConverter = new GameRegionListBean.AvgSpeedTestConverter();

    public RegionsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RegionsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGIONS_BEAN\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NAME_EN\" TEXT," + // 2: name_en
                "\"STATUS\" TEXT," + // 3: status
                "\"SPEED_TEST_ADDR\" TEXT," + // 4: speed_test_addr
                "\"SPEED_TEST_ADDR_BACKUP\" TEXT," + // 5: speed_test_addr_backup
                "\"SPEED_TEST_PORT\" INTEGER NOT NULL ," + // 6: speed_test_port
                "\"SPEED_TEST_WS_PORT\" INTEGER NOT NULL ," + // 7: speed_test_ws_port
                "\"SUPPORT_COUNTRY_IDS\" TEXT," + // 8: support_country_ids
                "\"DISABLE_COUNTRY_IDS\" TEXT," + // 9: disable_country_ids
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 10: is_selected
                "\"LAST_SPEED_TEST\" TEXT," + // 11: last_speed_test
                "\"AVG_SPEED_TEST\" TEXT);"); // 12: avg_speed_test
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGIONS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String name_en = entity.getName_en();
        if (name_en != null) {
            stmt.bindString(3, name_en);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String speed_test_addr = entity.getSpeed_test_addr();
        if (speed_test_addr != null) {
            stmt.bindString(5, speed_test_addr);
        }
 
        String speed_test_addr_backup = entity.getSpeed_test_addr_backup();
        if (speed_test_addr_backup != null) {
            stmt.bindString(6, speed_test_addr_backup);
        }
        stmt.bindLong(7, entity.getSpeed_test_port());
        stmt.bindLong(8, entity.getSpeed_test_ws_port());
 
        String support_country_ids = entity.getSupport_country_ids();
        if (support_country_ids != null) {
            stmt.bindString(9, support_country_ids);
        }
 
        String disable_country_ids = entity.getDisable_country_ids();
        if (disable_country_ids != null) {
            stmt.bindString(10, disable_country_ids);
        }
        stmt.bindLong(11, entity.getIs_selected());
 
        GameRegionListBean.LastSpeedTestBean last_speed_test = entity.getLast_speed_test();
        if (last_speed_test != null) {
            stmt.bindString(12, last_speed_testConverter.convertToDatabaseValue(last_speed_test));
        }
 
        GameRegionListBean.AvgSpeedTestBean avg_speed_test = entity.getAvg_speed_test();
        if (avg_speed_test != null) {
            stmt.bindString(13, avg_speed_testConverter.convertToDatabaseValue(avg_speed_test));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String name_en = entity.getName_en();
        if (name_en != null) {
            stmt.bindString(3, name_en);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String speed_test_addr = entity.getSpeed_test_addr();
        if (speed_test_addr != null) {
            stmt.bindString(5, speed_test_addr);
        }
 
        String speed_test_addr_backup = entity.getSpeed_test_addr_backup();
        if (speed_test_addr_backup != null) {
            stmt.bindString(6, speed_test_addr_backup);
        }
        stmt.bindLong(7, entity.getSpeed_test_port());
        stmt.bindLong(8, entity.getSpeed_test_ws_port());
 
        String support_country_ids = entity.getSupport_country_ids();
        if (support_country_ids != null) {
            stmt.bindString(9, support_country_ids);
        }
 
        String disable_country_ids = entity.getDisable_country_ids();
        if (disable_country_ids != null) {
            stmt.bindString(10, disable_country_ids);
        }
        stmt.bindLong(11, entity.getIs_selected());
 
        GameRegionListBean.LastSpeedTestBean last_speed_test = entity.getLast_speed_test();
        if (last_speed_test != null) {
            stmt.bindString(12, last_speed_testConverter.convertToDatabaseValue(last_speed_test));
        }
 
        GameRegionListBean.AvgSpeedTestBean avg_speed_test = entity.getAvg_speed_test();
        if (avg_speed_test != null) {
            stmt.bindString(13, avg_speed_testConverter.convertToDatabaseValue(avg_speed_test));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public RegionsBean readEntity(Cursor cursor, int offset) {
        RegionsBean entity = new RegionsBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name_en
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // speed_test_addr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // speed_test_addr_backup
            cursor.getInt(offset + 6), // speed_test_port
            cursor.getInt(offset + 7), // speed_test_ws_port
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // support_country_ids
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // disable_country_ids
            cursor.getInt(offset + 10), // is_selected
            cursor.isNull(offset + 11) ? null : last_speed_testConverter.convertToEntityProperty(cursor.getString(offset + 11)), // last_speed_test
            cursor.isNull(offset + 12) ? null : avg_speed_testConverter.convertToEntityProperty(cursor.getString(offset + 12)) // avg_speed_test
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RegionsBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName_en(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpeed_test_addr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpeed_test_addr_backup(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpeed_test_port(cursor.getInt(offset + 6));
        entity.setSpeed_test_ws_port(cursor.getInt(offset + 7));
        entity.setSupport_country_ids(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisable_country_ids(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_selected(cursor.getInt(offset + 10));
        entity.setLast_speed_test(cursor.isNull(offset + 11) ? null : last_speed_testConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setAvg_speed_test(cursor.isNull(offset + 12) ? null : avg_speed_testConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(RegionsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RegionsBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RegionsBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
