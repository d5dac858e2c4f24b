package cn.tellanor.models.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Button drawn from two net images (normal and selected) with two text lines over it.
 */
public class NetImageButton extends FrameLayout {
    private final ImageView mImage;
    private final TextView mTopText;
    private final TextView mBottomText;
    private String mNormalUrl;
    private String mSelectedUrl;
    private boolean mSelected;

    public NetImageButton(Context context) {
        this(context, null);
    }

    public NetImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mTopText = new TextView(context);
        mBottomText = new TextView(context);
        texts.addView(mTopText);
        texts.addView(mBottomText);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void SetImageUrl(String normalUrl, String selectedUrl) {
        mNormalUrl = normalUrl;
        mSelectedUrl = selectedUrl;
        loadImage();
    }

    public void SetSelect(boolean selected) {
        mSelected = selected;
        setSelected(selected);
        loadImage();
    }

    public void SetStr(String top, String bottom) {
        mTopText.setText(top);
        mBottomText.setText(bottom);
    }

    private void loadImage() {
        String url = mSelected ? mSelectedUrl : mNormalUrl;
        if (url != null) {
            Glide.with(getContext()).load(url).into(mImage);
        }
    }
}
