package cn.tellanor.models.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps content and shows a state page over it. Status: 0 success (content shown), 1 empty, 2 error,
 * 3 no network, 4 loading, 5 timeout. On error, no network and timeout a tap on the page calls onReload.
 */
public class LoadingLayout extends FrameLayout {
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;
    public static final int TIMEOUT = 5;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final LinearLayout mStateView;
    private final ImageView mStateImage;
    private final TextView mStateText;
    private OnReloadListener mReloadListener;
    private int mStatus = SUCCESS;
    private int mEmptyImage;
    private String mEmptyText = "暂无数据";

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setClickable(true);
        mStateImage = new ImageView(context);
        mStateText = new TextView(context);
        mStateText.setGravity(Gravity.CENTER);
        mStateView.addView(mStateImage);
        mStateView.addView(mStateText);
        mStateView.setVisibility(GONE);
        mStateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReloadListener != null && (mStatus == ERROR || mStatus == NO_NETWORK || mStatus == TIMEOUT)) {
                    mReloadListener.onReload(v);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setStatus(mStatus);
    }

    public void setReloadListener(OnReloadListener listener) {
        mReloadListener = listener;
    }

    /**
     * With true the layout starts out in the loading state.
     */
    public void setFirstVisible(boolean visible) {
        if (visible) {
            setStatus(LOADING);
        }
    }

    public void setEmptyImage(int resId) {
        mEmptyImage = resId;
        if (mStatus == EMPTY) {
            setStatus(EMPTY);
        }
    }

    public void setEmptyText(String text) {
        mEmptyText = text;
        if (mStatus == EMPTY) {
            setStatus(EMPTY);
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
        if (mStateView.getParent() == null) {
            addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        if (status == SUCCESS) {
            mStateView.setVisibility(GONE);
            return;
        }
        mStateView.setVisibility(VISIBLE);
        mStateImage.setVisibility(status == EMPTY && mEmptyImage != 0 ? VISIBLE : GONE);
        if (status == EMPTY && mEmptyImage != 0) {
            mStateImage.setImageResource(mEmptyImage);
        }
        switch (status) {
            case EMPTY:
                mStateText.setText(mEmptyText);
                break;
            case ERROR:
                mStateText.setText("加载失败，点击重试");
                break;
            case NO_NETWORK:
                mStateText.setText("网络不可用，点击重试");
                break;
            case LOADING:
                mStateText.setText("加载中...");
                break;
            case TIMEOUT:
                mStateText.setText("加载超时，点击重试");
                break;
            default:
                mStateText.setText("");
                break;
        }
    }
}
