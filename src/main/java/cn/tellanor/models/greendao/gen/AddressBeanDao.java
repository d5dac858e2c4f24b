package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.models.common.bean.my.AddressBean;
import cn.tellanor.models.common.bean.my.AddressBean.AddressContentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADDRESS_BEAN".
*/
public class AddressBeanDao extends AbstractDao<AddressBean, Void> {

    public static final String TABLENAME = "ADDRESS_BEAN";

    /**
     * Properties of entity AddressBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property AddressID = new Property(0, double.class, "addressID", false, "ADDRESS_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    private final AddressBean.AddressContentConvertImpl contentConverter = new AddressBean.AddressContentConvertImpl();

    public AddressBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AddressBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BEAN\" (" + //
                "\"ADDRESS_ID\" REAL NOT NULL ," + // 0: addressID
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressBean entity) {
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getAddressID());
 
        AddressContentBean content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, contentConverter.convertToDatabaseValue(content));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressBean entity) {
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getAddressID());
 
        AddressContentBean content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, contentConverter.convertToDatabaseValue(content));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AddressBean readEntity(Cursor cursor, int offset) {
        AddressBean entity = new AddressBean( //
            cursor.getDouble(offset + 0), // addressID
            cursor.isNull(offset + 1) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 1)) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddressBean entity, int offset) {
        entity.setAddressID(cursor.getDouble(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(AddressBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AddressBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(AddressBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
