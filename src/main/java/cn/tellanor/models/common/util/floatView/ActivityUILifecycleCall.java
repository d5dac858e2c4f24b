package cn.tellanor.models.common.util.floatView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the raw activity callbacks into start, restart and resume hooks. Subclasses implement only
 * the three abstract hooks; the Started and Resumed entry points are final.
 */
public abstract class ActivityUILifecycleCall implements IActivityUILife {

    String reStartFlag = "restart";
    String resumeRestartFlag = "resumeRestart";
    String orientationConfigFlag = "orientationConfig";

    /**
     * One Intent per live activity, added on create and removed on destroy. The start and resume
     * flags are kept on the activity's own intent, not here.
     */
    Map<Activity, Intent> activityIntentMap = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityIntentMap.put(activity, new Intent());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityIntentMap.remove(activity);
    }


    @Override
    public final void onActivityStarted(Activity activity) {

        Intent intent = activity.getIntent();

        if (intent != null) {
            // Marks the activity's own intent as started. An orientation-config flag set earlier
            // becomes a one-shot resume-restart flag and is cleared.
            intent.putExtra(reStartFlag, true);
            // 有时整个界面没有切换 只是fragment切换配置文件导致 切换会调用onResume;所以检测横屏切换则收到onResume
            boolean isOrienttationConfigEntry = intent.getBooleanExtra(orientationConfigFlag, false);
            if (isOrienttationConfigEntry) {
                intent.putExtra(resumeRestartFlag, true);
                intent.putExtra(orientationConfigFlag, false);
            }
        } else {
            // The activity has no intent, so a new one carrying the restart flag is installed.
            Intent newIntent = new Intent();
            newIntent.putExtra(reStartFlag, true);

            activity.setIntent(newIntent);
        }

        onActivityStart(activity);

    }

    @Override
    public final void onActivityResumed(Activity activity) {

        // Activities whose own intent is missing or lacks the restart flag take the else branch.
        // They always get onActivityRestarted before onActivityResume.
        Intent intent = activity.getIntent();

        // 内存重启情况 也判定为重启
        if (intent != null && intent.getBooleanExtra(reStartFlag, false)) {
            if (intent.getBooleanExtra(resumeRestartFlag, false)) {
                onActivityRestarted(activity);
            }
            onActivityResume(activity);
            // Clearing the flag sends later resumes of this activity to the else branch unless the
            // flag is set again.
            intent.putExtra(reStartFlag, false);

        } else {
            onActivityRestarted(activity);
            onActivityResume(activity);
        }
    }

    @Override
    public abstract void onActivityStart(Activity activity);

    @Override
    public abstract void onActivityRestarted(Activity activity);

    @Override
    public abstract void onActivityResume(Activity activity);
}
