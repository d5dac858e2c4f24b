package cn.tellanor.models.common.util.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Subclasses receive the parent's root view, not the parent itself. A null result makes
        // the holder wrap an empty view.
        View view = createItemViewHolder(parent.getRootView(), viewType);

        if (view == null)
            return new BaseViewHolder(new View(parent.getContext()));

        return new BaseViewHolder(view);
    }

    abstract public View createItemViewHolder(View parent, int viewType);

}
