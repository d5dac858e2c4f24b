/*
 * Renders VIP charge points as selectable rows showing the name, the current price and, when it
 * differs, a struck-through original price. The tapped row's position is stored and reported
 * through OnListInteractionListener. notifyDataSetChanged then rebinds every row with either the
 * selected or the normal background and text color. Because a single position is stored, at most
 * one row is highlighted at a time.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.ChargePointBean;
import cn.tellanor.models.common.util.ViewUtils;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link  ChargePointBean} and makes a call to the
 * specified {@link GameingVipListRecyclerViewAdapter.OnListInteractionListener}.
 */
public class GameingVipListRecyclerViewAdapter extends RecyclerView.Adapter<GameingVipListRecyclerViewAdapter.ViewHolder> {

    private final List<ChargePointBean> mValues;
    private final OnListInteractionListener mListener;
    private Context mContext;
    /**
     * Position of the highlighted row; it is -1 until the first tap, so no row starts selected.
     */
    private int mSelectPostion = -1;
    public GameingVipListRecyclerViewAdapter(Context context, List<ChargePointBean> items, OnListInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gamesetting_dialog_buy_vip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mOrignPriceTv.setVisibility(holder.mItem.getOrigin_gold() != holder.mItem.getGold() ? View.VISIBLE : View.GONE);//看原价格 跟现在的价钱是不是不一样， 一样就不显示，不一样要显示
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing; it runs on
        // every bind, whether the view is shown or hidden, so recycled views keep the line.
        holder.mOrignPriceTv.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);  //设置删除横线


        holder.mChargepointNameTv.setText(holder.mItem.getName());
        // The original price gets the gold-coin label appended, while the current price below is
        // shown as a bare number.
        holder.mOrignPriceTv.setText(holder.mItem.getOrigin_gold() +  mContext.getResources().getString(R.string.tellanor_gcoin_lab));
        holder.mNowPriceTv.setText(holder.mItem.getGold() + "");

        // The selected row gets a colorTextPrimary name on the select background; every other row
        // gets gray_92 on the normal background.
        holder.mChargepointNameTv.setTextColor(mContext.getResources().getColor(position == mSelectPostion ?  R.color.colorTextPrimary : R.color.gray_92));

        holder.mRootLayout.setBackgroundResource(position == mSelectPostion ?  R.drawable.gameing_setting_item_select : R.drawable.gameing_setting_item_normal);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                if (null != mListener) {
                    // The position is stored before the callback and refresh, so the rebind
                    // highlights this row and clears the previous one; with no listener set, a tap
                    // changes nothing.
                    mSelectPostion = position;
                    mListener.onListFragmentInteraction(holder.mItem);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * 列表点击的回调
     */
    public interface OnListInteractionListener {
        void onListFragmentInteraction(ChargePointBean item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RelativeLayout mRootLayout;
        public final TextView mChargepointNameTv;
        public final TextView mOrignPriceTv;
        public final TextView mNowPriceTv;
        public ChargePointBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRootLayout = (RelativeLayout)view.findViewById(R.id.chargepoint_item_root);
            mChargepointNameTv =  (TextView) view.findViewById(R.id.chargepoint_name);
            mOrignPriceTv =  (TextView) view.findViewById(R.id.orgin_price_tv);
            mNowPriceTv =  (TextView) view.findViewById(R.id.current_price_tv);
        }
    }
}
