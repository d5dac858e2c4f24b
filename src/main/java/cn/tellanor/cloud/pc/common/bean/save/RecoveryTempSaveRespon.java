/*
 * Wraps the identifiers of one recovered save: RecoveryTempSaveRespon adds a SaveInfoBean to the
 * BaseResponse fields, and SaveInfoBean holds three int ids with getters and setters.
 */
package cn.tellanor.cloud.pc.common.bean.save;

import cn.tellanor.models.common.bean.BaseResponse;

public class RecoveryTempSaveRespon extends BaseResponse {

    private SaveInfoBean save_info;

    public SaveInfoBean getSave_info() {
        return save_info;
    }

    public void setSave_info(SaveInfoBean save_info) {
        this.save_info = save_info;
    }

    @Override
    public String toString() {
        // The base part comes from super.toString(), and a null save_info is printed as "null".
        return "RecoveryTempSaveRespon{" +
                super.toString() +
                "save_info=" + save_info +
                '}';
    }

    /**
     * All three ids default to 0 when never set.
     */
    public static class SaveInfoBean {

        private int serial_id;
        private int mod_id;
        private int save_id;

        public int getSerial_id() {
            return serial_id;
        }

        public void setSerial_id(int serial_id) {
            this.serial_id = serial_id;
        }

        public int getMod_id() {
            return mod_id;
        }

        public void setMod_id(int mod_id) {
            this.mod_id = mod_id;
        }

        public int getSave_id() {
            return save_id;
        }

        public void setSave_id(int save_id) {
            this.save_id = save_id;
        }

        @Override
        public String toString() {
            // serial_id and save_id are printed inside single quotes while mod_id is not, so ids
            // 3, 7 and 9 give serial_id='3', mod_id=7, save_id='9'.
            return "SaveInfoBean{" +
                    "serial_id='" + serial_id + '\'' +
                    ", mod_id=" + mod_id +
                    ", save_id='" + save_id + '\'' +
                    '}';
        }
    }
}
