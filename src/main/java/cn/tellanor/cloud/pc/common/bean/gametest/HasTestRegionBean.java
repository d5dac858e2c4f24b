package cn.tellanor.cloud.pc.common.bean.gametest;

import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * <自定义类
 * 队列测速
 */
@Entity
public class HasTestRegionBean {
    @Id
    private Long indexID = 9627L;

    @Convert(converter = RegionsConverter.class, columnType = String.class)
    List<MoreRegionBean> data = new ArrayList<>();

    @Generated(hash = 1618226297)
    public HasTestRegionBean(Long indexID, List<MoreRegionBean> data) {
        this.indexID = indexID;
        this.data = data;
    }

    @Generated(hash = 1737750826)
    public HasTestRegionBean() {
    }

    public List<MoreRegionBean> getList() {
        return this.data;
    }

    public void setList(List<MoreRegionBean> list) {
        this.data = list;
    }

    public List<MoreRegionBean> getData() {
        return data;
    }

    public void setData(List<MoreRegionBean> data) {
        this.data = data;
    }

    public Long getIndexID() {
        return indexID;
    }

    public void setIndexID(Long indexID) {
        this.indexID = indexID;
    }

public static class LastSpeedTestConverter implements PropertyConverter<RegionsBean, String>{

    @Override
    public RegionsBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, RegionsBean.class);
    }

    @Override
    public String convertToDatabaseValue(RegionsBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}

    public static class RegionsConverter implements PropertyConverter<List<MoreRegionBean>, String> {

        @Override
        public List<MoreRegionBean> convertToEntityProperty(String databaseValue) {
            TypeToken<ArrayList<MoreRegionBean>> typeToken = new TypeToken<ArrayList<MoreRegionBean>>() {
            };
            Type TYPE = typeToken.getType();
            return new Gson().fromJson(databaseValue, TYPE);
        }

        @Override
        public String convertToDatabaseValue(List<MoreRegionBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
