/*
 * Concrete binding for the profile-editing screen. It copies the name, QQ, signature, sex, birth
 * and head-image values from an EditInfo into views, and routes five click sources to a
 * MyEditPresenter. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears mDirtyFlags under the lock and updates only the views
 * whose bits are set. EditInfo is observed as field 0, so a whole-object change sets the same bit
 * as setEInfo.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.BindingAdapters;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.generated.callback.OnClickListener;
import cn.tellanor.cloud.pc.my.EditInfo;
import cn.tellanor.cloud.pc.my.MyEditPresenter;
import cn.tellanor.cloud.pc.widget.ForegroundImageLayout;

public class ActivityMyEditBindingImpl extends ActivityMyEditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this view is found by id; the other slots are filled from view tags.
        sViewsWithIds.put(R.id.tv_change_head_out, 12);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView8;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback18;

    public ActivityMyEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: indices 0–11 for tagged views plus 12 for the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for EditInfo.
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (ForegroundImageLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.etName.setTag(null);
        this.etQq.setTag(null);
        this.etSign.setTag(null);
        this.fiLayout.setTag(null);
        this.ivBg.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSave.setTag(null);
        this.tvSex.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 4);
        mCallback20 = new OnClickListener(this, 5);
        mCallback16 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks used in executeBindings (0x5 and 0x4), so a full refresh
                // rewrites the texts and reattaches the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: presenter, 4: EInfo
        if (27 == variableId) {
            setPresenter((MyEditPresenter) variable);
        }
        else if (4 == variableId) {
            setEInfo((EditInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MyEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new presenter alone
            // redraws nothing. Clicks still reach it because the click handler reads mPresenter
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        // Schedules a pass rather than running one now, so several setters called in a row can
        // share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setEInfo(@Nullable EditInfo EInfo) {
        // Registration comes before the store so observation moves from the old object to the new
        // one; null simply drops the observer.
        updateRegistration(0, EInfo);
        this.mEInfo = EInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEInfo((EditInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEInfo(EditInfo EInfo, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps any bit set afterwards by another thread
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give one consistent pair of values even if a setter runs during this pass.
        MyEditPresenter presenter = mPresenter;
        EditInfo eInfo = mEInfo;
        String eInfoHeadImg = null;
        String eInfoQQ = null;
        String eInfoSign = null;
        String eInfoSexStr = null;
        String eInfoBirth = null;
        String eInfoName = null;

        // The mask 0x5 combines the EInfo bit (0x1) and the full-refresh bit (0x4). After only
        // setEInfo, the flags are 0x1: 0x1 & 0x5 is nonzero, so the texts update, while 0x1 & 0x4
        // is zero, so the listeners are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null EditInfo leaves every string null, so the views are cleared rather than
                // left as they were.
                if (eInfo != null) {
                    // read EInfo.headImg
                    eInfoHeadImg = eInfo.mHeadImg;
                    // read EInfo.QQ
                    eInfoQQ = eInfo.getQQ();
                    // read EInfo.sign
                    eInfoSign = eInfo.mSign;
                    // read EInfo.sexStr
                    eInfoSexStr = eInfo.mSexStr;
                    // read EInfo.birth
                    eInfoBirth = eInfo.mBirth;
                    // read EInfo.name
                    eInfoName = eInfo.mName;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.etName, eInfoName);
            TextViewBindingAdapter.setText(this.etQq, eInfoQQ);
            TextViewBindingAdapter.setText(this.etSign, eInfoSign);
            // Loads the head image into ivBg through BindingAdapters.setNetImg, with a null
            // placeholder drawable and both size arguments taken from the px_500 dimension.
            BindingAdapters.setNetImg(this.ivBg, eInfoHeadImg, (Drawable)null, this.ivBg.getResources().getDimension(R.dimen.px_500), this.ivBg.getResources().getDimension(R.dimen.px_500), 30, 20);
            TextViewBindingAdapter.setText(this.tvSex, eInfoSexStr);
            TextViewBindingAdapter.setText(this.tvTime, eInfoBirth);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, because the listener objects never change after
            // construction.
            this.fiLayout.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback16);
            this.mboundView6.setOnClickListener(mCallback19);
            this.mboundView8.setOnClickListener(mCallback20);
            this.tvSave.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MyEditPresenter presenter = mPresenter;
        // True when a presenter is set; with none, every click is ignored.
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Source ids match the constructor: 1 is mboundView2 → onExit, 2 is tvSave → onSave, 3
            // is fiLayout → onPortrait, 4 is mboundView6 → onBirth, 5 is mboundView8 → onSex.
            switch(sourceId) {
                case 2: {
                    presenter.onSave();
                    break;
                }
                case 4: {
                    presenter.onBirth();
                    break;
                }
                case 5: {
                    presenter.onSex();
                    break;
                }
                case 1: {
                    // Only onExit and onPortrait receive the clicked view.
                    presenter.onExit(callbackArg_0);
                    break;
                }
                case 3: {
                    presenter.onPortrait(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EInfo
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
