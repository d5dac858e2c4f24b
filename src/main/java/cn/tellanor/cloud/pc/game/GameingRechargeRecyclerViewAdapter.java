/*
 * Binds recharge amount entries to grid tiles, tracks which tile is highlighted, and reports
 * choices to an OnListInteractionListener. A tile whose gold value is 0 or less is treated as the
 * custom-amount tile: its hint text is shown, and tapping it also opens a TellanorDialog where the
 * user types an amount. That amount must parse as an int and be a multiple of 500 before it is
 * passed to onListCustomGold; on success the highlight is cleared. Every selection change calls
 * notifyDataSetChanged, so all tiles redraw with the new highlight.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.recharge.RechargeResponBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.widget.TellanorEditText;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.NetImageButton;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link  RechargeResponBean.DataBean.NumListBean} and makes a call to the
 * specified {@link GameingRechargeRecyclerViewAdapter.OnListInteractionListener}.
 */
public class GameingRechargeRecyclerViewAdapter extends RecyclerView.Adapter<GameingRechargeRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the list the dialog passes in, so entries the dialog added before building the
     * adapter, such as the custom tile, are rendered too.
     */
    private final List<RechargeResponBean.DataBean.NumListBean> mValues;
    private final OnListInteractionListener mListener;
    private Context mContext;
    /**
     * Adapter position of the highlighted tile; -1 means no tile is highlighted.
     */
    private int mSelectPostion = -1;
    private int mCustomGoldValue = 0;
    public GameingRechargeRecyclerViewAdapter(Context context, List<RechargeResponBean.DataBean.NumListBean> items, OnListInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gameing_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mNetImageButton.SetImageUrl( holder.mItem.getBg_url(),holder.mItem.getOnfocus_url());

        // The highlight is recomputed from mSelectPostion on every bind, so a recycled view never
        // keeps an old selected state.
        holder.mNetImageButton.SetSelect(mSelectPostion == position ? true : false);
        holder.mNetImageButton.SetStr(holder.mItem.getGold_string(),holder.mItem.getCurrency_string());


        // The custom hint shows only for gold values of 0 or less, such as the -1 custom entry;
        // the click handler below uses this visibility to detect the custom tile.
        holder.mCustomTips.setVisibility(holder.mItem.getGold_value() > 0 ? View.GONE : View.VISIBLE);

        holder.mCustomTips.setTextColor(mContext.getResources().getColor(mSelectPostion == position ?  R.color.white :  R.color.gameing_recharge_textcolor));

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                        // The position captured at bind time is used here; the full refresh below
                        // rebinds every tile, which renews the captured position for each
                        // listener.
                        mSelectPostion = position;
                        mListener.onListFragmentInteraction(holder.mItem);
                        LogUtils.i("ZQ","goldvalue=="+holder.mItem.getGold_value());
                        if(holder.mCustomTips.getVisibility() == View.VISIBLE){//点击的是自定义 需要弹窗，验证最后等等
                            ShowCustomDialog();
                        }
                        // Redraws every tile, so the previously highlighted tile loses its
                        // selected image and white text.
                        notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 显示自定义金额的弹窗，弹窗会有一些验证
     */
    private void ShowCustomDialog() {
        View layout = View.inflate(mContext,R.layout.layout_custom_recharge_2btn,null);
        final TellanorDialog tDialog = new TellanorDialog(mContext);
        tDialog.BuildCustomView(layout);
        GeneralUtils.hideBottomUIMenu(tDialog.getWindow());
        final TellanorEditText tEditText = (TellanorEditText) layout.findViewById(R.id.dilaog_goldnum_etx);
        // Number-only input limits the keyboard to digits, but the text is still checked when OK
        // is pressed.
        tEditText.getEdittext().setInputType(InputType.TYPE_CLASS_NUMBER);
        tEditText.getEdittext().setHint(mContext.getString(R.string.gameing_recharge_custom_hint));


        Button canelBtn = (Button) layout.findViewById(R.id.cancel_btn);
        canelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tDialog.dismiss();
            }
        });


        Button okBtn = (Button) layout.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customStr = tEditText.getText();
                // Empty input shows an error and leaves the dialog open.
                if(TextUtils.isEmpty(customStr)){
                    tEditText.SetErrorMessage(mContext.getString(R.string.gameing_recharge_custom_dialog_tips2));
                    return;
                }

                try{
                    // Values outside int range, such as 99999999999, make parseInt throw, so they
                    // land in the catch below.
                    int i = Integer.parseInt(customStr);
                    // Example: 1500 passes, while 1200 leaves a remainder of 200, shows the error
                    // and keeps the dialog open.
                    if(i % 500 != 0){//是否是500的倍数
                        tEditText.SetErrorMessage(mContext.getString(R.string.gameing_recharge_custom_dialog_tips));
                        return;
                    }

                    if(null != mListener){
                        // Clears the highlight because the chosen amount is not one of the listed
                        // tiles; the dialog closes only when a listener is set.
                        mSelectPostion = -1;
                        mListener.onListCustomGold(i);
                        notifyDataSetChanged();
                        tDialog.dismiss();
                    }


                }catch (NumberFormatException e){
                    tEditText.SetErrorMessage(mContext.getString(R.string.gameing_recharge_custom_dialog_tips3));
                    e.printStackTrace();
                    return;
                }
            }
        });

        tDialog.show();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * 列表点击的回调
     */
    public interface OnListInteractionListener {
        void onListFragmentInteraction(RechargeResponBean.DataBean.NumListBean item);
        /**
         * 自定义金额的回调
         * @param fixNumber
         */
        void onListCustomGold(int fixNumber);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final NetImageButton mNetImageButton;
        public  RechargeResponBean.DataBean.NumListBean mItem;
        public TextView mCustomTips;
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCustomTips =  (TextView) view.findViewById(R.id.custom_tv);
            mNetImageButton =  (NetImageButton) view.findViewById(R.id.netimagebutton);
        }


    }
}
