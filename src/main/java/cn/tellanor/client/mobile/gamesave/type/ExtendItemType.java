package cn.tellanor.client.mobile.gamesave.type;

/** The row types of the exclusive extension list; each ordinal is a view type of the list's adapter. */
public enum ExtendItemType {
    ITEM_USED_TITLE,
    ITEM_NO_USED_TITLE,
    ITEM_USED,
    ITEM_NO_USED,
    ITEM_GREET
}
