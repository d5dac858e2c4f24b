/*
 * Wraps one private preferences file with a single editor that is created once and reused. The put
 * methods only stage changes, nothing is stored until commit() runs, and the getters read stored
 * values, so a value that has been put but not committed is not returned. Utils creates a new
 * instance for each access.
 */
package cn.tellanor.pagloudui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefUtil {

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * MODE_PRIVATE limits the file to the calling app; instances given the same prefName work on
     * the same stored data.
     */
    public  SharedPrefUtil(Context context,String prefName){
        this.mSharedPreferences = context.getSharedPreferences(prefName,Context.MODE_PRIVATE);
        this.mEditor = mSharedPreferences.edit();
    }

    public void putString(String key,String val){
        mEditor.putString(key,val);
    }
    public void putInt(String key,int val){
        mEditor.putInt(key,val);
    }

    public void putFloat(String key,float val){
        mEditor.putFloat(key,val);
    }


    public void putLong(String key,long val){
        mEditor.putLong(key,val);
    }
    public void putBoolean(String key,boolean val){
        mEditor.putBoolean(key,val);
    }
    public void putStringSet(String key,Set<String> set) {
        mEditor.putStringSet(key,set);
    }
    public int getInt(String key,int defValue){
      return   mSharedPreferences.getInt(key,defValue);
    }

    public boolean getBoolean(String key,boolean defValue){
        return mSharedPreferences.getBoolean(key,defValue);
    }

    public float getFloat(String key,float defValue){
        return mSharedPreferences.getFloat(key,defValue);
    }


    public long getLong(String key,long defValue){
        return mSharedPreferences.getLong(key,defValue);
    }

    public String getString(String key ,String defValue){
        return mSharedPreferences.getString(key,defValue);
    }

    public Set<String> getStringSet(String key ,Set<String> defValues){
        return mSharedPreferences.getStringSet(key,defValues);
    }

    /**
     * 提交更改
     */
    public void commit(){
        // Writes the staged changes synchronously, blocking the caller; the boolean success result
        // is dropped.
        mEditor.commit();
    }

}
