/*
 * Builds the advert front page inside PaActivity. It inflates the layout once and takes the
 * AdvertInfoEntity from the host activity. It loads the background, icon and button images with
 * Glide, and sizes and places each view in design units converted by Utils helpers. Button margins
 * depend on orientation and on which of the trial and video buttons the entity enables, so in
 * portrait the download button's layout is set first and then overwritten once the other buttons
 * are known. Each click reports a statistics event through RequestPaUtil, then launches, installs
 * or downloads the app, or asks PaActivity to switch page.
 */
package cn.tellanor.pagloudui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Entity.AdvertInfoEntity;
import cn.tellanor.pagloudui.Entity.PaPageTypeEnum;
import cn.tellanor.pagloudui.utils.Constant;
import cn.tellanor.pagloudui.utils.Utils;

import com.bumptech.glide.Glide;

public class PaFrontFragment extends Fragment {

    /**
     * Cached root view; onCreateView reuses it until onDestroyView clears it.
     */
    private View mView = null;
    private ImageView mPaInfoBk = null;
    private ImageView mGameIcon = null;
    private TextView mGameNameTv = null;
    private TextView mGameDetailTv = null;
    private ConstraintLayout mButtonLayout = null;
    /**
     * Read again inside the click listeners, so each click sees whatever entity InitView stored.
     */
    private AdvertInfoEntity mEntity = null;

    private ImageView mStartOrDownLoadBtn;
    private ImageView mTryStartGameBtn;
    private ImageView mPlayVideoBtn;


    public PaFrontFragment() {
        Utils.Mylog("PaFrontFragment.........");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation and setup run only when no view is cached, so InitView runs once per view
        // lifetime; attachToRoot is false because the fragment manager adds the returned view
        // itself.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_pa, container, false);
            InitView();
        }

