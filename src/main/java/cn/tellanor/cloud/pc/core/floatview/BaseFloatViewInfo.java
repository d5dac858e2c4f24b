/*
 * Holds what a floating view shows: a game state code, titles for the gaming and game-ended
 * states, a queue name and position, a click listener, and the view's position and size. The
 * setters that return this can be chained to configure several fields in one expression, and
 * FloatViewModelHelper reads the getters to drive an IFloatView. Subclasses may override the
 * position accessors to keep values somewhere other than these fields.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.view.View;

import cn.tellanor.models.common.util.floatView.IFloatViewInfo;

public abstract class BaseFloatViewInfo implements IFloatViewInfo {
    private float mCurrentViewX;
    private float mCurrentViewY;
    private String mGammingTitle;
    private String mGameEndTitle;
    private String mQueueName;
    private int mQueuePosition = 0;

    private View.OnClickListener mFloatViewOnClickListener;
    /**
     * State codes for setState; they are plain mutable ints, and setState accepts any int without
     * checking it against them.
     */
    public static int StateNone = 0;
    public static int StateGamming = 1;
    public static int StateGameEnd = 2;
    public static int StateQueue = 3;
    private int mCurrentGameState = StateNone;

    /**
     * Stores the code as given; FloatViewModelHelper takes no action for a code matching none of
     * its cases.
     */
    public BaseFloatViewInfo setState(int mCurrentGameState) {
        this.mCurrentGameState = mCurrentGameState;
        return this;
    }

    public BaseFloatViewInfo setGameEndTitle(String mGameEndTitle) {
        this.mGameEndTitle = mGameEndTitle;
        return this;
    }

    public BaseFloatViewInfo setOnClickListener(View.OnClickListener mFloatViewOnClickListener) {
        this.mFloatViewOnClickListener = mFloatViewOnClickListener;
        return this;
    }

    public BaseFloatViewInfo setGammingTitle(String title) {
        this.mGammingTitle = title;
        return this;
    }

    public BaseFloatViewInfo setQueueName(String QueueName) {
        this.mQueueName = QueueName;
        return this;
    }

    public BaseFloatViewInfo setQueuePosition(int QueuePosition) {
        this.mQueuePosition = QueuePosition;
        return this;
    }

    /**
     * X and Y implement IFloatViewInfo, while the width and height accessors below are declared
     * only in this class.
     */
    @Override
    public void setCurrentViewX(float currentViewX) {
        this.mCurrentViewX = currentViewX;
    }

    @Override
    public void setCurrentViewY(float currentViewY) {
        this.mCurrentViewY = currentViewY;
    }

    @Override
    public float getCurrentViewX() {
        return mCurrentViewX;
    }

    @Override
    public float getCurrentViewY() {
        return mCurrentViewY;
    }

    public float getCurrentViewW() {
        return mCurrentViewW;
    }

    public void setCurrentViewW(float currentViewW) {
        this.mCurrentViewW = currentViewW;
    }

    public float getCurrentViewH() {
        return mCurrentViewH;
    }

    public void setCurrentViewH(float currentViewH) {
        this.mCurrentViewH = currentViewH;
    }

    private float mCurrentViewW;
    private float mCurrentViewH;

    public int getCurrentGameState() {
        return mCurrentGameState;
    }

    public String getGameEndTitle() {
        return mGameEndTitle;
    }

    public View.OnClickListener getOnClickListener() {
        return mFloatViewOnClickListener;
    }

    public String getGammingTitle() {
        return mGammingTitle;
    }

    public String getQueueName() {
        return mQueueName;
    }

    public int getQueuePosition() {
        return mQueuePosition;
    }

    @Override
    public String toString() {
        // Covers position, titles, queue data, listener and state, but leaves out width and
        // height.
        return new StringBuilder().append("BaseFloatViewInfo{").append("mCurrentViewX=").append(mCurrentViewX)
                .append(", mCurrentViewY=").append(mCurrentViewY).append(", mGammingTitle='")
                .append(mGammingTitle).append('\'').append(", mGameEndTitle='").append(mGameEndTitle).append('\'')
                .append(", mQueueName='").append(mQueueName).append('\'').append(", mQueuePosition=")
                .append(mQueuePosition).append(", mFloatViewOnClickListener=").append(mFloatViewOnClickListener)
                .append(", mCurrentGameState=").append(mCurrentGameState).append('}').toString();
    }
}
