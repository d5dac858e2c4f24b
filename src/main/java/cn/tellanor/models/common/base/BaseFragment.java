/*
 * Base fragment that wraps a subclass's content layout in a frame with a title bar, binds that
 * content with data binding, and manages an optional floating ad overlay and lazy loading. The
 * first onCreateView builds everything, guarded by mHasCreate. It inflates fragment_basefragment,
 * wraps the content in a FrameLayout inside basefragment_ll, binds it, calls initData, and adds
 * the overlay if enabled. It then tells FragmentLazyLoadHelper the view exists. Later onCreateView
 * calls return the same mRootView. The overlay is loaded through Glide and sized to the image's
 * pixel size, and setFloatAdEnable adds or removes it after creation. The lazy-load helper calls
 * its listener once the view exists and the fragment is visible, and again after each change back
 * to visible.
 */
package cn.tellanor.models.common.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.base.rxjava.RxFragment;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.util.touch.StackViewTouchListener;
import cn.tellanor.models.common.util.touch.ViewDispatcher;
import cn.tellanor.models.common.widget.TitleBarLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * DB is the binding class for the layout from getLayoutID. The content view is passed to
 * DataBindingUtil.bind unless a binding was set first.
 */
public abstract class BaseFragment<DB extends ViewDataBinding> extends RxFragment {


    /**
     * Set after the first build and never reset here, so views built once are reused across view
     * recreation.
     */
    private boolean mHasCreate = false;

    /**
     * The FrameLayout that holds the content and the overlay, not the whole fragment view. That
     * outer view is mRootView, and it is what getRootView's caller does not get.
     */
    private FrameLayout rootView;
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null until onCreate runs.
        mContext = getContext();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A binding given through setBind before the first onCreateView skips the DataBindingUtil.bind
     * call.
     */
    DB bind;

    public DB getBind() {
        return bind;
    }

    public void setBind(DB bind) {
        this.bind = bind;
    }

    public boolean isHasCreate() {
        return mHasCreate;
    }

    /**
     * Before the view exists this only records the choice, and onCreateView acts on it.
     */
    boolean mFloatAdEnable = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        if (!mHasCreate) {
            View rootView;


            //加载框架布局
            rootView = inflater.inflate(R.layout.fragment_basefragment, container, false);
            //加载标题栏
            mTitleBarLayout = (TitleBarLayout) rootView.findViewById(R.id.titlebar_layout);
            this.rootView = new FrameLayout(getContext());
            //加载内容布局
            View contentView = inflater.inflate(getLayoutID(), null);
            this.rootView.addView(contentView);
            //将内容加入框架显示放入ContentContainer
            LinearLayout ll = rootView.findViewById(R.id.basefragment_ll);
            ll.addView(this.rootView);
            // addView into a LinearLayout assigns LinearLayout.LayoutParams, so the cast holds.
            // Zero height with weight 1 gives the content frame all space left over after its
            // siblings, such as the title bar.
            LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) this.rootView.getLayoutParams();
            mlp.weight = 1;
            mlp.height = 0;
            this.rootView.setLayoutParams(mlp);


            if (bind == null) {
                bind = DataBindingUtil.bind(contentView);

            }

            // bind is already set, so initData can use getBind. mHasCreate is still false here, so
            // calling setFloatAdEnable(true) inside initData only stores the flag, and the check
            // below adds the overlay.
            initData(savedInstanceState);
            mHasCreate = true;

            if (getFloatAdEnable()) {
                initFragmentFloatView();
            }
            mRootView = rootView;

            canCreateAnim();

            Fragment parentFragment = getParentFragment();

