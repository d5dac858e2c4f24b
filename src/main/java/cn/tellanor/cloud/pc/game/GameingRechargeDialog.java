/*
 * Shows a full-width recharge dialog that lists purchasable gold amounts in a three-column grid,
 * built from the RechargeResponBean passed in. When the first payment method allows custom
 * payment, an extra entry with gold value -1 is appended, and the adapter renders it as the
 * custom-amount tile. Choices arrive through the adapter's listener callbacks: a preset tile is
 * stored in mCurrentSelect and used when the buy button is clicked, while a validated custom
 * amount is used at once. Either path opens GameRechargePayTypeDialog with the payment methods and
 * the chosen amount, then dismisses this dialog.
 */
package cn.tellanor.cloud.pc.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.recharge.RechargeResponBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.models.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GameingRechargeDialog extends Dialog implements View.OnClickListener,GameingRechargeRecyclerViewAdapter.OnListInteractionListener {

    private GameingRechargeRecyclerViewAdapter mAdapter;

    private RecyclerView mChargepointRv;
    private Button mBuyBtn;
    private List<RechargeResponBean.DataBean.NumListBean> mList = new ArrayList<>();
    private List<RechargeResponBean.DataBean.PaymentMethodsBean> mPaymentList = new ArrayList<>();
    /**
     * Optional dialog shown beneath this one; when set, its window gets the bottom system UI
     * hidden again after the payment dialog closes.
     */
    private Dialog mFatherDialog = null;
    /**
     * Last tile the adapter reported as tapped; it stays null until a tile is tapped, and while
     * null the buy button does nothing.
     */
    private RechargeResponBean.DataBean.NumListBean mCurrentSelect;
    private Context mContext;
    private RechargeResponBean mRechargeResponBean;
    public GameingRechargeDialog(@NonNull Context context,RechargeResponBean bean,Dialog fatherDialog) {
        super(context, R.style.CostomStyle);
        mContext = context;
        mFatherDialog = fatherDialog;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_gameing_rechrage_rv);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = getWindow();
        win.getDecorView().setPadding(0,0,0,0);//消除边距

        android.view.WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);


        // setLayout is called again after the list is prepared, with WRAP_CONTENT height, so that
        // later call sets the final height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        GeneralUtils.hideBottomUIMenu(win);
        // mContext is cast to Activity here, so this dialog must be built with an Activity context
        // or dismissing it throws ClassCastException.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu((Activity) mContext);
            }
        });

        mRechargeResponBean = bean;
        // The custom entry below is added to the list returned here, which is the same list later
        // handed to the adapter.
        mList = mRechargeResponBean.getData().getNum_list();
        mPaymentList = mRechargeResponBean.getData().getPayment_methods();


        // Only the first payment method is checked for custom_pay; later methods do not affect
        // whether the custom tile appears.
        if(mPaymentList != null && mPaymentList.size() > 0){

            RechargeResponBean.DataBean.PaymentMethodsBean methodsBean = mPaymentList.get(0);
            if(methodsBean.getCustom_pay() == 1){//自定义充值 就放到数据列表
                RechargeResponBean.DataBean.NumListBean customBean = new RechargeResponBean.DataBean.NumListBean();
                // -1 marks the custom tile: the adapter shows its custom hint for gold values of 0
                // or less, and onClick rejects those values, so this entry can only proceed
                // through the custom-amount dialog.
                customBean.setGold_value(-1);
                customBean.setOnfocus_url(methodsBean.getCustom_pay_onfocus_url());
                customBean.setBg_url(methodsBean.getCustom_pay_bg_url());

                mList.add(customBean);
            }

        }


        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);




        InitView(context);


    }

    public static void ShowRechargeDialog(Context context,Dialog fatherDialog){

    }


    private void InitView(Context context) {
        mChargepointRv = (RecyclerView) findViewById(R.id.chargepoint_rv);
        mBuyBtn = (Button) findViewById(R.id.buy_game_btn);
        mBuyBtn.setOnClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mChargepointRv.setLayoutManager(layoutManager);

        mChargepointRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every tile gets px_90 on its left and right and px_86 below; the check below
                // drops the bottom gap for positions above size-4 and above 2, e.g. with 7 items,
                // positions 4, 5 and 6 get 0.
                outRect.right = getContext().getResources().getDimensionPixelOffset(R.dimen.px_90);
                outRect.top = 0;
                outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.px_90);;
                outRect.bottom = getContext().getResources().getDimensionPixelOffset(R.dimen.px_86);;

                if(mList.size() - 4 < parent.getChildAdapterPosition(view) && parent.getChildAdapterPosition(view) > 2){//末尾三项（非首行）不留底部间距
                    outRect.bottom = 0;

                }

            }
        });
        mAdapter = new GameingRechargeRecyclerViewAdapter(context,mList,this);
        mChargepointRv.setAdapter(mAdapter);
        findViewById(R.id.close_dialog_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
        // Nothing happens until a preset tile is chosen; the custom tile (gold -1) is also stopped
        // here, because its amount arrives through onListCustomGold instead.
        if(mCurrentSelect == null || mCurrentSelect.getGold_value() <= 0)
        {
            return;
        }

        GameRechargePayTypeDialog tGameRechargePayTypeDialog = new GameRechargePayTypeDialog(mContext,mPaymentList,mCurrentSelect);
        // By the time the payment dialog closes, this dialog is already gone, so the bottom UI is
        // hidden again on the father dialog's window.
        tGameRechargePayTypeDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mFatherDialog != null){
                    GeneralUtils.hideBottomUIMenu(mFatherDialog.getWindow());
                }
            }
        });
        tGameRechargePayTypeDialog.show();
        // This dialog closes right after the payment dialog is shown, so only the payment dialog
        // stays on screen.
        dismiss();
    }

    @Override
    public void onListFragmentInteraction(RechargeResponBean.DataBean.NumListBean item) {
        // Only records the choice; the purchase flow starts when the buy button is clicked.
        mCurrentSelect = item;

    }

    @Override
    public void onListCustomGold(int fixNumber) {//自定义金额已经输入正确了，取到的值是可用的数值
        // The adapter has already checked that the amount is a multiple of 500; a fresh bean
        // carrying only that gold value goes to the payment dialog, which then follows the same
        // path as onClick.
        RechargeResponBean.DataBean.NumListBean tNumListBean = new RechargeResponBean.DataBean.NumListBean();
        tNumListBean.setGold_value(fixNumber);
        GameRechargePayTypeDialog tGameRechargePayTypeDialog = new GameRechargePayTypeDialog(mContext,mPaymentList,tNumListBean);
        tGameRechargePayTypeDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mFatherDialog != null){
                    GeneralUtils.hideBottomUIMenu(mFatherDialog.getWindow());
                }
            }
        });
        tGameRechargePayTypeDialog.show();
        dismiss();
    }
}
