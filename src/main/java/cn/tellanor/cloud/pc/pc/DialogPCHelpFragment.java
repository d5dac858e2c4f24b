/*
 * A full-screen help guide that pages through five drawable images in an MZBannerView. Tapping an
 * image moves to the next page. The close button becomes visible only when the last page is
 * selected. onPageSelected hides or shows the close button on every page change, and an up-front
 * check shows it when there is at most one page.
 */
package cn.tellanor.cloud.pc.pc;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcHelpBinding;
import cn.tellanor.cloud.pc.databinding.ItemPcRunningHelpImgBinding;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.pageview.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class DialogPCHelpFragment extends BaseDialogFragment<FragmentDialogPcHelpBinding> implements View.OnClickListener {
    private final String TAG = "PC帮助引导页";
    /**
     * Drawable ids in page order; its size sets the last index, which both the tap handler and the
     * page listener use.
     */
    private List<Integer> mHelpImgs;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dialog_pc_help;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "DialogPCHelpFragment");
    }

    @Override
    public void initView() {
        mHelpImgs = new ArrayList<>();
        mHelpImgs.add(R.drawable.bg_pc_running_help1);
        mHelpImgs.add(R.drawable.bg_pc_running_help2);
        mHelpImgs.add(R.drawable.bg_pc_running_help3);
        mHelpImgs.add(R.drawable.bg_pc_running_help4);
        mHelpImgs.add(R.drawable.bg_pc_running_help5);
        getBind().ivHelp.setOnClickListener(this);
        getBind().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With at most one page, no page change would ever select a last page, so the close button
        // is shown at once; otherwise its visibility follows onPageSelected.
        if (mHelpImgs.size() <= 1) {
            getBind().btnClose.setVisibility(View.VISIBLE);
        }
        // Each holder inflates the item layout in createView and keeps its binding, so onBind can
        // set that page's drawable as the image background.
        getBind().mzBanner.setPages(mHelpImgs, new MZBannerView.MZHolderCreator() {
            @Override
            public MZBannerView.MZViewHolder createViewHolder() {
                return new MZBannerView.MZViewHolder<Integer>() {
                    ItemPcRunningHelpImgBinding imgBinding;

                    @Override
                    public View createView(Context context) {
                        imgBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_pc_running_help_img, null, false);
                        return imgBinding.getRoot();
                    }

                    @Override
                    public void onBind(Context context, final int position, Integer res) {
                        imgBinding.ivBanner.setBackgroundResource(res);
                        imgBinding.executePendingBindings();
                        imgBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.setSingleClickView(v);
                                // A tap advances one page only before the last; with five images,
                                // positions 0 to 3 move to 1 to 4, and a tap on 4 does nothing.
                                if (position < mHelpImgs.size() - 1) {
                                    getBind().mzBanner.getViewPager().setCurrentItem(position + 1);
                                }
                            }
                        });
                    }
                };
            }
        });
        getBind().mzBanner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG, "当前显示位置 pos=" + position);
                // The last page is at size - 1, which is 4 for five images; selecting any earlier
                // page hides the close button again.
                if (position == mHelpImgs.size() - 1) {
                    getBind().btnClose.setVisibility(View.VISIBLE);
                } else {
                    getBind().btnClose.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBind().mzBanner.start();
    }

    /**
     * Sized with the full-screen window dimensions, unlike the other dialogs, which use the plain
     * window size.
     */
    @Override
    public int getWidth() {
        return ScreenUtils.getWindowWidthFullScreen(mContext);
    }

    @Override
    public int getHeight() {
        return ScreenUtils.getWindowHeightFullScreen(mContext);
    }

    /**
     * Taps on ivHelp only pass through ViewUtils.setSingleClickView; they do not change the page
     * or close the dialog.
     */
    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
    }


}
