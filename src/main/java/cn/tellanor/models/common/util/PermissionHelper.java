package cn.tellanor.models.common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the permission and settings results that TellanorBaseActivity forwards. Nothing in the app
 * asks for permissions through it (XXPermissions does), so no request is ever pending here.
 */
public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
