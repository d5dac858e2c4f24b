package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.webView.X5WebView;
import cn.tellanor.models.common.widget.LoadingLayout;

/** Binding of activity_game_extend_detail: the page in the web view or a text, and the action panels. */
public class ActivityGameExtendDetailBinding extends ViewDataBinding {
    public final X5WebView webLayout;
    public final LoadingLayout statusLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout purchaseLayout;
    public final LinearLayout actionLayout;
    public final TextView headerTitleText;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView totalPriceText;
    public final TextView originPriceText;
    public final Button buyButton;
    public final Button purchaseButton;
    public final Button deleteButton;
    public final Button closeButton;
    public final Button actionButton;

    public ActivityGameExtendDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webLayout = root.findViewById(R.id.web_layout);
        statusLayout = root.findViewById(R.id.status_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        priceLayout = root.findViewById(R.id.price_layout);
        purchaseLayout = root.findViewById(R.id.purchase_layout);
        actionLayout = root.findViewById(R.id.action_layout);
        headerTitleText = root.findViewById(R.id.header_title_text);
        titleText = root.findViewById(R.id.title_text);
        contentText = root.findViewById(R.id.content_text);
        totalPriceText = root.findViewById(R.id.total_price_text);
        originPriceText = root.findViewById(R.id.origin_price_text);
        buyButton = root.findViewById(R.id.buy_button);
        purchaseButton = root.findViewById(R.id.purchase_button);
        deleteButton = root.findViewById(R.id.delete_button);
        closeButton = root.findViewById(R.id.close_button);
        actionButton = root.findViewById(R.id.action_button);
        root.setTag(null);
        setRootTag(root);
    }

    public void setHeaderTitle(String title) { headerTitleText.setText(title); }
    public void setTitle(String title) { titleText.setText(title); }
    public void setContent(String content) { contentText.setText(content); }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