            // A child fragment takes its parent's visibility hint, which also reaches the
            // lazy-load helper through the override of setUserVisibleHint.
            if (parentFragment != null) {
                setUserVisibleHint(parentFragment.getUserVisibleHint());
            }
            // Loads now only if the fragment was already marked visible; otherwise the next
            // visible hint triggers it.
            fragmentLazyloadHelper.setViewHasCreate(true);

        }
        // A reused mRootView may still sit in an earlier container, and a view that has a parent
        // cannot be added again, so it is detached before wrapping.
        if (this.CanSwipeBack()) {
            ViewParent parent = mRootView.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mRootView);
                }
            }
            return attachToSwipeBack(mRootView);
        } else {
            return mRootView;
        }

    }


    /**
     * Before the view exists, only the flag changes. After that, true adds the overlay if it is
     * absent, and false removes it.
     */
    public void setFloatAdEnable(boolean floatADPlay) {
        mFloatAdEnable = floatADPlay;
        if (isHasCreate()) {

            if (mFloatAdEnable) {
                initFragmentFloatView();
            } else {
                if (rootView != null) {
                    rootView.removeView(stackView);
                    // Clearing the reference lets a later enable build a fresh overlay, because
                    // initFragmentFloatView does nothing while stackView is set.
                    stackView = null;
                }

            }
        }

    }


    public boolean getFloatAdEnable() {
        return mFloatAdEnable;
    }

    View stackView;

    View.OnClickListener stackViewListener;

    /**
     * Stored so an overlay built later picks it up, and applied now if the overlay already exists.
     */
    public void setFloatAdClickListener(View.OnClickListener stackViewListener) {
        this.stackViewListener = stackViewListener;
        if (stackView != null && stackViewTouchListener != null) {
            stackViewTouchListener.setClickListener(stackViewListener);
        }
    }

    StackViewTouchListener stackViewTouchListener;

    String floatImageUrl;

    public void setFloatADImage(String floatImg) {
        // Kept so initFragmentFloatView can load it if the overlay does not exist yet.
        this.floatImageUrl = floatImg;
        if (this.stackView != null) {
            glide(floatImageUrl, this.stackView.findViewById(R.id.iv_img));
        }
    }

    public void glide(String floatImg, ImageView view) {
        // A null or empty URL leaves the view unchanged.
        if (TextUtils.isEmpty(floatImg)) {
            return;
        }
        SimpleTarget target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    FrameLayout.LayoutParams layoutParams;
                    if (view.getLayoutParams() != null && view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.px_46);
                    }
                    // Sizes are raw bitmap pixels with no density scaling. Example: a 200x300
                    // bitmap gives a 200x300 px view.
                    layoutParams.width = width;
                    layoutParams.height = height;
                    view.requestLayout();
                    Glide.with(view.getContext()).load(resource).into(view);
                } catch (Throwable e) {
                    e.printStackTrace();

                }
            }

        };

        SimpleTarget gifTarget = new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                try {
                    // The GIF is measured by its first frame, then the URL is loaded again as a
                    // GIF into the view so it animates.
                    Bitmap firstFrame = resource.getFirstFrame();
                    int width = firstFrame.getWidth();
                    int height = firstFrame.getHeight();
                    FrameLayout.LayoutParams layoutParams;
                    if (view.getLayoutParams() != null && view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.px_46);
                    }
                    layoutParams.width = width;
                    layoutParams.height = height;
                    view.requestLayout();
                    Glide.with(view.getContext()).asGif().load(floatImg).into(view);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };

        RequestManager requestManager = Glide.with(view.getContext());

        // Any URL containing ".gif", including one in a query string, takes the GIF path.
        // DiskCacheStrategy.RESOURCE stores the decoded result instead of the source data.
        if (floatImg.contains(".gif")) {
            requestManager.asGif().load(floatImg)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(gifTarget);

        } else {
            requestManager.asBitmap()
                    .load(floatImg)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(target);
        }

    }

    /**
     * Does nothing until the content frame exists, or if an overlay is already attached.
     */
    private void initFragmentFloatView() {


        if (rootView != null && stackView == null) {
            stackView = View.inflate(getContext(), R.layout.view_flowt_ad_layout, null);
            ImageView view = stackView.findViewById(R.id.iv_img);
            int del_view_id = R.id.iv_del;
            stackView.findViewById(del_view_id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.setSingleClickView(v);
                    // The delete icon turns the overlay off through the same path as a caller
                    // disabling it.
                    setFloatAdEnable(false);
                }
            });
            FrameLayout.LayoutParams lpa = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpa.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // 18 dp converted to pixels, e.g. 36 px at a density of 2.0, which gives the touch
            // listener 36 / 4 = 9. The right margin of 6 is in raw pixels.
            int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
            lpa.bottomMargin = bottomMargin;
            lpa.rightMargin = 6;
            view.setAdjustViewBounds(true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.px_46);
            // Initial params for the image; glide later overwrites the width and height with the
            // image size.
            view.setLayoutParams(layoutParams);

            // Added after the content, so it is drawn on top of it.
            rootView.addView(stackView, lpa);
            stackViewTouchListener = new StackViewTouchListener(new ViewDispatcher(stackView), bottomMargin / 4);
            stackViewTouchListener.setNotClickView(stackView.findViewById(del_view_id));
            stackViewTouchListener.setClickListener(stackViewListener);
            stackView.setOnTouchListener(stackViewTouchListener);
            // With no URL stored yet, glide returns at once and the image stays empty until
            // setFloatADImage is called.
            glide(floatImageUrl, view);
        }

    }


    private TitleBarLayout mTitleBarLayout;

    /**
     * The outer view from fragment_basefragment, which onCreateView returns.
     */
    private View mRootView;

    /**
     * Only stored and read through its setter and getter in this class.
     */
    boolean drawerLayoutState = false;

    /**
     * The title bar is found in the first onCreateView, so calling this earlier fails on a null
     * field.
     */
    public void SetTitleBarTitle(String title) {
        mTitleBarLayout.SetTitleStr(title);
    }

    /***
     *  设置隐藏 titlebarlayout
     */
    public void SetTitleBarVisible(int v) {
        mTitleBarLayout.setVisibility(v);
    }

    /**
     * Should be a data binding layout, since its inflated root is passed to DataBindingUtil.bind.
     */
    public abstract int getLayoutID();

    /**
     * Called once per instance, from the first onCreateView, after the views and binding exist.
     */
    protected abstract void initData(Bundle savedInstanceState);

    public TitleBarLayout getTitleBarLayout() {
        return mTitleBarLayout;
    }

    public void setmTitleBarLayout(TitleBarLayout mTitleBarLayout) {
        this.mTitleBarLayout = mTitleBarLayout;
    }

    public boolean CanSwipeBack() {
        return false;
    }

    public boolean canCreateAnim() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void setDrawerLayoutState(boolean drawerLayoutState) {
        this.drawerLayoutState = drawerLayoutState;
    }

    public boolean getDrawerLayoutState() {
        return drawerLayoutState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private boolean mEnterFirestRunAnim = true;
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }



    /**
     * Decides when ILazyLoadListener.accept runs, from two flags: the view was created and the
     * fragment is visible.
     */
    public static class FragmentLazyLoadHelper{
        boolean isVisibleToUser =false;
        boolean isViewHasCreate = false;
        /**
         * When false, every requeLazyLoad calls the listener, ignoring visibility, view state and
         * the once-per-visibility guard.
         */
        boolean isEnableAccept = true;
        boolean isHasRequestLayLoad =false;

        public void setEnableAccept(boolean enableAccept) {
            isEnableAccept = enableAccept;
        }

        public void setViewHasCreate(boolean viewHasCreate) {
            isViewHasCreate = viewHasCreate;
            if(isViewHasCreate) {
                requeLazyLoad();
            }
        }

        public void setVisibleToUser(boolean visibleToUser) {
            isVisibleToUser = visibleToUser;
            if(isVisibleToUser){
                // Clearing the guard reloads on each return to visible. Example: view created
                // while hidden, no call; shown, call; hidden, nothing; shown again, call again.
                isHasRequestLayLoad = false;
                requeLazyLoad();
            }
        }

        public boolean isViewHasCreate() {
            return isViewHasCreate;
        }

        public boolean isVisibleToUser() {
            return isVisibleToUser;
        }

        public void requeLazyLoad(){
            if(!isEnableAccept){
                if(lazyLoadListener!=null){
                    lazyLoadListener.accept();
                }
                return ;
            }
            if(isHasRequestLayLoad){
                return ;
            }
            if(isVisibleToUser() && isViewHasCreate()){
                if(lazyLoadListener!=null){
                    lazyLoadListener.accept();
                    // The guard is set only when a listener exists, so a request made before bind
                    // is retried on the next trigger.
                    isHasRequestLayLoad = true;
                }
            }
        }


        ILazyLoadListener lazyLoadListener;

        /**
         * Binding alone does not trigger a load; the next setViewHasCreate or visible hint does.
         */
        public void bind(ILazyLoadListener lazyLoadListener){
            this.lazyLoadListener = lazyLoadListener;

        }
        public void unbind(){
            this.lazyLoadListener = null;
        }

        public interface ILazyLoadListener{
            void accept();
        }
    }

    protected FragmentLazyLoadHelper fragmentLazyloadHelper = new FragmentLazyLoadHelper();

    public FragmentLazyLoadHelper getFragmentLazyloadHelper() {
        return fragmentLazyloadHelper;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hint that arrives before the view exists is remembered by the helper, and the load
        // fires once onCreateView marks the view created.
        super.setUserVisibleHint(isVisibleToUser);
        fragmentLazyloadHelper.setVisibleToUser(isVisibleToUser);
    }
}
