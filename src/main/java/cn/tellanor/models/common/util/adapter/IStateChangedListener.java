package cn.tellanor.models.common.util.adapter;

public interface IStateChangedListener {
    void onViewAttachedToWindow(BaseViewHolder holder);

    void onViewDetachedFromWindow(BaseViewHolder holder);
}
