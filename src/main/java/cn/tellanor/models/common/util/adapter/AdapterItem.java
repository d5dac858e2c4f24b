package cn.tellanor.models.common.util.adapter;

/**
 * A list model that tells the adapter which item layout type it is.
 */
public interface AdapterItem {
    int getModelItemType();
}
