package cn.tellanor.client.mobile.gamesave.view;

/** What ExtendPresenter shows on an extension's detail page. */
public interface ExtendDetailView {
    void hideAllPanels();

    void setBarTitle(String title);

    void loadUrl(String url);

    void showTextContent(String content, String title);

    void addJsInterface(Object bridge, String name);

    /** Close and use (make it the game's default serial): for a serial the player owns. */
    void showUseActions(int gameId, int serialId);

    /** The price with a buy button: for a serial on sale. */
    void showPrice(String title, String price, String originPrice, int gameId, int serialId);

    /** Buy or delete: for a serial in the player's list that is not on sale. */
    void showPurchaseActions(int gameId, int serialId);

    void onError(String message, int code);
}
