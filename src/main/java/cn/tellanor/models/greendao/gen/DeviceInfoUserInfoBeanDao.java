/*
 * Maps DeviceInfoUserInfoBean objects to rows of one SQLite table with 25 columns, and maps rows
 * back to objects. Properties gives each column an ordinal, Java type and column name. createTable
 * declares the columns in that same order. bindValues writes entity fields into statement
 * parameters ordinal+1, and both readEntity methods read cursor columns offset+ordinal. Three
 * converter fields turn a GlsBean and two string lists into TEXT and back. The key is the nullable
 * Long currnetId stored in _id; SQLite fills it on insert, and updateKeyAfterInsert copies it into
 * the entity. Any column change must keep the ordinals, the DDL, the binds and the reads aligned.
 */
package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.models.common.bean.init.DeviceInfoUserInfoBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_INFO_USER_INFO_BEAN".
*/
public class DeviceInfoUserInfoBeanDao extends AbstractDao<DeviceInfoUserInfoBean, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable; the three must match.
     */
    public static final String TABLENAME = "DEVICE_INFO_USER_INFO_BEAN";

    /**
     * Properties of entity DeviceInfoUserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * CurrnetId is the key, mapped to _id; Id at ordinal 1 is an ordinary int column named ID.
         */
        public final static Property CurrnetId = new Property(0, Long.class, "currnetId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Bind_email = new Property(2, String.class, "bind_email", false, "BIND_EMAIL");
        public final static Property Bind_phone = new Property(3, String.class, "bind_phone", false, "BIND_PHONE");
        public final static Property Background_img = new Property(4, String.class, "background_img", false, "BACKGROUND_IMG");
        public final static Property Gls = new Property(5, String.class, "gls", false, "GLS");
        public final static Property Can_register_by_email = new Property(6, int.class, "can_register_by_email", false, "CAN_REGISTER_BY_EMAIL");
        public final static Property Advert_type = new Property(7, int.class, "advert_type", false, "ADVERT_TYPE");
        public final static Property Game_buy_ratio = new Property(8, String.class, "game_buy_ratio", false, "GAME_BUY_RATIO");
        public final static Property Game_buy_ratio_en = new Property(9, String.class, "game_buy_ratio_en", false, "GAME_BUY_RATIO_EN");
        public final static Property Is_mode_info = new Property(10, int.class, "is_mode_info", false, "IS_MODE_INFO");
        public final static Property Hide_type = new Property(11, int.class, "hide_type", false, "HIDE_TYPE");
        /**
         * Declared as String-typed columns although the entity field is a List<String>; the value
         * held in the column is the converter's TEXT form.
         */
        public final static Property H264_whitelist = new Property(12, String.class, "h264_whitelist", false, "H264_WHITELIST");
        public final static Property H265_whitelist = new Property(13, String.class, "h265_whitelist", false, "H265_WHITELIST");
        public final static Property H264_testload_idx = new Property(14, String.class, "h264_testload_idx", false, "H264_TESTLOAD_IDX");
        public final static Property H264_testload_file = new Property(15, String.class, "h264_testload_file", false, "H264_TESTLOAD_FILE");
        public final static Property H265_testload_idx = new Property(16, String.class, "h265_testload_idx", false, "H265_TESTLOAD_IDX");
        public final static Property H265_testload_file = new Property(17, String.class, "h265_testload_file", false, "H265_TESTLOAD_FILE");
        public final static Property Decode_time_max = new Property(18, int.class, "decode_time_max", false, "DECODE_TIME_MAX");
        public final static Property Decode_time_count = new Property(19, int.class, "decode_time_count", false, "DECODE_TIME_COUNT");
        public final static Property H264_frame_count = new Property(20, int.class, "h264_frame_count", false, "H264_FRAME_COUNT");
        public final static Property H265_frame_count = new Property(21, int.class, "h265_frame_count", false, "H265_FRAME_COUNT");
        public final static Property Jsharer_default_fps = new Property(22, int.class, "jsharer_default_fps", false, "JSHARER_DEFAULT_FPS");
        public final static Property Auto_select_region = new Property(23, int.class, "auto_select_region", false, "AUTO_SELECT_REGION");
        /**
         * Last ordinal, 24; a float property is stored in a REAL column.
         */
        public final static Property Rmb_ratio = new Property(24, float.class, "rmb_ratio", false, "RMB_RATIO");
    }

    /**
     * The converters decide the TEXT form stored for their columns. readEntity feeds stored text
     * back through the same instance, so a change to the format must be readable by
     * convertToEntityProperty.
     */
    private final DeviceInfoUserInfoBean.GlsBeanConver glsConverter = new DeviceInfoUserInfoBean.GlsBeanConver();
    private final DeviceInfoUserInfoBean.StringArrayConver h264_whitelistConverter = new DeviceInfoUserInfoBean.StringArrayConver();
    private final DeviceInfoUserInfoBean.StringArrayConver h265_whitelistConverter = new DeviceInfoUserInfoBean.StringArrayConver();

    /**
     * Constructor without a session; the second one passes the DaoSession through to the base
     * class.
     */
    public DeviceInfoUserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoUserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Prefix is either "IF NOT EXISTS " or empty, inserted right after CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO_USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: currnetId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"BIND_EMAIL\" TEXT," + // 2: bind_email
                "\"BIND_PHONE\" TEXT," + // 3: bind_phone
                "\"BACKGROUND_IMG\" TEXT," + // 4: background_img
                "\"GLS\" TEXT," + // 5: gls
                "\"CAN_REGISTER_BY_EMAIL\" INTEGER NOT NULL ," + // 6: can_register_by_email
                "\"ADVERT_TYPE\" INTEGER NOT NULL ," + // 7: advert_type
                "\"GAME_BUY_RATIO\" TEXT," + // 8: game_buy_ratio
                "\"GAME_BUY_RATIO_EN\" TEXT," + // 9: game_buy_ratio_en
                "\"IS_MODE_INFO\" INTEGER NOT NULL ," + // 10: is_mode_info
                "\"HIDE_TYPE\" INTEGER NOT NULL ," + // 11: hide_type
                "\"H264_WHITELIST\" TEXT," + // 12: h264_whitelist
                "\"H265_WHITELIST\" TEXT," + // 13: h265_whitelist
                "\"H264_TESTLOAD_IDX\" TEXT," + // 14: h264_testload_idx
                "\"H264_TESTLOAD_FILE\" TEXT," + // 15: h264_testload_file
                "\"H265_TESTLOAD_IDX\" TEXT," + // 16: h265_testload_idx
                "\"H265_TESTLOAD_FILE\" TEXT," + // 17: h265_testload_file
                "\"DECODE_TIME_MAX\" INTEGER NOT NULL ," + // 18: decode_time_max
                "\"DECODE_TIME_COUNT\" INTEGER NOT NULL ," + // 19: decode_time_count
                "\"H264_FRAME_COUNT\" INTEGER NOT NULL ," + // 20: h264_frame_count
                "\"H265_FRAME_COUNT\" INTEGER NOT NULL ," + // 21: h265_frame_count
                "\"JSHARER_DEFAULT_FPS\" INTEGER NOT NULL ," + // 22: jsharer_default_fps
                "\"AUTO_SELECT_REGION\" INTEGER NOT NULL ," + // 23: auto_select_region
                "\"RMB_RATIO\" REAL NOT NULL );"); // 24: rmb_ratio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds, for example, DROP TABLE IF EXISTS "DEVICE_INFO_USER_INFO_BEAN" when ifExists is
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO_USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfoUserInfoBean entity) {
        // Clearing first matters because a statement may be reused: a null field only skips its
        // bind, and without the clear it would keep the previous entity's value instead of
        // becoming SQL NULL.
        stmt.clearBindings();
 
        // A null currnetId leaves parameter 1 unbound, so an insert stores NULL in _id and SQLite
        // assigns a rowid. For example, if the largest rowid is 7, the new row usually gets 8.
        Long currnetId = entity.getCurrnetId();
        if (currnetId != null) {
            // Parameters are 1-based, so each index is the property ordinal plus one: currnetId at
            // ordinal 0 binds to 1 and rmb_ratio at ordinal 24 binds to 25.
            stmt.bindLong(1, currnetId);
        }
        stmt.bindLong(2, entity.getId());
 
        String bind_email = entity.getBind_email();
        if (bind_email != null) {
            stmt.bindString(3, bind_email);
        }
 
        String bind_phone = entity.getBind_phone();
        if (bind_phone != null) {
            stmt.bindString(4, bind_phone);
        }
 
        String background_img = entity.getBackground_img();
        if (background_img != null) {
            stmt.bindString(5, background_img);
        }
 
        // The converter runs only for a non-null GlsBean; null leaves column 6 as SQL NULL, and
        // readEntity turns that back into null without calling the converter.
        DeviceInfoUserInfoBean.GlsBean gls = entity.getGls();
        if (gls != null) {
            stmt.bindString(6, glsConverter.convertToDatabaseValue(gls));
        }
        // Primitive fields are always bound, with int widened to long, which satisfies their NOT
        // NULL columns.
        stmt.bindLong(7, entity.getCan_register_by_email());
        stmt.bindLong(8, entity.getAdvert_type());
 
        String game_buy_ratio = entity.getGame_buy_ratio();
        if (game_buy_ratio != null) {
            stmt.bindString(9, game_buy_ratio);
        }
 
        String game_buy_ratio_en = entity.getGame_buy_ratio_en();
        if (game_buy_ratio_en != null) {
            stmt.bindString(10, game_buy_ratio_en);
        }
        stmt.bindLong(11, entity.getIs_mode_info());
        stmt.bindLong(12, entity.getHide_type());
 
        // The list is stored as the single string the converter returns; a null list stays NULL
        // rather than becoming an empty string.
        List<String> h264_whitelist = entity.getH264_whitelist();
        if (h264_whitelist != null) {
            stmt.bindString(13, h264_whitelistConverter.convertToDatabaseValue(h264_whitelist));
        }
 
        List<String> h265_whitelist = entity.getH265_whitelist();
        if (h265_whitelist != null) {
            stmt.bindString(14, h265_whitelistConverter.convertToDatabaseValue(h265_whitelist));
        }
 
        String h264_testload_idx = entity.getH264_testload_idx();
        if (h264_testload_idx != null) {
            stmt.bindString(15, h264_testload_idx);
        }
 
        String h264_testload_file = entity.getH264_testload_file();
        if (h264_testload_file != null) {
            stmt.bindString(16, h264_testload_file);
        }
 
        String h265_testload_idx = entity.getH265_testload_idx();
        if (h265_testload_idx != null) {
            stmt.bindString(17, h265_testload_idx);
        }
 
        String h265_testload_file = entity.getH265_testload_file();
        if (h265_testload_file != null) {
            stmt.bindString(18, h265_testload_file);
        }
        stmt.bindLong(19, entity.getDecode_time_max());
        stmt.bindLong(20, entity.getDecode_time_count());
        stmt.bindLong(21, entity.getH264_frame_count());
        stmt.bindLong(22, entity.getH265_frame_count());
        stmt.bindLong(23, entity.getJsharer_default_fps());
        stmt.bindLong(24, entity.getAuto_select_region());
        // The float is widened to double for the REAL column; readEntity narrows it back with
        // getFloat.
        stmt.bindDouble(25, entity.getRmb_ratio());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfoUserInfoBean entity) {
        // Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // overloads must change together or the two statement paths will store different rows.
        stmt.clearBindings();
 
        Long currnetId = entity.getCurrnetId();
        if (currnetId != null) {
            stmt.bindLong(1, currnetId);
        }
        stmt.bindLong(2, entity.getId());
 
        String bind_email = entity.getBind_email();
        if (bind_email != null) {
            stmt.bindString(3, bind_email);
        }
 
        String bind_phone = entity.getBind_phone();
        if (bind_phone != null) {
            stmt.bindString(4, bind_phone);
        }
 
        String background_img = entity.getBackground_img();
        if (background_img != null) {
            stmt.bindString(5, background_img);
        }
 
        DeviceInfoUserInfoBean.GlsBean gls = entity.getGls();
        if (gls != null) {
            stmt.bindString(6, glsConverter.convertToDatabaseValue(gls));
        }
        stmt.bindLong(7, entity.getCan_register_by_email());
        stmt.bindLong(8, entity.getAdvert_type());
 
        String game_buy_ratio = entity.getGame_buy_ratio();
        if (game_buy_ratio != null) {
            stmt.bindString(9, game_buy_ratio);
        }
 
        String game_buy_ratio_en = entity.getGame_buy_ratio_en();
        if (game_buy_ratio_en != null) {
            stmt.bindString(10, game_buy_ratio_en);
        }
        stmt.bindLong(11, entity.getIs_mode_info());
        stmt.bindLong(12, entity.getHide_type());
 
        List<String> h264_whitelist = entity.getH264_whitelist();
        if (h264_whitelist != null) {
            stmt.bindString(13, h264_whitelistConverter.convertToDatabaseValue(h264_whitelist));
        }
 
        List<String> h265_whitelist = entity.getH265_whitelist();
        if (h265_whitelist != null) {
            stmt.bindString(14, h265_whitelistConverter.convertToDatabaseValue(h265_whitelist));
        }
 
        String h264_testload_idx = entity.getH264_testload_idx();
        if (h264_testload_idx != null) {
            stmt.bindString(15, h264_testload_idx);
        }
 
        String h264_testload_file = entity.getH264_testload_file();
        if (h264_testload_file != null) {
            stmt.bindString(16, h264_testload_file);
        }
 
        String h265_testload_idx = entity.getH265_testload_idx();
        if (h265_testload_idx != null) {
            stmt.bindString(17, h265_testload_idx);
        }
 
        String h265_testload_file = entity.getH265_testload_file();
        if (h265_testload_file != null) {
            stmt.bindString(18, h265_testload_file);
        }
        stmt.bindLong(19, entity.getDecode_time_max());
        stmt.bindLong(20, entity.getDecode_time_count());
        stmt.bindLong(21, entity.getH264_frame_count());
        stmt.bindLong(22, entity.getH265_frame_count());
        stmt.bindLong(23, entity.getJsharer_default_fps());
        stmt.bindLong(24, entity.getAuto_select_region());
        stmt.bindDouble(25, entity.getRmb_ratio());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block; offset lets a caller read an
        // entity whose columns start later in a wider row, for example offset 3 reads _id from
        // cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfoUserInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which is the column order 0
        // to 24 shifted by offset.
        DeviceInfoUserInfoBean entity = new DeviceInfoUserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // currnetId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bind_email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bind_phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // background_img
            cursor.isNull(offset + 5) ? null : glsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // gls
            cursor.getInt(offset + 6), // can_register_by_email
            cursor.getInt(offset + 7), // advert_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // game_buy_ratio
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // game_buy_ratio_en
            cursor.getInt(offset + 10), // is_mode_info
            cursor.getInt(offset + 11), // hide_type
            cursor.isNull(offset + 12) ? null : h264_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 12)), // h264_whitelist
            cursor.isNull(offset + 13) ? null : h265_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 13)), // h265_whitelist
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // h264_testload_idx
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // h264_testload_file
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // h265_testload_idx
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // h265_testload_file
            cursor.getInt(offset + 18), // decode_time_max
            cursor.getInt(offset + 19), // decode_time_count
            cursor.getInt(offset + 20), // h264_frame_count
            cursor.getInt(offset + 21), // h265_frame_count
            cursor.getInt(offset + 22), // jsharer_default_fps
            cursor.getInt(offset + 23), // auto_select_region
            cursor.getFloat(offset + 24) // rmb_ratio
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfoUserInfoBean entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same column
        // offsets and null rules as the constructor path above.
        entity.setCurrnetId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setBind_email(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBind_phone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackground_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGls(cursor.isNull(offset + 5) ? null : glsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setCan_register_by_email(cursor.getInt(offset + 6));
        entity.setAdvert_type(cursor.getInt(offset + 7));
        entity.setGame_buy_ratio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGame_buy_ratio_en(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_mode_info(cursor.getInt(offset + 10));
        entity.setHide_type(cursor.getInt(offset + 11));
        entity.setH264_whitelist(cursor.isNull(offset + 12) ? null : h264_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setH265_whitelist(cursor.isNull(offset + 13) ? null : h265_whitelistConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setH264_testload_idx(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setH264_testload_file(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setH265_testload_idx(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setH265_testload_file(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDecode_time_max(cursor.getInt(offset + 18));
        entity.setDecode_time_count(cursor.getInt(offset + 19));
        entity.setH264_frame_count(cursor.getInt(offset + 20));
        entity.setH265_frame_count(cursor.getInt(offset + 21));
        entity.setJsharer_default_fps(cursor.getInt(offset + 22));
        entity.setAuto_select_region(cursor.getInt(offset + 23));
        entity.setRmb_ratio(cursor.getFloat(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfoUserInfoBean entity, long rowId) {
        // After an insert, the row id SQLite returned becomes the entity's key; because _id is the
        // rowid alias, this is the value stored in that column.
        entity.setCurrnetId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceInfoUserInfoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCurrnetId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfoUserInfoBean entity) {
        // A null currnetId means the entity does not yet have a row key.
        return entity.getCurrnetId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type can be changed in place, as
        // readEntity with an existing instance and updateKeyAfterInsert do.
        return true;
    }
    
}
