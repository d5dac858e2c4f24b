/*
 * Opens a photo from a Bundle and takes the result back as a Bundle.
 */
package cn.tellanor.cloud.pc.commen;

import android.os.Bundle;

public interface IPhotoProvider {
    void openPhoto(Bundle bundle);
    void onOpenResult(Bundle data);
}
