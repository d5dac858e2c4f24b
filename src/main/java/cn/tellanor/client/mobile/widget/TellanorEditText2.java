/*
 * Wraps an EditText in a RelativeLayout with an optional left label or icon, a delete icon, a
 * password visibility toggle, a sized right button, a bottom line and a tip line. The constructors
 * all run initView, which reads styled attributes into fields, inflates layout_custom_edittext2,
 * wires the listeners and adds the inflated tree as the only child. After that, the public setters
 * change the inner views directly. A text watcher clears any error state from SetErrorMessage on
 * the next edit and shows the delete icon only when there is text and mDelIconVisible allows it.
 * Focus recolours the bottom line through whichever focus listener is current.
 */
package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

import cn.tellanor.models.common.util.LogUtils;

import java.util.Arrays;

/**
 * Text field in a layout with an optional left label, left icon, delete icon, password visibility
 * toggle, right button and a bottom tip line. It is configured from the TellanorCustomETX attributes.
 * The inner views come from layout_custom_edittext2 and exist only once initView has run.
 */
public class TellanorEditText2 extends RelativeLayout implements View.OnFocusChangeListener {

    private TextView mLeftTv;
    /**
     * 是否是密码输入框
     */
    private boolean mIsPwdEtx = false;
    private int mMaxEms = 0;
    /**
     * Upper bound on text length, where 0 means no limit; it feeds both the initial LengthFilter
     * and the truncation in onTextChanged.
     */
    private int mMaxLengh = 0;
    private View mSelectLine;
    private EditText mEdittext;
    private ImageView mDelIcon;
    private ImageView mShowSecuryIcon;

    private RelativeLayout mEtxLayout;
    /**
     * Horizontal padding in pixels applied to mEtxLayout; both sides default to the px_66
     * dimension when attrs are given.
     */
    private float mParentPaddingLeft;
    private float mParentPaddingRight;
    private TextView mTipsTv;

    int mNormalTextSize = 0;

    int mPwdTextSize = 0;

    /**
     * Passed straight to setVisibility, so the attribute must hold VISIBLE, INVISIBLE or GONE; the
     * default 0 is VISIBLE.
     */
    private int mBottomTipVisible;
    private boolean mShowLeftIcon = false;
    private ImageView mLeftIcon = null;

    private String mHint = null;
    private String mText = null;
    /**
     * Only a value above zero is applied as the left icon background.
     */
    private int mLeftIconRes = -1;
    private boolean mShowRightButton = false;
    private String mRightButtonText;
    /**
     * Pixel size of the right button, also used to push the delete and toggle icons left of it.
     */
    private float mRightButtonHeight = 0;
    private float mRightButtonWidth = 0;
    private Button mRightButton;
    private View mLeftLine;
    /**
     * Set by SetErrorMessage and cleared by the first text change that follows.
     */
    private boolean mError = false;
    private View mTipLayout;

    public TellanorEditText2(Context context) {
        super(context);
        initView(context, null);
    }

    public TellanorEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TellanorEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TellanorEditText2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public Button GetRightButton() {
        return mRightButton;
    }

    /**
     * Uses INVISIBLE, so the line keeps its space in the layout.
     */
    public void SetBottomLineGone() {
        mSelectLine.setVisibility(INVISIBLE);
    }

    /**
     * Turns the bottom line to the error colour, and the next edit restores it. An empty message
     * hides the tip line but still sets mError.
     */
    public void SetErrorMessage(String str) {
        mError = true;
        mSelectLine.setBackgroundResource(R.color.colorAppError);
        mTipsTv.setText(str);
        if (TextUtils.isEmpty(str)) {

            setBottomTipVisible(View.GONE);
        } else {
            setBottomTipVisible(View.VISIBLE);
        }
    }

    public void SetErrorMessageClick(OnClickListener listener) {
        mTipsTv.setOnClickListener(listener);
    }

