package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ViewListWindowBindingImpl extends ViewListWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View mboundView1;
    @Nullable
    private final android.view.View mboundView2;
    @Nullable
    private final android.view.View mboundView3;
    @Nullable
    private final android.view.View mboundView4;
    @Nullable
    private final android.view.View mboundView5;
    @Nullable
    private final android.view.View mboundView6;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ViewListWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewListWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        this.mboundView3 = (android.view.View) bindings[3];
        if (this.mboundView3 != null) {
            this.mboundView3.setTag(null);
        }
        this.mboundView4 = (android.view.View) bindings[4];
        if (this.mboundView4 != null) {
            this.mboundView4.setTag(null);
        }
        this.mboundView5 = (android.view.View) bindings[5];
        if (this.mboundView5 != null) {
            this.mboundView5.setTag(null);
        }
        this.mboundView6 = (android.view.View) bindings[6];
        if (this.mboundView6 != null) {
            this.mboundView6.setTag(null);
        }
        setRootTag(root);
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context = mContext;
                if (context != null) {
                    context.onTakePhoto(v);
                }
            }
        };
        mCallback2 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context = mContext;
                if (context != null) {
                    context.onSelectPhoto(v);
                }
            }
        };
        mCallback3 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context = mContext;
                if (context != null) {
                    context.onSelectDefaultPhoto(v);
                }
            }
        };
        mCallback4 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context = mContext;
                if (context != null) {
                    context.onSelectChangePhoto(v);
                }
            }
        };
        mCallback5 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context = mContext;
                if (context != null) {
                    context.onCancel(v);
                }
            }
        };
        mCallback6 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context = mContext;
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
            setContext((cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context) {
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
            if (this.mboundView3 != null) {
                this.mboundView3.setOnClickListener(mCallback3);
            }
            if (this.mboundView4 != null) {
                this.mboundView4.setOnClickListener(mCallback4);
            }
            if (this.mboundView5 != null) {
                this.mboundView5.setOnClickListener(mCallback5);
            }
            if (this.mboundView6 != null) {
                this.mboundView6.setOnClickListener(mCallback6);
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
