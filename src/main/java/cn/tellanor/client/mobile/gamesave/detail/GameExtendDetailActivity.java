/*
 * Shows the detail page of one game extension serial, with its text or web content and its buy,
 * price, delete and use panels, all driven by a presenter. The caller passes the presenter's
 * class, not an instance; onViewCreate creates it by reflection, prepares the web view and hands
 * it this view, the intent and the web callback. The presenter then calls the view methods here
 * (loadUrl, showTextContent, showPrice, showPurchaseActions, showUseActions and so on) to choose
 * what is visible. The click listeners send user actions back to the same presenter field, which
 * onDestroy releases.
 */
package cn.tellanor.client.mobile.gamesave.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityGameExtendDetailBinding;
import cn.tellanor.client.mobile.gamesave.presenter.ExtendPresenter;
import cn.tellanor.client.mobile.gamesave.view.ExtendDetailView;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.cloud.pc.webView.IWebViewCall;
import cn.tellanor.models.common.util.DialogFactory;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import java.io.Serializable;

public class GameExtendDetailActivity extends BaseActivity<ActivityGameExtendDetailBinding> implements ExtendDetailView, IWebViewCall {

    /**
     * Null until onViewCreate creates it, and set back to null in onDestroy; every listener reads
     * it at click time.
     */
    ExtendPresenter presenter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_extend_detail;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        Serializable serializable = getIntent().getSerializableExtra("presenter");
        // A Class is Serializable, which is why start can pass the presenter class as an extra.
        // Anything else, including a missing extra, closes the page.
        if (serializable instanceof Class) {
            try {
                // newInstance needs an accessible no-argument constructor; any failure, such as an
                // abstract class, is caught, and the page closes.
                presenter = ((Class<ExtendPresenter>) serializable).newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
                finish();
                return;
            }

        } else {
            finish();
            return;
        }
        // The web view is fully set up before attach, so any loadUrl or addJsInterface call the
        // presenter makes while attaching finds it ready.
        getBind().webLayout.clearCache(true);
        getBind().webLayout.setBackgroundColor(Color.TRANSPARENT);
        getBind().webLayout.setWebViewCall(this);
        // The presenter receives the intent and reads the extras that start wrote: the serial
        // under "data" and the flag under "isHasUse".
        presenter.attach(this, getIntent(), this);

    }

    /**
     * The bound on T makes sure the class given here can be cast to ExtendPresenter in
     * onViewCreate.
     */
    public static <T extends ExtendPresenter> void start(Context context, Class<T> presenterClass, SerialBean data, boolean isUsed) {
        new IntentUtil.Builder(context).toClass(GameExtendDetailActivity.class)
                .bundle(new IntentUtil.DataBuilder().putBoolean("isHasUse", isUsed).putSerializable("data", data)
                        .putSerializable("presenter", presenterClass)).start();
    }

    public GameExtendDetailActivity getActivity() {
        return this;
    }

    @Override
    public void hideAllPanels() {
        // The four action and content panels are hidden; the loading status layout keeps its
        // current state.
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
        // The title and content are data-binding variables, and executePendingBindings applies
        // them now instead of on the next frame.
        getBind().setTitle(title);
        getBind().statusLayout.setVisibility(View.GONE);
        getBind().setContent(content);
        getBind().executePendingBindings();
    }


    @Override
    public void setBarTitle(String title) {
        // The title goes both to the base activity's bar and to the header in this layout.
        super.setBarTitle(title);
        getBind().setHeaderTitle(title);
    }


    @Override
    public void showPurchaseActions(int gameId, int serialId) {
        // The buy and delete panel replaces the price panel; the listeners are created anew on
        // each call and capture these ids.
        getBind().purchaseLayout.setVisibility(View.VISIBLE);
        getBind().priceLayout.setVisibility(View.GONE);
        getBind().purchaseButton.setOnClickListener(new DetailPurchaseListener(this, gameId, serialId));
        getBind().deleteButton.setOnClickListener(new DetailDeleteListener(this, gameId, serialId));
    }

    @Override
    public void loadUrl(String url) {
        // Text content is hidden and the status layout shows loading until onSuccess switches it
        // to SUCCESS.
        getBind().contentLayout.setVisibility(View.GONE);
        getBind().statusLayout.setStatus(LoadingLayout.LOADING);
        getBind().webLayout.loadUrl(url);
        getBind().statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        getBind().statusLayout.setStatus(LoadingLayout.SUCCESS);
    }

    @Override
    public void onErrorEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter can still be null here when onViewCreate finished the page before creating
        // it.
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void showUseActions(int gameId, int serialId) {
        // The use panel replaces the price panel; the close button just finishes the page.
        getBind().actionLayout.setVisibility(View.VISIBLE);
        getBind().priceLayout.setVisibility(View.GONE);
        getBind().closeButton.setOnClickListener(new DetailCloseListener(this));
        getBind().actionButton.setOnClickListener(new DetailActionListener(this, gameId, serialId));

    }


    @Override
    public void showPrice(String title, String price, String originPrice, int gameId, int serialId) {
        getBind().priceLayout.setVisibility(View.VISIBLE);
        // The total reads as the label, a colon and the price string, for example "Total:30" when
        // the label is "Total" and the price is "30".
        getBind().totalPriceText.setText(getString(R.string.steam_game_total) + ":" + price);
        getBind().originPriceText.setText(originPrice);
        // Strike-through is added to the paint's existing flags.
        getBind().originPriceText.getPaint().setFlags(getBind().originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The buy listener shows price and title in its confirmation, and the purchase happens
        // only after confirming.
        getBind().buyButton.setOnClickListener(new DetailBuyListener(this, gameId, serialId, price, title));
    }

    @Override
    public void addJsInterface(Object bridge, String name) {
        // The bridge object is exposed to the page's JavaScript under the given name.
        getBind().webLayout.addJavascriptInterface(bridge, name);
    }

    @Override
    public void onError(String message, int code) {
        showError(message);
    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onProgress(int progresss) {

    }


    /** Buys the serial straight away. */
    static class DetailPurchaseListener implements View.OnClickListener {
        final GameExtendDetailActivity activity;

        DetailPurchaseListener(GameExtendDetailActivity activity, int gameId, int serialId) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Calls purchase without a confirmation dialog, unlike DetailBuyListener; the ids
            // given to the constructor are not stored.
            activity.presenter.purchase();
        }
    }

    /** Removes the serial from the player's list. */
    static class DetailDeleteListener implements View.OnClickListener {
        final GameExtendDetailActivity activity;
        final int gameId;
        final int serialId;

        DetailDeleteListener(GameExtendDetailActivity activity, int gameId, int serialId) {
            this.activity = activity;
            this.gameId = gameId;
            this.serialId = serialId;
        }

        @Override
        public void onClick(View v) {
            // The ids captured when showPurchaseActions ran are passed on as they are.
            activity.presenter.delete(gameId, serialId);
        }
    }

    /**
     * The use panel's close button: it leaves the page without calling the presenter.
     */
    static class DetailCloseListener implements View.OnClickListener {
        final GameExtendDetailActivity activity;

        DetailCloseListener(GameExtendDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** Makes the serial the game's default. */
    static class DetailActionListener implements View.OnClickListener {
        final GameExtendDetailActivity activity;
        final int gameId;
        final int serialId;

        DetailActionListener(GameExtendDetailActivity activity, int gameId, int serialId) {
            this.activity = activity;
            this.gameId = gameId;
            this.serialId = serialId;
        }

        @Override
        public void onClick(View v) {
            // Which serial becomes the default depends on the ids captured when showUseActions
            // ran.
            activity.presenter.setDefault(gameId, serialId);
        }
    }

    /** Asks before buying the serial at the shown price. */
    static class DetailBuyListener implements View.OnClickListener {
        final GameExtendDetailActivity activity;
        final String price;
        final String title;

        DetailBuyListener(GameExtendDetailActivity activity, int gameId, int serialId, String price, String title) {
            this.activity = activity;
            this.price = price;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            // The message formats game_extend_buy_refer with the price first and the title second;
            // cancel only dismisses.
            DialogFactory.createDialog(activity, activity.getString(R.string.game_extend_title),
                    String.format(activity.getString(R.string.game_extend_buy_refer), price, title),
                    activity.getString(R.string.cancel), new TellanorDialog.DialogListener() {
                        @Override
                        protected void onClick(View view, Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, activity.getString(R.string.sure), new TellanorDialog.DialogListener() {
                        @Override
                        protected void onClick(View view, Dialog dialog) {
                            // The dialog is dismissed before purchase, so it is gone whatever the
                            // presenter then shows.
                            dialog.dismiss();
                            activity.presenter.purchase();
                        }
                    });
        }
    }
}
