package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.cloud.pc.common.bean.gametest.HasTestRegionBean;
import cn.tellanor.cloud.pc.common.bean.gametest.MoreRegionBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HAS_TEST_REGION_BEAN".
*/
public class HasTestRegionBeanDao extends AbstractDao<HasTestRegionBean, Long> {

    public static final String TABLENAME = "HAS_TEST_REGION_BEAN";

    /**
     * Properties of entity HasTestRegionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property IndexID = new Property(0, Long.class, "indexID", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }

    private final HasTestRegionBean.RegionsConverter dataConverter = new HasTestRegionBean.RegionsConverter();

    public HasTestRegionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HasTestRegionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HAS_TEST_REGION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: indexID
                "\"DATA\" TEXT);"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HAS_TEST_REGION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HasTestRegionBean entity) {
        stmt.clearBindings();
 
        Long indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(1, indexID);
        }
 
        List<MoreRegionBean> data = entity.getData();
        if (data != null) {
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HasTestRegionBean entity) {
        stmt.clearBindings();
 
        Long indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(1, indexID);
        }
 
        List<MoreRegionBean> data = entity.getData();
        if (data != null) {
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HasTestRegionBean readEntity(Cursor cursor, int offset) {
        HasTestRegionBean entity = new HasTestRegionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexID
            cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HasTestRegionBean entity, int offset) {
        entity.setIndexID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HasTestRegionBean entity, long rowId) {
        entity.setIndexID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HasTestRegionBean entity) {
        if(entity != null) {
            return entity.getIndexID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HasTestRegionBean entity) {
        return entity.getIndexID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
