package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ActivityPcRunningBindingImpl extends ActivityPcRunningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_config, 1);
        sViewsWithIds.put(R.id.btn_login_code, 2);
        sViewsWithIds.put(R.id.btn_login_pwd, 3);
        sViewsWithIds.put(R.id.btn_test_alipay, 4);
        sViewsWithIds.put(R.id.btn_test_clear_push, 5);
        sViewsWithIds.put(R.id.btn_test_help, 6);
        sViewsWithIds.put(R.id.btn_test_ime, 7);
        sViewsWithIds.put(R.id.btn_test_keyboard, 8);
        sViewsWithIds.put(R.id.btn_test_off, 9);
        sViewsWithIds.put(R.id.btn_test_push, 10);
        sViewsWithIds.put(R.id.btn_test_queue_dialog, 11);
        sViewsWithIds.put(R.id.btn_test_recharge_dialog, 12);
        sViewsWithIds.put(R.id.btn_test_screenshot, 13);
        sViewsWithIds.put(R.id.btn_test_screenshot_dialog, 14);
        sViewsWithIds.put(R.id.btn_test_share_dialog, 15);
        sViewsWithIds.put(R.id.btn_test_update_dialog, 16);
        sViewsWithIds.put(R.id.btn_test_wxpay, 17);
        sViewsWithIds.put(R.id.touch, 18);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityPcRunningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPcRunningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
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
