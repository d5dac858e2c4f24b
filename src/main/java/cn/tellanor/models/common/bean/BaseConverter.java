package cn.tellanor.models.common.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * greenDAO converter that stores a T column as Gson JSON text. T is read from the subclass's
 * type argument, e.g. {@code class XConvert extends BaseConverter<List<X>>}. Null maps to null both ways.
 */
public abstract class BaseConverter<T> implements PropertyConverter<T, String> {
    private static final Gson GSON = new Gson();
    private final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    @Override
    public T convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.<T>fromJson(databaseValue, mType);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, mType);
    }
}
