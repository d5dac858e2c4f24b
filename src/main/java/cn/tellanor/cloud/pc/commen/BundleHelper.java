/*
 * Fluent builder that fills one Bundle through chained with… calls and hands it out from build.
 * For example, createBundle().withString("a", "x").withInteger("n", 2).build() yields a Bundle
 * holding both entries.
 */
package cn.tellanor.cloud.pc.commen;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleHelper {
    /**
     * Created once per helper, so every with… call writes into this same instance.
     */
    Bundle bundle = new Bundle();

    public BundleHelper withString(String key,String s){
        bundle.putString(key,s);
        return this;
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public BundleHelper withBoolean(String key, Boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }
    public BundleHelper withSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public BundleHelper withInteger(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleHelper widthStringArray(String key,ArrayList<String> values){
        bundle.putStringArrayList(key,values);
        return this;
    }

    public BundleHelper widthParcelable(String key,Parcelable parcelable){
        bundle.putParcelable(key,parcelable);
        return this;
    }
    public BundleHelper withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }

    /**
     * Returns the live bundle rather than a copy, so any with… call made after build also changes
     * the returned Bundle.
     */
    public Bundle build(){

        return bundle;
    }
    public static BundleHelper createBundle(){
        return new BundleHelper();
    }
}
