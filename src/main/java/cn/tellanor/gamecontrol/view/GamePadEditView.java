/*
 * Shows a fixed game pad layout whose controls the user can pick, drag, pinch to resize and drop
 * on a bin icon to remove, and reports the edited configuration to a listener. CustomVirtualKey
 * inflates a fresh layout, takes a clone of the given config, and shows and places each listed
 * item by matching its name to a view tag. Touches arrive at onTouch: a down picks a control,
 * moves drag or scale it through CustomVirtualKeyUtil, and an up writes the changed bean back into
 * the clone and passes the whole config to IGamdPadConfigChange. onTouch reads the clone, so
 * CustomVirtualKey must run before the first touch.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.utils.CustomVirtualKeyUtil;

import java.util.ArrayList;
import java.util.List;

public class GamePadEditView extends LinearLayout implements View.OnTouchListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Calls back into this class's OnGestureListener methods; long press is turned off in
     * initView.
     */
    private GestureDetector mGestureDetector;
    private Context mContext;
    private View mView;
    /**
     * Clone made by CustomVirtualKey; edits replace this clone's item list, not the caller's
     * object.
     */
    private CustomVirtualConfig mCustomVirtualConfig;
    /**
     * Bean from the latest drag or scale step. Each down resets it to null, so an up with no move
     * or scale saves nothing.
     */
    private CustomVirtualBean mCustomVirtualBean;
    /**
     * Control picked by the latest down, or null when the touch hit none.
     */
    private GamePadEditItemView mCurrentView;
    /**
     * When false, Init hides the switch button and onTouch ignores every event.
     */
    private boolean mCanEdit = true;
    private IGamdPadConfigChange mIGamdPadConfigChange = null;

    public GamePadEditView(Context context) {
        super(context);
        initView(context);
    }

    public GamePadEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GamePadEditView(Context context, boolean edit) {
        super(context);
        // Set before initView, because Init reads it to show or hide the switch button.
        mCanEdit = edit;
        initView(context);
    }

    public IGamdPadConfigChange getmIGamdPadConfigChange() {
        return mIGamdPadConfigChange;
    }

    public void setmIGamdPadConfigChange(IGamdPadConfigChange mIGamdPadConfigChange) {
        this.mIGamdPadConfigChange = mIGamdPadConfigChange;
    }

    /**
     * Hides every control field; the switch button and bin icon keep their visibility.
     */
    private void GoneAll() {
        mLbBtn.setVisibility(GONE);
        mBackBtn.setVisibility(GONE);
        mStartBtn.setVisibility(GONE);
        mRbBtn.setVisibility(GONE);
        mXBtn.setVisibility(GONE);
        mYBtn.setVisibility(GONE);
        mABtn.setVisibility(GONE);
        mBBtn.setVisibility(GONE);
        mLtBtn.setVisibility(GONE);
        mRtBtn.setVisibility(GONE);
        mRsbtn.setVisibility(GONE);
        mLeftJoystickView.setVisibility(GONE);
        mRightJoystickView.setVisibility(GONE);
        mDirectionBtn.setVisibility(GONE);
    }

    public void CustomVirtualKey(int ScreenWidth, int ScreenHeight, CustomVirtualConfig customVirtualConfig) {
        // Init runs first, so earlier positions, frames and removals are thrown away before the
        // clone's items are laid out.
        Init();
        mCustomVirtualConfig = customVirtualConfig.Clone();
        List<CustomVirtualBean> beanList = mCustomVirtualConfig.getItems();
        for (int i = 0; i < beanList.size(); i++) {
            CustomVirtualBean bean = beanList.get(i);
            View view = mView.findViewWithTag(bean.getName());
            // Names with no matching tag are skipped; matched items become visible with no frame.
            if (null != view) {
                view.setVisibility(View.VISIBLE);
                if (view instanceof GamePadEditItemView) {
                    ((GamePadEditItemView) view).SetEditMode(false);
                }
                // Placement uses the given screen size and the vgc of the caller's config object.
                CustomVirtualKeyUtil.InitVirtualKey(mContext, ScreenWidth, ScreenHeight, view, bean, customVirtualConfig.getVgc());
            }
        }
        // Edit widgets are only placed; they keep the visibility the layout gave them.
        List<CustomVirtualBean> editbeanList = mCustomVirtualConfig.getEditWidgets();
        for (int i = 0; i < editbeanList.size(); i++) {
            CustomVirtualBean bean = editbeanList.get(i);
            View view = mView.findViewWithTag(bean.getName());
            if (null != view) {
                CustomVirtualKeyUtil.InitVirtualKey(mContext, ScreenWidth, ScreenHeight, view, bean, customVirtualConfig.getVgc());
            }
        }
        // In touch mode the right joystick is hidden even if listed; otherwise the right stick
        // button is hidden.
        if (customVirtualConfig.getVgc().isTouchMode()) {
            mRightJoystickView.setVisibility(View.GONE);
        } else {
            mRsbtn.setVisibility(View.GONE);
        }
        mView.postInvalidate();
    }

    public void CustomVirtualKey(CustomVirtualConfig customVirtualConfig) {
        // Passes a screen width and height of zero to the placement helper.
        CustomVirtualKey(0, 0, customVirtualConfig);
    }

    private void initView(Context context) {
        mContext = context;
        // Long press is off, so a held finger never reaches onLongPress.
        mGestureDetector = new GestureDetector(context, this);
        mGestureDetector.setIsLongpressEnabled(false);
        Init();
    }

    private GamePadEditItemView mBackBtn;// 返回键
    private GamePadEditItemView mStartBtn;// 开始键
    private GamePadEditItemView mLbBtn;// 功能布局（左）
    private GamePadEditItemView mRsbtn;//右摇杆按钮
    private GamePadEditItemView mLeftJoystickView;
    private GamePadEditItemView mRightJoystickView;
    private GamePadEditItemView mRbBtn;// 功能布局（右）
    private GamePadEditItemView mLtBtn;
    private GamePadEditItemView mRtBtn;
    private GamePadEditItemView mDirectionBtn;// 方向键布局

    private GamePadEditItemView mXBtn;// X键
    private GamePadEditItemView mYBtn;// Y键
    private GamePadEditItemView mBBtn;// B键
    private GamePadEditItemView mABtn;// A键
    private ImageView mDelicon;


    /**
     * Drops the old tree and inflates a new one, so every control field and mDelicon point to new
     * views afterwards. The switch button stays the same view in the new tree, so the click
     * listener its user gave it keeps working. mCustomVirtualConfig is not touched.
     */
    public void Init() {
        removeAllViews();
        mView = inflate(mContext, R.layout.layout_edit_gamepad, null);
        mLbBtn = (GamePadEditItemView) mView.findViewById(R.id.lb_btn);
        mBackBtn = (GamePadEditItemView) mView.findViewById(R.id.back_btn);
        GamePadEditItemView switchBtn = (GamePadEditItemView) mView.findViewById(R.id.switch_btn);
        // On a repeat Init, the kept button takes the inflated one's child index and layout
        // params, so it sits where the new layout puts it.
        if (mSwitchBtn != null) {
            ViewGroup parent = (ViewGroup) switchBtn.getParent();
            int index = parent.indexOfChild(switchBtn);
            parent.removeView(switchBtn);
            ((ViewGroup) mSwitchBtn.getParent()).removeView(mSwitchBtn);
            parent.addView(mSwitchBtn, index, switchBtn.getLayoutParams());
        } else {
            mSwitchBtn = switchBtn;
        }
        // Reapplied on each Init, because a pick in onTouch may have hidden the kept button.
        mSwitchBtn.setVisibility(mCanEdit ? VISIBLE : GONE);
        mStartBtn = (GamePadEditItemView) mView.findViewById(R.id.start_btn);
        mRbBtn = (GamePadEditItemView) mView.findViewById(R.id.rb_btn);
        mXBtn = (GamePadEditItemView) mView.findViewById(R.id.x_btn);
        mYBtn = (GamePadEditItemView) mView.findViewById(R.id.y_btn);
        mABtn = (GamePadEditItemView) mView.findViewById(R.id.a_btn);
        mBBtn = (GamePadEditItemView) mView.findViewById(R.id.b_btn);
        mLtBtn = (GamePadEditItemView) mView.findViewById(R.id.lt_btn);
        mRsbtn = (GamePadEditItemView) mView.findViewById(R.id.rs_btn);
        mRtBtn = (GamePadEditItemView) mView.findViewById(R.id.rt_btn);
        mDirectionBtn = (GamePadEditItemView) mView.findViewById(R.id.direction_joystickview);
        mLeftJoystickView = (GamePadEditItemView) mView.findViewById(R.id.left_joystickview);
        mRightJoystickView = (GamePadEditItemView) mView.findViewById(R.id.right_joystickview);
        mDelicon = (ImageView) mView.findViewById(R.id.del_img);
        addView(mView);
        // onTouch returns false, so onTouchEvent still receives each event after this listener.
        setOnTouchListener(this);
    }


    private GamePadEditItemView mSwitchBtn;


    public GamePadEditItemView getSwitchBtn() {
        return mSwitchBtn;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("ZQ", "onTouchEvent.......");
        // Consuming every event here keeps the move and up events of each gesture arriving, which
        // onTouch needs for dragging and saving.
        return true;
    }

    /**
     * 判断两个布局参数所表示的矩形区域是否重叠
     */
    public boolean RectsOverlap(RelativeLayout.LayoutParams a, RelativeLayout.LayoutParams b) {
        // Boxes come from margins and sizes, and the tests are strict, so touching edges do not
        // count. Example: a at left 0 and width 100 against b at left 100 gives 100 > 100 false,
        // so there is no overlap.
        int a_height = a.height;
        int a_width = a.width;
        float a_col1 = a.leftMargin;
        float a_col2 = a.leftMargin + a_width;
        float a_row1 = a.topMargin;
        float a_row2 = a.topMargin + a_height;
        int b_height = b.height;
        int b_width = b.width;
        float b_col1 = b.leftMargin;
        float b_col2 = b.leftMargin + b_width;
        float b_row1 = b.topMargin;
        float b_row2 = b.topMargin + b_height;
        if ((a_col1 < b_col2 && a_col2 > b_col1) && (a_row1 < b_row2 && a_row2 > b_row1)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * True from a second finger's down until the next down or up; while true, moves scale instead
     * of drag.
     */
    boolean mIsZoom = false;
    /**
     * Finger distance at the last applied scale step, used as the base for the next ratio.
     */
    private float startDis;
    private PointF midPoint;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With editing off nothing is picked, moved or saved, and onTouchEvent still gets the
        // event.
        if (!mCanEdit) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {//不能用event.getAction, 这个判断不出多点触碰
            case MotionEvent.ACTION_DOWN://触屏幕
                // Hit-test in item order. A visible control is picked when the point lies strictly
                // inside its box centred on (viewX, viewY). The first match wins, and every other item
                // loses its frame. For example, a centre of 200,300 and a size of 100x80 accept x
                // in (150,250) and y in (260,340).
                mIsZoom = false;
                mCustomVirtualBean = null;
                float x = event.getX();
                float y = event.getY();
                Log.i("ZQ", "onDown===" + x + "----" + y);
                List<CustomVirtualBean> beanList = mCustomVirtualConfig.getItems();
                mCurrentView = null;
                for (int i = 0; i < beanList.size(); i++) {
                    CustomVirtualBean bean = beanList.get(i);
                    View view = mView.findViewWithTag(bean.getName());
                    if (null != view) {
                        CustomVirtualBean abean = CustomVirtualKeyUtil.GetButtonInfo(mContext, view, bean);
                        if (mCurrentView == null && view.getVisibility() == VISIBLE && (x > abean.getViewX() - (abean.getViewWidth() / 2.0F) && x < abean.getViewX() + (abean.getViewWidth() / 2.0F) && y > abean.getViewY() - (abean.getViewHeight() / 2.0F) && y < abean.getViewY() + (abean.getViewHeight() / 2.0F))) {
                            if (view instanceof GamePadEditItemView) {
                                mCurrentView = (GamePadEditItemView) view;
                                mCurrentView.SetEditMode(true);
                                mCurrentView.SetData(abean);
                            }
                        } else {
                            if (view instanceof GamePadEditItemView) {
                                ((GamePadEditItemView) view).SetEditMode(false);
                            }
                        }
                    }
                }
                // While a control is held, the bin icon takes the switch button's place; a down
                // that hits nothing leaves both as they were.
                if (null != mCurrentView) {
                    mDelicon.setVisibility(VISIBLE);
                    mSwitchBtn.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mIsZoom = true;
                // Measured between pointer indices 0 and 1 of this event.
                startDis = distance(event);
                if (startDis > 10f) { // 两个手指开始触碰
                    midPoint = mid(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsZoom) {
                    x = event.getX();
                    y = event.getY();
                    if (null != mCurrentView) {
                        // The picked control moves to the finger. The returned bean becomes both
                        // the pending save and the item's data, so the next step starts from it.
                        mCustomVirtualBean = CustomVirtualKeyUtil.SetXandY(getContext(), mCurrentView, x, y, mCurrentView.GetData());
                        mCurrentView.SetData(mCustomVirtualBean);
                    }
                } else {
                    // The catch takes the exception getX(1) throws when only one pointer is left,
                    // since lifting one of two fingers does not reset mIsZoom.
                    try {
                        float endDis = distance(event);// 结束距离
                        if (Math.abs(startDis - endDis) > 10f) {
                            if (endDis > 10f) { // 防止缩太小
                                // Example: startDis 100 and endDis 150 give 1.5. The step applies
                                // only if that differs from the item's stored scale by more than
                                // 0.05, and startDis then becomes 150, so the next ratio is
                                // measured from there.
                                float scale = endDis / startDis;// 得到缩放倍数
                                Log.i("ZQ", "scale=====" + scale + " endDis=" + endDis + "   startDis=" + startDis);
                                if (null != mCurrentView) {
                                    if (Math.abs(scale - mCurrentView.GetData().getMscale()) > 0.05f) {
                                        mCustomVirtualBean = CustomVirtualKeyUtil.SetWandH(getContext(), mCurrentView, scale, mCurrentView.GetData());
                                        mCurrentView.SetData(mCustomVirtualBean);
                                        startDis = endDis;
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The bin shows pressed while the held control's box overlaps it. The bin's params
                // are cast to RelativeLayout params without a check.
                if (mDelicon.getVisibility() == VISIBLE) {
                    if (null != mCurrentView) {
                        ViewGroup.LayoutParams arParams = mCurrentView.getLayoutParams();
                        ViewGroup.LayoutParams brParams = mDelicon.getLayoutParams();
                        if (arParams instanceof RelativeLayout.LayoutParams) {
                            boolean ret = RectsOverlap((RelativeLayout.LayoutParams) arParams, (RelativeLayout.LayoutParams) brParams);
                            if (ret) {
                                mDelicon.setBackgroundResource(R.drawable.button_rubbish_press);
                            } else {
                                mDelicon.setBackgroundResource(R.drawable.button_rubbish_normal);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean removeCurrentView = false;
                mIsZoom = false;
                // Dropping the control on the bin hides it and marks its bean to be left out of
                // the saved list.
                if (mDelicon.getVisibility() == VISIBLE) {
                    if (null != mCurrentView) {
                        ViewGroup.LayoutParams arParams = mCurrentView.getLayoutParams();
                        ViewGroup.LayoutParams brParams = mDelicon.getLayoutParams();
                        if (arParams instanceof RelativeLayout.LayoutParams) {
                            boolean ret = RectsOverlap((RelativeLayout.LayoutParams) arParams, (RelativeLayout.LayoutParams) brParams);
                            if (ret) {
                                mCurrentView.setVisibility(GONE);
                                removeCurrentView = true;
                            } else {
                                removeCurrentView = false;
                            }
                        }
                    }
                }
                // Restores the switch button and hides the bin once a held control is released.
                if (null != mCurrentView) {
                    mSwitchBtn.setVisibility(VISIBLE);
                    mDelicon.setVisibility(GONE);
                }
                CustomVirtualConfig config = mCustomVirtualConfig;
                // Rebuilds the item list in its first order. Entries with the changed bean's name
                // are replaced by it, or left out when binned, and all others are kept. Example:
                // items A, B, C with B moved give A, B', C; with B binned they give A, C.
                if (null != mCustomVirtualBean) {
                    List<CustomVirtualBean> allBeans = config.getItems();
                    List<CustomVirtualBean> newBeans = new ArrayList<CustomVirtualBean>();
                    for (int i = 0; i < allBeans.size(); i++) {
                        CustomVirtualBean bean = allBeans.get(i);
                        if (bean.getName().equals(mCustomVirtualBean.getName())) {
                            if (!removeCurrentView) {
                                newBeans.add(mCustomVirtualBean);
                            }
                        } else {
                            newBeans.add(bean);
                        }
                    }
                    config.setItems(newBeans);
                    mCustomVirtualConfig = config;
                    // The listener gets the whole config, not only the changed item.
                    SaveConfig();
                }
                break;
        }
        // Returning false lets onTouchEvent receive the event too, and that method claims the
        // gesture.
        return false;
    }

    private void SaveConfig() {
        // With no listener set the edit is kept only in mCustomVirtualConfig.
        if (null != mIGamdPadConfigChange) {
            mIGamdPadConfigChange.GamePadConfigChange(mCustomVirtualConfig);
        }
    }

    public interface IGamdPadConfigChange {
        public void GamePadConfigChange(CustomVirtualConfig config);
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        mCustomVirtualBean = null;
        float x = e.getX();
        float y = e.getY();
        Log.i("ZQ", "onDown===" + x + "----" + y);
        List<CustomVirtualBean> beanList = mCustomVirtualConfig.getItems();
        mCurrentView = null;
        for (int i = 0; i < beanList.size(); i++) {
            CustomVirtualBean bean = beanList.get(i);
            View view = mView.findViewWithTag(bean.getName());
            if (null != view) {
                CustomVirtualBean abean = CustomVirtualKeyUtil.GetButtonInfo(mContext, view, bean);
                if ((x > abean.getViewX() - (abean.getViewWidth() / 2.0F) && x < abean.getViewX() + (abean.getViewWidth() / 2.0F) && y > abean.getViewY() - (abean.getViewHeight() / 2.0F) && y < abean.getViewY() + (abean.getViewHeight() / 2.0F))) {
                    if (view instanceof GamePadEditItemView) {
                        mCurrentView = (GamePadEditItemView) view;
                        mCurrentView.SetEditMode(true);
                        mCurrentView.SetData(abean);
                    }
                } else {
                    if (view instanceof GamePadEditItemView) {
                        ((GamePadEditItemView) view).SetEditMode(false);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = e2.getX();
        float y = e2.getY();
        if (null != mCurrentView) {
            mCustomVirtualBean = CustomVirtualKeyUtil.SetXandY(getContext(), mCurrentView, x, y, mCurrentView.GetData());
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Log.i("ZQ", "DT====" + detector.getScaleFactor());
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZQ", "onScaleBegin DT====" + detector.getScaleFactor());
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZQ", "onScaleEnd DT====" + detector.getScaleFactor());
    }


    /**
     * Needs at least two pointers, because getX(1) fails with fewer.
     */
    private float distance(MotionEvent event) { //两个手指之间的距离
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    private PointF mid(MotionEvent event) { //计算出两个手指的重点，也就是缩放的重点位置
        float midx = event.getX(1) + event.getX(0);
        float midy = event.getY(1) + event.getY(0);
        return new PointF(midx / 2, midy / 2);
    }

}
