package cn.tellanor.client.mobile.gamesave.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityGameExtendDetailBinding;
import cn.tellanor.client.mobile.gamesave.presenter.ExtendPresenter;
import cn.tellanor.client.mobile.gamesave.view.ExtendDetailView;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.webview.WebViewCallback;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.save.SerialBean;

import lib.gloud.models.app.util.CommonParams;

import java.io.Serializable;

/**
 * Hosts a web page plus purchase, use, price and text panels. The presenter class passed to start
 * decides which of them appear.
 */
public class GameExtendDetailActivity extends BaseActivity<ActivityGameExtendDetailBinding> implements ExtendDetailView, WebViewCallback {

    ExtendPresenter presenter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_extend_detail;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // The presenter travels as a Class object, which is Serializable, and is built with its
        // no-argument constructor. Every ExtendPresenter passed to start needs one.
        Serializable serializable = getIntent().getSerializableExtra("presenter");
        if (serializable instanceof Class) {
            try {
                presenter = ((Class<ExtendPresenter>) serializable).newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
                finish();
            }

        } else {
            finish();
        }
        // Options on the web layout are enabled exactly when the common setting reports them
        // disabled.
        getBind().webLayout.setOptionEnabled(!CommonParams.isOptionEnabled(this));
        getBind().webLayout.getWebView().clearCache(true);
        // Colour 0 is fully transparent, so the page is drawn over the activity background.
        getBind().webLayout.getWebView().setBackgroundColor(0);
        getBind().webLayout.getWebView().setWebViewCall(this);
        // Attach runs after the web view is configured. The presenter receives this activity as
        // its view and the whole launching intent, with isHasUse and data.
        presenter.attach(this, getIntent(), this);

    }

    /**
     * Extras are isHasUse, data and presenter. onViewCreate reads presenter, and the full intent
     * is handed to the presenter.
     */
    public static <T extends ExtendPresenter> void start(Context context, Class<T> presenterClass, SerialBean data, boolean isUsed) {

        Intent intent = ActivityNavigator.createIntent(context, GameExtendDetailActivity.class);
        intent.putExtra("isHasUse", isUsed);
        intent.putExtra("data", data);
        intent.putExtra("presenter", presenterClass);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);

    }

    public GameExtendDetailActivity getActivity() {
        return this;
    }

    @Override
    public void hideAllPanels() {
        getBind().purchaseLayout.setVisibility(View.GONE);
        getBind().priceLayout.setVisibility(View.GONE);
        getBind().actionLayout.setVisibility(View.GONE);
        getBind().contentLayout.setVisibility(View.GONE);
    }


    @Override
    public void onNetError() {

    }

    @Override
    public void showTextContent(String content, String title) {
        getBind().contentLayout.setVisibility(View.VISIBLE);
        getBind().setTitle(title);
        getBind().statusLayout.setVisibility(View.GONE);
        getBind().setContent(content);
        getBind().executePendingBindings();
    }


    @Override
    public void setBarTitle(String title) {
        super.setBarTitle(title);
        getBind().setHeaderTitle(title);
    }


    @Override
    public void showPurchaseActions(int gameId, int serialId) {
        getBind().purchaseLayout.setVisibility(View.VISIBLE);
        getBind().priceLayout.setVisibility(View.GONE);
        getBind().purchaseButton.setOnClickListener(new DetailPurchaseListener(this, gameId, serialId));
        getBind().deleteButton.setOnClickListener(new DetailDeleteListener(this, gameId, serialId));
    }

    @Override
    public void loadUrl(String url) {
        getBind().contentLayout.setVisibility(View.GONE);
        // The status layout stays at status 4 while the page loads, until onSuccess sets it to 0.
        getBind().statusLayout.setStatus(4);
        getBind().webLayout.getWebView().loadUrl(url);
        getBind().statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        getBind().statusLayout.setStatus(0);
    }

    @Override
    public void onErrorEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Presenter may be null if creating it failed. It is released once and then cleared.
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void showUseActions(int gameId, int serialId) {
        getBind().actionLayout.setVisibility(View.VISIBLE);
        getBind().priceLayout.setVisibility(View.GONE);
        getBind().closeButton.setOnClickListener(new DetailCloseListener(this));
        getBind().actionButton.setOnClickListener(new DetailActionListener(this, gameId, serialId));

    }


    @Override
    public void showPrice(String title, String price, String originPrice, int gameId, int serialId) {
        getBind().priceLayout.setVisibility(View.VISIBLE);
        String totalPrice = getString(R.string.steam_game_total);
        getBind().totalPriceText.setText(totalPrice + ":" + price);
        getBind().originPriceText.setText(originPrice);
        // setFlags replaces the paint's whole flag set with strike-through only.
        getBind().originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getBind().buyButton.setOnClickListener(new DetailBuyListener(this, gameId, serialId, price, title));
    }

    @Override
    public void addJsInterface(Object view, String name) {
        getBind().webLayout.getWebView().addJsInterface(view, name);
    }

    @Override
    public void onError(String message, int type) {
        showError(message);
    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onProgress(int progresss) {

    }

}
