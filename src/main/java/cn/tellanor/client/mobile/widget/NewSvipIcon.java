/*
 * Shows a level badge as a background picture with the level drawn inside it as digit images. Each
 * constructor resets the fields and calls InitView, which sets the background and adds one centred
 * horizontal container of fixed size. SetLevel clears that container and fills it. Levels of zero
 * or less show a single placeholder image, 1 to 9 a single digit image, and larger levels one
 * image per decimal digit inside an inner row.
 */
package cn.tellanor.client.mobile.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;

public class NewSvipIcon extends LinearLayout {

    private int mFathLeve;
    private Context mContext;
    private LinearLayout mLevelLayout;

    public NewSvipIcon(Context context) {
        super(context);
        mFathLeve = 0;
        mLevelLayout = null;
        InitView(context);
    }

    public NewSvipIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFathLeve = 0;
        mLevelLayout = null;
        InitView(context);
    }

    public NewSvipIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFathLeve = 0;
        mLevelLayout = null;
        InitView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewSvipIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mFathLeve = 0;
        mLevelLayout = null;
        InitView(context);
    }

    private void InitView(Context context) {
        mContext = context;
        this.setBackgroundResource(R.drawable.new_svip_icon);
        mLevelLayout = new LinearLayout(mContext);
        mLevelLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.addView(mLevelLayout);
        // addView gave the container default LinearLayout.LayoutParams, so this cast holds. Its
        // size and top margin come from dimension resources.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) mLevelLayout.getLayoutParams();
        p.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_59);
        p.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        p.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_5);
        mLevelLayout.setLayoutParams(p);
        mLevelLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }


    /**
     * Needs InitView to have run. Each call removes the previous images first, so repeated calls
     * replace the badge rather than append to it.
     */
    public void SetLevel(int level) {
        //0级及以下显示无等级图标
        //10级及以上逐位显示数字图片
        mLevelLayout.removeAllViews();
        if (level <= 0) {
            ImageView iconImg = new ImageView(mContext);
            iconImg.setBackgroundResource(R.drawable.svip_none);
            mLevelLayout.addView(iconImg);

            // The image is added before its params are read, because addView is what supplies the
            // LinearLayout.LayoutParams adjusted here.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) iconImg.getLayoutParams();
            p.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_27);
            p.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_5);
            p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

            iconImg.setLayoutParams(p);
        } else if (level > 9) {
            // Digits are read left to right from the decimal string: level 25 adds the image for
            // 2, then the image for 5, into svipdiv.
            String levelStr = String.valueOf(level);
            LinearLayout svipdiv = new LinearLayout(mContext);
            svipdiv.setOrientation(LinearLayout.HORIZONTAL);
            mLevelLayout.addView(svipdiv);
            for (int i = 0; i < levelStr.length(); i++) {
                // level is above 9 here, so each character is a digit and parseInt cannot fail.
                int levelPic = Integer.parseInt(String.valueOf(levelStr.charAt(i)));
                //等级图片资源从该id起连续排列
                int picId = 2131231968;
                ImageView iconImg = new ImageView(mContext);
                iconImg.setBackgroundResource(picId + levelPic);
                svipdiv.addView(iconImg);
                // Multi-digit images get a larger top padding (px_14) than the single-digit case
                // (px_5).
                iconImg.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.px_14), 0, 0);

                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) iconImg.getLayoutParams();
                p.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_19);
                p.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_28);
                iconImg.setLayoutParams(p);
            }

            // Only the inner row is centred inside the container. The single-digit branch relies
            // on the container's own centred gravity.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) svipdiv.getLayoutParams();
            p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            svipdiv.setLayoutParams(p);
        } else if (level >= 1 && level <= 9) {
            int picId = 2131231968;
            ImageView iconImg = new ImageView(mContext);
            iconImg.setBackgroundResource(picId + level);
            mLevelLayout.addView(iconImg);
            iconImg.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.px_5), 0, 0);

            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) iconImg.getLayoutParams();
            p.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_19);
            p.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_28);
            iconImg.setLayoutParams(p);
        }
    }
}
