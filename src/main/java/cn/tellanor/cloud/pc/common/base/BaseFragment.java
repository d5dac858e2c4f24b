/*
 * Base fragment that builds its view only once: a shared shell layout with a title bar and loading
 * overlay, into which the subclass layout from getLayoutID is placed inside a FrameLayout that
 * takes the remaining height. onCreateView binds that layout with data binding, calls initData,
 * optionally adds a draggable floating ad view, and then tells the nested FragmentLazyLoadHelper
 * that the view exists. setUserVisibleHint feeds the helper visibility, and the helper calls its
 * bound listener once both are true. The ad image is loaded through Glide and sized to the loaded
 * picture. showLoading and dismissLoading defer to the host activity when it is a BaseActivity and
 * otherwise spin this fragment's own loading icon.
 */
package cn.tellanor.cloud.pc.common.base;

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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.cloud.pc.common.widget.dialog.circleprogressdialog.core.CircleProgressDialog;
import cn.tellanor.models.common.base.rxjava.RxFragment;
import cn.tellanor.models.common.util.LogUtils;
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
 * DB is the binding class for the subclass layout; it stays null until onCreateView binds it,
 * unless setBind supplied one earlier.
 */
public abstract class BaseFragment<DB extends ViewDataBinding> extends RxFragment {


    private DB mBind;
    /**
     * Shell view built on the first onCreateView and returned again on every later call, so the
     * same hierarchy is reused when the view is recreated.
     */
    private View mRootView;
    private TitleBarLayout mTitleBarLayout;

    private final String TAG = "BaseFragment";


    /**
     * Set once the shell is built; it stops onCreateView from rebuilding and lets setFloatAdEnable
     * add or remove the ad view immediately.
     */
    private boolean mHasCreate = false;

    //lifecycle
    protected Context mContext;


    /**
     * Loading overlay views, used only when the host activity is not a BaseActivity.
     */
    private LinearLayout mLlLoading;
    private RotateAnimation mRotateAnimation;
    private ImageView mIvLoading;


    private CircleProgressDialog mCircleProgressDialog;


    /**
     * Read in onCreateView, so setting it before the view is built shows the ad from the start.
     */
    boolean mFloatAdEnable = false;


    /**
     * Holds the subclass layout and, layered above it, the floating ad view.
     */
    private FrameLayout mRootFrameView;

    /**
     * 漂浮广告View
     */
    View stackView;

