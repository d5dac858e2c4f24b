/*
 * A single-method interface that hands one object to its implementer's send.
 */
package cn.tellanor.cloud.pc.region;

public interface IRegionSubject {
    void send(Object object);
}
