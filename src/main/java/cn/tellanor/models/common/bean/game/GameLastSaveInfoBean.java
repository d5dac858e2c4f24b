/*
 * Describes the last save record of a game for an account. One SerialBean holds ids, two long
 * times, a deletable flag, a name and a nested SaveinfoBean with the save details. serial is null
 * until set. mod_id and id start at -1 rather than 0, so a record whose values were never filled
 * can be told apart from one that carries a real 0, as the sample shows for both.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.cloud.pc.common.bean.save.SaveinfoBean;

import cn.tellanor.models.common.bean.BaseResponse;

public class GameLastSaveInfoBean extends BaseResponse{

    private SerialBean serial;

    public SerialBean getSerial() {
        return serial;
    }

    public void setSerial(SerialBean serial) {
        this.serial = serial;
    }

    public static class SerialBean {


        /**
         * account_id : 132
         * game_id : 44
         * mod_id : 0
         * chargepoint_id : 90
         * create_time : 1529546976377
         * default_time : 1529553302663
         * id : 0
         * deletable : 1
         * name :
         * save : {"archive_id":0,"account_id":132,"game_id":44,"mod_id":0,"chargepoint_id":90,"is_start":1,"create_time":1529546976377,"save_id":26530,"serial_id":"da152a7f-9df6-4bf8-a52f-16dc081dfac1","save_md5":"1fcb067f9c3535238e9dd00673cc28e7","save_type":1,"set_time":1529553302663,"last_update_tiem":"2018-04-18 14:50:46","close_flag":3,"desc":""}
         */

        private int account_id;
        private int game_id;
        /**
         * Starts at -1 so that never set differs from a real 0; code testing for an unset mod
         * should compare against -1, not 0.
         */
        private int mod_id = -1;
        private int chargepoint_id;
        /**
         * create_time and default_time are long because 13-digit values such as the sample's
         * 1529546976377 exceed int's maximum of 2147483647 and would not fit in an int.
         */
        private long create_time;
        private long default_time;
        /**
         * Uses the same -1 default as mod_id, for the record id.
         */
        private int id = -1;
        /**
         * An int flag rather than a boolean; the sample shows 1, and it reads 0 until set.
         */
        private int deletable;
        private String name;
        /**
         * Nested save details, held as SaveinfoBean; null unless the save object is set.
         */
        private SaveinfoBean save;

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public int getMod_id() {
            return mod_id;
        }

        public void setMod_id(int mod_id) {
            this.mod_id = mod_id;
        }

        public int getChargepoint_id() {
            return chargepoint_id;
        }

        public void setChargepoint_id(int chargepoint_id) {
            this.chargepoint_id = chargepoint_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getDefault_time() {
            return default_time;
        }

        public void setDefault_time(long default_time) {
            this.default_time = default_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeletable() {
            return deletable;
        }

        public void setDeletable(int deletable) {
            this.deletable = deletable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SaveinfoBean getSave() {
            return save;
        }

        public void setSave(SaveinfoBean save) {
            this.save = save;
        }

    }
}
