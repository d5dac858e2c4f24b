/*
 * Builds the back page of the ad: a full-screen background with the game icon, name and short
 * description, plus up to three buttons for start, install or download, trial play and video. All
 * content comes from the AdvertInfoEntity held by the host PaActivity and is read when the view is
 * created. The layout switches between landscape and portrait based on the orientation the
 * activity stored for this page. Button sizes come from the entity's btn_params, while positions
 * are fixed centre points that shift in portrait depending on which optional buttons are visible.
 * The trial and video buttons send the activity to the game or video page through ChangePage, and
 * most clicks first report a statistics point through RequestPaUtil.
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

import static cn.tellanor.pagloudui.utils.Utils.CheckAppPackageExist;
import static cn.tellanor.pagloudui.utils.Utils.DownloadSuccess;
import static cn.tellanor.pagloudui.utils.Utils.FitSizeWith1080;
import static cn.tellanor.pagloudui.utils.Utils.FitTextFontSize;
import static cn.tellanor.pagloudui.utils.Utils.GetDisplaySize;
import static cn.tellanor.pagloudui.utils.Utils.Mylog;
import static cn.tellanor.pagloudui.utils.Utils.NativeDownFunction;
import static cn.tellanor.pagloudui.utils.Utils.SetViewFullWith169;
import static cn.tellanor.pagloudui.utils.Utils.StartApp;

public class PaBehindFragment extends Fragment {

    /**
     * Cached root view; it stays non-null between onCreateView and onDestroyView so InitView runs
     * once per view.
     */
    private View                    mView           = null;
    private ImageView               mPaInfoBk       = null;
    private ImageView               mGameIcon       = null;
    private TextView                mGameNameTv     = null;
    private TextView                mGameDetailTv   = null;
    private ConstraintLayout        mButtonLayout   = null;
    private AdvertInfoEntity        mEntity         = null;
    private ImageView               mStartOrDownLoadBtn;
    private ImageView               mTryStartGameBtn;
    private ImageView               mPlayVideoBtn;


    public PaBehindFragment() {
        Mylog(PaBehindFragment.class.getSimpleName() + ".........");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates and wires the view only when no cached one exists; after onDestroyView clears
        // it, a return to this fragment builds a fresh view and reads the entity again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_pa, container, false);
            InitView();
        }

        return mView;
    }


    @Override
    public void onDestroyView() {
        mView = null;
        super.onDestroyView();
    }


    private void InitView() {
        mPaInfoBk = mView.findViewById(R.id.img_advert_bk);
        mButtonLayout = mView.findViewById(R.id.ButtonLayout);
        // Requires the host to be a PaActivity, otherwise the cast fails. When the entity is null,
        // only the background and button container are looked up, and nothing is loaded or bound.
        mEntity = ((PaActivity) getActivity()).getAdvertInfo();
        Mylog("mEntity==>" + mEntity);
        if (mEntity != null) {


            // Orientation stored by PaActivity.ChangePage when it switched to this page, so the
            // layout matches the page the user left.
            boolean isLandscape = mEntity.getBehindPageOrientationTemp() == Constant.LANDSCAPE;
            // Centre point of the start or download button, measured from the bottom and right
            // edges; the margins below subtract half the button size so the button is centred on
            // this point.
            int downloadAndStartBottomMargin = isLandscape ? 109 : 95;
            int downloadAndStartRightMargin = isLandscape ? 171 : 162;
            //背景图
            SetViewFullWith169(getActivity(), mPaInfoBk, isLandscape);
            SetViewFullWith169(getActivity(), mButtonLayout, isLandscape);
            // Landscape and portrait use separate back page images.
            Glide.with(this).load(isLandscape == true ? mEntity.getBehind_page_image() : mEntity.getBehind_page_image_vertical()).into(mPaInfoBk);


            /**
             *游戏Icon 布局 部分
             */
            mGameIcon = (ImageView) mButtonLayout.findViewById(R.id.app_icon);
            FitSizeWith1080(getActivity(), mGameIcon, 138, 138);

            ConstraintLayout.LayoutParams frontPageGameIconLayoutParams = (ConstraintLayout.LayoutParams) mGameIcon.getLayoutParams();
            // Example: in landscape the icon sits 41 units above the bottom edge, in portrait 169.
            frontPageGameIconLayoutParams.bottomMargin = (int) GetDisplaySize(getActivity(), isLandscape == true ? 41 : 169);
            frontPageGameIconLayoutParams.leftMargin = (int) GetDisplaySize(getActivity(), 50);

            mGameIcon.setLayoutParams(frontPageGameIconLayoutParams);
            Glide.with(this).load(mEntity.getApp_icon()).into(mGameIcon);
            /**
             *游戏名 布局 部分
             */

            mGameNameTv = (TextView) mButtonLayout.findViewById(R.id.frontpage_gamename_tv);
            mGameNameTv.setText(mEntity.getName());
            ConstraintLayout.LayoutParams frontPageGameNameTvLayoutParams = (ConstraintLayout.LayoutParams) mGameNameTv.getLayoutParams();
            frontPageGameNameTvLayoutParams.leftMargin = (int) GetDisplaySize(getActivity(), 22);
            FitTextFontSize(getActivity(), 36, mGameNameTv);
            mGameNameTv.setLayoutParams(frontPageGameNameTvLayoutParams);

            ConstraintLayout.LayoutParams frontPageGameGameNameTvLayoutParams = (ConstraintLayout.LayoutParams) mGameNameTv.getLayoutParams();


            /**
             *游戏介绍 布局 部分
             */
            mGameDetailTv = (TextView) mButtonLayout.findViewById(R.id.frontpage_gamedetail_tv);
            mGameDetailTv.setText(mEntity.getShort_description());
            ConstraintLayout.LayoutParams frontPageGameDetailTvLayoutParams = (ConstraintLayout.LayoutParams) mGameDetailTv.getLayoutParams();
            frontPageGameDetailTvLayoutParams.topMargin = (int) GetDisplaySize(getActivity(), 22);
            frontPageGameDetailTvLayoutParams.leftMargin = (int) GetDisplaySize(getActivity(), 22);
            frontPageGameDetailTvLayoutParams.width = (int) GetDisplaySize(getActivity(), isLandscape == true ? 692 : 838);//如果是横的 宽度是上面一行测试准出来的  减去最右边的下载位置
            FitTextFontSize(getActivity(), 30, mGameDetailTv);
            mGameDetailTv.setLayoutParams(frontPageGameDetailTvLayoutParams);

            /**下载或者开始游戏按钮*/
            mStartOrDownLoadBtn = (ImageView) mButtonLayout.findViewById(R.id.down_or_start_btn);

            mTryStartGameBtn = (ImageView) mButtonLayout.findViewById(R.id.try_game_btn);
            // The trial and video buttons show only when their s flag is 1; the visibility set
            // here drives every later position choice.
            mTryStartGameBtn.setVisibility(mEntity.getBtn_params().getTrail().getS() == 1 ? View.VISIBLE : View.GONE);
            mPlayVideoBtn = (ImageView) mButtonLayout.findViewById(R.id.play_video_btn);
            mPlayVideoBtn.setVisibility(mEntity.getBtn_params().getVideo().getS() == 1 ? View.VISIBLE : View.GONE);
            ConstraintLayout.LayoutParams BehindPageDownLoadOrGameformSizeConfig = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
            // Margin equals the centre offset minus half the button size, using integer division.
            // Example: in landscape, a download width of 200 and height of 80 give rightMargin 171
            // - 100 = 71 and bottomMargin 109 - 40 = 69 before conversion by GetDisplaySize.
            BehindPageDownLoadOrGameformSizeConfig.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), downloadAndStartBottomMargin - (mEntity.getBtn_params().getDownload().getH() / 2));
            BehindPageDownLoadOrGameformSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), downloadAndStartRightMargin - (mEntity.getBtn_params().getDownload().getW() / 2));

            // Visibility here is only VISIBLE or GONE, so the condition holds when at least one of
            // trial and video is hidden, and the download centre moves from 162 to 222. Example:
            // portrait with only video shown gives 222 here, then the video branch below moves it
            // to 322; with both hidden it stays 222.
            if (!isLandscape) {//如果是竖屏 需要自适应
                //试玩和视频没有同时显示
                if ((mTryStartGameBtn.getVisibility() != View.VISIBLE || mPlayVideoBtn.getVisibility() != View.VISIBLE)
                        && (mTryStartGameBtn.getVisibility() == View.GONE || mPlayVideoBtn.getVisibility() == View.GONE)) {
                    BehindPageDownLoadOrGameformSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 222 - (mEntity.getBtn_params().getDownload().getW() / 2));
                }

            }

            // Width and height are the entity's download size, converted the same way as the
            // margins.
            BehindPageDownLoadOrGameformSizeConfig.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getDownload().getW());
            BehindPageDownLoadOrGameformSizeConfig.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getDownload().getH());
            mStartOrDownLoadBtn.setLayoutParams(BehindPageDownLoadOrGameformSizeConfig);


            // The image reflects install state when the view is created: start when the package is
            // installed, install when the download finished, and download otherwise.
            if (CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                Glide.with(this).load(mEntity.getStart_game_img_btn()).into(mStartOrDownLoadBtn);

            } else {
                /**
                 * 不存在再检查下载
                 */
                if (DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                    //下载成功  但是没安装 显示安装按钮
                    Glide.with(this).load(mEntity.getInstall_img_btn()).into(mStartOrDownLoadBtn);
                } else {
                    //显示下载
                    Glide.with(this).load(mEntity.getDownload_img_btn()).into(mStartOrDownLoadBtn);

                }


            }
            mStartOrDownLoadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checks are repeated at click time, so the action follows the current
                    // state even if the image no longer matches it, for example after the game was
                    // installed while this page stayed open.
                    if (CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                        //安装过游戏那么直接启动游戏
                        Mylog("安装过游戏那么直接启动游戏");
                        StartApp(getActivity(), mEntity.getPackage_name());
                        // Starting the app reports code 4 and a fresh download reports code 1; the
                        // already-downloaded path reports nothing before calling
                        // NativeDownFunction.
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 4, "BehindPage");
                    } else {
                        if (DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                            Mylog("下载成功显示安装 下载方法内部有判断如果下载成功了并且文件存在那么就直接安装");
                            NativeDownFunction(getActivity(), mEntity.getDownload_url());
                        } else {
                            //显示下载
                            Mylog("显示下载");
                            RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 1, "BehindPage");
                            NativeDownFunction(getActivity(), mEntity.getDownload_url());
                        }
                    }
                }
            });


            //试玩
            if (mTryStartGameBtn.getVisibility() == View.VISIBLE) {
                // Trial centre is 458 in landscape. In portrait it is 542 when the video button
                // also shows, or 760 when video is hidden, in which case the download button is
                // re-centred at 322. Example: portrait, trial width 180, video hidden gives
                // rightMargin 760 - 90 = 670.
                ConstraintLayout.LayoutParams BehindPageTryPlayGameFormSizeConfig = (ConstraintLayout.LayoutParams) mTryStartGameBtn.getLayoutParams();
                BehindPageTryPlayGameFormSizeConfig.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), downloadAndStartBottomMargin - (mEntity.getBtn_params().getTrail().getH() / 2));
                BehindPageTryPlayGameFormSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 458 - (mEntity.getBtn_params().getTrail().getW() / 2));
                BehindPageTryPlayGameFormSizeConfig.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getTrail().getW());
                BehindPageTryPlayGameFormSizeConfig.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getTrail().getH());
                if (!isLandscape) {
                    if (mPlayVideoBtn.getVisibility() == View.GONE) {
                        BehindPageTryPlayGameFormSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 760 - (mEntity.getBtn_params().getTrail().getW() / 2));
                        //然后 下载也要变化位置
                        ConstraintLayout.LayoutParams BehindPageDownLoadOrGameformSizeConfig2 = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
                        BehindPageDownLoadOrGameformSizeConfig2.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape == true ? 171 : 322) - (mEntity.getBtn_params().getDownload().getW() / 2));
                        mStartOrDownLoadBtn.setLayoutParams(BehindPageDownLoadOrGameformSizeConfig2);
                    } else {
                        BehindPageTryPlayGameFormSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 542 - (mEntity.getBtn_params().getTrail().getW() / 2));
                    }
                }

                mTryStartGameBtn.setLayoutParams(BehindPageTryPlayGameFormSizeConfig);
                Glide.with(this).load(mEntity.getTrail_img_btn()).into(mTryStartGameBtn);


                mTryStartGameBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports code 8, then ChangePage replaces this fragment with the game
                        // page.
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 8, "BehindPage");
                        //切换到游戏界面
                        ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.PLAYGAME);
                    }
                });

            }
            //视频
            if (mPlayVideoBtn.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams BehindPagePlayVideoFormSizeConfig = (ConstraintLayout.LayoutParams) mPlayVideoBtn.getLayoutParams();
                BehindPagePlayVideoFormSizeConfig.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), downloadAndStartBottomMargin - (mEntity.getBtn_params().getVideo().getH() / 2));
                // In landscape, video is centred at 744 when trial also shows, or at 458 when
                // trial is hidden, taking the trial slot. In portrait it becomes 919 next to
                // trial, or 760 alone with download re-centred at 322. So portrait with both
                // optional buttons places download at 162, trial at 542 and video at 919.
                BehindPagePlayVideoFormSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (mTryStartGameBtn.getVisibility() != View.GONE ? 744 : 458) - (mEntity.getBtn_params().getVideo().getW() / 2));
                BehindPagePlayVideoFormSizeConfig.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getVideo().getW());
                BehindPagePlayVideoFormSizeConfig.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getVideo().getH());

                if (!isLandscape) {
                    if (mTryStartGameBtn.getVisibility() == View.GONE) {
                        BehindPagePlayVideoFormSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 760 - (mEntity.getBtn_params().getVideo().getW() / 2));//试玩消失了，占位进来了
                        //然后 下载也要变化位置
                        ConstraintLayout.LayoutParams BehindPageDownLoadOrGameformSizeConfig2 = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
                        BehindPageDownLoadOrGameformSizeConfig2.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape == true ? 171 : 322) - (mEntity.getBtn_params().getDownload().getW() / 2));
                        mStartOrDownLoadBtn.setLayoutParams(BehindPageDownLoadOrGameformSizeConfig2);
                    } else {
                        BehindPagePlayVideoFormSizeConfig.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 919 - (mEntity.getBtn_params().getVideo().getW() / 2));//试玩还在
                    }
                }
                mPlayVideoBtn.setLayoutParams(BehindPagePlayVideoFormSizeConfig);
                Glide.with(this).load(mEntity.getVideo_img_btn()).into(mPlayVideoBtn);
                mPlayVideoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports code 9 before replacing this page with the video page.
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 9, "BehindPage");
                        ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.PLAYVIDEO);
                    }
                });
            }
        }
    }
}
