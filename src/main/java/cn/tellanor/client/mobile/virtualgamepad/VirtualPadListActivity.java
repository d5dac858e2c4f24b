package cn.tellanor.client.mobile.virtualgamepad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellanor.client.mobile.databinding.GamepadListBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.common.core.base.http.ApiManager;
import lib.common.core.base.util.CommonParams;
import lib.common.core.base.util.Logger;
import lib.common.core.base.util.RequestSubscriber;
import lib.common.core.base.util.SettingStore;

/**
 * 自定义虚拟按键 列表页
 *
 */
@Deprecated
public class VirtualPadListActivity extends BaseActivity<GamepadListBinding> {

    private final int requestCode = 9527;
    private ImageView addButton ;
    private String pendingJson = null;

    List<CustomVirtualConfig> loadedConfigs = new ArrayList<>();
    List<CustomVirtualConfig> editedConfigs = new ArrayList<>();
    CustomVirtualConfig selectedConfig = null ;
    public SimpleAdapterHelper.IAdapter adapter ;



    private void requestDefaultSettings()
    {
        LinkedHashMap<String, String> params = CommonParams.getBaseParams(this);
        params.put("m", "setting");
        params.put("a", "get_default_handle_setting");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().getDefaultHandleSetting(params), this, new DefaultSettingCallback(this, this));
    }

    private void requestHandleSettings()
    {
        LinkedHashMap<String, String> params = CommonParams.getBaseParams(this);
        params.put("m", "setting");
        params.put("a", "get_handle_setting");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().getHandleSetting(params), this, new HandleSettingCallback(this, this));
    }

    final void showConfigOptions(final int position, CustomVirtualConfig customVirtualConfig)
    {
        ConfigOptionsDialog optionsDialog = new ConfigOptionsDialog(this, new ConfigOptionListener(this, position, customVirtualConfig ) );
        optionsDialog.show();
    }

    final void uploadSettings()
    {
        LinkedHashMap<String, String> params = CommonParams.getBaseParams(this);
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        JSONObject jsonSetting = new JSONObject();
        JSONArray parent = new JSONArray();
        try {
            jsonSetting.put("data", parent);
            for(int i = 0 ; i< editedConfigs.size(); i++)
            {
                CustomVirtualConfig config = editedConfigs.get(i);
                JSONObject c = new JSONObject();
                c.put(config.getName(), new JSONObject(gson.toJson(config)));
                parent.put(c);
            }
            editedConfigs.size();
            Logger.d("ZQ","setting=="+jsonSetting.toString());
            RequestSubscriber.subscribe(ApiManager.getInstance().getApi().setHandleSetting(params, jsonSetting.toString()), this, new UploadSettingCallback(this, this, jsonSetting));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void parseSettings(String json)
    {
        SettingStore.getInstance(this).saveSetting(json);
        JSONObject mainObject = null ;
        try {
            loadedConfigs.clear();
            mainObject = new JSONObject(json);
            JSONArray array = mainObject.getJSONArray("data");
            for(int i = 0 ; i< array.length(); i++)
            {
                JSONObject bean = array.getJSONObject(i);
                for(Iterator iter = bean.keys(); iter.hasNext();)
                {
                    String key = (String)iter.next();
                    String value = bean.getString(key);
                    CustomVirtualConfig config = new Gson().fromJson(value, CustomVirtualConfig.class);
                    config.setName(key);
                    Logger.e("KEY="+key + "---value="+value + "---config="+config.toString());
                    loadedConfigs.add(config);
                }
            }
            adapter.clearData();
            adapter.addAllData(loadedConfigs);
            adapter.notifyDataChanged();
            addButton.setVisibility(  loadedConfigs.size() >= 10 ? View.GONE: View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
        {
            editedConfigs = (List<CustomVirtualConfig>) data.getSerializableExtra("data");
            uploadSettings();
        }
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.virtual_gamepad_set_title));
        addButton = new ImageView(this) ;
        addButton.setBackgroundResource(R.drawable.room_list_create_room_icon);
        addExtend( addButton);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)addButton.getLayoutParams();
        params.width = this.getResources().getDimensionPixelSize(R.dimen.px_50);
        params.height = this.getResources().getDimensionPixelSize(R.dimen.px_50);
        params.rightMargin = this.getResources().getDimensionPixelOffset(R.dimen.px_40);
        addButton.setLayoutParams(params);
        addButton.setOnClickListener(new AddButtonListener(this));

        getBind().listView.setStateSuccess();

        getBind().listView.setStateSuccess();
        getBind().listView.setRefreshEnable(false);
        getBind().listView.setLoadMoreEnable(false);

        getBind().listView.setVerticalScrollBarEnabled(true);
        getBind().listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        adapter = getBind().listView.initSimpleAdapter(new ConfigAdapterCallback(this) );


        requestHandleSettings();
        requestDefaultSettings();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_gamepad_list;
    }

    public static void launch(Context context ) {
        ActivityNavigator.startActivity(context, ActivityNavigator.createIntent(context, VirtualPadListActivity.class));
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);

    }
}
