/*
 * Small value holding a boolean, an int count and a long id. It can travel three ways: Java
 * serialization, an Android Parcel, and a JSON string stored as a greenDAO column through the
 * nested converter. The Parcel path writes and reads the three fields in the same fixed order, so
 * both sides must change together.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExternDataBean implements Serializable, Parcelable {
    private static final long serialVersionUID = -8534842350998963067L;

    boolean allow_fast;
    int allow_fast_count;
    /**
     * Starts at 9999, so an instance from the no-arg constructor keeps that value instead of 0. So
     * does one decoded by Gson from JSON that has no id key.
     */
    long id = 9999;

    public ExternDataBean() {
    }

    public ExternDataBean(boolean allow_fast, int allow_fast_count, long id) {
        this.allow_fast = allow_fast;
        this.allow_fast_count = allow_fast_count;
        this.id = id;
    }

    public boolean isAllow_fast() {
        return allow_fast;
    }

    public void setAllow_fast(boolean allow_fast) {
        this.allow_fast = allow_fast;
    }

    public int getAllow_fast_count() {
        return allow_fast_count;
    }

    public void setAllow_fast_count(int allow_fast_count) {
        this.allow_fast_count = allow_fast_count;
    }

    /**
     * Second accessor for the same field as isAllow_fast; both return allow_fast.
     */
    public boolean getAllow_fast() {
        return allow_fast;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * Maps null to null in both directions. Otherwise it builds a fresh Gson per call and converts
     * by field name, so renaming a field changes the stored JSON keys.
     */
    public static class ExternDataBeanConverter implements PropertyConverter<ExternDataBean, String> {

        @Override
        public ExternDataBean convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }
            Gson gson = new Gson();
            return gson.fromJson(s, ExternDataBean.class);
        }

        @Override
        public String convertToDatabaseValue(ExternDataBean bean) {
            if (bean == null) {
                return null;
            }

            Gson gson = new Gson();
            return gson.toJson(bean);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes as one byte, 1 or 0; the Parcel constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.allow_fast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.allow_fast_count);
        dest.writeLong(this.id);
    }

    protected ExternDataBean(Parcel in) {
        this.allow_fast = in.readByte() != 0;
        this.allow_fast_count = in.readInt();
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<ExternDataBean> CREATOR = new Parcelable.Creator<ExternDataBean>() {
        @Override
        public ExternDataBean createFromParcel(Parcel source) {
            return new ExternDataBean(source);
        }

        @Override
        public ExternDataBean[] newArray(int size) {
            return new ExternDataBean[size];
        }
    };
}
