/*
 * Titled single-choice row of up to four radio buttons, inflated from a layout, whose labels and
 * optional left icons come from arrays. Selection changes arrive in onCheckedChanged, which asks
 * an optional callback whether to accept the move from the previous position. If the callback
 * refuses, the change is undone through ChooseItem; otherwise the chosen button is highlighted and
 * its index recorded. mPreSelectPostion is the shared state: ChooseItem, onFinishInflate and
 * onCheckedChanged all write it, and the undo path needs it to still hold the old index while it
 * runs.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;

public class GameSettingChooseOneWidget extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    private TextView mTitleTv;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButton1;
    private RadioButton mRadioButton2;
    private RadioButton mRadioButton3;
    private RadioButton mRadioButton4;

    private String mTitle;
    private CharSequence[] mContentArray;
    /**
     * Starts empty so no icons are set until SetLeftDrawableRes is called.
     */
    private int[] mLeftDrawable = new int[0];

    public void SetLeftDrawableRes(int[] resid) {
        mLeftDrawable = resid;
        for (int i = 0; i < mLeftDrawable.length; i++) {
            int id = mLeftDrawable[i];
            Drawable drawable = null;
            // An id of zero or less leaves drawable null, which removes any icon from that button.
            if (id > 0) {
                drawable = getResources().getDrawable(id);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // here to a px_45 square.
                drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_45), getResources().getDimensionPixelOffset(R.dimen.px_45));
            }
            // Only the first four ids are used; later entries match no button.
            if (i == 0) {
                mRadioButton1.setCompoundDrawables(drawable, null, null, null);
            } else if (i == 1) {
                mRadioButton2.setCompoundDrawables(drawable, null, null, null);
            } else if (i == 2) {
                mRadioButton3.setCompoundDrawables(drawable, null, null, null);
            } else if (i == 3) {
                mRadioButton4.setCompoundDrawables(drawable, null, null, null);
            }

        }
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        mTitleTv.setText(getmTitle());
    }

    public CharSequence[] getmContentArray() {
        return mContentArray;
    }

    /**
     * Unlike setmContentArray, unused buttons become GONE and give up their space. mContentArray
     * must already be set, or the loop fails on null.
     */
    public void GoneEmptyItem() {
        mRadioButton1.setVisibility(GONE);
        mRadioButton2.setVisibility(GONE);
        mRadioButton3.setVisibility(GONE);
        mRadioButton4.setVisibility(GONE);
        for (int i = 0; i < mContentArray.length; i++) {
            CharSequence content = mContentArray[i];
            if (i == 0) {
                mRadioButton1.setVisibility(VISIBLE);

                mRadioButton1.setText(content);
            } else if (i == 1) {
                mRadioButton2.setVisibility(VISIBLE);
                mRadioButton2.setText(content);
            } else if (i == 2) {
                mRadioButton3.setVisibility(VISIBLE);
                mRadioButton3.setText(content);
            } else if (i == 3) {
                mRadioButton4.setVisibility(VISIBLE);
                mRadioButton4.setText(content);
            }
        }
    }

    public void setmContentArray(CharSequence[] mContentArray) {
        this.mContentArray = mContentArray;
        // INVISIBLE keeps the space of unused buttons, so the visible ones stay where they are.
        mRadioButton1.setVisibility(INVISIBLE);
        mRadioButton2.setVisibility(INVISIBLE);
        mRadioButton3.setVisibility(INVISIBLE);
        mRadioButton4.setVisibility(INVISIBLE);
        for (int i = 0; i < mContentArray.length; i++) {
            CharSequence content = mContentArray[i];
            if (i == 0) {
                mRadioButton1.setVisibility(VISIBLE);

                mRadioButton1.setText(content);
            } else if (i == 1) {
                mRadioButton2.setVisibility(VISIBLE);
                mRadioButton2.setText(content);
            } else if (i == 2) {
                mRadioButton3.setVisibility(VISIBLE);
                mRadioButton3.setText(content);
            } else if (i == 3) {
                mRadioButton4.setVisibility(VISIBLE);
                mRadioButton4.setText(content);
            }
        }
    }

    public void ChooseItem(int position) {
        ChooseItem(position, position);
    }

    public void ChooseItem(int position, int prePostion) {

        // RadioGroup.check calls onCheckedChanged right away, so the listener still sees the old
        // mPreSelectPostion. Positions outside 0 to 3 check nothing.
        switch (position) {
            case 0:
                if (mRadioGroup != null) mRadioGroup.check(R.id.rb_1);
                break;
            case 1:
                if (mRadioGroup != null) mRadioGroup.check(R.id.rb_2);
                break;
            case 2:
                if (mRadioGroup != null) mRadioGroup.check(R.id.rb_3);
                break;
            case 3:
                if (mRadioGroup != null) mRadioGroup.check(R.id.rb_4);
        }
        // Runs after the listener, so the caller's prePostion is what the next change is compared
        // against.
        mPreSelectPostion = prePostion;


    }

    /**
     * -1 means no position has been recorded yet.
     */
    private int mPreSelectPostion = -1;

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        int prePosition = mPreSelectPostion;
        RadioButton radioButton = mRadioGroup.findViewById(checkedId);
        // The position is the button's index within the group, whichever constructor was used.
        int position = mRadioGroup.indexOfChild(radioButton);
        //相同的选择直接返回
        if (position == prePosition) {
            return;
        }
        if (mIchooseItemCallback != null) {
            //中断设置。
            if (!mIchooseItemCallback.OnChoose(position, prePosition)) {
                // Example: moving from 1 to 2 is refused, so button 1 is checked again and the
                // colors stay as they were. With no previous position (-1), the new button stays
                // checked but is not highlighted or recorded.
                if (prePosition != -1)
                    ChooseItem(prePosition);

                return;
            }
        }
        // All four are reset to gray first, so exactly one button carries the highlight color.
        mRadioButton1.setTextColor(getResources().getColor(R.color.gray_92));
        mRadioButton2.setTextColor(getResources().getColor(R.color.gray_92));
        mRadioButton3.setTextColor(getResources().getColor(R.color.gray_92));
        mRadioButton4.setTextColor(getResources().getColor(R.color.gray_92));
        radioButton.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mPreSelectPostion = position;
    }

    public interface IchooseItemCallback {
        /**
         * Return false to refuse the change and restore the previous choice.
         */
        boolean OnChoose(int position, int prePosition);
    }

    public void setChhoseItemCallback(IchooseItemCallback mIchooseItemCallback) {
        this.mIchooseItemCallback = mIchooseItemCallback;
    }

    private IchooseItemCallback mIchooseItemCallback;

    public GameSettingChooseOneWidget(Context context) {
        super(context);
        InitView(context);
    }

    public GameSettingChooseOneWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
        InitAttrs(context, attrs);
    }

    public GameSettingChooseOneWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
        InitAttrs(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GameSettingChooseOneWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
        InitAttrs(context, attrs);
    }


    private void InitView(Context context) {
        // Inflated with no parent and then added, so the layout's root becomes this widget's only
        // child.
        View inflate = View.inflate(context, R.layout.widget_gamesetting_choose, null);
        addView(inflate);
        mTitleTv = inflate.findViewById(R.id.choose_widget_title);
        mRadioGroup = inflate.findViewById(R.id.radiogrou);

        mRadioButton1 = inflate.findViewById(R.id.rb_1);
        mRadioButton2 = inflate.findViewById(R.id.rb_2);
        mRadioButton3 = inflate.findViewById(R.id.rb_3);
        mRadioButton4 = inflate.findViewById(R.id.rb_4);

        // Buttons stay hidden until a content array gives them labels.
        mRadioButton1.setVisibility(INVISIBLE);
        mRadioButton2.setVisibility(INVISIBLE);
        mRadioButton3.setVisibility(INVISIBLE);
        mRadioButton4.setVisibility(INVISIBLE);
        mRadioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //逐一遍历子控件，设置Tag为position，并记录已选中的位置
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            View child = mRadioGroup.getChildAt(i);
            int postion = i;
            child.setTag(postion);
            RadioButton radioButton = (RadioButton) child;
            // Records the button checked in the layout as the previous position, so the first
            // change is compared against it.
            if (radioButton.isChecked()) mPreSelectPostion = i;
        }
    }

    private void InitAttrs(Context context, AttributeSet attrs) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GameSettingChooseAttr);
        String title = obtainStyledAttributes.getString(R.styleable.GameSettingChooseAttr_WidgetTitle);
        CharSequence[] content = obtainStyledAttributes.getTextArray(R.styleable.GameSettingChooseAttr_android_entries);
        setmTitle(title);
        // Without entries the buttons stay invisible until setmContentArray is called.
        if (content != null) setmContentArray(content);
        // The TypedArray is returned to the system once both values are read.
        obtainStyledAttributes.recycle();

    }
}
