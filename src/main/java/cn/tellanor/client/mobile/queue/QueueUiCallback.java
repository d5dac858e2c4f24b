package cn.tellanor.client.mobile.queue;

/** The queue's progress as a page shows it: the join answered, and the user's place in the region's queue. */
public interface QueueUiCallback {
    void onJoined(int regionId);

    void onPosition(int position, int queueSize);
}
