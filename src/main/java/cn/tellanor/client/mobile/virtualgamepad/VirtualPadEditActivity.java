package cn.tellanor.client.mobile.virtualgamepad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.bean.CustomVirtualBaseBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.view.GamePadEditView;
import cn.tellanor.models.common.widget.dialog.TellanorBlackDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.util.DeviceUtil;

/**
 * 自定义虚拟按键 编辑页
 *
 */
public class VirtualPadEditActivity extends Activity implements GamePadEditView.IGamdPadConfigChange, PadEditContract.PadEditListener, KeyEditDialog.KeyEditListener {

    List<CustomVirtualConfig> configs = new ArrayList<>();
    CustomVirtualConfig currentConfig = null ;
    private int position = 0 ;
    private GamePadEditView gamePadView;
    private CustomVirtualConfig originalConfig = null ;
    String defaultConfigJson ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtualpad_edit);
        UMGameAgent.init(this);
        DeviceUtil.initScreen(this);
        gamePadView = new GamePadEditView(this);
        RelativeLayout rl = findViewById(R.id.root_layout);
        rl.addView(gamePadView);
        gamePadView.setmIGamdPadConfigChange(this);
        Intent intent = getIntent() ;
        configs = (List<CustomVirtualConfig>) intent.getSerializableExtra("data");
        position = intent.getIntExtra("postion", 0);
        CustomVirtualConfig defaultConfig = (CustomVirtualConfig) intent.getSerializableExtra("default_config");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create() ;
        defaultConfigJson = gson.toJson(defaultConfig);
        if(configs.size() > position)
        {
            originalConfig = configs.get(position).Clone();
            currentConfig = originalConfig ;
            gamePadView.CustomVirtualKey(currentConfig);
        }
        gamePadView.getSwitchBtn().setOnClickListener(new SwitchButtonListener(this));
    }

    private void showCancelWarning()
    {
        TellanorBlackDialog dialog = new TellanorBlackDialog(this);
        dialog.BuildTwoBtnView(getString(R.string.virtual_cancel_warning), new ExitConfirmListener(this, dialog), getString(R.string.cancel), new ExitCancelListener(this,dialog), getString(R.string.ok));
        dialog.setOnShowListener(new ExitDialogShowListener(this, dialog));
        dialog.show();
    }

    final void saveAndReturn()
    {
        if(configs.size() > 0)
        {
            List<CustomVirtualConfig> newConfig = new ArrayList<>();
            for(int i = 0 ; i < configs.size(); i++)
            {
                CustomVirtualConfig configItem = configs.get(i);
                if(currentConfig != null && configItem.getName().equals(currentConfig.getName()) )
                {
                    newConfig.add(currentConfig);
                }
                else
                {
                    newConfig.add(configItem);
                }
            }
            Intent intent = new Intent() ;
            intent.putExtra("data", (Serializable) newConfig );
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress()
    {
        if(currentConfig != null)
            showCancelWarning();
        else
            finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void GamePadConfigChange(CustomVirtualConfig currentConfig) {
        this.currentConfig = currentConfig ;
        if(configs.size() > 0)
        {
            List<CustomVirtualConfig> newConfig = new ArrayList<>();
            for(int i = 0 ; i < configs.size(); i++)
            {
                CustomVirtualConfig configItem = configs.get(i);
                if(currentConfig != null && configItem.getName().equals(this.currentConfig.getName()) )
                {
                    newConfig.add(this.currentConfig);
                }
                else
                {
                    newConfig.add(configItem);
                }
            }
            configs = newConfig;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        gamePadView.CustomVirtualKey(currentConfig);
    }

    @Override
    public void showSaveDialog() {
        TellanorBlackDialog dialog = new TellanorBlackDialog(this);
        dialog.BuildTwoBtnView(String.format(getString(R.string.virtual_save_dialog_tips), originalConfig.getName() ), new SaveConfirmListener(this,dialog), getString(R.string.virtual_to_save_lab), new SaveLaterListener(this, dialog), getString(R.string.virtual_save_lab));
        dialog.setOnDismissListener(new SaveDialogDismissListener(this,dialog));
        dialog.setOnShowListener(new SaveDialogShowListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showKeyEditDialog() {
        KeyEditDialog d = new KeyEditDialog(this, currentConfig, this);
        d.setOnDismissListener(new KeyEditDismissListener(this));
        d.show();
    }

    @Override
    public void confirmExit() {
        showCancelWarning();
    }

    @Override
    public void resetToDefault() {
        if(defaultConfigJson != null )
        {
           Gson gson = new GsonBuilder().disableHtmlEscaping().create();
           CustomVirtualConfig defaultConfig = gson.fromJson(defaultConfigJson, CustomVirtualConfig.class);
           String currentName = originalConfig.getName();
           currentConfig = defaultConfig.Clone();
           currentConfig.setName(currentName);
           gamePadView.CustomVirtualKey(currentConfig);
        }
    }

    @Override
    public void parseDefaultConfig() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        CustomVirtualConfig defaultConfig = null ;
        defaultConfig = gson.fromJson(defaultConfigJson, CustomVirtualConfig.class);
    }

    @Override
    public void addItemFromDefault(String name) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        CustomVirtualConfig defaultConfig = null ;
        defaultConfig = gson.fromJson(defaultConfigJson, CustomVirtualConfig.class);
        for(int i = 0 ; i< defaultConfig.getItems().size(); i++)
        {
            CustomVirtualBaseBean bean = ((CustomVirtualBean) defaultConfig.getItems().get(i)).Clone() ;
            if(bean.getName().equals(name) )
            {
                List<CustomVirtualBaseBean> items = currentConfig.getItems() ;
                items.add(bean);
                currentConfig.setItems(items);
                gamePadView.CustomVirtualKey(currentConfig);
                break ;
            }
        }
    }
}
