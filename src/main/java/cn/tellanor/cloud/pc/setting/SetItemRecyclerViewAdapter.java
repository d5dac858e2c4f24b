/*
 * Binds a fixed array of option strings into a single-choice RecyclerView list whose ticked row
 * mirrors an integer stored under a config key through GeneralUtils. Each bind reads the stored
 * value and ticks the row whose position matches. A tap writes the tapped position back, redraws
 * every row, then passes the tapped text to the listener. Keys containing
 * CONFIG_SET_JSHARER_DISPLAY_SIZE store a number that differs from the row position, so the two
 * static mapping methods convert between stored value and row in each direction.
 */
package cn.tellanor.cloud.pc.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.widget.SettingItem;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

/**
 * {@link RecyclerView.Adapter} that displays setting items and makes a call to the
 * specified {@link SetListFragment.OnListFragmentInteractionListener}.
 */
public class SetItemRecyclerViewAdapter extends RecyclerView.Adapter<SetItemRecyclerViewAdapter.ViewHolder> {

    private final String[] mValues;
    private final SetListFragment.OnListFragmentInteractionListener mListener;
    private  String mConfigName;
    private Context mContext;
    /**
     * -1 means no VIP row; otherwise it is the row index whose title drawables are cleared on
     * bind.
     */
    int mVipPosition = -1;
    /**
     * Fallback passed to GeneralUtils.GetConfigByKey when the key has no stored value yet.
     */
    private int mDefaultSelect = 0;
    public SetItemRecyclerViewAdapter(Context context, String[] items, String configName,int defaultSelectPostion, SetListFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mConfigName = configName;
        mContext = context;
        mListener = listener;
        this.mDefaultSelect = defaultSelectPostion;
    }

    public void setVipPosition(int vipPosition){
        mVipPosition = vipPosition;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_setlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues[position];
        holder.mSettingItem.SetTitle(holder.mItem);
        holder.mSettingItem.SetDesc("");

        // Display-size keys store a value that must be converted to a row first; for example,
        // stored 0 becomes row 1, so row 1 gets the tick.
        if (mConfigName.contains("CONFIG_SET_JSHARER_DISPLAY_SIZE")){
            holder.mSettingItem.SetSelectIcon(GetShowJsharerDisplaySize(GeneralUtils.GetConfigByKey(mContext, mConfigName, mDefaultSelect)) == position);
        }else {
            holder.mSettingItem.SetSelectIcon(GeneralUtils.GetConfigByKey(mContext, mConfigName, mDefaultSelect) == position);
        }
        // Only the last row hides its divider line.
        if (position == mValues.length-1){
            holder.mSettingItem.SetBottomLineVisible(false);
        } else {
            holder.mSettingItem.SetBottomLineVisible(true);
        }
        // The VIP row gets all four title drawables set to null.
        if (mVipPosition != -1 && mVipPosition==position){
            UserInfoUtils.getInstances(holder.itemView.getContext()).GetUserinfo();
            holder.mSettingItem.setTitleDrawable(null,null,null,null);
        }

        // The listener captures this bind's position; it stays correct because every tap calls
        // notifyDataSetChanged, which rebinds each row with a fresh listener.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVipPosition != -1 && mVipPosition==position){
                    UserInfoUtils.getInstances(holder.itemView.getContext()).GetUserinfo();
                    int tpos = position;
                    // Row 0 saves 3, and rows 1 to 3 save 0 to 2, so the stored value is not the
                    // row index.
                    if (mConfigName.contains("CONFIG_SET_JSHARER_DISPLAY_SIZE")){
                        tpos = getJsharerDisplaySizePostion(position);
                    }
                    GeneralUtils.SetConfigByKey(mContext, mConfigName, tpos);
                    // A full redraw is needed so the previously ticked row loses its icon while
                    // the new row gains it.
                    notifyDataSetChanged();
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }else{
                    int tpos = position;
                    if (mConfigName.contains("CONFIG_SET_JSHARER_DISPLAY_SIZE")){
                        tpos = getJsharerDisplaySizePostion(position);
                    }
                    GeneralUtils.SetConfigByKey(mContext, mConfigName, tpos);
                    notifyDataSetChanged();
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public String mItem;
        private SettingItem mSettingItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // If the layout lacks a SettingItem with id setlist_item, this is null and the later
            // bind calls fail.
            mSettingItem = (SettingItem) view.findViewById(R.id.setlist_item);
        }

    }

    TellanorDialog dialog;

    /**
     * 将保存的显示尺寸配置值转换为列表中的位置
     */
    public static int GetShowJsharerDisplaySize(int index) {

        int lRet = 0;
        // Stored 0, 1 and 2 map to rows 1, 2 and 3; stored 3 and -1 both map to row 0; any other
        // value is used as the row unchanged.
        switch (index) {
            case -1:

                lRet = 0;
                break;
            case 0:

                lRet = 1;
                break;
            case 1:

                lRet = 2;
                break;
            case 2:

                lRet = 3;
                break;
            case 3:
                lRet = 0;
                break;
            default:
                lRet = index;
        }

        return lRet;
    }

    /**
     * 将列表中的位置转换为要保存的显示尺寸配置值
     */
    public static int getJsharerDisplaySizePostion(int selIndex) {

        int pretCode = 0;
        // Inverse of GetShowJsharerDisplaySize for rows 0 to 3: row 0 saves 3, and row n saves
        // n-1, while other rows pass through. Round trip example: row 2 saves 1, and 1 reads back
        // as row 2.
        switch (selIndex) {

            case 0:
                pretCode = 3;
                break;
            case 1:

                pretCode = 0;
                break;
            case 2:

                pretCode = 1;
                break;
            case 3:

                pretCode = 2;
                break;
            default:
                pretCode = selIndex;

        }

        return pretCode;
    }
}
