package cn.tellanor.cloud.pc.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.cloud.pc.common.bean.init.DeviceConfig;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_CONFIG".
*/
public class DeviceConfigDao extends AbstractDao<DeviceConfig, Long> {

    public static final String TABLENAME = "DEVICE_CONFIG";

    /**
     * Properties of entity DeviceConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CurrnetId = new Property(0, Long.class, "currnetId", true, "_id");
        public final static Property H264_whitelist = new Property(1, String.class, "h264_whitelist", false, "H264_WHITELIST");
        public final static Property H265_whitelist = new Property(2, String.class, "h265_whitelist", false, "H265_WHITELIST");
        public final static Property Can_register_by_email = new Property(3, int.class, "can_register_by_email", false, "CAN_REGISTER_BY_EMAIL");
    }

    /**
     * The whitelists are stored as JSON text; null lists stay NULL columns.
     */
    private final DeviceConfig.StringArrayConver h264_whitelistConverter = new DeviceConfig.StringArrayConver();
    private final DeviceConfig.StringArrayConver h265_whitelistConverter = new DeviceConfig.StringArrayConver();

    public DeviceConfigDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: currnetId
                "\"H264_WHITELIST\" TEXT," + // 1: h264_whitelist
                "\"H265_WHITELIST\" TEXT," + // 2: h265_whitelist
                "\"CAN_REGISTER_BY_EMAIL\" INTEGER NOT NULL );"); // 3: can_register_by_email
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceConfig entity) {
        stmt.clearBindings();
 
        Long currnetId = entity.getCurrnetId();
        if (currnetId != null) {
            stmt.bindLong(1, currnetId);
        }
 
        List<String> h264_whitelist = entity.getH264_whitelist();
        if (h264_whitelist != null) {
            stmt.bindString(2, h264_whitelistConverter.convertToDatabaseValue(h264_whitelist));
        }
 
        List<String> h265_whitelist = entity.getH265_whitelist();
        if (h265_whitelist != null) {
            stmt.bindString(3, h265_whitelistConverter.convertToDatabaseValue(h265_whitelist));
        }
        stmt.bindLong(4, entity.getCan_register_by_email());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceConfig entity) {
        stmt.clearBindings();
 
        Long currnetId = entity.getCurrnetId();
        if (currnetId != null) {
            stmt.bindLong(1, currnetId);
        }
 
        List<String> h264_whitelist = entity.getH264_whitelist();
        if (h264_whitelist != null) {
            stmt.bindString(2, h264_whitelistConverter.convertToDatabaseValue(h264_whitelist));
        }
 
        List<String> h265_whitelist = entity.getH265_whitelist();
        if (h265_whitelist != null) {
            stmt.bindString(3, h265_whitelistConverter.convertToDatabaseValue(h265_whitelist));
        }
        stmt.bindLong(4, entity.getCan_register_by_email());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceConfig readEntity(Cursor cursor, int offset) {
        DeviceConfig entity = new DeviceConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // currnetId
            cursor.isNull(offset + 1) ? null : h264_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 1)), // h264_whitelist
            cursor.isNull(offset + 2) ? null : h265_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 2)), // h265_whitelist
            cursor.getInt(offset + 3) // can_register_by_email
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceConfig entity, int offset) {
        entity.setCurrnetId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setH264_whitelist(cursor.isNull(offset + 1) ? null : h264_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setH265_whitelist(cursor.isNull(offset + 2) ? null : h265_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setCan_register_by_email(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceConfig entity, long rowId) {
        entity.setCurrnetId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceConfig entity) {
        if(entity != null) {
            return entity.getCurrnetId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceConfig entity) {
        return entity.getCurrnetId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
