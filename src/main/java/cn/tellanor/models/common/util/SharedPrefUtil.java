/*
 * Wraps one app-private SharedPreferences file named by prefName. Put methods only stage values on
 * a single editor created in the constructor. Nothing is written, and get calls keep returning the
 * stored values, until commit() is called.
 */
package cn.tellanor.models.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefUtil {

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    public SharedPrefUtil(Context context, String prefName) {
        mSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // One editor is shared by all put calls, so changes staged by separate calls accumulate
        // and are written together by one commit.
        mEditor = mSharedPreferences.edit();
    }

    public void putString(String name, String value) {
        mEditor.putString(name, value);
    }

    public void putInt(String name, int value) {
        mEditor.putInt(name, value);
    }

    public void putFloat(String name, float value) {
        mEditor.putFloat(name, value);
    }

    public void putLong(String name, long value) {
        mEditor.putLong(name, value);
    }

    public void putBoolean(String name, boolean value) {
        mEditor.putBoolean(name, value);
    }


    public void putStringSet(String name, Set<String> value) {
        mEditor.putStringSet(name, value);
    }

    /**
     * The second argument of each getter is the default returned when the key is absent.
     */
    public int getInt(String name, int value) {
        return mSharedPreferences.getInt(name, value);
    }

    public boolean getBoolean(String name, boolean value) {
        return mSharedPreferences.getBoolean(name, value);
    }

    public float getFloat(String name, float value) {
        return mSharedPreferences.getFloat(name, value);
    }

    public long getLong(String name, long value) {
        return mSharedPreferences.getLong(name, value);
    }

    public String getString(String name, String value) {
        return mSharedPreferences.getString(name, value);
    }


    public Set<String> getStringSet(String name, Set<String> value) {
        return mSharedPreferences.getStringSet(name, value);
    }

    public void commit() {
        // commit writes synchronously on the calling thread, and its boolean result is not passed
        // back to the caller.
        mEditor.commit();
    }

}
