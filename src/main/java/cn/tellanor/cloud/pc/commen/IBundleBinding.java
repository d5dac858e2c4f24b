/*
 * Lets a controller receive and expose its argument Bundle.
 */
package cn.tellanor.cloud.pc.commen;

import android.os.Bundle;

public interface IBundleBinding {
    void setBundle(Bundle bundle);
    Bundle getBundle();
}
