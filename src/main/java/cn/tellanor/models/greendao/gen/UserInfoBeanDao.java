package cn.tellanor.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CurrnetId = new Property(0, Long.class, "currnetId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Bind_email = new Property(2, String.class, "bind_email", false, "BIND_EMAIL");
        public final static Property Bind_phone = new Property(3, String.class, "bind_phone", false, "BIND_PHONE");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Gold = new Property(6, int.class, "gold", false, "GOLD");
        public final static Property Trial_time = new Property(7, int.class, "trial_time", false, "TRIAL_TIME");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property Qq = new Property(10, String.class, "qq", false, "QQ");
        public final static Property Web = new Property(11, String.class, "web", false, "WEB");
        public final static Property Protocol = new Property(12, String.class, "protocol", false, "PROTOCOL");
        public final static Property Mall = new Property(13, String.class, "mall", false, "MALL");
        public final static Property Gender = new Property(14, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(15, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Motto = new Property(16, String.class, "motto", false, "MOTTO");
        public final static Property Last_login_time = new Property(17, long.class, "last_login_time", false, "LAST_LOGIN_TIME");
        public final static Property Client_h5_domain = new Property(18, String.class, "client_h5_domain", false, "CLIENT_H5_DOMAIN");
    }


    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: currnetId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"BIND_EMAIL\" TEXT," + // 2: bind_email
                "\"BIND_PHONE\" TEXT," + // 3: bind_phone
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"GOLD\" INTEGER NOT NULL ," + // 6: gold
                "\"TRIAL_TIME\" INTEGER NOT NULL ," + // 7: trial_time
                "\"EMAIL\" TEXT," + // 8: email
                "\"MOBILE\" TEXT," + // 9: mobile
                "\"QQ\" TEXT," + // 10: qq
                "\"WEB\" TEXT," + // 11: web
                "\"PROTOCOL\" TEXT," + // 12: protocol
                "\"MALL\" TEXT," + // 13: mall
                "\"GENDER\" INTEGER NOT NULL ," + // 14: gender
                "\"BIRTHDAY\" TEXT," + // 15: birthday
                "\"MOTTO\" TEXT," + // 16: motto
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL ," + // 17: last_login_time
                "\"CLIENT_H5_DOMAIN\" TEXT);"); // 18: client_h5_domain
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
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
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getGold());
        stmt.bindLong(8, entity.getTrial_time());
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(11, qq);
        }
 
        String web = entity.getWeb();
        if (web != null) {
            stmt.bindString(12, web);
        }
 
        String protocol = entity.getProtocol();
        if (protocol != null) {
            stmt.bindString(13, protocol);
        }
 
        String mall = entity.getMall();
        if (mall != null) {
            stmt.bindString(14, mall);
        }
        stmt.bindLong(15, entity.getGender());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(16, birthday);
        }
 
        String motto = entity.getMotto();
        if (motto != null) {
            stmt.bindString(17, motto);
        }
        stmt.bindLong(18, entity.getLast_login_time());
 
        String client_h5_domain = entity.getClient_h5_domain();
        if (client_h5_domain != null) {
            stmt.bindString(19, client_h5_domain);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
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
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getGold());
        stmt.bindLong(8, entity.getTrial_time());
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(11, qq);
        }
 
        String web = entity.getWeb();
        if (web != null) {
            stmt.bindString(12, web);
        }
 
        String protocol = entity.getProtocol();
        if (protocol != null) {
            stmt.bindString(13, protocol);
        }
 
        String mall = entity.getMall();
        if (mall != null) {
            stmt.bindString(14, mall);
        }
        stmt.bindLong(15, entity.getGender());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(16, birthday);
        }
 
        String motto = entity.getMotto();
        if (motto != null) {
            stmt.bindString(17, motto);
        }
        stmt.bindLong(18, entity.getLast_login_time());
 
        String client_h5_domain = entity.getClient_h5_domain();
        if (client_h5_domain != null) {
            stmt.bindString(19, client_h5_domain);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // currnetId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bind_email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bind_phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.getInt(offset + 6), // gold
            cursor.getInt(offset + 7), // trial_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qq
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // web
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // protocol
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mall
            cursor.getInt(offset + 14), // gender
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // birthday
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // motto
            cursor.getLong(offset + 17), // last_login_time
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // client_h5_domain
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        entity.setCurrnetId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setBind_email(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBind_phone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGold(cursor.getInt(offset + 6));
        entity.setTrial_time(cursor.getInt(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQq(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWeb(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProtocol(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMall(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGender(cursor.getInt(offset + 14));
        entity.setBirthday(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMotto(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLast_login_time(cursor.getLong(offset + 17));
        entity.setClient_h5_domain(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        entity.setCurrnetId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getCurrnetId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        return entity.getCurrnetId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