        return mView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the cache makes the next onCreateView inflate a fresh layout and rerun
        // InitView, instead of returning a view from the destroyed hierarchy.
        mView = null;
        super.onDestroyView();
    }

    private void InitView() {
        mPaInfoBk = (ImageView) mView.findViewById(R.id.img_advert_bk);
        mButtonLayout = (ConstraintLayout) mView.findViewById(R.id.ButtonLayout);

        // The host must be a PaActivity or this cast throws ClassCastException; if the entity is
        // null, only the background and button layout are looked up and nothing else is
        // configured.
        mEntity = ((PaActivity) getActivity()).getAdvertInfo();
        Utils.Mylog("mEntity==>" + mEntity);

        if (mEntity != null) {
            final boolean isLandscape = mEntity.getFront_page_orientation() == Constant.LANDSCAPE;
            Utils.Mylog("isLandscape-----------------" + isLandscape);
            // Each button's bottom margin is bottomBase minus half its height, so buttons of
            // different heights share one midline; e.g. landscape with height 80 gives 109 - 40 =
            // 69 units.
            final int bottomBase = isLandscape ? 109 : 95;

            Utils.SetViewFullWith169(getActivity(), mPaInfoBk, isLandscape);
            Utils.SetViewFullWith169(getActivity(), mButtonLayout, isLandscape);

            Glide.with(this).load(mEntity.getFront_page_image()).into(mPaInfoBk);

            mGameIcon = (ImageView) mButtonLayout.findViewById(R.id.app_icon);
            Utils.FitSizeWith1080(getActivity(), mGameIcon, 138, 138);
            ConstraintLayout.LayoutParams params_gameicon = (ConstraintLayout.LayoutParams) mGameIcon.getLayoutParams();
            params_gameicon.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), isLandscape ? 41 : 169);
            params_gameicon.leftMargin = (int) Utils.GetDisplaySize(getActivity(), 50);
            mGameIcon.setLayoutParams(params_gameicon);

            Glide.with(this).load(mEntity.getApp_icon()).into(mGameIcon);

            mGameNameTv = (TextView) mButtonLayout.findViewById(R.id.frontpage_gamename_tv);
            mGameNameTv.setText(mEntity.getName());
            ConstraintLayout.LayoutParams params_gametv = (ConstraintLayout.LayoutParams) mGameNameTv.getLayoutParams();
            params_gametv.leftMargin = (int) Utils.GetDisplaySize(getActivity(), 22);
            Utils.FitTextFontSize(getActivity(), 36, mGameNameTv);
            mGameNameTv.setLayoutParams(params_gametv);

            ConstraintLayout.LayoutParams params_detailsTv = (ConstraintLayout.LayoutParams) mGameNameTv.getLayoutParams();
            mGameDetailTv = (TextView) mButtonLayout.findViewById(R.id.frontpage_gamedetail_tv);
            mGameDetailTv.setText(mEntity.getShort_description());
            ConstraintLayout.LayoutParams params_gamedetail = (ConstraintLayout.LayoutParams) mGameDetailTv.getLayoutParams();
            params_gamedetail.topMargin = (int) Utils.GetDisplaySize(getActivity(), 22);
            params_gamedetail.leftMargin = (int) Utils.GetDisplaySize(getActivity(), 22);
            // The description gets a fixed width per orientation, so its text wraps inside 692 or
            // 838 units.
            params_gamedetail.width = (int) Utils.GetDisplaySize(getActivity(), isLandscape ? 692 : 838);
            Utils.FitTextFontSize(getActivity(), 30, mGameDetailTv);
            mGameDetailTv.setLayoutParams(params_gamedetail);

            mStartOrDownLoadBtn = (ImageView) mButtonLayout.findViewById(R.id.down_or_start_btn);
            mTryStartGameBtn = (ImageView) mButtonLayout.findViewById(R.id.try_game_btn);
            // Trial and video buttons show only when getS() returns 1 and are GONE otherwise.
            // btn_params and its trail, video and download entries are dereferenced without
            // checks, so they must be non-null.
            mTryStartGameBtn.setVisibility(mEntity.getBtn_params().getTrail().getS() == 1 ? View.VISIBLE : View.GONE);
            mPlayVideoBtn = (ImageView) mButtonLayout.findViewById(R.id.play_video_btn);
            mPlayVideoBtn.setVisibility(mEntity.getBtn_params().getVideo().getS() == 1 ? View.VISIBLE : View.GONE);

            ConstraintLayout.LayoutParams downloadImgParams = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
            downloadImgParams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), bottomBase - mEntity.getBtn_params().getDownload().getH() / 2);
            // The right margin is an anchor minus half the width, so the button's horizontal
            // centre stays on the anchor; e.g. landscape with width 300 gives 171 - 150 = 21
            // units.
            downloadImgParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape ? 171 : 162) - mEntity.getBtn_params().getDownload().getW() / 2);

            // 这个地方竖屏需要调整
            if (!isLandscape){
                // Visibility is only ever VISIBLE or GONE here, so these two tests together select
                // portrait with at most one extra button shown. When exactly one is shown, the
                // blocks below replace 222 with 322, so 222 survives only when both are hidden.
                if (!(mTryStartGameBtn.getVisibility() == View.VISIBLE && mPlayVideoBtn.getVisibility() == View.VISIBLE)) {
                    if (mTryStartGameBtn.getVisibility() == View.GONE || mPlayVideoBtn.getVisibility() == View.GONE) {
                        Utils.Mylog("显示两个...");
                        downloadImgParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (222 - mEntity.getBtn_params().getDownload().getW() / 2));
                    }
                }
            }

            // Size comes straight from the entity's download width and height, the same values
            // halved for the margins above.
            downloadImgParams.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getDownload().getW());
            downloadImgParams.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getDownload().getH());

            mStartOrDownLoadBtn.setLayoutParams(downloadImgParams);
            // The image follows the current state: an installed app gets the start image, a
            // completed download of the URL gets the install image, and anything else gets the
            // download image.
            if (Utils.CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                Glide.with(this).load(mEntity.getStart_game_img_btn()).into(mStartOrDownLoadBtn);
            } else if (Utils.DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                Glide.with(this).load(mEntity.getInstall_img_btn()).into(mStartOrDownLoadBtn);
            } else {
                Glide.with(this).load(mEntity.getDownload_img_btn()).into(mStartOrDownLoadBtn);
            }

            mStartOrDownLoadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is checked again on each click, because the app may have been
                    // installed or downloaded since the image was chosen. Only the start and
                    // fresh-download branches send a statistics event (codes 4 and 1).
                    if (Utils.CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                        Utils.Mylog("安装过游戏那么直接启动游戏");
                        Utils.StartApp(getActivity(), mEntity.getPackage_name());
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(),
                                mEntity.getId(), mEntity.getPa_game_id(), 4, "FrontPage");
                    } else if (Utils.DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                        Utils.Mylog("下载成功显示安装 下载方法内部有判断如果下载成功了并且文件存在那么就直接安装");
                        Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                    } else {
                        Utils.Mylog("显示下载");
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(),
                                mEntity.getId(), mEntity.getPa_game_id(), 1, "FrontPage");
                        Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                    }
                }
            });

            if (mTryStartGameBtn.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams tryGameParams = (ConstraintLayout.LayoutParams) mTryStartGameBtn.getLayoutParams();
                tryGameParams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), bottomBase - mEntity.getBtn_params().getTrail().getH() / 2);
                // The trial button's centre sits 458 units from the right; portrait moves it to
                // 760 when the video button is hidden, or 542 when that button is shown too.
                tryGameParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (458 - mEntity.getBtn_params().getTrail().getW() / 2));
                tryGameParams.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getTrail().getW());
                tryGameParams.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getTrail().getH());


                // 这个地方竖屏需要调整
                if (!isLandscape){

                    if (mPlayVideoBtn.getVisibility() == View.GONE) {
                        tryGameParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (760 - mEntity.getBtn_params().getTrail().getW() / 2));

                        // With only the trial button beside it, the download button moves to 322 -
                        // width/2, replacing the earlier value; inside this portrait branch the
                        // ternary always yields 322.
                        ConstraintLayout.LayoutParams downloadImgParams2 = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
                        downloadImgParams2.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape ? 171 : 322) - mEntity.getBtn_params().getDownload().getW() / 2);
                        mStartOrDownLoadBtn.setLayoutParams(downloadImgParams2);
                    } else {
                        tryGameParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (542 - mEntity.getBtn_params().getTrail().getW() / 2));
                    }

                }
                mTryStartGameBtn.setLayoutParams(tryGameParams);

                Glide.with(this).load(mEntity.getTrail_img_btn()).into(mTryStartGameBtn);
                mTryStartGameBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends event code 8 before PaActivity switches to the PLAYGAME page.
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(),
                                mEntity.getId(), mEntity.getPa_game_id(), 8, "FrontPage");
                        ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.PLAYGAME);
                    }
                });
            }
            if (mPlayVideoBtn.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams playVideoParams = (ConstraintLayout.LayoutParams) mPlayVideoBtn.getLayoutParams();
                playVideoParams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), bottomBase - mEntity.getBtn_params().getVideo().getH() / 2);
                // The video button takes the trial slot (458) when trial is gone and sits at 744
                // otherwise; portrait replaces these with 760 and 919.
                playVideoParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (mTryStartGameBtn.getVisibility() != View.GONE ? 744 : 458) - mEntity.getBtn_params().getVideo().getW() / 2);
                playVideoParams.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getVideo().getW());
                playVideoParams.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getVideo().getH());

                // 这个地方竖屏需要调整
                if (!isLandscape){


                    if (mTryStartGameBtn.getVisibility() == View.GONE) {
                        playVideoParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (760 - mEntity.getBtn_params().getVideo().getW() / 2));

                        // A lone video button pushes the download button to 322 - width/2, the
                        // same override as in the trial block.
                        ConstraintLayout.LayoutParams downloadImgParams2 = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
                        downloadImgParams2.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape ? 171 : 322) - mEntity.getBtn_params().getDownload().getW() / 2);
                        mStartOrDownLoadBtn.setLayoutParams(downloadImgParams2);
                    } else {
                        playVideoParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (919 - mEntity.getBtn_params().getVideo().getW() / 2));
                    }

                }

                mPlayVideoBtn.setLayoutParams(playVideoParams);
                Glide.with(this).load(mEntity.getVideo_img_btn()).into(mPlayVideoBtn);
                mPlayVideoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends event code 9, then PaActivity switches to the PLAYVIDEO page.
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(),
                                mEntity.getId(), mEntity.getPa_game_id(), 9, "FrontPage");
                        ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.PLAYVIDEO);
                    }

                });
            }


        }
    }
}
