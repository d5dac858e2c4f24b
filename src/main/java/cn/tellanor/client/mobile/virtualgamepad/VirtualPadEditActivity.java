/*
 * Edits one virtual gamepad layout from a list handed in by the caller, and hands the whole list
 * back as the activity result. onCreate reads the list, the index of the pad to edit and a default
 * pad from the intent extras. It clones the chosen pad into currentConfig and draws it in a
 * GamePadEditView built in code. The view reports each edit through GamePadConfigChange, which
 * swaps currentConfig into the list by name. The switch button opens a menu whose choices lead to
 * the save, save-as, leave, reset-to-default and key-edit flows handled by the nested listener
 * classes, and the back key goes through the same leave prompt.
 */
package cn.tellanor.client.mobile.virtualgamepad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualEditPadFunctionDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualSaveAsDialog;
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

/**
 * 自定义虚拟按键 编辑页
 *
 */
public class VirtualPadEditActivity extends Activity implements GamePadEditView.IGamdPadConfigChange, PadEditContract.PadEditListener, KeyEditDialog.KeyEditListener {

    /**
     * Every pad the caller passed in. Entries are matched by name when the edited pad is put back,
     * so if two entries share the edited pad's name, both are replaced.
     */
    List<CustomVirtualConfig> configs = new ArrayList<>();
    /**
     * The pad as currently edited. It stays null when the index was out of range, and then the
     * back key finishes without asking.
     */
    CustomVirtualConfig currentConfig = null ;
    private int position = 0 ;
    private GamePadEditView gamePadView;
    /**
     * Clone of the pad at position, taken once in onCreate. Its name labels the save prompt and is
     * kept when the pad is reset to the default.
     */
    private CustomVirtualConfig originalConfig = null ;
    /**
     * The default pad kept as Gson JSON, so each reset or key restore parses a fresh object that
     * shares nothing with the pad being edited. A missing extra serializes to "null", which parses
     * back to null.
     */
    String defaultConfigJson ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtualpad_edit);
        UMGameAgent.init(this);
        GeneralUtils.hideBottomUIMenu(this);
        // The edit view is created in code and added to root_layout. Registering this activity as
        // its listener is what feeds GamePadConfigChange.
        gamePadView = new GamePadEditView(this);
        RelativeLayout rl = findViewById(R.id.root_layout);
        rl.addView(gamePadView);
        gamePadView.setmIGamdPadConfigChange(this);
        Intent intent = getIntent() ;
        // The keys "data" and "postion" must be spelled exactly as the list screen writes them.
        configs = (List<CustomVirtualConfig>) intent.getSerializableExtra("data");
        position = intent.getIntExtra("postion", 0);
        CustomVirtualConfig defaultConfig = (CustomVirtualConfig) intent.getSerializableExtra("default_config");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create() ;
        defaultConfigJson = gson.toJson(defaultConfig);
        // An index outside the list leaves currentConfig null and no pad is drawn; e.g. three pads
        // with position 3 skip this block.
        if(configs.size() > position)
        {
            // Working on a clone keeps the list's entry as it was until an edit replaces it by
            // name.
            originalConfig = configs.get(position).Clone();
            currentConfig = originalConfig ;
            gamePadView.CustomVirtualKey(currentConfig);
        }
        gamePadView.getSwitchBtn().setOnClickListener(new SwitchButtonListener(this));
    }

    private void showCancelWarning()
    {
        // Two-button prompt: ExitConfirmListener only dismisses it, while ExitCancelListener
        // dismisses it and finishes without setting a result. The show listener hides the
        // navigation bar on the prompt's own window.
        TellanorBlackDialog dialog = new TellanorBlackDialog(this);
        dialog.BuildTwoBtnView(getString(R.string.virtual_cancel_warning), new ExitConfirmListener(this, dialog), getString(R.string.cancel), new ExitCancelListener(this,dialog), getString(R.string.ok));
        dialog.setOnShowListener(new ExitDialogShowListener(this, dialog));
        dialog.show();
    }

    final void saveAndReturn()
    {
        // With an empty list nothing is returned and the editor stays open.
        if(configs.size() > 0)
        {
            List<CustomVirtualConfig> newConfig = new ArrayList<>();
            for(int i = 0 ; i < configs.size(); i++)
            {
                CustomVirtualConfig configItem = configs.get(i);
                // The edited pad takes the place of each entry with its name; e.g. [A, B, C] with
                // B edited gives [A, B', C]. A name that matches nothing returns the list
                // unchanged.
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
            // The ArrayList is Serializable, so the caller's onActivityResult reads it back under
            // "data".
            intent.putExtra("data", (Serializable) newConfig );
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down and handled on key up, so one press runs handleBackPress
        // once.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress()
    {
        // With no pad being edited there is nothing to lose, so the editor leaves without asking.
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
        // The view's pad is stored first, so the name comparison below uses the new pad's name.
        this.currentConfig = currentConfig ;
        if(configs.size() > 0)
        {
            // Rebuilds the list in the same order with the new pad in place of same-named entries,
            // then swaps it in. A null pad just copies the list.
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
        // Redraws from currentConfig on every resume, so the view shows the latest edit when the
        // activity comes back to the front.
        gamePadView.CustomVirtualKey(currentConfig);
    }

    @Override
    public void showSaveDialog() {
        TellanorBlackDialog dialog = new TellanorBlackDialog(this);
        // The prompt text names the pad as it was when the editor opened. SaveConfirmListener
        // leads to save-as and SaveLaterListener saves in place; the show and dismiss listeners
        // keep the navigation bar hidden.
        dialog.BuildTwoBtnView(String.format(getString(R.string.virtual_save_dialog_tips), originalConfig.getName() ), new SaveConfirmListener(this,dialog), getString(R.string.virtual_to_save_lab), new SaveLaterListener(this, dialog), getString(R.string.virtual_save_lab));
        dialog.setOnDismissListener(new SaveDialogDismissListener(this,dialog));
        dialog.setOnShowListener(new SaveDialogShowListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showKeyEditDialog() {
        // KeyEditDialog gets the edited pad and this activity as its KeyEditListener. Closing it
        // hides the navigation bar again.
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
        // The default is parsed twice: once to check that it exists, then a fresh copy that is
        // cloned, so later resets share nothing with the pad being edited.
        if(defaultConfig() != null )
        {
           Gson gson = new GsonBuilder().disableHtmlEscaping().create();
           CustomVirtualConfig defaultConfig = gson.fromJson(defaultConfigJson, CustomVirtualConfig.class);
           // The reset pad keeps the name the pad had on opening, so saving still replaces the
           // same list entry.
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
        // Looks for the default key with this name and appends a clone of it to the edited pad,
        // then redraws. Only the first match is added, and an unknown name changes nothing.
        for(int i = 0 ; i< defaultConfig.getItems().size(); i++)
        {
            CustomVirtualBean bean = defaultConfig.getItems().get(i).Clone() ;
            if(bean.getName().equals(name) )
            {
                // The items list is changed in place and set back, so both the edited pad and the
                // view see the added key.
                List<CustomVirtualBean> items = currentConfig.getItems() ;
                items.add(bean);
                currentConfig.setItems(items);
                gamePadView.CustomVirtualKey(currentConfig);
                break ;
            }
        }
    }

    /** The default pad the editor was given, or null. */
    final CustomVirtualConfig defaultConfig() {
        // Each call parses defaultConfigJson anew, so every caller gets its own object to change.
        return new GsonBuilder().disableHtmlEscaping().create().fromJson(defaultConfigJson, CustomVirtualConfig.class);
    }

    /**
     * The switch button opens the program's edit menu (VirtualEditPadFunctionDialog): save, leave,
     * back to the default, and the key list while keys are missing from the default; no more-settings.
     */
    static class SwitchButtonListener implements View.OnClickListener, VirtualEditPadFunctionDialog.IVirtualEditPadDialogItemClickCallback, VirtualEditPadFunctionDialog.IConfigAdapter {
        final VirtualPadEditActivity activity;

        SwitchButtonListener(VirtualPadEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A new menu is built on each click, with this object as both its click callback and
            // its enable adapter. Closing the menu hides the navigation bar again.
            VirtualEditPadFunctionDialog menu = new VirtualEditPadFunctionDialog(activity, this, this);
            menu.setOnDismissListener(new KeyEditDismissListener(activity));
            menu.show();
        }

        @Override
        public void VirtualPadCancelSave() {
            activity.confirmExit();
        }

        /**
         * Left empty; enableMoreSetting reports this entry as disabled.
         */
        @Override
        public void VirtualPadMoreSet() {
        }

        @Override
        public void VirtualPadSave() {
            activity.showSaveDialog();
        }

        @Override
        public void VirtualPadSetDefault() {
            activity.resetToDefault();
        }

        @Override
        public void VirtualPadRecovery() {
            activity.showKeyEditDialog();
        }

        @Override
        public boolean enableSaveSet() {
            return true;
        }

        @Override
        public boolean enableAbandonSet() {
            return true;
        }

        @Override
        public boolean enableDefaultReset() {
            return true;
        }

        @Override
        public boolean enableVirtualReset() {
            // Key restore is enabled only when both pads exist and their key counts differ. For
            // example, a default with 12 keys and an edited pad with 10 enables it, while equal
            // counts disable it even if the keys themselves differ.
            CustomVirtualConfig defaultConfig = activity.defaultConfig();
            return defaultConfig != null && activity.currentConfig != null
                    && defaultConfig.getItems().size() != activity.currentConfig.getItems().size();
        }

        @Override
        public boolean enableMoreSetting() {
            return false;
        }
    }

    /** Keeps the navigation bar hidden on a dialog's window while it shows, and on the editor's once it closes. */
    static class KeyEditDismissListener implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
        final VirtualPadEditActivity activity;
        final Dialog dialog;

        /**
         * This form leaves dialog null, so it is only registered as a dismiss listener; onShow
         * needs a dialog.
         */
        KeyEditDismissListener(VirtualPadEditActivity activity) {
            this(activity, null);
        }

        KeyEditDismissListener(VirtualPadEditActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onShow(DialogInterface d) {
            // A dialog has its own window, so hiding the bar on the activity does not cover it.
            GeneralUtils.hideBottomUIMenu(dialog.getWindow());
        }

        @Override
        public void onDismiss(DialogInterface d) {
            GeneralUtils.hideBottomUIMenu(activity);
        }
    }

    /**
     * Behaves exactly like KeyEditDismissListener; the subclass only names its role on the leave
     * prompt.
     */
    static class ExitDialogShowListener extends KeyEditDismissListener {
        ExitDialogShowListener(VirtualPadEditActivity activity, Dialog dialog) {
            super(activity, dialog);
        }
    }

    /**
     * Behaves exactly like KeyEditDismissListener; it is used as the save prompt's show listener.
     */
    static class SaveDialogShowListener extends KeyEditDismissListener {
        SaveDialogShowListener(VirtualPadEditActivity activity, Dialog dialog) {
            super(activity, dialog);
        }
    }

    /**
     * Behaves exactly like KeyEditDismissListener; it is used as the save prompt's dismiss
     * listener.
     */
    static class SaveDialogDismissListener extends KeyEditDismissListener {
        SaveDialogDismissListener(VirtualPadEditActivity activity, Dialog dialog) {
            super(activity, dialog);
        }
    }

    /** The leave prompt's first button (cancel): closes the prompt, the editor stays. */
    static class ExitConfirmListener implements View.OnClickListener {
        /**
         * Kept for the subclasses, which act on the activity after dismissing the prompt.
         */
        final VirtualPadEditActivity activity;
        final Dialog dialog;

        ExitConfirmListener(VirtualPadEditActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /** The leave prompt's second button (ok): leaves the editor, nothing saved. */
    static class ExitCancelListener extends ExitConfirmListener {
        ExitCancelListener(VirtualPadEditActivity activity, Dialog dialog) {
            super(activity, dialog);
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Finishes without setResult, so the caller gets a canceled result, and the list
            // screen uploads nothing.
            activity.finish();
        }
    }

    /** The save prompt's second button (save): the pad is saved in its place and the list handed back. */
    static class SaveLaterListener extends ExitConfirmListener {
        SaveLaterListener(VirtualPadEditActivity activity, Dialog dialog) {
            super(activity, dialog);
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // saveAndReturn finishes only when the list is non-empty. With an empty list the
            // prompt closes and the editor stays.
            activity.saveAndReturn();
        }
    }

    /**
     * The save prompt's first button (save as): the program's VirtualSaveAsDialog puts the edited pad
     * in a new slot or over another, and the list it gives is handed back.
     */
    static class SaveConfirmListener extends ExitConfirmListener implements VirtualSaveAsDialog.ISaveAsResultCallback {
        SaveConfirmListener(VirtualPadEditActivity activity, Dialog dialog) {
            super(activity, dialog);
        }

        @Override
        public void onClick(View v) {
            // The save-as dialog gets a copy of the list, the edited pad and a freshly parsed
            // default. The save prompt stays open until SaveAsResult runs.
            new VirtualSaveAsDialog(activity, new ArrayList<>(activity.configs), activity.currentConfig, activity.defaultConfig(), this).show();
        }

        @Override
        public void SaveAsResult(List<CustomVirtualConfig> list) {
            dialog.dismiss();
            // The returned list is copied into an ArrayList so it can travel as a Serializable
            // extra under "data", the key the list screen reads.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", new ArrayList<>(list)));
            activity.finish();
        }
    }
}
