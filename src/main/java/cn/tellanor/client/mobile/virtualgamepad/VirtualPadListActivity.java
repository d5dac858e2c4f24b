/*
 * Lists the user's virtual gamepad layouts fetched from the server, and uploads the whole list
 * after each create, rename, delete or edit. onViewCreate builds the list and an add button, then
 * requests the user's pads and the default pads. The user's JSON goes through parseSettings into
 * loadedConfigs and the adapter, while the default is kept as raw JSON. Every change builds a new
 * list into editedConfigs and calls uploadSettings, whose success callback re-parses the uploaded
 * JSON so the list shows what was sent. Editing runs in VirtualPadEditActivity, started for a
 * result under requestCode.
 */
package cn.tellanor.client.mobile.virtualgamepad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.util.VirtualPadCacheUtil;
import cn.tellanor.cloud.pc.databinding.ActivityGamepadListBinding;
import cn.tellanor.cloud.pc.databinding.ItemVirtualListDialogBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.cloud.pc.virtualGamePad.CreateNewVirtualPadDialog;
import cn.tellanor.cloud.pc.virtualGamePad.EditVirtualPadPopDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadDelPopDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadEditDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadRenameDialog;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义虚拟按键 列表页
 *
 */
@Deprecated
public class VirtualPadListActivity extends BaseActivity<ActivityGamepadListBinding> {

    /**
     * Pairs the editor started by edit with its result in onActivityResult.
     */
    private final int requestCode = 9527;
    private TextView addButton ;
    /**
     * Raw default JSON, null until the default request succeeds. Until then
     * DefaultSettingCallback.first yields an empty pad, which is what a new pad or the editor's
     * default becomes meanwhile.
     */
    private String defaultSettingsJson = null;

    /**
     * The pads last parsed and shown; create, rename and delete copy from this list.
     */
    List<CustomVirtualConfig> loadedConfigs = new ArrayList<>();
    /**
     * The list to upload next, set just before each uploadSettings call.
     */
    List<CustomVirtualConfig> editedConfigs = new ArrayList<>();
    CustomVirtualConfig selectedConfig = null ;
    public SimpleAdapterHelper.IAdapter adapter ;



    /**
     * Both requests send a module and an action parameter. Their callbacks run independently, so
     * the default may arrive after the user's pads.
     */
    private void requestDefaultSettings()
    {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("m", "setting");
        params.put("a", "get_default_handle_setting");
        MobileApi.get(params).callBack(new HttpCallBack<JsonObject>(new DefaultSettingCallback(this, this)) {
        });
    }

    private void requestHandleSettings()
    {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("m", "setting");
        params.put("a", "get_handle_setting");
        MobileApi.get(params).callBack(new HttpCallBack<JsonObject>(new HandleSettingCallback(this, this)) {
        });
    }

    final void showConfigOptions(final int position, CustomVirtualConfig customVirtualConfig)
    {
        EditVirtualPadPopDialog optionsDialog = new EditVirtualPadPopDialog(this, new ConfigOptionListener(this, position, customVirtualConfig ) );
        optionsDialog.show();
    }

    final void uploadSettings()
    {
        Gson gson = new Gson();
        JSONObject jsonSetting = new JSONObject();
        // Builds {"data":[{name: pad}, ...]}, the shape parseSettings and first read back; e.g.
        // pads A and B give {"data":[{"A":{...}},{"B":{...}}]}.
        JSONArray parent = new JSONArray();
        try {
            jsonSetting.put("data", parent);
            for(int i = 0 ; i< editedConfigs.size(); i++)
            {
                CustomVirtualConfig config = editedConfigs.get(i);
                JSONObject c = new JSONObject();
                // Each pad goes through Gson and back into a JSONObject so it nests as an object
                // rather than as a quoted string.
                c.put(config.getName(), new JSONObject(gson.toJson(config)));
                parent.put(c);
            }
            editedConfigs.size();
            LogUtils.d("ZQ","setting=="+jsonSetting.toString());
            // The whole setting is posted as one form parameter. The callback keeps jsonSetting so
            // a successful upload can be shown without another request.
            HttpManager.getInstances().post(HostSettings.getHost(), "api.php").param("m", "setting").param("a", "set_handle_setting")
                    .param("setting", jsonSetting.toString()).callBack(new HttpCallBack<JsonObject>(new UploadSettingCallback(this, this, jsonSetting)) {
            });
        } catch (JSONException e) {
            // On a JSON error nothing is sent and the list stays as it was.
            e.printStackTrace();
        }
    }

