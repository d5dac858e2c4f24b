/*
 * Carries allow_fast, allow_fast_count and id. The same object can pass through Android Parcel as
 * a Parcelable, be Java-serialized, or be stored in a greenDAO column as a JSON string. The Parcel
 * constructor and writeToParcel must handle fields in the same order: the boolean as a byte, then
 * the int, then the long. The nested ExternDataBeanConverter turns the bean into JSON and back
 * with Gson for the database column.
 */
package cn.tellanor.models.common.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import cn.tellanor.models.common.bean.BaseConverter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExternDataBean implements Serializable, Parcelable {

    /**
     * Fixed so that Java serialization keeps treating stored instances as the same class when
     * compatible changes are made.
     */
    private static final long serialVersionUID = -8534842350998963067L;

    boolean allow_fast;
    int allow_fast_count;
    /**
     * Defaults to 9999 when built by the no-arg constructor. Gson uses that constructor when one
     * exists, so JSON without an id also yields 9999.
     */
    long id =9999l;


    protected ExternDataBean(Parcel in) {
        // Reads the boolean back from a single byte, where any non-zero value means true,
        // mirroring the 1 or 0 written by writeToParcel.
        allow_fast = in.readByte() != 0;
        allow_fast_count = in.readInt();
        id = in.readLong();
    }

    public static final Creator<ExternDataBean> CREATOR = new Creator<ExternDataBean>() {
        @Override
        public ExternDataBean createFromParcel(Parcel in) {
            return new ExternDataBean(in);
        }

        @Override
        public ExternDataBean[] newArray(int size) {
            return new ExternDataBean[size];
        }
    };

    /**
     * getAllow_fast and isAllow_fast both return the same field.
     */
    public boolean getAllow_fast() {
        return this.allow_fast;
    }

    public int getAllow_fast_count() {
        return this.allow_fast_count;
    }

    public long getId() {
        return this.id;
    }

    public boolean isAllow_fast() {
        return this.allow_fast;
    }

    public void setAllow_fast(boolean allow_fast) {
        this.allow_fast = allow_fast;
    }

    public void setAllow_fast_count(int allow_fast_count) {
        this.allow_fast_count = allow_fast_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a byte, then an int, then a long. Reordering these without changing the Parcel
        // constructor would read the fields back into the wrong slots.
        dest.writeByte((byte) (allow_fast ? 1 : 0));
        dest.writeInt(allow_fast_count);
        dest.writeLong(id);
    }

    public ExternDataBean(boolean allow_fast, int allow_fast_count, long id) {
        this.allow_fast = allow_fast;
        this.allow_fast_count = allow_fast_count;
        this.id = id;
    }

    public ExternDataBean( ) {
     
    }

    /**
     * Adds no logic beyond fixing BaseConverter's type argument to a list of LargeModeRegionBean.
     */
    public static  class LargeModeRegionBeanConvertImpl extends BaseConverter<List<LargeModeRegionBean>>{

        public LargeModeRegionBeanConvertImpl() {
        }
    }

    public static class ExternDataBeanConverter implements PropertyConverter<ExternDataBean,String> {

        @Override
        public ExternDataBean convertToEntityProperty(String databaseValue) {
            // A null column value maps to a null bean without reaching Gson.
            if (databaseValue == null){
                return null;
            }
            return new Gson().fromJson(databaseValue,ExternDataBean.class);
        }

        @Override
        public String convertToDatabaseValue(ExternDataBean entityProperty) {
            // A null bean is stored as null rather than as JSON text, so reading it back with
            // convertToEntityProperty returns null again.
            if (entityProperty == null){
                return null;
            }
            final Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
