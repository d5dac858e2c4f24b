package cn.tellanor.cloud.pc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityMainBinding;
import cn.tellanor.cloud.pc.detail.PCDetailActivity;
import cn.tellanor.cloud.pc.main.MainViewProvider;
import cn.tellanor.models.common.util.LogUtils;

/**
 * Host of MainViewProvider (tabs Home and My). Extras: "action" = "ACTION_SHOW_HOME_TAB" selects
 * the home tab; "gameid" > 0 opens that PC's detail page.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private static final String TAG = "主页面";
    public static final String ACTION_SHOW_HOME_TAB = "ACTION_SHOW_HOME_TAB";

    private MainViewProvider mProvider;
    // The first resume follows onCreate, which already loads the home tabs.
    private boolean mIsFirstResume = true;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        mProvider = new MainViewProvider();
        mProvider.setContext(this);
        mProvider.setBind(getBind());
        mProvider.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getStringExtra("action");
        int gameId = intent.getIntExtra("gameid", -1);
        LogUtils.i(TAG, "action=" + action + " gameid=" + gameId);
        if (ACTION_SHOW_HOME_TAB.equals(action)) {
            setLightStatusBar(false);
            mProvider.setPage(0);
        }
        if (gameId > 0) {
            PCDetailActivity.navigator(this, gameId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFirstResume) {
            mIsFirstResume = false;
        } else if (mProvider != null) {
            mProvider.resumeReload();
        }
    }

    @Override
    public boolean canBackFinish() {
        showConfirmDialog(getString(R.string.can_exit_game_client),
                getString(R.string.cancel), v -> dismissDialog(),
                getString(R.string.sure_exit), v -> {
                    dismissDialog();
                    finish();
                });
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProvider != null) {
            mProvider.onDestroy();
        }
    }
}
