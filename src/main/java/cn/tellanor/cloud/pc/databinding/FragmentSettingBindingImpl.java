package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_pwd_item, 1);
        sViewsWithIds.put(R.id.settingitem_region, 2);
        sViewsWithIds.put(R.id.settingitem_auto_choose_region, 3);
        sViewsWithIds.put(R.id.settingitem_auto_speed, 4);
        sViewsWithIds.put(R.id.settingitem_video_quality, 5);
        sViewsWithIds.put(R.id.settingitem_timmer_off, 6);
        sViewsWithIds.put(R.id.settingitem_clear, 7);
        sViewsWithIds.put(R.id.settingitem_about, 8);
        sViewsWithIds.put(R.id.settingitem_test, 9);
        sViewsWithIds.put(R.id.settingitem_debug, 10);
        sViewsWithIds.put(R.id.exit_tv, 11);
    }

    @NonNull
    private final android.view.View mboundView0;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[8]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[3]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[4]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[7]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[10]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[2]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[9]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[6]
            , (cn.tellanor.cloud.pc.widget.SettingItem) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
