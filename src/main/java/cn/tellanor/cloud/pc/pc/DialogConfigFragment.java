/*
 * A settings dialog for a running PC session, shown over the screen at two thirds of the window
 * width and three quarters of its height. Its buttons and a two-page ViewPager report each user
 * action to an optional OnConfigListener. Most page actions then close the dialog. initView wires
 * the buttons, reads the usage values from the arguments and only then builds the pager, so the
 * right page gets them. The tab indicator above the pager is built once, after layout first gives
 * it a nonzero width.
 */
package cn.tellanor.cloud.pc.pc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.common.widget.popupwindow.CustomPopupWindow;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningConfigBinding;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DialogConfigFragment extends BaseDialogFragment<FragmentDialogPcRunningConfigBinding> implements View.OnClickListener {

    /**
     * Log tag used by every LogUtils call in this class.
     */
    private final String TAG = "PCRunningConfigView";

    /**
     * Rebuilt on each video-button click by initVideoConfig; the posted positioning Runnable reads
     * its width and height.
     */
    private CustomPopupWindow mVideoConfigPopWindow;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;
    /**
     * May stay null; every forward to it checks for null first.
     */
    private OnConfigListener mOnConfigListener;
    /**
     * These three start at 0 and are overwritten from the arguments in init. They reach the right
     * page only when the adapter is constructed, so later changes are not seen there.
     */
    private long mUseTime = 0;
    private long mServerTime = 0;
    private int mUseGold = 0;
    private static final String ARG_USE_TIME = "arg_use_time";
    private static final String ARG_SERVER_TIME = "arg_server_time";
    private static final String ARG_USE_GOLD = "arg_use_gold";

    /**
     * Packs the values into the arguments Bundle, which the framework keeps across fragment
     * recreation, unlike plain fields.
     */
    public static DialogConfigFragment newInstance(long use_time,long server_time,int use_gold)
    {
        Bundle args = new Bundle();
        args.putLong(ARG_USE_TIME,use_time);
        args.putLong(ARG_SERVER_TIME,server_time);
        args.putInt(ARG_USE_GOLD,use_gold);
        DialogConfigFragment fragment = new DialogConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager)
    {
        this.show(manager,"DialogConfigFragment");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        LogUtils.i(TAG, "初始化");
        init();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dialog_pc_running_config;
    }

    @Override
    public int getWidth() {
        // Divides before multiplying, so rounding loss is doubled: a width of 1000 gives 333 * 2 =
        // 666.
        return ScreenUtils.getWindowWidth(mContext) / 3  * 2;
    }

    @Override
    public int getHeight() {
        // Same pattern, for example 1080 / 4 * 3 = 270 * 3 = 810.
        return ScreenUtils.getWindowHeight(mContext) / 4 * 3 ;
    }

    private void init() {

        // All five buttons share this listener, and onClick tells them apart by view identity.
        getBind().btnHelp.setOnClickListener(this);
        getBind().btnClose.setOnClickListener(this);
        getBind().btnVideo.setOnClickListener(this);
        getBind().btnTime.setOnClickListener(this);
        getBind().btnOff.setOnClickListener(this);

        //游戏画质设置
        int gameQualityIndex = (int) SharedPreferenceUtils.get(mContext, CacheConstants.CONFIG_SET_DISPLAY_SIZE, 0);
        // The stored index directly selects a label from setting_game_quality; with nothing stored
        // it is 0, the first entry.
        String gameQuality = getResources().getStringArray(R.array.setting_game_quality)[gameQualityIndex];
        getBind().btnVideo.setText(gameQuality);


        // Must run before initMagicIndicator, because the adapter copies these values into the
        // right page as soon as it is built.
        if(getArguments()!=null) {
            mUseTime = getArguments().getLong(ARG_USE_TIME,0);
            mServerTime = getArguments().getLong(ARG_SERVER_TIME,0);
            mUseGold = getArguments().getInt(ARG_USE_GOLD,0);
        }

        initMagicIndicator();

    }

    public void setOnConfigListener(OnConfigListener onConfigListener) {
        this.mOnConfigListener = onConfigListener;
    }


    private void initMagicIndicator() {

        LogUtils.i(TAG, "有没有adapter pos=" + getBind().vPager.getCurrentItem());


        // Uses the child fragment manager so the pages belong to this dialog. Each left or right
        // callback forwards to the listener and then dismisses, which in turn leads to onDismiss.
        getBind().vPager.setAdapter(
                new PCRunningConfigAdapter(
                        getChildFragmentManager(),
                        new FragmentConfigLeft.OnLeftConfigClickListener() {
                            @Override
                            public void onClickKeyBoard() {
                                if (mOnConfigListener != null) {
                                    mOnConfigListener.onClickKeyBoard();
                                }
                                dismiss();
                            }

                            @Override
                            public void onClickTab() {
                                if (mOnConfigListener != null) {
                                    mOnConfigListener.onClickTab();
                                }
                                dismiss();
                            }

                            @Override
                            public void onClickManager() {
                                if (mOnConfigListener != null) {
                                    mOnConfigListener.onClickManager();
                                }
                                dismiss();
                            }
                        },
                        new FragmentConfigRight.OnRightConfigClickListener() {
                            @Override
                            public void reCharge() {
                                if (mOnConfigListener != null) {
                                    mOnConfigListener.reCharge();
                                }
                                dismiss();
                            }
                        },mUseTime,mServerTime,mUseGold
                )
        );


        //注册获取tab
        getBind().magicIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int tabWidth = getBind().magicIndicator.getWidth();
                LogUtils.i(TAG, "tab宽度" + tabWidth);
                if (tabWidth > 0) {
                    getBind().magicIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    CommonNavigator navigator = new CommonNavigator(mContext);
                    mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
                    // The measured width is handed to the adapter, with full-width mode, so the
                    // tabs can be sized to fill it.
                    mBadgeNavigatorAdapter.setWidth(getBind().magicIndicator.getWidth());
                    mBadgeNavigatorAdapter.setIsFullWidth(true);
                    mBadgeNavigatorAdapter.setViewPager(getBind().vPager);

                    mBadgeNavigatorAdapter.setLineColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                    mBadgeNavigatorAdapter.setTitleColors(
                            ContextCompat.getColor(mContext, R.color.colorTextPrimary),
                            ContextCompat.getColor(mContext, R.color.colorTextBlue)
                    );
                    mBadgeNavigatorAdapter.setTitleSize(16);


                    navigator.setAdapter(mBadgeNavigatorAdapter);
                    navigator.setStyle(0);
                    getBind().magicIndicator.setNavigator(navigator);
                    LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
                    // Dividers go only between tabs, inset by 15dp converted to pixels.
                    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 15));
                    titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
                    // Keeps the indicator's selection and scroll in step with the pager.
                    ViewPagerHelper.bind(getBind().magicIndicator, getBind().vPager);


                    // Titles follow pager order: the first labels position 0 (left page) and the
                    // second labels the right page.
                    List<String> titles = new ArrayList<>();
                    titles.add(mContext.getString(R.string.pc_running_config_title1));
                    titles.add(mContext.getString(R.string.pc_running_config_title2));

                    mBadgeNavigatorAdapter.addTitle(titles);
                    mBadgeNavigatorAdapter.notifyDataSetChanged();

                }
            }
        });
    }


    /**
     * Creates a fresh popup on every call, preselecting the quality index stored in preferences,
     * the same value init uses for the label. A picked item sends its position to video(), closes
     * the popup and updates the button text; nothing is written to preferences here.
     */
    private void initVideoConfig() {
        if (mVideoConfigPopWindow != null) {
            mVideoConfigPopWindow = null;
        }
        mVideoConfigPopWindow = new CustomPopupWindow(mContext, Arrays.asList(getResources().getStringArray(R.array.setting_game_quality)), new CustomPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String data, int pos) {
                if (mOnConfigListener != null) {
                    mOnConfigListener.video(pos);
                }
                mVideoConfigPopWindow.dismissPopupWindow();

                getBind().btnVideo.setText(data);
            }
        }, (int) SharedPreferenceUtils.get(mContext, CacheConstants.CONFIG_SET_DISPLAY_SIZE, 0));

    }


    @Override
    public void onClick(View v) {
        if (v == getBind().btnHelp) {
            if (mOnConfigListener != null) {
                mOnConfigListener.help();
            }
        } else if (v == getBind().btnClose) {
            if (mOnConfigListener != null) {
                mOnConfigListener.dimiss(this);
            }
            DialogConfigFragment.this.dismiss();
        } else if (v == getBind().btnVideo) {
            initVideoConfig();
            // Positioning is deferred to a posted Runnable so it runs after the popup has been
            // created in the current click.
            getBind().btnVideo.post(new Runnable() {
                @Override
                public void run() {
                    int[] array = new int[2];
                    getBind().btnVideo.getLocationInWindow(array);
                    int btn_w = getBind().btnVideo.getWidth();
                    LogUtils.i(TAG,"按钮宽高 w="+btn_w + " h="+getBind().btnVideo.getHeight());
                    LogUtils.i(TAG,"按钮位置 x="+array[0] + " y="+array[1]);
                    // Centres the popup horizontally over the button: button x 400, width 200,
                    // popup width 300 gives 400 + 100 - 150 = 350. The y value puts the popup's
                    // bottom at the button's top.
                    int x =  array[0] + btn_w / 2 - mVideoConfigPopWindow.getWidth() / 2;
                    mVideoConfigPopWindow.showPopupWindow(getBind().btnVideo,x,array[1]-mVideoConfigPopWindow.getHeight());
                }
            });

        } else if (v == getBind().btnTime) {
            // The timer dialog gets its option list plus the current and default choices from
            // GeneralUtils, and each of its callbacks is relayed to the listener. It is shown with
            // the activity's fragment manager, so it is not a child of this dialog.
            DialogTimmerFragment dialogTimmerFragment = DialogTimmerFragment.newInstance();
            dialogTimmerFragment.setData(Arrays.asList(getResources().getStringArray(R.array.setting_timmer_off)), GeneralUtils.getTimmerOff(mContext), GeneralUtils.getTimmerOffDefault(mContext));
            dialogTimmerFragment.setOnTimmerClickListener(new DialogTimmerFragment.OnTimmerClickListener() {
                @Override
                public void click(int pos) {
                    if (mOnConfigListener != null) {
                        mOnConfigListener.timerOff(pos);
                    }
                }

                @Override
                public void show(BaseDialogFragment dialogFragment) {
                    if (mOnConfigListener != null) {
                        mOnConfigListener.show(dialogFragment);
                    }
                }

                @Override
                public void dimiss(BaseDialogFragment dialogFragment) {
                    if (mOnConfigListener != null) {
                        mOnConfigListener.dimiss(dialogFragment);
                    }
                }
            });
            dialogTimmerFragment.show(getActivity().getSupportFragmentManager());
        } else if (v == getBind().btnOff) {
            // Unlike the page actions, this only forwards and leaves the dialog open.
            if (mOnConfigListener != null) {
                mOnConfigListener.off();
            }

        }
    }



    /**
     * Runs on every dismissal path, including the page callbacks and the close button, so the
     * listener always learns the dialog is gone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(mOnConfigListener!=null)
        {
            mOnConfigListener.dimiss(DialogConfigFragment.this);
        }
    }

    /**
     * Both pages are built in the constructor, and getItem hands back those same instances rather
     * than creating new ones.
     */
    public static class PCRunningConfigAdapter extends FragmentStatePagerAdapter {

        private FragmentConfigLeft fragmentConfigLeft = null;
        private FragmentConfigRight fragmentConfigRight = null;

        /**
         * The two listeners and three usage values are attached before the pager asks for any
         * page.
         */
        public PCRunningConfigAdapter(FragmentManager manager, FragmentConfigLeft.OnLeftConfigClickListener onLeftConfigClickListener, FragmentConfigRight.OnRightConfigClickListener onRightConfigClickListener,long user_time,long server_time,int user_gold) {
            super(manager);
            this.fragmentConfigLeft = FragmentConfigLeft.newInstance();
            this.fragmentConfigRight = FragmentConfigRight.newInstance(user_time,server_time,user_gold);
            this.fragmentConfigLeft.setOnLeftConfigClickListener(onLeftConfigClickListener);
            this.fragmentConfigRight.setOnRightConfigClickListener(onRightConfigClickListener);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the left page; every other position gives the right one.
            if (position == 0) {
                return fragmentConfigLeft;
            } else {
                return fragmentConfigRight;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two titles added to the indicator.
            return 2;
        }



        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // page state is not restored
        }

        /**
         * With saveState returning null and restoreState empty, no page state is kept, so after
         * recreation the pages come fresh from getItem.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