    final void parseSettings(String json)
    {
        // The raw JSON is cached before parsing, so even text that fails to parse is stored.
        VirtualPadCacheUtil.Init(this).SetCache(json);
        JSONObject mainObject = null ;
        try {
            // Cleared first. If parsing fails part way, loadedConfigs holds only the pads read so
            // far, while the adapter keeps its old rows.
            loadedConfigs.clear();
            mainObject = new JSONObject(json);
            JSONArray array = mainObject.getJSONArray("data");
            for(int i = 0 ; i< array.length(); i++)
            {
                JSONObject bean = array.getJSONObject(i);
                // One entry may hold several keys. Each key becomes one pad named after it,
                // overriding any name inside the value.
                for(Iterator iter = bean.keys(); iter.hasNext();)
                {
                    String key = (String)iter.next();
                    String value = bean.getString(key);
                    CustomVirtualConfig config = new Gson().fromJson(value, CustomVirtualConfig.class);
                    config.setName(key);
                    LogUtils.e("KEY="+key + "---value="+value + "---config="+config.toString());
                    loadedConfigs.add(config);
                }
            }
            adapter.clearData();
            adapter.addAllData(loadedConfigs);
            adapter.notifyDataChanged();
            // The add button hides at 10 pads or more; e.g. it shows with 9 and hides with 10.
            addButton.setVisibility(  loadedConfigs.size() >= 10 ? View.GONE: View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an editor result with RESULT_OK is uploaded; leaving the editor without saving
        // changes nothing here.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
        {
            editedConfigs = (List<CustomVirtualConfig>) data.getSerializableExtra("data");
            uploadSettings();
        }
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.virtual_gamepad_set_title));
        addButton = new TextView(this) ;
        addButton.setText("新建");
        addButton.setBackgroundResource(R.drawable.room_list_create_room_icon);
        addExtend( addButton);
        // The cast needs addExtend to have placed the button in a LinearLayout with its layout
        // params set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)addButton.getLayoutParams();
        params.rightMargin = this.getResources().getDimensionPixelOffset(R.dimen.px_40);
        addButton.setLayoutParams(params);
        addButton.setOnClickListener(new AddButtonListener(this));

        getBind().gamepadRv.setStateSuccess();

        getBind().gamepadRv.setStateSuccess();
        // Refresh and load-more are off; the whole list comes from one response.
        getBind().gamepadRv.setRefreshEnable(false);
        getBind().gamepadRv.setLoadMoreEnable(false);

        getBind().gamepadRv.setVerticalScrollBarEnabled(true);
        getBind().gamepadRv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The adapter returned here is the one parseSettings fills.
        adapter = getBind().gamepadRv.initSimpleAdapter(new ConfigAdapterCallback(this) );


        // The adapter must exist before these requests, since their callbacks fill it.
        requestHandleSettings();
        requestDefaultSettings();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_gamepad_list;
    }

    public static void launch(Context context ) {
        new IntentUtil.Builder(context).toClass(VirtualPadListActivity.class).start();

    }

    /** Opens the editor on the pad at this position of the list; its result comes back to onActivityResult. */
    static void edit(VirtualPadListActivity activity, List<CustomVirtualConfig> configs, int position) {
        // The extra keys "data", "postion" and "default_config" must match what
        // VirtualPadEditActivity reads. The list is copied, and the default is its first pad, or
        // an empty pad before the default arrives.
        new IntentUtil.Builder(activity).toClass(VirtualPadEditActivity.class).requestCode(activity.requestCode)
                .bundle(new IntentUtil.DataBuilder().putSerializable("data", new ArrayList<>(configs)).putInt("postion", position)
                        .putSerializable("default_config", DefaultSettingCallback.first(activity.defaultSettingsJson))).start();
    }

    /** Keeps the server's default pad settings (defaultSettingsJson), from which new pads and resets are made. */
    static class DefaultSettingCallback implements RequestCallBack<JsonObject> {
        final Context context;
        final VirtualPadListActivity activity;

