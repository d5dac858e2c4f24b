/*
 * Shows an overlay-permission prompt from one shared instance, tied to the current
 * BaseActivity.mBaseActivity. The constructor posts a builder to the main looper, so the dialog
 * only exists once the main thread has run it. show rebuilds the dialog when the current activity
 * has changed since the last build, then shows it unless it is already showing. The two buttons
 * forward to the listeners registered through listener, then dismiss, and the second button also
 * opens a system settings screen. Any dismissal clears both listeners, so they must be registered
 * again before each show.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

public class TellanorPermissDialog implements DialogInterface.OnDismissListener {
    /**
     * Created when the class loads, which posts the first build; BaseActivity.mBaseActivity must
     * be non-null by the time the main thread runs it.
     */
    private static TellanorPermissDialog tellanorPermissDialog=new TellanorPermissDialog();
    private TellanorDialog tDialog;
    /**
     * Bound to the main looper, so the posted build runs on the UI thread whichever thread loaded
     * the class.
     */
    private Handler handler=new Handler(Looper.getMainLooper());
    private TellanorDialog.DialogListener okdialogListener;
    private TellanorDialog.DialogListener canceldialogListener;
    private boolean isShoeOnce=false;
    /**
     * Only increases, and only with the once strategy; nothing resets it.
     */
    private int showCount =0;
    /**
     * Kept so show can rerun the same build synchronously when the activity changes.
     */
    private Runnable build;
    /**
     * The activity the current dialog was built for, compared by identity against the current one.
     */
    private Object builtFor;
    public TellanorPermissDialog(){
        handler.post(build=new Runnable() {
            @Override
            public void run() {
                builtFor=BaseActivity.mBaseActivity;
                tDialog=new TellanorDialog(BaseActivity.mBaseActivity);
                tDialog.BuildTwoBtnView(BaseActivity.mBaseActivity.getString(R.string.request_dialog_permission_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.i("cancel");
                        if (okdialogListener!=null){
                            // The dialog is handed over before onClick, so the listener can reach
                            // it during the callback.
                            okdialogListener.setDialog(tDialog);
                            okdialogListener.onClick(view);
                        }
                        tDialog.dismiss();
                    }
                }, BaseActivity.mBaseActivity.getString(R.string.close_permission_request), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (canceldialogListener!=null){
                            canceldialogListener.setDialog(tDialog);
                            canceldialogListener.onClick(view);
                        }
                        // On Android O and later this opens the overlay-permission screen for this
                        // package. Earlier versions try an explicit permission-editor activity,
                        // and when none exists (ActivityNotFoundException) they fall back to the
                        // app-details settings page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + BaseActivity.mBaseActivity.getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseActivity.mBaseActivity.startActivity(intent);
                        }else{
                            try {
                                Intent appIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                appIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                appIntent.putExtra("extra_pkgname", BaseActivity.mBaseActivity.getPackageName());
                                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseActivity.mBaseActivity.startActivity(appIntent);
                            } catch (ActivityNotFoundException e) {
                                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.fromParts("package", BaseActivity.mBaseActivity.getPackageName(), null));
                                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseActivity.mBaseActivity.startActivity(localIntent);
                            }
                        }
                        tDialog.dismiss();
                    }
                }, BaseActivity.mBaseActivity.getString(R.string.open_permission_setting));
                // Back and outside touches cannot close it, so it stays until a button's dismiss
                // call or code closes it.
                tDialog.setCanceledOnTouchOutside(false);
                tDialog.setCancelable(false);
                // Routes every dismissal to onDismiss, which drops the listeners.
                tDialog.setOnDismissListener(TellanorPermissDialog.this);
            }
        });
    }
    public static TellanorPermissDialog get(){
        return tellanorPermissDialog;
    }

    /**
     * 设置监听
     * @param okdialogListener        //取消监听
     * @param canceldialogListener    //开启监听
     */
    public TellanorPermissDialog listener(TellanorDialog.DialogListener okdialogListener,TellanorDialog.DialogListener canceldialogListener){
        this.okdialogListener=okdialogListener;
        this.canceldialogListener=canceldialogListener;
        // Returns the shared instance, so calls can be chained, for example
        // listener(...).strategy(true).show().
        return tellanorPermissDialog;
    }

    /**
     *设置弹窗策略
     * @param isShoeOnce 是否只显示一次
     *
     */
    public TellanorPermissDialog strategy(boolean isShoeOnce){
        this.isShoeOnce=isShoeOnce;
        return tellanorPermissDialog;
    }
    /**
     * Does nothing while the dialog is unbuilt or already showing. With the strategy on, it shows
     * only while showCount is 0, so at most once per process. Exceptions from showing, such
     * as a finished activity's window, are only printed.
     */
    public void show(){
        try {
            // Rebuild case: built for activity A, A replaced by B as the current activity, so
            // builtFor differs and build runs at once on the calling thread with B. While the
            // posted build has not run yet, tDialog is null and show does nothing.
            if (tDialog!=null&&!tDialog.isShowing()&&builtFor!=BaseActivity.mBaseActivity) {
                build.run();
            }
            if (tDialog!=null&&!tDialog.isShowing()) {
                if (isShoeOnce) {
                    if (showCount<1) {
                        showCount++;
                        tDialog.show();
                    }
                }else{
                    tDialog.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Button handlers call their listener before dismiss, so the listeners fire first and are
        // only cleared afterwards.
        okdialogListener=null;
        canceldialogListener=null;
    }
}
