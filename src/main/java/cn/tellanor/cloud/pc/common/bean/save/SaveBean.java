package cn.tellanor.cloud.pc.common.bean.save;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 表明存档模块
 */
public class SaveBean extends BaseResponse implements Serializable {
    private List<SerialBean> serialssave;
    public List<SerialBean> getSerialssave() {
        return serialssave;
    }

    public void setSerialssave(List<SerialBean> serialssave) {
        this.serialssave = serialssave;
    }
    @Override
    public String toString() {
        // ret and msg are read through the BaseResponse getters. A null serialssave is printed as
        // "null".
        return "SaveBean{" +
                "ret=" + getRet() +
                ", msg='" + getMsg() + "'" +
                ", serialssave=" + serialssave +
                '}';
    }
}