    /**
     * The cast requires the left icon to sit inside a LinearLayout in the inflated layout.
     */
    public void SetLeftIconSize(int width, int height) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLeftIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mLeftIcon.setLayoutParams(layoutParams);
    }

    /**
     * initView looks this view up before the inflated tree is added, so the lookup is repeated
     * here while the field is null.
     */
    public void SetLeftLineGone() {
        if (mLeftLine == null) {
            mLeftLine = findViewById(R.id.left_lin);
        }
        if (mLeftLine != null) {
            LayoutParams layoutParam = (LayoutParams) mLeftLine.getLayoutParams();
            layoutParam.leftMargin = 0;
            mLeftLine.setLayoutParams(layoutParam);
            mLeftLine.setVisibility(INVISIBLE);
        }
    }

    public EditText getEdittext() {
        return mEdittext;
    }

    public RelativeLayout getEtxLayout() {
        return mEtxLayout;
    }

    /**
     * Returns an empty string rather than null when there is no inner EditText.
     */
    public String getText() {
        if (mEdittext != null) return mEdittext.getText().toString();
        return "";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view keeps only one focus listener. While attached, this one drives the delete icon and
        // the line colour in place of the listener set in initView.
        if (getEdittext() != null) {
            getEdittext().setOnFocusChangeListener(this);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getEdittext() != null) {
            // While detached, the EditText has no focus listener, so the line colour and delete
            // icon stop following focus until the view is attached again.
            getEdittext().setOnFocusChangeListener(null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            // Sets the focused or unfocused line colour first, then shows the delete icon only
            // when the field has focus, holds text and mDelIconVisible is true.
            mSelectLine.setBackgroundResource(hasFocus ? R.color.colorAppBackground : R.color.colorAppAreaBackground);
            if (hasFocus) {
                if (getEdittext().getText().toString().length() > 0 && mDelIconVisible) {
                    mDelIcon.setVisibility(VISIBLE);
                } else {
                    mDelIcon.setVisibility(GONE);
                }
            } else {
                mDelIcon.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBottomTipVisible(int visibility) {
        mTipLayout.setVisibility(visibility);
    }

    /**
     * Gate for the delete icon checked by onFocusChange and onTextChanged; setDelIconVisible and
     * setEnable both overwrite it.
     */
    boolean mDelIconVisible = true;

    /**
     * Hiding takes effect at once, but showing only lifts the gate; the icon reappears on the next
     * text or focus change.
     */
    public void setDelIconVisible(boolean show) {
        if (mEdittext != null) {
            if (!show) {
                mDelIcon.setVisibility(GONE);
            }
            mDelIconVisible = show;
        }
    }

    public void setEditTextLength(int length) {
        try {
            if (this.getEdittext() != null) {
                InputFilter[] ifs = getEdittext().getFilters();
                // Appends a filter rather than replacing the current ones, so all length limits
                // apply and the smallest wins. With mMaxLengh 20 and a call with 10, input stops
                // at 10 characters.
                ifs = Arrays.copyOf(ifs, ifs.length + 1);
                ifs[ifs.length - 1] = new InputFilter.LengthFilter(length);
                getEdittext().setFilters(ifs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEdittextInputType(int inputType) {
        mEdittext.setInputType(inputType);
    }

    /**
     * Only the inner EditText is disabled, not this layout. Re-enabling also re-enables the delete
     * icon, even after setDelIconVisible(false).
     */
    public void setEnable(boolean enabled) {
        if (mEdittext != null) {
            mEdittext.setEnabled(enabled);
            if (!enabled) {
                mDelIcon.setVisibility(GONE);
            }
            mDelIconVisible = enabled;
        }
    }

    public void setHint(int resid) {
        mEdittext.setHint(resid);
    }

    public void setHint(String hint) {
        mEdittext.setHint(hint);
    }

    public void setLeftTv(String str) {
        mLeftTv.setText(str);
        mLeftTv.setVisibility(VISIBLE);
        LayoutParams layoutParams = (LayoutParams) mEdittext.getLayoutParams();
        // Shifts the text right by the px_51 dimension to make room for the now visible label.
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.px_51);
        mEdittext.setLayoutParams(layoutParams);
    }

    public void setText(String str) {
        if (mEdittext != null) mEdittext.setText(str);
    }

    /**
     * Reads the attributes when present, builds the inner views from the layout and installs the
     * toggle, delete, text and focus listeners. Every field used later is assigned here, except
     * mTipsTv, which is set near the end.
     */
    private void initView(Context context, AttributeSet attr) {
        if (attr != null) {
            // Each index is a position in the TellanorCustomETX array, so reordering that array
            // shifts every value read below. Without attrs, all fields keep their defaults,
            // including zero inner padding.
            TypedArray msgBoxAttr = context.obtainStyledAttributes(attr, R.styleable.TellanorCustomETX2);
            // These checks only log when the view's own padding differs from px_66. The padding
            // actually used inside comes from the attributes read below.
            float paddingLeft = getPaddingLeft();
            if (paddingLeft > 0) {
                if ((int) getResources().getDimension(R.dimen.px_66) != paddingLeft) {
                    LogUtils.e("由于历史兼容问题，本初发生了变化将会导致部分界面产生UI差别，建议恢复默认使用的66px");
                }
            }

            float paddingRight = getPaddingRight();
            if (paddingRight > 0) {

                if ((int) getResources().getDimension(R.dimen.px_66) != paddingRight) {
                    LogUtils.e("由于历史兼容问题，本初发生了变化将会导致部分界面产生UI差别，建议恢复默认使用的66px");
                }


            }

            mNormalTextSize = (int) getResources().getDimension(R.dimen.px_48);
            mPwdTextSize = (int) getResources().getDimension(R.dimen.px_100);
            mIsPwdEtx = msgBoxAttr.getBoolean(2, false);
            mMaxEms = msgBoxAttr.getInt(4, 0);
            mMaxLengh = msgBoxAttr.getInt(5, 0);
            // getDimension returns pixels, so later int casts drop any fraction, for example 66.5
            // becomes 66.
            mParentPaddingLeft = msgBoxAttr.getDimension(6, getResources().getDimension(R.dimen.px_66));
            mParentPaddingRight = msgBoxAttr.getDimension(7, getResources().getDimension(R.dimen.px_66));
            mMaxLengh = msgBoxAttr.getInt(5, 0);
            mBottomTipVisible = msgBoxAttr.getInt(0, 0);
            mShowLeftIcon = msgBoxAttr.getBoolean(12, false);
            mHint = msgBoxAttr.getString(1);
            mText = msgBoxAttr.getString(13);
            mLeftIconRes = msgBoxAttr.getResourceId(3, -1);
            mShowRightButton = msgBoxAttr.getBoolean(8, false);
            mRightButtonText = msgBoxAttr.getString(11);
            mRightButtonHeight = msgBoxAttr.getDimension(9, 0);
            mRightButtonWidth = msgBoxAttr.getDimension(10, 0);

            msgBoxAttr.recycle();
        }
        // The layout is inflated with no parent and attached through addView at the end, so
        // findViewById on this layout does not see its views until then.
        View view = View.inflate(context, R.layout.layout_custom_edittext2, null);
        mLeftTv = view.findViewById(R.id.left_tv);
        mTipLayout = view.findViewById(R.id.tips_layout);
        mLeftIcon = view.findViewById(R.id.etx_left_icon);
        mLeftIcon.setVisibility(mShowLeftIcon ? VISIBLE : GONE);
        mEtxLayout = view.findViewById(R.id.etx_layout);
        // Only horizontal padding is set here, and vertical padding is forced to zero.
        mEtxLayout.setPadding((int) mParentPaddingLeft, 0, (int) mParentPaddingRight, 0);
        mSelectLine = view.findViewById(R.id.account_pwd_line);
        mEdittext = view.findViewById(R.id.tellanor_custome_etx);
        // This filter replaces any filters defined on the EditText in the layout.
        if (mMaxLengh > 0) {
            mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLengh)});

        }
        // A missing hint or text attribute becomes an empty string, which clears any value defined
        // in the layout.
        if (mHint != null) {
            mEdittext.setHint(mHint);
        } else {
            mEdittext.setHint("");
        }
        if (mText != null) {
            mEdittext.setText(mText);
        } else {
            mEdittext.setText("");
        }
        // This runs before addView, so only children already attached to this layout are searched,
        // and the result may be null.
        mLeftLine = findViewById(R.id.left_lin);
        mDelIcon = view.findViewById(R.id.del_icon);
        mShowSecuryIcon = view.findViewById(R.id.pwd_secury_icon);
        mRightButton = view.findViewById(R.id.right_button);
        mRightButton.setVisibility(mShowRightButton ? VISIBLE : GONE);
        if (mIsPwdEtx) {
            // The toggle below compares against this exact combination to decide which state the
            // field is in.
            mEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mShowSecuryIcon.setVisibility(VISIBLE);
        } else {
            mEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            mShowSecuryIcon.setVisibility(GONE);
        }
        if (mShowLeftIcon) {
            if (mLeftIconRes > 0) {
                mLeftIcon.setBackgroundResource(mLeftIconRes);
            }
        } else {
            // Without a left icon, the EditText's left margin is removed so the text starts at the
            // padding.
            LayoutParams layoutParam = (LayoutParams) mEdittext.getLayoutParams();
            layoutParam.leftMargin = 0;
            mEdittext.setLayoutParams(layoutParam);
        }

        if (mShowRightButton) {
            LayoutParams layoutParams = (LayoutParams) mRightButton.getLayoutParams();
            layoutParams.height = (int) mRightButtonHeight;
            layoutParams.width = (int) mRightButtonWidth;
            mRightButton.setLayoutParams(layoutParams);
            mRightButton.setText(mRightButtonText);
            if (mIsPwdEtx) {
                layoutParams = (LayoutParams) mShowSecuryIcon.getLayoutParams();
                // The icons sit left of the button by its width plus a gap: with a 200 px button,
                // the toggle gets a right margin of 236 and the delete icon 290.
                layoutParams.rightMargin = (int) (mRightButtonWidth + 36);
                mShowSecuryIcon.setLayoutParams(layoutParams);
                layoutParams = (LayoutParams) mDelIcon.getLayoutParams();
                layoutParams.rightMargin = (int) (mRightButtonWidth + 90);
                mDelIcon.setLayoutParams(layoutParams);
            } else {
                layoutParams = (LayoutParams) mDelIcon.getLayoutParams();
                layoutParams.rightMargin = (int) (mRightButtonWidth + 36);
                mDelIcon.setLayoutParams(layoutParams);
            }
        }
        setBottomTipVisible(mBottomTipVisible);
        mShowSecuryIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any input type other than the exact class-and-password pair counts as revealed,
                // so the next tap hides the text again and swaps the icon.
                if (mEdittext.getInputType() == (InputType
                        .TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {

                    mShowSecuryIcon.setImageDrawable(getResources().getDrawable(R.drawable
                            .pwd_show_etx_icon4));
                    // without the text class the field is no longer treated as a password, so the text shows
                    mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    int index = mEdittext.getText().length();
                    if (index <= 0){
                        index = 0;
                    }
                    // Puts the cursor back at the end of the text after the input type change, so
                    // typing continues to append.
                    mEdittext.setSelection(index);
                } else {

                    mShowSecuryIcon.setImageDrawable(getResources().getDrawable(R.drawable
                            .pwd_securt_etx_icon4));
                    mEdittext.setInputType(InputType
                            .TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    int index = mEdittext.getText().length();
                    if (index <= 0){
                        index = 0;
                    }
                    mEdittext.setSelection(index);
                }
            }
        });
        mDelIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEnabled reads this layout's state, which setEnable does not change.
                if (isEnabled()) mEdittext.setText("");
            }
        });

        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After an error, the first edit clears the tip text, hides the tip line, replaces
                // its click listener with one that does nothing and restores the focus-based line
                // colour.
                if (mError) {

                    mError = false;
                    mTipsTv.setText("");
                    setBottomTipVisible(GONE);
                    mTipsTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    if (mEdittext.hasFocus()) {
                        mSelectLine.setBackgroundResource(R.color.colorAppBackground);
                    } else {
                        mSelectLine.setBackgroundResource(R.color.colorAppAreaBackground);
                    }
                }
                if (s.length() > 0 && mDelIconVisible) {
                    mDelIcon.setVisibility(VISIBLE);
                } else {
                    mDelIcon.setVisibility(GONE);
                }

                // Backs up the length filter when the text is set or pasted. With a limit of 6 and
                // 8 characters, it keeps the first 6 and puts the cursor at 6; the nested change
                // then has length 6 and stops.
                if (mMaxLengh > 0) {
                    if (s.length() > mMaxLengh) {
                        mEdittext.setText(s.subSequence(0, mMaxLengh));
                        mEdittext.setSelection(mMaxLengh);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A plain field with no right button keeps no gap, so the delete icon sits flush at the
        // right.
        if (!mIsPwdEtx && !mShowRightButton) {
            LayoutParams layoutParams = (LayoutParams) mDelIcon.getLayoutParams();
            layoutParams.rightMargin = 0;
            mDelIcon.setLayoutParams(layoutParams);
        }
        // Line colour only; onAttachedToWindow replaces this listener with the class's own, which
        // also handles the delete icon.
        mEdittext.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {

                if (b) {
                    mSelectLine.setBackgroundResource(R.color.colorAppBackground);
                } else {
                    mSelectLine.setBackgroundResource(R.color.colorAppAreaBackground);
                }

            }
        });

        // Assigned after the listeners are installed; they read it only when events fire, after
        // initView has returned.
        mTipsTv = view.findViewById(R.id.error_tips_tv);
        addView(view);
    }
}
