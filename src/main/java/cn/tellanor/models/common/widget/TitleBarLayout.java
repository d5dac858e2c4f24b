/*
 * Title bar that inflates a fixed layout with a back icon, a title, a center block with its own
 * title and status text, an extension area and a bottom line, and exposes them through setters and
 * getters. Every constructor calls InitView, so the child views are found before any setter can
 * run. A click on the back icon goes to a custom listener when one is set. Otherwise it pops one
 * fragment back-stack level while more than one entry exists, or finishes the Activity.
 */
package cn.tellanor.models.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;

import me.yokeyword.fragmentation.SupportActivity;

public class TitleBarLayout extends LinearLayout {
    private final String TAG = "标题栏";

    private RelativeLayout mRlRoot;
    private ImageView mBackIcon;
    private TextView mTitle;
    private LinearLayout mExtendLayout;
    private LinearLayout mCenterLayout;
    private TextView mCenterLayoutTitle;
    private TextView mStatusTv;
    private Context mContext;
    private View mLine;
    private OnClickListener mBackListener;

    public TitleBarLayout(Context context) {
        super(context);
        InitView(context);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
    }

    private void InitView(Context context){
        mContext = context;
        inflate(mContext, R.layout.layout_titlebar,this);
        mBackIcon = findViewById(R.id.back_icon);
        mRlRoot = findViewById(R.id.rl_root);
        mTitle = findViewById(R.id.tv_title);
        mExtendLayout = findViewById(R.id.ll_extend);
        mCenterLayout = findViewById(R.id.center_layout);
        mLine = findViewById(R.id.v_line);
        // The center title and status text are looked up inside the center block, not the whole
        // bar.
        mCenterLayoutTitle = (TextView) mCenterLayout.findViewById(R.id.center_layout_title);
        mStatusTv = (TextView) mCenterLayout.findViewById(R.id.status_tv);

        mBackIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom listener fully replaces the default back handling.
                if(mBackListener!=null){
                    mBackListener.onClick(v);
                }else{
                    // SupportActivity contexts use that library's pop(), and plain
                    // FragmentActivity contexts use popBackStack(). A context that is not an
                    // Activity at all fails the final cast.
                    if(mContext instanceof SupportActivity){
                        // Requiring more than one entry keeps the last fragment on screen: a count
                        // of 2 pops one level, while a count of 1 finishes the Activity.
                        if (((FragmentActivity)mContext).getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            ((SupportActivity)mContext).pop();
                        } else {
                            ((Activity)mContext).finish();
                        }
                    }else if(mContext instanceof FragmentActivity){
                        if(((FragmentActivity)mContext).getSupportFragmentManager().getBackStackEntryCount() > 1){
                            ((FragmentActivity)mContext).getSupportFragmentManager().popBackStack();
                        }else{
                            ((Activity)mContext).finish();
                        }
                    }else{
                        ((Activity)mContext).finish();
                    }
                }
            }
        });
    }

    /**
     * Passing null restores the default back behaviour.
     */
    public void setBackListener(OnClickListener backListener){
        mBackListener = backListener;
    }

    public LinearLayout getExtendLayout(){
        return mExtendLayout;
    }

    public TextView getmStatusTv() {
        return mStatusTv;
    }

    /**
     * Only the field reference changes; the status view inside the inflated layout stays where it
     * is.
     */
    public void setmStatusTv(TextView mStatusTv) {
        this.mStatusTv = mStatusTv;
    }

    public void SetTitleStr(String title){
        mTitle.setText(title);
    }

    /**
     * The argument is a color resource id, resolved through ContextCompat, not a color value; the
     * same holds for setBgColor and setLineColor.
     */
    public void setTitleColor(int color){
        mTitle.setTextColor(ContextCompat.getColor(getContext(),color));
    }

    public void setBgColor(int color){
        mRlRoot.setBackgroundColor(ContextCompat.getColor(getContext(),color));
    }

    public void setLineColor(int color){
        mLine.setBackgroundColor(ContextCompat.getColor(getContext(),color));
    }

    public void setLineStrokeWidth(int lineStrokeWidth){
        // Sets the line's height in pixels; the cast requires the line's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
        params.height = lineStrokeWidth;
        mLine.setLayoutParams(params);
    }

    public LinearLayout getmCenterLayout() {
        return mCenterLayout;
    }

    public TextView getmCenterLayoutTitle() {
        return mCenterLayoutTitle;
    }

    public void SetBackIconVisible(boolean visible){
        mBackIcon.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public ImageView getmBackIcon(){
        return mBackIcon;
    }

    /**
     * Returns the same view as getExtendLayout.
     */
    public LinearLayout GetExtendLayout(){return mExtendLayout;}

    public void setBackIcon(int res){
        // The argument is a drawable resource id.
        mBackIcon.setImageDrawable(getResources().getDrawable(res));
    }

    public Drawable getRootBackgroundDrawable(){
        return mRlRoot.getBackground();
    }
}
