package cn.tellanor.client.mobile.helper;

import cn.tellanor.cloud.pc.core.GlsUtils;

/** Loads what a queue page lists beside its own queue: the lobby's status of every region (GlsUtils keeps and broadcasts it). */
public class PageLoader {
    public void load() {
        GlsUtils.getInstances().RequestAllRegionStatus();
    }
}
