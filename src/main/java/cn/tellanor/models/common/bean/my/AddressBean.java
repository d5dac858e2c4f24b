/*
 * Models a region-list reply for a picker. content groups province, city and area lists, and each
 * item type exposes its display text through WheelView.WheelItem.getName so a wheel can show it.
 * City and area items also implement ChildNode, so code can read their father value without
 * knowing the concrete type. addressID starts at the AddressBeanIDFLAG constant and changes only
 * through the two-argument constructor or setAddressID. AddressContentConvertImpl binds
 * BaseConverter to AddressContentBean.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.widget.picker.WheelView;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.models.common.bean.BaseConverter;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends BaseResponse {
    /**
     * Package-private, so classes in this package can read it directly as well as through
     * getContent. It is null after the no-argument constructor.
     */
    AddressContentBean content;
    /**
     * Default value given to addressID at field initialization. Comparing addressID with this
     * constant tells whether it still holds the default.
     */
    public static final double AddressBeanIDFLAG = 9929;
    /**
     * A double rather than an integer type. With the no-argument constructor it keeps
     * AddressBeanIDFLAG.
     */
    public double addressID = AddressBeanIDFLAG;

    /**
     * Overwrites the default addressID with the given value and stores the content reference
     * without copying it.
     */
    public AddressBean(double addressID,AddressContentBean content) {
        this.addressID = addressID;
        this.content = content;
    }

    public double getAddressID() {
        return addressID;
    }
    public AddressContentBean getContent() {
        return content;
    }

    public void setAddressID(double addressID) {
        this.addressID = addressID;
    }

    public void setContent(AddressContentBean content) {
        this.content = content;
    }



    /**
     * Serializable payload holding the three lists. The fixed serialVersionUID keeps serialized
     * forms readable across compatible changes to the class.
     */
    public static class AddressContentBean implements Serializable{
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = -2464898859472370579L;
        /**
         * Each list is stored by reference and may be null; the getters return it unchanged.
         */
        List<ProvinceBean> province;
        List<AreaBean> area;
        List<CityBean> city;
        public List<AreaBean> getArea(){
            return area;
        }
        public List<CityBean> getCity(){
            return city;
        }
        public List<ProvinceBean> getProvince(){
            return province;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }
    }

    /**
     * Province item whose getName returns the province text. It has a getFather accessor but does
     * not implement ChildNode, so it cannot be passed where a ChildNode is expected.
     */
    public static class ProvinceBean implements WheelView.WheelItem {
        private int id;
        private int provinceid;
        private String province;
        private int father;
        private int area_id;
        private String area;
        public String getArea() {
            return area;
        }

        public int getArea_id() {
            return area_id;
        }

        public int getFather() {
            return father;
        }

        public int getId() {
            return id;
        }

        @Override
        public String getName() {
            return province;
        }

        public String getProvince() {
            return province;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setFather(int father) {
            this.father = father;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        @Override
        public String toString() {
            return "ProvinceBean{" +
                    "id=" + id +
                    ", provinceid=" + provinceid +
                    ", province='" + province + '\'' +
                    ", father=" + father +
                    ", area_id=" + area_id +
                    ", area=" + area +
                    '}';
        }
    }


    /**
     * Shared accessor for items that carry a father value; CityBean and AreaBean implement it.
     */
    public interface ChildNode{
         int getFather();
    }
    /**
     * City item whose getName returns the city text, usable both as a wheel entry and as a
     * ChildNode.
     */
    public static class CityBean implements WheelView.WheelItem, ChildNode {

        private int id;
        private int cityid;
        private String city;
        private int father;
        public int getId() {
            return id;
        }

        @Override
        public String getName() {
            return city;
        }

        public String getCity() {
            return city;
        }

        public int getCityid() {
            return cityid;
        }

        public int getFather() {
            return father;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setFather(int father) {
            this.father = father;
        }

        @Override
        public String toString() {
            return "CityBean{" +
                    "id=" + id +
                    ", cityid=" + cityid +
                    ", city='" + city + '\'' +
                    ", father=" + father +
                    '}';
        }
    }

    /**
     * Area item whose getName returns the area text. It has the same shape as CityBean, with
     * areaid in place of cityid.
     */
    public static class AreaBean implements WheelView.WheelItem,ChildNode {

        private int id;
        private int areaid;
        private String area;
        private int father;

        public String getArea() {
            return area;
        }

        public int getAreaid() {
            return areaid;
        }

        public int getFather() {
            return father;
        }

        public int getId() {
            return id;
        }

        @Override
        public String getName() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setFather(int father) {
            this.father = father;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "AreaBean{" +
                    "id=" + id +
                    ", areaid=" + areaid +
                    ", area='" + area + '\'' +
                    ", father=" + father +
                    '}';
        }
    }

    /**
     * Empty subclass that fixes BaseConverter's type parameter to AddressContentBean, so all of
     * its behaviour is inherited.
     */
    public static class AddressContentConvertImpl extends BaseConverter<AddressContentBean>{}

    /**
     * Leaves content null and addressID at AddressBeanIDFLAG.
     */
    public AddressBean(){}
}
