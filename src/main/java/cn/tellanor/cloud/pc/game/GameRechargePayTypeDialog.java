/*
 * Lists the payment methods for one chosen recharge amount. Tapping a row asks PayUtils for an
 * order of that amount through the matching channel. The constructor stores the methods and the
 * amount, and initData shows the price and builds the PayUtils instance and the list adapter. Pay
 * results from PayUtils are relayed to whatever listener setPayListener stored, and dismiss
 * releases PayUtils.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.recharge.RechargeResponBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.DialogPaytypelistBinding;
import cn.tellanor.cloud.pc.databinding.ItemPaytypeBinding;
import cn.tellanor.cloud.pc.pay.PayUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.widget.PopDialog;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class GameRechargePayTypeDialog extends PopDialog<DialogPaytypelistBinding> {

    private PayUtils.OnPayResultListener mOnPayResultListener;
    private List<RechargeResponBean.DataBean.PaymentMethodsBean> mList = new ArrayList<>();
    private Context mContext;
    private RechargeResponBean.DataBean.NumListBean mSelectNum;
    /**
     * The amount to pay, read by the price label and by every row's click handler. It stays 0 when
     * no amount was selected and is rewritten each time a row is bound.
     */
    private double mRmb = 0;

    public GameRechargePayTypeDialog(Context context, List<RechargeResponBean.DataBean.PaymentMethodsBean> list, RechargeResponBean.DataBean.NumListBean selectNum) {
        super(context);
        mList = list;
        this.mContext = context;
        // A null selectNum leaves mSelectNum null and mRmb at 0.
        if (selectNum != null) {
            mSelectNum = selectNum;
            mRmb = mSelectNum.getCurrency_value();
        }
    }

    public void setPayListener(PayUtils.OnPayResultListener listener) {
        mOnPayResultListener = listener;
    }

    private PayUtils mPayUtil;
    public SimpleAdapterHelper.IAdapter mAdapter;

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        GeneralUtils.hideBottomUIMenu(getWindow());
        // The label uses the value from the constructor, because it is set before any row is
        // bound.
        getBind().tvPrice.setText(StringUtil.getNumberNoZero(mRmb));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        getBind().paytypeRv.setLayoutManager(mLayoutManager);
        mPayUtil = new PayUtils(mContext);
        // The wrapper reads mOnPayResultListener at callback time. A listener set after initData
        // is therefore still notified, and a missing listener makes results go nowhere.
        mPayUtil.setListener(new PayUtils.OnPayResultListener() {
            @Override
            public void onSuc() {
                if (mOnPayResultListener != null) {
                    mOnPayResultListener.onSuc();
                }
            }

            @Override
            public void onFailed() {
                if (mOnPayResultListener != null) {
                    mOnPayResultListener.onFailed();
                }
            }
        });
        mAdapter = SimpleAdapterHelper.initSimpleNewAdapter(getBind().paytypeRv, new SimpleAdapterHelper.ISimpleCallNew<RechargeResponBean.DataBean.PaymentMethodsBean, ItemPaytypeBinding>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_paytype;
            }

            @Override
            public void onBindData(ItemPaytypeBinding binding, RechargeResponBean.DataBean.PaymentMethodsBean bean, int position) {
                //控制cny的汇率显示 优先cny
                mRmb = mSelectNum.getCurrency_value();
                // When the item has no currency value, the amount is derived from gold: 500 gold
                // at a rate of 100 gives 5.0. Because this is floating-point division, a rate of 0
                // gives Infinity, or NaN for 0 gold, rather than an exception.
                if (mRmb <= 0) {
                    mRmb = mSelectNum.getGold_value() * 1.0 / (bean.getCurrency_gold_rate() * 1.0);
                }
                // Method names are matched exactly against the three known ones. Any other name
                // leaves the row's text, icon and click listener untouched.
                if (bean.getPayment_method().equals("alipay")) {
                    binding.nameTv.setText(R.string.alipay);
                    binding.typeIcon.setBackgroundResource(R.drawable.alipay_icon);
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // mRmb is read when the row is clicked, not when it was bound. The
                            // order therefore uses the value left by the most recent binding of
                            // any row.
                            mPayUtil.getAliPayOrder(0, mRmb, 0, 0, null);
                        }
                    });
                } else if (bean.getPayment_method().equals("wxpay")) {
                    binding.nameTv.setText(R.string.wx_pay);
                    binding.typeIcon.setBackgroundResource(R.drawable.wxpay_icon);
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mPayUtil.getWxPayOrder(0, mRmb, 0, 0, null);
                        }
                    });
                } else if (bean.getPayment_method().equals("qqpay")) {
                    binding.nameTv.setText(R.string.qq_pay);
                    binding.typeIcon.setBackgroundResource(R.drawable.qqpay_icon);
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mPayUtil.getQQPayOrder(0, mRmb, 0, 0, null);
                        }
                    });
                }
            }
        });
        // Data is added after the adapter is attached, and notifyDataChanged makes the rows bind.
        mAdapter.addAllData(mList);
        mAdapter.notifyDataChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss before initData has created PayUtils.
        if (null != mPayUtil){
            mPayUtil.onDestory();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_paytypelist;
    }

}