        DefaultSettingCallback(Context context, VirtualPadListActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        /** The first pad of a settings JSON ({"data":[{name: pad}]}), or an empty pad when there is none. */
        static CustomVirtualConfig first(String json) {
            try {
                // Takes entry 0 of data and that entry's first key. An empty array, a missing key,
                // or malformed or null JSON falls to the catch and gives an empty pad.
                JSONObject pads = new JSONObject(json).getJSONArray("data").getJSONObject(0);
                String name = pads.keys().next();
                CustomVirtualConfig config = new Gson().fromJson(pads.getString(name), CustomVirtualConfig.class);
                config.setName(name);
                return config;
            } catch (JSONException | RuntimeException e) {
                return new CustomVirtualConfig();
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<JsonObject> response) {
            // A failed response or a missing body is treated as an error, which leaves
            // defaultSettingsJson unchanged.
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            activity.defaultSettingsJson = response.data.toString();
        }

        @Override
        public void onError(NetError netError) {
            // netError is ignored; the same generic load-error text is shown for every failure.
            activity.showError(context.getString(R.string.footer_load_err));
        }
    }

    /** Shows the user's pads from the server. */
    static class HandleSettingCallback extends DefaultSettingCallback {
        HandleSettingCallback(Context context, VirtualPadListActivity activity) {
            super(context, activity);
        }

        @Override
        public void onFinish(NetResponse<JsonObject> response) {
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            // The body is passed to parseSettings as text, which also refreshes the cache.
            activity.parseSettings(response.data.toString());
        }
    }

    /** Once the server has kept the uploaded pads, the list shows them; else its message shows. */
    static class UploadSettingCallback extends DefaultSettingCallback {
        final JSONObject setting;

        UploadSettingCallback(Context context, VirtualPadListActivity activity, JSONObject setting) {
            super(context, activity);
            this.setting = setting;
        }

        @Override
        public void onFinish(NetResponse<JsonObject> response) {
            if (!response.isOk()) {
                // Prefers the server's message and falls back to the generic load-error text.
                activity.showError(response.netMessage != null ? response.netMessage.msg : context.getString(R.string.footer_load_err));
                return;
            }
            // Parses the JSON that was sent, so the list and the cache match the upload without
            // fetching again.
            activity.parseSettings(setting.toString());
        }
    }

    /** One row per pad, with its name; a touch opens the pad's options. */
    static class ConfigAdapterCallback implements SimpleAdapterHelper.ISimpleCallNew<CustomVirtualConfig, ItemVirtualListDialogBinding> {
        final VirtualPadListActivity activity;

        ConfigAdapterCallback(VirtualPadListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBindData(ItemVirtualListDialogBinding binding, final CustomVirtualConfig config, final int position) {
            // The add icon is hidden; each row stands for one pad.
            binding.addIcon.setVisibility(View.GONE);
            binding.vitualNameTv.setText(config.getName());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the row's index at bind time, which is also its index in
                    // loadedConfigs, since the adapter is filled from that list in order.
                    activity.showConfigOptions(position, config);
                }
            });
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_virtual_list_dialog;
        }
    }

    /** The options of a pad (EditVirtualPadPopDialog's order): 0 edit it, 1 rename it, 2 delete it; each change is uploaded. */
    static class ConfigOptionListener implements EditVirtualPadPopDialog.EditVirtualPadCallback, VirtualPadDelPopDialog.IdelVirtualPad, VirtualPadEditDialog.IEditVirtualPadLinister {
        final VirtualPadListActivity activity;
        final int position;
        final CustomVirtualConfig config;

        ConfigOptionListener(VirtualPadListActivity activity, int position, CustomVirtualConfig config) {
            this.activity = activity;
            this.position = position;
            this.config = config;
        }

        @Override
        public void OnSelectPostion(int option) {
            if (option == 0) {
                edit(activity, activity.loadedConfigs, position);
            } else if (option == 1) {
                // The rename dialog gets the current pads and reports the renamed list through
                // OnVirtualPadChange.
                new VirtualPadRenameDialog(activity, config.getName(), activity.loadedConfigs, this).show();
            } else if (option == 2) {
                new VirtualPadDelPopDialog(activity, this).show();
            }
        }

        @Override
        public void DelVirtual() {
            // Deletes the pad this listener was made for, at its stored position.
            onVirtualPadDel(position);
        }

        @Override
        public void OnVirtualPadChange(List<CustomVirtualConfig> list) {
            activity.editedConfigs = list;
            activity.uploadSettings();
        }

        @Override
        public void onVirtualPadDel(int index) {
            // Works on a copy, so loadedConfigs changes only after the upload succeeds and
            // parseSettings runs; e.g. pads [A, B, C] at position 1 upload [A, C].
            List<CustomVirtualConfig> list = new ArrayList<>(activity.loadedConfigs);
            list.remove(index);
            OnVirtualPadChange(list);
        }
    }

    /** Names a new pad made from the default: saved as it is, or opened in the editor first. */
    static class AddButtonListener implements View.OnClickListener, CreateNewVirtualPadDialog.ICreateNewVirtual {
        final VirtualPadListActivity activity;

        AddButtonListener(VirtualPadListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The create dialog receives the current pads and answers through NewVirtualName or
            // NewVirtualNameAndEdit.
            new CreateNewVirtualPadDialog(activity, activity.loadedConfigs, this).show();
        }

        private List<CustomVirtualConfig> withNewPad(String name) {
            // Starts from the default's first pad, renames it and appends it to a copy of the
            // shown pads.
            CustomVirtualConfig pad = DefaultSettingCallback.first(activity.defaultSettingsJson);
            pad.setName(name);
            List<CustomVirtualConfig> list = new ArrayList<>(activity.loadedConfigs);
            list.add(pad);
            return list;
        }

        @Override
        public void NewVirtualName(String name) {
            // Uploads straight away; the list updates once the upload succeeds.
            activity.editedConfigs = withNewPad(name);
            activity.uploadSettings();
        }

        @Override
        public void NewVirtualNameAndEdit(String name) {
            List<CustomVirtualConfig> list = withNewPad(name);
            // The new pad is last, e.g. index 3 after three pads. It is uploaded only if the
            // editor returns RESULT_OK.
            edit(activity, list, list.size() - 1);
        }
    }
}
