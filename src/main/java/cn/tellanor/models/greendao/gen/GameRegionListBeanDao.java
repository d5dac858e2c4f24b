package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.models.common.bean.game.ExternDataBean;
import cn.tellanor.models.common.bean.game.GameRegionListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GAME_REGION_LIST_BEAN".
*/
public class GameRegionListBeanDao extends AbstractDao<GameRegionListBean, Long> {

    public static final String TABLENAME = "GAME_REGION_LIST_BEAN";

    /**
     * Properties of entity GameRegionListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property IndexID = new Property(0, Long.class, "indexID", true, "_id");
        public final static Property Extern_data = new Property(1, String.class, "extern_data", false, "EXTERN_DATA");
        public final static Property Regions = new Property(2, String.class, "regions", false, "REGIONS");
    }

    private final ExternDataBean.ExternDataBeanConverter extern_dataConverter = new ExternDataBean.ExternDataBeanConverter();
    private final RegionsBean.RegionsConverter regionsConverter = new RegionsBean.RegionsConverter();

    public GameRegionListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GameRegionListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_REGION_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: indexID
                "\"EXTERN_DATA\" TEXT," + // 1: extern_data
                "\"REGIONS\" TEXT);"); // 2: regions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_REGION_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameRegionListBean entity) {
        stmt.clearBindings();
 
        Long indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(1, indexID);
        }
 
        ExternDataBean extern_data = entity.getExtern_data();
        if (extern_data != null) {
            stmt.bindString(2, extern_dataConverter.convertToDatabaseValue(extern_data));
        }
 
        List<RegionsBean> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(3, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameRegionListBean entity) {
        stmt.clearBindings();
 
        Long indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(1, indexID);
        }
 
        ExternDataBean extern_data = entity.getExtern_data();
        if (extern_data != null) {
            stmt.bindString(2, extern_dataConverter.convertToDatabaseValue(extern_data));
        }
 
        List<RegionsBean> regions = entity.getRegions();
        if (regions != null) {
            stmt.bindString(3, regionsConverter.convertToDatabaseValue(regions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameRegionListBean readEntity(Cursor cursor, int offset) {
        GameRegionListBean entity = new GameRegionListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexID
            cursor.isNull(offset + 1) ? null : extern_dataConverter.convertToEntityProperty(cursor.getString(offset + 1)), // extern_data
            cursor.isNull(offset + 2) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 2)) // regions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameRegionListBean entity, int offset) {
        entity.setIndexID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExtern_data(cursor.isNull(offset + 1) ? null : extern_dataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRegions(cursor.isNull(offset + 2) ? null : regionsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameRegionListBean entity, long rowId) {
        entity.setIndexID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameRegionListBean entity) {
        if(entity != null) {
            return entity.getIndexID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameRegionListBean entity) {
        return entity.getIndexID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
