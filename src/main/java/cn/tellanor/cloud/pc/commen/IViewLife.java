/*
 * Lists the activity lifecycle, result, back-press and view-creation callbacks that a host
 * forwards to a controller.
 */
package cn.tellanor.cloud.pc.commen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public interface IViewLife {
    void onCreate(@Nullable Bundle savedInstanceState);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();

    void onRestart();
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * Returns a boolean so the host can tell whether the controller handled the back press.
     */
    boolean onBackPress();
   View onCreateView(View view);

}
