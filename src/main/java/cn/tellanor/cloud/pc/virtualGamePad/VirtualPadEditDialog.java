/*
 * Runs a full-screen editor for one virtual gamepad layout chosen from a list of saved layouts.
 * The constructor styles the window, loads a clone of the selected layout into a GamePadEditView,
 * and registers a local receiver that keeps the system navigation bar hidden until dismissal.
 * Edits come back through GamePadConfigChange into mChangedConfig and the working list. The switch
 * button opens a function menu whose callbacks reset, restore buttons, open further settings,
 * cancel or save. Saving merges the edited layout into the list by name and hands the result to
 * IEditVirtualPadLinister, and Back asks for confirmation before closing.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.view.GamePadEditView;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import java.util.ArrayList;
import java.util.List;

public class VirtualPadEditDialog extends Dialog implements GamePadEditView.IGamdPadConfigChange, VirtualEditPadFunctionDialog.IVirtualEditPadDialogItemClickCallback, VirtualPadRecoveryDialog.IVirtualPadRecovery {
    private GamePadEditView mGamePadEditView;
    private IEditVirtualPadLinister mIEditVirtualPadLinister;
    /**
     * Index into mList of the layout being edited; init and the more-settings callback both read
     * mList at this index.
     */
    private int mSelectPostion = 0;
    private List<CustomVirtualConfig> mList = new ArrayList<>();
    /**
     * Clone of the selected layout taken in init; its name is what VirtualPadSetDefault keeps and
     * what the save prompt shows. Until mChangedConfig is reassigned, both fields point to this
     * same object, so item changes made through one are seen through the other.
     */
    private CustomVirtualConfig mCurrentConfig = null;
    /**
     * Latest edited layout; when non-null, Back asks before closing. It is replaced as a whole by
     * GamePadConfigChange, VirtualPadSetDefault and the more-settings callback.
     */
    private CustomVirtualConfig mChangedConfig = null;
    private Context mContext;
    /**
     * Copy of the caller's default layout, the source for full resets and for restoring single
     * buttons.
     */
    private CustomVirtualConfig mDefaultConfig;
    /**
     * Chooses the first button of the save prompt: true opens the save-as flow, false closes the
     * editor without saving.
     */
    public boolean mEnableSaveAs = true;
    /**
     * Optional menu policy from the caller; when it is null the switch button falls back to
     * defaultConfigAdapter.
     */
    VirtualEditPadFunctionDialog.IConfigAdapter ortherConfigAdapter;
    VirtualEditPadFunctionDialog.IConfigAdapter defaultConfigAdapter = new VirtualEditPadFunctionDialog.IConfigAdapter() {
        @Override
        public boolean enableVirtualReset() {
            // Restoring single buttons is offered only when the edited layout holds a different
            // number of items than the default, e.g. 12 default items against 10 edited gives
            // true. mChangedConfig is dereferenced here, so it must be set when the menu asks.
            return mDefaultConfig.getItems().size()!=mChangedConfig.getItems().size();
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
        public boolean enableMoreSetting() {
            return true;
        }

        @Override
        public boolean enableSaveSet() {
            return true;
        }
    };

    public void setOrtherConfigAdapter(VirtualEditPadFunctionDialog.IConfigAdapter ortherConfigAdapter) {
        this.ortherConfigAdapter = ortherConfigAdapter;
    }

    public void setEnableSaveAs(boolean enableSaveAs) {
        mEnableSaveAs = enableSaveAs;
    }

    public VirtualPadEditDialog(@NonNull Context context, List<CustomVirtualConfig> list, int mSelectPostion, CustomVirtualConfig defaultConfig, IEditVirtualPadLinister listener) {
        super(context, R.style.CostomStyle);
        // Window features have to be requested before any content is set, and init calls
        // setContentView further down, so this order is required or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        // Clearing the decor padding and forcing MATCH_PARENT on both axes makes the transparent
        // dialog cover the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mContext = context;
        mList = list;
        this.mSelectPostion = mSelectPostion;
        // Kept as a clone so this dialog works on its own copy rather than on the caller's object.
        mDefaultConfig = defaultConfig.Clone();
        mIEditVirtualPadLinister = listener;
        init();
        // The bar is hidden here and again on show, on dismiss and on every HIDE_SYS_NAV_ACTION
        // broadcast, so each of these moments re-applies the hidden state.
        GeneralUtils.hideBottomUIMenu(getWindow());
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(getWindow());
            }
        });
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(getWindow());
                // Pairs with the registration at the end of the constructor.
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mHideNavReceiver);
            }
        });

        // Stays registered until the dismiss listener above removes it.
        mHideNavReceiver = new HideNavReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.HIDE_SYS_NAV_ACTION);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mHideNavReceiver, intentFilter);
    }


    private void init() {
        setContentView(R.layout.activity_virtualpad_edit);
        GeneralUtils.hideBottomUIMenu(getWindow());

        // The editor view is built in code and added to root_layout, with this dialog as its
        // listener for layout changes.
        mGamePadEditView = new GamePadEditView(mContext);
        ((RelativeLayout) findViewById(R.id.root_layout)).addView(mGamePadEditView);
        mGamePadEditView.setmIGamdPadConfigChange(this);

        // A position past the end leaves both configs null and the view without a layout; later
        // callbacks such as VirtualPadSetDefault and VirtualPadSave read mCurrentConfig's name.
        if (mList.size() > mSelectPostion) {
            mCurrentConfig = mList.get(mSelectPostion).Clone();
            mChangedConfig = mCurrentConfig;
            mGamePadEditView.CustomVirtualKey(mChangedConfig);
        }
        mGamePadEditView.getSwitchBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh function menu, passing this dialog as the item
                // callback and the caller's adapter if one was set.
                VirtualEditPadFunctionDialog tVirtualEditPadFunctionDialog = new VirtualEditPadFunctionDialog(mContext, VirtualPadEditDialog.this,ortherConfigAdapter==null?defaultConfigAdapter: ortherConfigAdapter);
                tVirtualEditPadFunctionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Re-hides this editor's navigation bar once the menu closes.
                        GeneralUtils.hideBottomUIMenu(getWindow());
                    }
                });
                tVirtualEditPadFunctionDialog.show();
            }
        });
    }


    @Override
    public void GamePadConfigChange(CustomVirtualConfig build) {
        // Rebuilds mList instead of editing it in place, so the list given to the constructor
        // keeps its old entries. Every entry whose name equals the edited layout's name is
        // replaced: with entries A and B and an edit named B, the new list is A then the edited B.
        // An empty list stays empty.
        mChangedConfig = build;
        if (mList.size() > 0) {
            List<CustomVirtualConfig> tmpList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                CustomVirtualConfig mCustomVirtualConfig = mList.get(i);
                if (mChangedConfig != null && mCustomVirtualConfig.getName().equals(mChangedConfig.getName())) {
                    tmpList.add(mChangedConfig);
                } else {
                    tmpList.add(mCustomVirtualConfig);
                }
            }
            mList = tmpList;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down so the default cancel does not close the dialog; the real
        // handling happens on key up.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                NoSaveTips();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void NoSaveTips() {
        // Because init sets mChangedConfig whenever a layout loads, the editor closes without a
        // prompt only when it is null.
        if (mChangedConfig != null) {
            CancelSaveTips();
        } else {
            this.dismiss();
        }
    }

    private void CancelSaveTips() {
        TellanorDialog tDialog = new TellanorDialog(mContext);
        // The first button only closes the prompt and editing goes on; the second closes both the
        // prompt and the editor without notifying the owner.
        tDialog.BuildTwoBtnView(getString(R.string.virtual_cancel_warning), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tDialog.dismiss();
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tDialog.dismiss();
                VirtualPadEditDialog.this.dismiss();
            }
        }, getString(R.string.ok));
        tDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(tDialog.getWindow());
            }
        });
        tDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the prompt closes, the editor's own navigation bar is hidden again.
                GeneralUtils.hideBottomUIMenu(getWindow());
            }
        });
        tDialog.show();
    }

    private String getString(int resId) {
        return mContext.getString(resId);
    }


    /**
     * Re-hides the navigation bar of this dialog's window whenever HIDE_SYS_NAV_ACTION is
     * broadcast locally.
     */
    class HideNavReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            GeneralUtils.hideBottomUIMenu(getWindow());
        }
    }

    private HideNavReceiver mHideNavReceiver;

    /**
     * Owner callback: OnVirtualPadChange receives a full replacement list of layouts, and
     * onVirtualPadDel receives an index passed on unchanged from the more-settings dialog.
     */
    public interface IEditVirtualPadLinister {
        void OnVirtualPadChange(List<CustomVirtualConfig> list);

        void onVirtualPadDel(int callbackIndex);
    }

    @Override
    public void VirtualPadRecovery() {
        // The recovery dialog receives the current edited layout and calls back
        // RecoveryVirtualPadButton with a button name.
        VirtualPadRecoveryDialog tVirtualPadRecoveryDialog = new VirtualPadRecoveryDialog(mContext, mChangedConfig, this);
        tVirtualPadRecoveryDialog.show();
    }

    @Override
    public void VirtualPadMoreSet() {
        // Passes the working list and a fresh default clone. When that dialog reports a new list,
        // the editor reloads from a clone of the selected entry, so the new layout replaces the
        // one in the view.
        VirtualPadMoreSetDialog tVirtualPadMoreSetDialog = new VirtualPadMoreSetDialog(mContext, mList, mSelectPostion, mDefaultConfig.Clone(), new IEditVirtualPadLinister() {
            @Override
            public void OnVirtualPadChange(List<CustomVirtualConfig> list) {
                mList = list;
                mCurrentConfig = mList.get(mSelectPostion).Clone();
                mChangedConfig = mCurrentConfig;
                mGamePadEditView.CustomVirtualKey(mCurrentConfig);
            }

            @Override
            public void onVirtualPadDel(int callbackIndex) {
                // Deletions are not handled here; they go straight to the owner.
                mIEditVirtualPadLinister.onVirtualPadDel(callbackIndex);
            }
        });
        tVirtualPadMoreSetDialog.show();
    }

    @Override
    public void VirtualPadSetDefault() {
        if (mDefaultConfig != null) {
            // The original name is copied onto the default so that SaveFuncion and
            // GamePadConfigChange, which match by name, still find this layout's slot in the list.
            String orgName = mCurrentConfig.getName();
            mChangedConfig = mDefaultConfig.Clone();
            mChangedConfig.setName(orgName);
            mGamePadEditView.CustomVirtualKey(mChangedConfig);
        }
    }

    @Override
    public void VirtualPadCancelSave() {
        CancelSaveTips();
    }

    private VirtualSaveAsDialog mVirtualSaveAsDialog = null;

    @Override
    public void VirtualPadSave() {
        TellanorDialog tDialog = new TellanorDialog(mContext);
        // The first button's label and action depend on mEnableSaveAs; the second button saves in
        // place.
        tDialog.BuildTwoBtnView(String.format(getString(R.string.virtual_save_dialog_tips), mCurrentConfig.getName()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnableSaveAs) {
                    // A new list is handed to the save-as dialog, so mList itself is not the list
                    // that dialog receives.
                    ArrayList<CustomVirtualConfig> tList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        tList.add(mList.get(i));
                    }
                    mVirtualSaveAsDialog = new VirtualSaveAsDialog(mContext, tList, mChangedConfig, mDefaultConfig, new VirtualSaveAsDialog.ISaveAsResultCallback() {
                        @Override
                        public void SaveAsResult(List<CustomVirtualConfig> list) {
                            // The save-as result goes straight to the owner, then the save-as
                            // dialog, the prompt and the editor are all closed.
                            mIEditVirtualPadLinister.OnVirtualPadChange(list);
                            if (mVirtualSaveAsDialog != null) {
                                mVirtualSaveAsDialog.dismiss();
                            }
                            tDialog.dismiss();
                            VirtualPadEditDialog.this.dismiss();
                        }
                    });
                    mVirtualSaveAsDialog.show();
                } else {
                    tDialog.dismiss();
                    VirtualPadEditDialog.this.dismiss();
                }
            }
        }, getString(mEnableSaveAs ? R.string.virtual_to_save_lab : R.string.game_virtual_not_save_as_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves in place: merges the edit and tells the owner, then closes the prompt, any
                // save-as dialog left from an earlier choice, and the editor.
                SaveFuncion();
                if (mVirtualSaveAsDialog != null) {
                    mVirtualSaveAsDialog.dismiss();
                }
                tDialog.dismiss();
                VirtualPadEditDialog.this.dismiss();
            }
        }, getString(R.string.virtual_save_lab));
        tDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(tDialog.getWindow());
            }
        });
        tDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(getWindow());
            }
        });
        tDialog.show();
    }

    private void SaveFuncion() {
        // Same name-based merge as GamePadConfigChange, but the result goes to the owner instead
        // of being stored; with an empty list the owner is not notified.
        if (mList.size() > 0) {
            List<CustomVirtualConfig> tmpList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                CustomVirtualConfig mCustomVirtualConfig = mList.get(i);
                if (mChangedConfig != null && mCustomVirtualConfig.getName().equals(mChangedConfig.getName())) {
                    tmpList.add(mChangedConfig);
                } else {
                    tmpList.add(mCustomVirtualConfig);
                }
            }
            mIEditVirtualPadLinister.OnVirtualPadChange(tmpList);
        }
    }


    @Override
    public void RecoveryVirtualPadButton(String button) {
        // Looks up the default button with the given name, appends it to the edited layout's items
        // and redraws. Only the first match is used, and a name with no match changes nothing.
        for (int i = 0; i < mDefaultConfig.getItems().size(); i++) {
            CustomVirtualBean mCustomVirtualBean = mDefaultConfig.getItems().get(i);
            if (mCustomVirtualBean.getName().equals(button)) {
                mChangedConfig.getItems().add(mCustomVirtualBean);
                mGamePadEditView.CustomVirtualKey(mChangedConfig);
                break;
            }
        }
    }
}
