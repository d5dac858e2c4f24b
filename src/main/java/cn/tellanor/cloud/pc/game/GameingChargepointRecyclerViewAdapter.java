/*
 * Binds a list of ChargePointBean items into rows that show a name, the current price, an optional
 * struck-through original price, a currency icon and a coupon badge. Prices are in gold or in
 * coin, depending on the flag given at construction. A tap on a row records its position as the
 * selection, reports the item to the OnListInteractionListener and rebinds every row, so only the
 * selected row is highlighted.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.ChargePointBean;

import java.util.List;

public class GameingChargepointRecyclerViewAdapter extends RecyclerView.Adapter<GameingChargepointRecyclerViewAdapter.ViewHolder> {

    private final List<ChargePointBean> mValues;
    private final OnListInteractionListener mListener;
    private boolean mIsGold = true;
    /**
     * Index of the highlighted row; -1 means nothing is selected yet, so every row starts with the
     * normal background and gray name.
     */
    private int mSelectPostion = -1;
    private Context mContext;


    public GameingChargepointRecyclerViewAdapter(Context context, List<ChargePointBean> items, boolean isGold, OnListInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mIsGold = isGold;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gamesetting_dialog_buy_chargepoint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        // The original price shows only when it differs from the current price in the active
        // currency: in gold mode, origin_gold 100 with gold 80 shows a struck-through 100, while
        // equal values hide it.
        boolean showOrginTv = mIsGold ? (holder.mItem.getOrigin_gold() == holder.mItem.getGold() ? false : true) : (holder.mItem.getOrigin_coin() == holder.mItem.getCoin() ? false : true);
        holder.mOrignPriceTv.setVisibility(showOrginTv ? View.VISIBLE : View.GONE);
        holder.mOrignPriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mChargepointNameTv.setText(holder.mItem.getShow_name());
        holder.mOrignPriceTv.setText((mIsGold ? holder.mItem.getOrigin_gold() : holder.mItem.getOrigin_coin()) + "");
        // In gold mode a positive less_gold takes precedence over gold (less_gold 50 and gold 80
        // show 50); in coin mode coin is shown as it is.
        holder.mNowPriceTv.setText((mIsGold ? holder.mItem.getLess_gold() > 0 ? holder.mItem.getLess_gold() : holder.mItem.getGold() : holder.mItem.getCoin()) + "");
        // The coupon badge needs both gold mode and a buy_way equal to "coupon"; getBuy_way() must
        // not return null here, or equals throws.
        holder.mCounponIcon.setVisibility(holder.mItem.getBuy_way().equals("coupon") ? (mIsGold ? View.VISIBLE : View.GONE) : View.GONE);
        holder.mMoneyIcon.setBackgroundResource(mIsGold ? R.drawable.tellanor_gcoin : R.drawable.tellanor_ccoin);
        holder.mChargepointNameTv.setTextColor(mContext.getResources().getColor(position == mSelectPostion ? R.color.colorTextPrimary : R.color.gray_92));
        holder.mRootLayout.setBackgroundResource(position == mSelectPostion ? R.drawable.gameing_buy_chargepoint_select : R.drawable.gameing_buy_chargepoint_normal);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mSelectPostion = position;
                    mListener.onListFragmentInteraction(holder.mItem);
                    // Without a listener a tap changes nothing, not even the selection; with one,
                    // rebinding all rows clears the old highlight and draws the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RelativeLayout mRootLayout;
        public final ImageView mCounponIcon;
        public final TextView mChargepointNameTv;
        public final TextView mOrignPriceTv;
        public final TextView mNowPriceTv;
        public final ImageView mMoneyIcon;

        public ChargePointBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRootLayout = (RelativeLayout) view.findViewById(R.id.chargepoint_item_root);
            mCounponIcon = (ImageView) view.findViewById(R.id.counpon_icon);
            mChargepointNameTv = (TextView) view.findViewById(R.id.chargepoint_name);
            mOrignPriceTv = (TextView) view.findViewById(R.id.orgin_price_tv);
            mNowPriceTv = (TextView) view.findViewById(R.id.current_price_tv);
            mMoneyIcon = (ImageView) view.findViewById(R.id.chargepoint_money_icon);
        }
    }

    public interface OnListInteractionListener {
        void onListFragmentInteraction(ChargePointBean item);
    }
}