    /**
     * Kept so a listener set before the ad view exists is applied when initFragmentFloatView
     * creates it.
     */
    View.OnClickListener stackViewListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is tried first, with the activity as fallback.
        mContext = getContext();
        if (mContext == null) {
            mContext = getActivity();
        }

    }


    public View getRootView() {
        return mRootView;
    }

    public DB getBind() {

        return mBind;
    }

    public void setBind(DB bind) {
        this.mBind = bind;
    }

    public boolean isHasCreate() {

        return mHasCreate;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the shell; later calls skip to the end and return the same
        // mRootView.
        if (!mHasCreate) {
            View rootView = inflater.inflate(R.layout.fragment_basefragment, container, false);
            mTitleBarLayout = rootView.findViewById(R.id.titlebar_layout);
            // Title bar colours and icon are fixed here; subclasses can change them through
            // getTitleBarLayout.
            mTitleBarLayout.setBgColor(R.color.white);
            mTitleBarLayout.setLineColor(R.color.line);
            mTitleBarLayout.setLineStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.px_2));
            mTitleBarLayout.setTitleColor(R.color.colorTextPrimaryDark);
            mTitleBarLayout.setBackIcon(R.drawable.bg_back_selector);
            // The subclass layout gets its own FrameLayout so the floating ad can be stacked over
            // it.
            mRootFrameView = new FrameLayout(getContext());

            // Inflated with a null parent, so the layout_ attributes on the layout's root are not
            // applied.
            View view = inflater.inflate(getLayoutID(), null);

            mRootFrameView.addView(view);

            LinearLayout ll = rootView.findViewById(R.id.basefragment_ll);

            ll.addView(mRootFrameView);

            // addView gave mRootFrameView LinearLayout params from basefragment_ll, which makes
            // this cast hold; height 0 with weight 1 makes it fill the space left in that
            // LinearLayout.
            LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) mRootFrameView.getLayoutParams();

            ll_params.weight = 1;

            ll_params.height = 0;

            mRootFrameView.setLayoutParams(ll_params);

            mLlLoading = rootView.findViewById(R.id.ll_loading);
            mIvLoading = rootView.findViewById(R.id.progress_img);


            // A binding supplied through setBind is kept; otherwise the inflated subclass layout
            // is bound here.
            if (mBind == null) {
                mBind = DataBindingUtil.bind(view);
            }
            // initData runs before mHasCreate is set and before mRootView is assigned, so
            // getRootView returns null inside it, and calling setFloatAdEnable there only stores
            // the flag read just below.
            initData(savedInstanceState);

            mHasCreate = true;

            if (getFloatAdEnable()) {
                initFragmentFloatView();
            }
            this.mRootView = rootView;

            canCreateAnim();

            // A child fragment takes its parent's visibility hint, which also reaches the
            // lazy-load helper through setUserVisibleHint.
            Fragment parentFragment = getParentFragment();
            if (parentFragment!=null){
                setUserVisibleHint(parentFragment.getUserVisibleHint());
            }
            // Called last so a pending lazy load can fire now that the view exists, if the
            // fragment is already visible.
            mFragmentLazyloadHelper.setViewHasCreate(true);
        }


        // The reused root is detached from any earlier parent before being passed to
        // attachToSwipeBack, since a view can have only one parent.
        if (CanSwipeBack()) {
            ViewParent parent = mRootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
            return attachToSwipeBack(mRootView);
        }
        return mRootView;
    }

    private boolean mEnterFirestRunAnim = true;

    public boolean canCreateAnim() {
        return true;
    }


    /**
     * Before the view exists only the flag is stored; afterwards the ad view is added or removed
     * at once. Removal nulls stackView so a later enable inflates a new one.
     */
    public void setFloatAdEnable(boolean floatAdEnable) {
        this.mFloatAdEnable = floatAdEnable;
        if (isHasCreate()) {
            if (floatAdEnable) {

                initFragmentFloatView();
            } else {
                if (mRootFrameView != null) {

                    mRootFrameView.removeView(stackView);
                    stackView = null;
                }
            }
        }

    }

    public boolean getFloatAdEnable() {
        return mFloatAdEnable;
    }


    /**
     * Created with each ad view and not cleared on removal, which is why setFloatAdClickListener
     * also checks stackView.
     */
    StackViewTouchListener stackViewTouchListener;

    public void setFloatAdClickListener(View.OnClickListener listener) {
        stackViewListener = listener;
        if (stackView != null && stackViewTouchListener != null) {
            stackViewTouchListener.setClickListener(listener);
        }
    }

    /**
     * The URL is kept so an ad view created later loads it; an existing ad view loads it now.
     */
    public void setFloatADImage(String url) {

        floatImageUrl = url;

        if (stackView != null) {

            glide(floatImageUrl, stackView.findViewById(R.id.iv_img));
        }
    }

    /**
     * A null or empty URL does nothing. A URL containing ".gif" anywhere, e.g. "a.gif?x=1", is
     * loaded as an animated GIF, any other as a bitmap, both with Glide's disk cache set to ALL.
     */
    public void glide(final String url, ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        SimpleTarget<Bitmap> mBitmapSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {

                    // The view is sized to the picture's pixel size, e.g. a 120x80 bitmap gives
                    // width 120 and height 80.
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    ViewGroup.LayoutParams layoutParams;
                    if (imageView.getLayoutParams() != null && imageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) getResources().getDimension(R.dimen.px_46);
                    }

                    // Existing params are changed in place, so requestLayout is needed for the new
                    // size to take effect.
                    layoutParams.width = width;
                    layoutParams.height = height;
                    imageView.requestLayout();

                    // The already decoded bitmap is handed to Glide again to display it.
                    Glide.with(imageView.getContext()).load(resource).into(imageView);
                } catch (Throwable throwable) {

                    // Any failure, such as getResources being called after the fragment is
                    // detached, is printed and the image left unchanged.
                    throwable.printStackTrace();

                }
            }
        };
        SimpleTarget<GifDrawable> mGifSimpleTarget = new SimpleTarget<GifDrawable>() {

            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                try {

                    // The size comes from the GIF's first frame; the drawable is set directly and
                    // started so that it animates.
                    Bitmap bitmap = resource.getFirstFrame();

                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    ViewGroup.LayoutParams layoutParams;
                    if (imageView.getLayoutParams() != null && imageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) getResources().getDimension(R.dimen.px_46);
                    }

                    layoutParams.width = width;
                    layoutParams.height = height;
                    imageView.requestLayout();

                    imageView.setImageDrawable(resource);
                    resource.start();
                } catch (Throwable throwable) {

                    throwable.printStackTrace();

                }
            }
        };

        // The request is tied to the image view's context, so Glide follows that context's
        // lifecycle.
        RequestManager requestManager = Glide.with(imageView.getContext());
        if ((url.contains(".gif"))) {
            requestManager.asGif().load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(mGifSimpleTarget);
        } else {
            requestManager.asBitmap().load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(mBitmapSimpleTarget);
        }
    }


    /**
     * Last URL given to setFloatADImage; null until then, in which case glide does nothing.
     */
    String floatImageUrl;

    private void initFragmentFloatView() {


        // Nothing happens before the shell exists, and when an ad view is already shown, so
        // repeated enables add only one.
        if (mRootFrameView == null) return;

        if (stackView != null) return;

        View view = View.inflate(getContext(), R.layout.view_flowt_ad_layout, null);
        ImageView iv_img = view.findViewById(R.id.iv_img);


        View iv_del = view.findViewById(R.id.iv_del);

        // The delete button turns the feature off, which removes this view.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                setFloatAdEnable(false);
            }
        });


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // 18dp in pixels, e.g. 54px at density 3.0; used as the bottom margin and, divided by
        // four, as the second StackViewTouchListener argument (13px in that case).
        int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        // 6 is a raw pixel value, not dp.
        layoutParams.rightMargin = 6;
        layoutParams.bottomMargin = dimension;

        iv_img.setAdjustViewBounds(true);

        // The image starts with a px_46 top margin; glide later reuses these FrameLayout params
        // and changes only width and height.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams1.topMargin = (int) getResources().getDimension(R.dimen.px_46);

        iv_img.setLayoutParams(layoutParams1);

        stackView = view;

        // Added after the subclass layout, so it draws on top, at the bottom right.
        mRootFrameView.addView(view, layoutParams);

        stackViewTouchListener = new StackViewTouchListener(new ViewDispatcher(view), dimension / 4);

        stackViewTouchListener.setNotClickView(view.findViewById(R.id.iv_del));

        // stackViewListener may still be null here; setFloatAdClickListener applies one given
        // later.
        stackViewTouchListener.setClickListener(stackViewListener);

        view.setOnTouchListener(stackViewTouchListener);

        // Loads the stored URL if setFloatADImage was called earlier.
        glide(floatImageUrl, iv_img);
    }

    //===============================================================================
    // 标题
    //===============================================================================


    public void SetTitleBarTitle(String title) {
        // Title bar methods need the first onCreateView to have run; before that mTitleBarLayout
        // is null.
        mTitleBarLayout.SetTitleStr(title);
    }

    public void SetTitleBarVisible(int visible) {
        mTitleBarLayout.setVisibility(visible);
    }


    public TitleBarLayout getTitleBarLayout() {
        return mTitleBarLayout;
    }

    /**
     * Replaces only the reference; the title bar already in the layout stays in place.
     */
    public void setmTitleBarLayout(TitleBarLayout titleBarLayout) {
        this.mTitleBarLayout = titleBarLayout;
    }
    //===============================================================================
    // 生命周期
    //===============================================================================

    public abstract int getLayoutID();

    /**
     * Called once, on the first onCreateView, after binding, with that call's savedInstanceState.
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before the view exists; the helper remembers the flag and waits for
        // setViewHasCreate.
        LogUtils.i("setUserVisibleHint "+isVisibleToUser+"   "+this);
        mFragmentLazyloadHelper.setVisibleToUser(isVisibleToUser);
    }

    /**
     * Subclasses bind a listener here to load data only when visible with a built view.
     */
    protected FragmentLazyLoadHelper mFragmentLazyloadHelper = new FragmentLazyLoadHelper();

    public FragmentLazyLoadHelper getFragmentLazyloadHelper() {
        return mFragmentLazyloadHelper;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * 是否支持滑动返回
     */
    public boolean CanSwipeBack() {
        // Subclasses return true to have onCreateView pass the root through attachToSwipeBack.
        return false;
    }


    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    /**
     * True from the animation's start until its first repeat, about 1010ms later (10ms offset plus
     * one 1000ms turn), and blocks a second showLoading in that window.
     */
    private boolean mIsAnim;

    /**
     * 增加loading遮罩
     */
    public void showLoading() {


        // Nothing happens without a live host activity.
        if (getActivity() == null) return;

        if (getActivity().isFinishing()) return;

        // A BaseActivity host shows its own loading, and this fragment's overlay stays hidden.
        if (getActivity() instanceof BaseActivity) {

            ((BaseActivity) getActivity()).showLoading();
        } else {


            if (mIsAnim) {
                return;
            }
            mIvLoading.clearAnimation();
            // A new endless 0 to 360 degree spin about the icon's centre, one turn per second at
            // constant speed.
            mRotateAnimation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator mLinearInterpolator = new LinearInterpolator();
            mRotateAnimation.setInterpolator(mLinearInterpolator);
            mRotateAnimation.setDuration(1000);
            mRotateAnimation.setRepeatCount(Animation.INFINITE);
            mRotateAnimation.setFillAfter(true);
            mRotateAnimation.setStartOffset(10);
            mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mIsAnim = true;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Clearing the flag here means that after the first turn another showLoading
                    // restarts the spin and increments mLoadingCount again.
                    mIsAnim = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            mLlLoading.setVisibility(View.VISIBLE);
            mLoadingCount++;
            mIvLoading.startAnimation(mRotateAnimation);
        }
    }


    /**
     * 移除loading遮罩
     */
    public void dismissLoading() {


        if (getActivity() == null) return;

        if (getActivity().isFinishing()) return;

        if (getActivity() instanceof BaseActivity) {

            ((BaseActivity) getActivity()).dismissLoading();
        } else {


            // One call hides the overlay and stops the spin, however many times showLoading ran.
            mLoadingCount--;
            mIvLoading.clearAnimation();
            mIsAnim = false;
            mLlLoading.setVisibility(View.GONE);
        }

    }

    /**
     * Incremented by showLoading and decremented by dismissLoading; the overlay hides on the first
     * dismiss regardless of its value.
     */
    private int mLoadingCount = 0;


    public void setMinLoadingHeight(int mMinLoadingheight) {
        // Sets the overlay's height in pixels; the shell must be built and mLlLoading must have
        // RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlLoading.getLayoutParams();

        layoutParams.height = mMinLoadingheight;

        mLlLoading.setLayoutParams(layoutParams);
    }


    /**
     * Calls the bound listener once per visible period, when the view exists and the fragment is
     * visible; each new true visibility re-arms it, so returning to a page fires accept again.
     * With isEnableAccept false, every request fires at once regardless of visibility or view
     * state.
     */
    public static class FragmentLazyLoadHelper {

        boolean isVisibleToUser = false;
        boolean isViewHasCreate = false;
        ILazyLoadListener lazyLoadListener;
        boolean isEnableAccept = true;

        public void setEnableAccept(boolean enableAccept) {
            isEnableAccept = enableAccept;
        }

        /**
         * Called from onCreateView; fires if visibility has already arrived.
         */
        public void setViewHasCreate(boolean viewHasCreate) {
            isViewHasCreate = viewHasCreate;
            if (isViewHasCreate){
                requeLazyLoad();
            }
        }

        /**
         * A false hint only records the flag; a true one clears the fired marker so accept can run
         * again.
         */
        public void setVisibleToUser(boolean visibleToUser) {
            isVisibleToUser = visibleToUser;
            if (visibleToUser){
                isHasRequestLayLoad=false;
                requeLazyLoad();
            }
        }

        public boolean isViewHasCreate() {
            return isViewHasCreate;
        }

        public boolean isVisibleToUser() {
            return isVisibleToUser;
        }

        /**
         * Example: a true hint before the view exists sets the flag but fires nothing;
         * setViewHasCreate(true) then fires accept and sets the marker; a further setViewHasCreate
         * fires nothing until the next true hint.
         */
        public void requeLazyLoad() {
            if (!isEnableAccept) {
                if (lazyLoadListener != null) {
                    lazyLoadListener.accept();
                }
                return;
            }
            if (isHasRequestLayLoad){
                return;
            }
            if (isVisibleToUser()  && isViewHasCreate()) {
                // The marker is set only when a listener is bound, so an unanswered request can
                // still fire on a later check after bind.
                if (lazyLoadListener != null) {
                    lazyLoadListener.accept();
                    isHasRequestLayLoad=true;
                }
            }
        }

        /**
         * Binding does not trigger a check; the next setVisibleToUser or setViewHasCreate does.
         */
        public void bind(ILazyLoadListener listener) {
            lazyLoadListener = listener;
        }

        public void unbind() {
            lazyLoadListener = null;
        }

        boolean isHasRequestLayLoad = false;

        public interface ILazyLoadListener {
            void accept();
        }
    }

    /**
     * Flag stored for callers; nothing in this class reads it.
     */
    boolean drawerLayoutState = false;
    public void setDrawerLayoutState(boolean state){
        drawerLayoutState=state;
    }

    public boolean getDrawerLayoutState(){
        return drawerLayoutState;
    }
}
