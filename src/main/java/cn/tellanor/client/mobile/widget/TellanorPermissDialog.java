/*
 * Holds one shared permission-prompt dialog for the whole process and lets callers configure it
 * fluently before calling show. show uses the once-only strategy and showCount to decide whether
 * to build the dialog again, and showDialog builds and shows it on the main thread. The first
 * button runs the ok listener and dismisses. The second runs the cancel listener, switches on the
 * once-only strategy and opens system settings for this package. Dismissal clears the dialog and
 * both listeners, so callers must set the listeners again before the next show.
 */
package cn.tellanor.client.mobile.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import lib.common.base.util.log.Logger;

public class TellanorPermissDialog implements DialogInterface.OnDismissListener {


    private TellanorDialog tDialog;
    private TellanorDialog.DialogListener okdialogListener;
    private TellanorDialog.DialogListener canceldialogListener;

    /**
     * Single instance returned by get, so strategy, listeners and counts are shared by every
     * caller.
     */
    private static TellanorPermissDialog tellanorPermissDialog = new TellanorPermissDialog();

    /**
     * Bound to the main looper, so the dialog is always built and shown on the UI thread, whatever
     * thread calls showDialog.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public static TellanorPermissDialog get(){


        return tellanorPermissDialog;

    }
    /**
     * When true, the dialog is not built again once showCount reaches 1. The settings button sets
     * it to true, and it stays true until strategy(false) is called.
     */
    private boolean isShoeOnce = false;

    public TellanorPermissDialog strategy(boolean isShoeOnce){

        this.isShoeOnce = isShoeOnce;

        return this;
    }

    /**
     * Both listeners are cleared on dismiss, so they last for one dialog only.
     */
    public TellanorPermissDialog listener(TellanorDialog.DialogListener okdialogListener, TellanorDialog.DialogListener canceldialogListener){

        this.okdialogListener = okdialogListener;
        this.canceldialogListener = canceldialogListener;

        return this;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {

        // Resets state so the next show builds a fresh dialog; showCount and isShoeOnce are kept.
        this.okdialogListener = null;
        this.canceldialogListener = null;
        hasInstance = false;
        tDialog = null;

    }

    /**
     * Counts button taps, not displays, so a dialog dismissed any other way does not count.
     */
    int showCount;

    public void show(Activity mBaseActivity) {


        // With no dialog, it shows unless the once-only strategy is on and a button was already
        // tapped.
        if (tDialog == null) {

            if (isShoeOnce && showCount < 1){

                showDialog(mBaseActivity);

            }else if (isShoeOnce && showCount >= 1){

                Logger.e("已经显示过了就不在显示了");

            }else{

                showDialog(mBaseActivity);
            }

        }else{

            // An existing dialog that is not showing is shown again only when the once-only
            // strategy allows it.
            if (!tDialog.isShowing() && (!isShoeOnce || showCount < 1)){

                showDialog(mBaseActivity);
            }else{

                Logger.e("已经在显示");
            }
        }


    }

    boolean hasInstance =false;
    public void showDialog(final Activity currentActivity ){

        if (currentActivity == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {

                // Checked inside the posted task, so two quick calls build only one dialog.
                if (tDialog != null) return;

                tDialog = new TellanorDialog(currentActivity);
                // Strings and settings launches use TellanorBaseActivity.mBaseActivity rather than
                // currentActivity, so that static field must be non-null when the dialog is built
                // and when a button is tapped.
                tDialog.BuildTwoBtnView(TellanorBaseActivity.mBaseActivity.getString(R.string.request_dialog_permission_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Counts the tap before the ok listener runs and dismisses afterwards, so
                        // the listener sees the dialog still open.
                        showCount ++;
                        Logger.e("cancel");
                        if (okdialogListener != null){

                            okdialogListener.setDialog(tDialog);
                            okdialogListener.onClick(v);
                        }
                        tDialog.dismiss();

                    }
                }, TellanorBaseActivity.mBaseActivity.getString(R.string.close_permission_request), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (canceldialogListener != null){

                            canceldialogListener.setDialog(tDialog);
                            canceldialogListener.onClick(v);
                        }
                        showCount ++;
                        // Ensures later show calls on this instance do nothing once settings have
                        // been opened.
                        isShoeOnce = true;

                        // From O onward it opens the overlay permission screen. Earlier versions
                        // try a vendor permission editor first and fall back to the app details
                        // settings. Launch failures are swallowed.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            Intent intent = null;
                            try {
                                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + TellanorBaseActivity.mBaseActivity.getPackageName()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TellanorBaseActivity.mBaseActivity.startActivity(intent);
                            } catch (Throwable t) {
                            }
                        } else {
                            try {
                                Intent intent;
                                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                intent.putExtra("extra_pkgname", TellanorBaseActivity.mBaseActivity.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TellanorBaseActivity.mBaseActivity.startActivity(intent);
                            } catch (Throwable t) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", TellanorBaseActivity.mBaseActivity.getPackageName(), null));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TellanorBaseActivity.mBaseActivity.startActivity(intent);
                                } catch (Throwable t2) {
                                }
                            }
                        }
                        tDialog.dismiss();
                    }
                },TellanorBaseActivity.mBaseActivity.getString(R.string.open_permission_setting));
                // The dialog can close only through its buttons or a direct dismiss, so onDismiss
                // runs by those routes.
                tDialog.setCanceledOnTouchOutside(false);
                tDialog.setCancelable(false);
                tDialog.setOnDismissListener(TellanorPermissDialog.this);
                tDialog.show();
            }
        });
    }


}
