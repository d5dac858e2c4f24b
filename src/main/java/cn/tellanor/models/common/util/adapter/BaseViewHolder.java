/*
 * A holder that only carries its item view; both adapters here create it.
 */
package cn.tellanor.models.common.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
