/*
 * Models a response that extends BaseResponse and carries one TempSave payload, which pairs a
 * SerialBean with its own list of SaveinfoBean entries. toString prints the base response's text
 * followed by the payload, whose own toString prints the serial's full text and the list.
 */
package cn.tellanor.cloud.pc.common.bean.save;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TempSerialListRespon extends BaseResponse {

    private TempSave tmp_serials;

    public TempSave getTmp_serials() {
        return tmp_serials;
    }

    public void setTmp_serials(TempSave tmp_serials) {
        this.tmp_serials = tmp_serials;
    }

    @Override
    public String toString() {
        // super.toString() is followed directly by "tmp_serials=" with no separator, so the two
        // run together in the output.
        return "TempSerialListRespon{" +
                super.toString() +
                "tmp_serials=" + tmp_serials +
                '}';
    }

    /**
     * Not declared Serializable, unlike SerialBean. Its list starts empty, so getTmp_save_serial
     * returns a non-null list until set to null.
     */
    public static class TempSave  {

        private SerialBean serial_info;
        private List<SaveinfoBean> tmp_save_serial = new ArrayList<>();

        public SerialBean getSerial_info() {
            return serial_info;
        }

        public void setSerial_info(SerialBean serial_info) {
            this.serial_info = serial_info;
        }

        public List<SaveinfoBean> getTmp_save_serial() {
            return tmp_save_serial;
        }

        public void setTmp_save_serial(List<SaveinfoBean> tmp_save_serial) {
            this.tmp_save_serial = tmp_save_serial;
        }

        @Override
        public String toString() {
            return "TempSave{" +
                    "serial_info=" + serial_info +
                    ", tmp_save_serial=" + tmp_save_serial +
                    '}';
        }
    }
}
