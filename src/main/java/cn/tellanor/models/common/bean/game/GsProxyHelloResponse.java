/*
 * Reply that carries a UDP port on top of the ret and msg fields from BaseResponse.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class GsProxyHelloResponse extends BaseResponse {

    private int udp_port;

    /**
     * Builds exactly the same text as toString, so a change to one must be copied to the other to
     * keep both outputs matching.
     */
    @Override
    public String SuperToString() {
        return "GsProxyHelloResponse{" +
                "ret=" + getRet() +
                ", msg='" + getMsg() + '\''+
                ", udp_port=" + udp_port +
                '}';
    }

    public int getUdpPort() {
        return udp_port;
    }

    public void setUdpPort(int udp_port) {
        this.udp_port = udp_port;
    }

    @Override
    public String toString() {
        return "GsProxyHelloResponse{" +
                "ret=" + getRet() +
                ", msg='" + getMsg() + '\''+
                ", udp_port=" + udp_port +
                '}';
    }
}
