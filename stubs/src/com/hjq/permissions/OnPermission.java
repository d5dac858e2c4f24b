// Stand-in for XXPermissions 6 (com.hjq.permissions, JitPack only): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** @param isAll true when every requested permission is granted */
    void hasPermission(List<String> granted, boolean isAll);

    /** @param quick true when a denied permission is denied for good (the system no longer asks) */
    void noPermission(List<String> denied, boolean quick);
}
