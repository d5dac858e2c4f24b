package cn.tellanor.models.common.util.adapter;

import java.util.LinkedHashMap;

/**
 * Binds one ChainAdapter item; map is the per-position cache of the adapter.
 */
public interface IChainAdapterCall<T> {
    void onBindViewHolder(ChainAdapter adapter, BaseViewHolder holder, int position, int type, T bean, LinkedHashMap<Integer, Object> map);
}
