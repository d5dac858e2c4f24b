package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ViewBirthSelectWindowBindingImpl extends ViewBirthSelectWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_year, 3);
        sViewsWithIds.put(R.id.wv_month, 4);
        sViewsWithIds.put(R.id.wv_day, 5);
    }

    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View mboundView1;
    @Nullable
    private final android.view.View mboundView2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ViewBirthSelectWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBirthSelectWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.models.common.widget.picker.WheelView) bindings[5]
            , (cn.tellanor.models.common.widget.picker.WheelView) bindings[4]
            , (cn.tellanor.models.common.widget.picker.WheelView) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        if (this.mboundView1 != null) {
            this.mboundView1.setTag(null);
        }
        this.mboundView2 = (android.view.View) bindings[2];
        if (this.mboundView2 != null) {
            this.mboundView2.setTag(null);
        }
        setRootTag(root);
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow context = mContext;
                if (context != null) {
                    context.onCancel(v);
                }
            }
        };
        mCallback2 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow context = mContext;
                if (context != null) {
                    context.onOk(v);
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (21 == variableId) {
            setContext((cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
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
        if ((dirtyFlags & 0x2L) != 0) {
            if (this.mboundView1 != null) {
                this.mboundView1.setOnClickListener(mCallback1);
            }
            if (this.mboundView2 != null) {
                this.mboundView2.setOnClickListener(mCallback2);
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
