package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.models.common.bean.game.ExternDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXTERN_DATA_BEAN".
*/
public class ExternDataBeanDao extends AbstractDao<ExternDataBean, Long> {

    public static final String TABLENAME = "EXTERN_DATA_BEAN";

    /**
     * Properties of entity ExternDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Allow_fast = new Property(0, boolean.class, "allow_fast", false, "ALLOW_FAST");
        public final static Property Allow_fast_count = new Property(1, int.class, "allow_fast_count", false, "ALLOW_FAST_COUNT");
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
    }


    public ExternDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ExternDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXTERN_DATA_BEAN\" (" + //
                "\"ALLOW_FAST\" INTEGER NOT NULL ," + // 0: allow_fast
                "\"ALLOW_FAST_COUNT\" INTEGER NOT NULL ," + // 1: allow_fast_count
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXTERN_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExternDataBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAllow_fast() ? 1L: 0L);
        stmt.bindLong(2, entity.getAllow_fast_count());
        stmt.bindLong(3, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExternDataBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAllow_fast() ? 1L: 0L);
        stmt.bindLong(2, entity.getAllow_fast_count());
        stmt.bindLong(3, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 2);
    }    

    @Override
    public ExternDataBean readEntity(Cursor cursor, int offset) {
        ExternDataBean entity = new ExternDataBean( //
            cursor.getShort(offset + 0) != 0, // allow_fast
            cursor.getInt(offset + 1), // allow_fast_count
            cursor.getLong(offset + 2) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExternDataBean entity, int offset) {
        entity.setAllow_fast(cursor.getShort(offset + 0) != 0);
        entity.setAllow_fast_count(cursor.getInt(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExternDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExternDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExternDataBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
