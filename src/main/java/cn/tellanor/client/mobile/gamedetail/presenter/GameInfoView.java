package cn.tellanor.client.mobile.gamedetail.presenter;

import cn.tellanor.client.mobile.gamedetail.model.GameInfoModel;
import cn.tellanor.cloud.pc.common.bean.home.GameDetailBean;
import cn.tellanor.models.common.bean.game.GameSimpleBean;

/** What GameInfoPresenter shows on the game detail screen. */
public interface GameInfoView {
    void bindGameInfo(GameInfoModel info);

    void resetTabs();

    void showLaunchReady();

    void hideBanner();

    void showErrorMessage(String errorMsg);

    void showDetail(GameDetailBean detailBean);

    void showDownloadButton(boolean showHeadButton, String headButtonTitle, String buttonTitle);

    void showBuyButton(boolean showHeadButton, String headButtonTitle, String buttonTitle);

    void showServicing(boolean showHeadButton, String headButtonTitle, String buttonTitle);

    void showStartWithTips(boolean showHeadButton, String headButtonTitle, String buttonTitle);

    void skipNextResume();

    void showNotice(String notice, String buttonText);

    void hideNotice();

    void showTabs();

    void setFavoriteSelected();

    void unsetFavorite();

    void setFavoriteState(boolean showFavorite);

    void updateStartState(boolean showFavorite);

    void showStartButton(boolean showFavorite, String headTitle, String buttonText);

    void updateActionButton(boolean showFavorite);

    void pushGameInfo(GameSimpleBean gameSimpleBean);
}
