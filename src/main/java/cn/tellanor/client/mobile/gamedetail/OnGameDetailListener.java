package cn.tellanor.client.mobile.gamedetail;

/** Told by the detail and video tabs when what they show changes (events, and the page or video it concerns). */
public interface OnGameDetailListener {
    void onStatusChanged(int events, String url);
}
