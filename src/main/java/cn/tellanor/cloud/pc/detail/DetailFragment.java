/*
 * Shows one cloud PC's detail. The PCDetailBean arrives through the fragment arguments, supplies
 * the image URLs for a banner carousel that is sized and filled here, and is bound to the
 * fragment's layout. Tapping a banner image opens a picture viewer for the full banner list with
 * request code 100, and onActivityResult moves the carousel to the position the viewer returns.
 * Before the viewer opens, the host PCDetailActivity's mIsNeedRefresh flag is cleared, so that
 * activity's next onResume skips its refresh.
 */
package cn.tellanor.cloud.pc.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.common.widget.pictureselector.entities.ImageEntity;
import cn.tellanor.cloud.pc.common.widget.pictureselector.utils.PSConfigUtil;
import cn.tellanor.cloud.pc.databinding.FragmentCloudPcDetailBinding;
import cn.tellanor.cloud.pc.databinding.ItemBannerImgBinding;
import cn.tellanor.models.common.base.BaseFragment;
import cn.tellanor.models.common.util.DeviceUtils;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.widget.pageview.MZBannerView;

import java.util.ArrayList;

public class DetailFragment extends BaseFragment<FragmentCloudPcDetailBinding> {

    /**
     * The bean is stored as a Serializable under the key "data", which initData reads back, so
     * PCDetailBean must be serializable.
     */
    public static DetailFragment newInstance(Context context, PCDetailBean data) {
        DetailFragment detailFragment = new DetailFragment();
        detailFragment.setArguments(new IntentUtil.DataBuilder().putSerializable("data", data).build());
        return detailFragment;
    }

    private PCDetailBean mPcDetailBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        if (getArguments() != null) {
            mPcDetailBean = (PCDetailBean) getArguments().getSerializable("data");
        }

        // With no bean, the layout is left unbound and the banner never starts.
        if (mPcDetailBean != null) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBind().bannerNormal.getLayoutParams();
            params.width = DeviceUtils.getWindowWidth(mContext);
            // Height is half the window width, computed as width / 18 * 9: 1080 / 18 = 60, and 60
            // * 9 = 540. The integer division runs first and drops any remainder, so a width of
            // 1000 gives 55 * 9 = 495 rather than 500.
            params.height = params.width / 18 * 9;
            getBind().bannerNormal.setLayoutParams(params);

            getBind().bannerNormal.setPages(mPcDetailBean.getBanner(), new MZBannerView.MZHolderCreator() {

                @Override
                public MZBannerView.MZViewHolder createViewHolder() {

                    return new MZBannerView.MZViewHolder<String>() {

                        // Each holder keeps the binding it inflated so onBind can reuse it for
                        // later positions.
                        ItemBannerImgBinding imgBinding;

                        @Override
                        public View createView(Context context) {
                            // Inflated without a parent; createView returns its root to the
                            // banner.
                            imgBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_banner_img, null, false);
                            return imgBinding.getRoot();
                        }

                        @Override
                        public void onBind(Context context, int position, String data) {

                            imgBinding.setImgUrl(data);
                            // Executing at once pushes the URL to the views now rather than on the
                            // next frame.
                            imgBinding.executePendingBindings();

                            imgBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing the flag stops PCDetailActivity from refreshing in
                                    // onResume when the viewer closes; onResume then sets it back
                                    // to true.
                                    if (getActivity() instanceof PCDetailActivity) {
                                        ((PCDetailActivity) getActivity()).mIsNeedRefresh = false;
                                    }
                                    ArrayList<ImageEntity> imageEntities = new ArrayList<>();
                                    // The viewer gets the whole banner list and opens at the
                                    // tapped position.
                                    for (String image : mPcDetailBean.getBanner()) {
                                        imageEntities.add(new ImageEntity(image));
                                    }

                                    // Request code 100 must match the check in onActivityResult.
                                    PSConfigUtil.getInstance().showPictures(DetailFragment.this, imageEntities, position, 100);
                                }
                            });
                        }
                    };
                }
            });

            getBind().bannerNormal.start();
            getBind().bannerNormal.setIndicatorVisible(true);

            getBind().setDetail(mPcDetailBean);
            getBind().executePendingBindings();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // If the viewer returns no "position", the carousel stays on its current item.
            getBind().bannerNormal.getViewPager().setCurrentItem(data.getIntExtra("position", getBind().bannerNormal.getCurrentItem()));
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_cloud_pc_detail;

    }
}
