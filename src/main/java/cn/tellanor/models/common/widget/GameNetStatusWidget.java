/*
 * Horizontal status row with two text labels, one for delay and one for network speed, each
 * showing a resource label followed by a value. initView builds both labels in code with the same
 * gray color and pixel text size. SetDelay and SetNetSpeed rebuild their label text on every call
 * and color only the value part, with a span that starts right after the label.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;

public class GameNetStatusWidget extends LinearLayout {
    /**
     * Kept so the setters can look up the label strings.
     */
    private Context mContext;

    private TextView mDelayTv;
    private TextView mNetDownTv;
    private TextView mFpsLoseTv;


    public GameNetStatusWidget(Context context) {
        super(context);
        initView(context);
    }

    public GameNetStatusWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameNetStatusWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GameNetStatusWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        mDelayTv = new TextView(mContext);
        addView(mDelayTv);
        mNetDownTv = new TextView(mContext);
        addView(mNetDownTv);
        mDelayTv.setTextColor(getResources().getColor(R.color.gray_95));
        // addView without parameters gives the child LinearLayout.LayoutParams, which makes this
        // cast valid; it must come after addView, because before that getLayoutParams returns
        // null.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mNetDownTv.getLayoutParams();
        lp.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.px_64);
        mNetDownTv.setLayoutParams(lp);
        mNetDownTv.setTextColor(getResources().getColor(R.color.gray_95));
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels, so the
        // size is not scaled a second time.
        mDelayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_34));
        mNetDownTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_34));

    }

    public void SetDelay(float delay) {
        String data = mContext.getResources().getString(R.string.current_delay_lab) + delay + "ms";
        SpannableString spannableString = new SpannableString(data);
        String colorString = "#23aa37";
        // Higher bands are checked first, so each value gets exactly one color. Example: 300 is
        // not above 512 but is above 256, so it gets "#fa8323"; 100 keeps the default.
        if (delay > 512) {
            colorString = "#fb2c0a";
        } else if (delay > 256) {
            colorString = "#fa8323";
        } else if (delay > 128) {
            colorString = "#f1d51a";
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorString));
        // The span starts at the label's length, so only the value and its unit are colored.
        // Example: a 4-character label with delay 45.0 gives label + "45.0ms", and the span covers
        // indices 4 to 10.
        int start = mContext.getResources().getString(R.string.current_delay_lab).length();
        spannableString.setSpan(foregroundColorSpan, start, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mDelayTv.setText(spannableString);
    }

    public void SetNetSpeed(String speed) {
        // The caller passes the speed already formatted; only "/s" is added here.
        String data = mContext.getResources().getString(R.string.current_net_speed_lab) + speed + "/s";
        SpannableString spannableString = new SpannableString(data);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#bcbcbc"));
        int start = mContext.getResources().getString(R.string.current_net_speed_lab).length();
        spannableString.setSpan(foregroundColorSpan, start, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mNetDownTv.setText(spannableString);
    }

    public void SetFpsLose(float loseFps) {
        String data = mContext.getResources().getString(R.string.lose_fps_lab) + loseFps + "%";
        SpannableString spannableString = new SpannableString(data);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        int start = mContext.getResources().getString(R.string.lose_fps_lab).length();
        spannableString.setSpan(foregroundColorSpan, start, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }


}
