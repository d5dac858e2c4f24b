/*
 * A labelled text input built from one inflated layout: an EditText with an optional left icon and
 * label, a separator, a delete icon, a password show/hide toggle, a right button, an underline and
 * an error tip. initView reads the TellanorCustomETX attributes once and wires every listener.
 * Only then does it add the inflated tree to this layout. The underline and delete icon respond to
 * focus and typing. SetErrorMessage turns the underline red, and the next text change undoes it.
 * While the view is attached, this class's own onFocusChange replaces the focus listener set in
 * initView.
 */
package cn.tellanor.cloud.pc.widget;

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

public class TellanorEditText extends RelativeLayout implements View.OnFocusChangeListener{

    private final String TAG = "TellanorEditText";

    private boolean mIsPwdEtx = false;//是否是密码输入框
    private boolean mIsNumberEtx = false;//是否输入框是纯数字
    private boolean mIsEnEtx = false;//是否是纯英文输入框
    private int mMaxEms = 0;//输入框的宽占多少个长度
    private int mMaxLengh = 0;//输入框最大可输入的长度
    private boolean mShowLeftIcon = false;//是否显示左边的图片
    private ImageView mLeftIcon = null;//左边的图片
    private String mLeftText = null;//输入框左边显示的文字
    private String mHint = null;//输入框提示文字
    private String mText = null;//输入框初始值
    /**
     * -1 means no icon resource was given; the left icon and separator logic check for it.
     */
    private int mLeftIconRes = -1;//输入框左边图片的src

    private boolean mShowRightButton = false;//是否显示右边的button
    private String mRightButtonText;//右边button显示的内容
    /**
     * 0 when the attribute is missing, which sizes the button to 0.
     */
    private float mRightButtonHeight = 0;//右边button的高度
    private float mRightButtonWidth = 0;//右边button的宽度

    private View mSelectLine;//下边选中的线
    private Button mRightButton;//最右边的按钮
    private LinearLayout mLlLeft;//最左边的layout
    private TextView mTvLeft;//输入框左边的说明
    private ImageView mDelIcon;//输入框清除内容按钮
    private EditText mEdittext;//输入框
    private LinearLayout mLlSecuryIcon;//最右边可选择显示密码的layout
    private ImageView mIvSecuryIcon;//最右边可选择显示密码的layout的imageview
    private View mVLine;//左边的分隔线
    private RelativeLayout mRlTips;//提示信息的layout
    private TextView mTipsTv;//提示文本
    private RelativeLayout mEtxLayout;//包裹edittext
    /**
     * Set by SetErrorMessage and cleared by the next text change, which also resets the tip and
     * the underline.
     */
    private boolean mError = false;

    public TellanorEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public TellanorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TellanorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TellanorEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void setHint(String hint) {
        mEdittext.setHint(hint);
    }

    public void setHint(int id) {
        mEdittext.setHint(id);
    }

    /**
     * Every setting comes from attrs. With null attrs all fields keep their defaults: text input,
     * no length limit, no left icon or label, and no right button.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TellanorCustomETX);
            mIsPwdEtx = typedArray.getBoolean(R.styleable.TellanorCustomETX_etxIsPwd, false);
            mIsNumberEtx = typedArray.getBoolean(R.styleable.TellanorCustomETX_etxIsNumber, false);
            mIsEnEtx = typedArray.getBoolean(R.styleable.TellanorCustomETX_etxIsEn, false);
            mMaxEms = typedArray.getInt(R.styleable.TellanorCustomETX_etxMaxEms, 0);
            mMaxLengh = typedArray.getInt(R.styleable.TellanorCustomETX_etxMaxLength, 0);
            mShowLeftIcon = typedArray.getBoolean(R.styleable.TellanorCustomETX_etxShowLeftIcon, false);
            mLeftText = typedArray.getString(R.styleable.TellanorCustomETX_etxLeftText);
            mHint = typedArray.getString(R.styleable.TellanorCustomETX_etxHint);
            mText = typedArray.getString(R.styleable.TellanorCustomETX_etxText);
            mLeftIconRes = typedArray.getResourceId(R.styleable.TellanorCustomETX_etxLeftIcon, -1);
            mShowRightButton = typedArray.getBoolean(R.styleable.TellanorCustomETX_etxShowRightButton, false);
            mRightButtonText = typedArray.getString(R.styleable.TellanorCustomETX_etxRightButtonText);
            mRightButtonHeight = typedArray.getDimension(R.styleable.TellanorCustomETX_etxRightButtonHeight, 0);
            mRightButtonWidth = typedArray.getDimension(R.styleable.TellanorCustomETX_etxRightButtonWidth, 0);
            typedArray.recycle();
        }
        // Inflated without a parent and added with addView only at the end, after all child
        // lookups and listeners are set.
        View root = View.inflate(context, R.layout.layout_custom_edittext, null);
        mLlLeft = root.findViewById(R.id.ll_left);
        mTvLeft = root.findViewById(R.id.tv_left);
        mLeftIcon = root.findViewById(R.id.iv_left);
        mVLine = root.findViewById(R.id.v_line);
        mEtxLayout = root.findViewById(R.id.etx_layout);

        mSelectLine = root.findViewById(R.id.account_pwd_line);
        mEdittext = root.findViewById(R.id.tellanor_custome_etx);
        // The filter drops characters past the limit as they are entered; 0 or less means no
        // limit.
        if (mMaxLengh > 0) {
            mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLengh)});//设置最大长度
        }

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

        mDelIcon = root.findViewById(R.id.del_icon);
        mLlSecuryIcon = root.findViewById(R.id.pwd_secury_ll);
        mIvSecuryIcon = root.findViewById(R.id.pwd_secury_icon);
        mRightButton = root.findViewById(R.id.right_button);

        mRightButton.setVisibility(mShowRightButton ? VISIBLE : GONE);
        // The toggle starts visible for every password field, but the branches below hide it again
        // except for numeric and English passwords.
        if (mIsPwdEtx) {
            mLlSecuryIcon.setVisibility(VISIBLE);
        }
        /**
         * 判断这个edittext是否是纯数字edittext还是只是英文edittext，还是正常的密码输入框
         */
        if (mIsNumberEtx) {
            // Number plus password gives a numeric password; number alone gives a plain number.
            // English plus password gives a text password; English alone gives the email-address
            // variation. Password alone gives a text password, and no flag gives the
            // visible-password variation.
            if (mIsPwdEtx) {
                mEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else {
                mEdittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                mLlSecuryIcon.setVisibility(GONE);
            }
        } else if (mIsEnEtx) {
            if (mIsPwdEtx) {
                mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mLlSecuryIcon.setVisibility(GONE);
            }
        } else if (mIsPwdEtx) {
            mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mLlSecuryIcon.setVisibility(GONE);
        } else {
            mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mLlSecuryIcon.setVisibility(GONE);
        }

        /**
         * 是否显示左边的图片
         */
        if (mShowLeftIcon) {
            // Without an icon resource the view is still shown, with whatever the layout file
            // gives it.
            if (mLeftIconRes != -1) {
                mLeftIcon.setVisibility(VISIBLE);
                mLeftIcon.setBackgroundResource(mLeftIconRes);
            } else {
                mLeftIcon.setVisibility(VISIBLE);
            }
        } else {
            mLeftIcon.setVisibility(GONE);
        }

        if (mLeftText != null) {
            mTvLeft.setText(mLeftText);
            mTvLeft.setVisibility(VISIBLE);
        } else {
            mTvLeft.setText("");
            mTvLeft.setVisibility(GONE);
        }

        // The separator stays only if there is label text or a shown icon that has a resource. For
        // example, no label and etxShowLeftIcon true without etxLeftIcon hides it.
        if (TextUtils.isEmpty(mLeftText) && (!mShowLeftIcon || mLeftIconRes == -1)) {
            mVLine.setVisibility(GONE);
        }

        if (mShowRightButton) {
            // The cast means the button must sit in a LinearLayout. Missing dimension attributes
            // give a 0 by 0 button.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
            params.height = (int) mRightButtonHeight;
            params.width = (int) mRightButtonWidth;
            mRightButton.setLayoutParams(params);
            mRightButton.setText(mRightButtonText);
            if (mIsPwdEtx) {

            }
        }

        // The toggle acts only for password fields. Each branch compares the exact current input
        // type with the masked type for its mode. If they are equal it unmasks and shows the show
        // icon; otherwise it masks again. Numeric fields switch between number password and
        // number, English fields between text password and the email variation, and others between
        // text password and plain text.
        mLlSecuryIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsPwdEtx) {
                    if (mIsNumberEtx) {
                        if (mEdittext.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                            mIvSecuryIcon.setBackgroundResource(R.drawable.pwd_show_etx_icon);
                            mEdittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            mIvSecuryIcon.setBackgroundResource(R.drawable.pwd_securt_etx_icon);
                            mEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        }
                    } else if (mIsEnEtx) {
                        if (mEdittext.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                            mIvSecuryIcon.setBackgroundResource(R.drawable.pwd_show_etx_icon);
                            mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        } else {
                            mIvSecuryIcon.setBackgroundResource(R.drawable.pwd_securt_etx_icon);
                            mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        }
                    } else {
                        if (mEdittext.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                            mIvSecuryIcon.setBackgroundResource(R.drawable.pwd_show_etx_icon);
                            mEdittext.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else {
                            mIvSecuryIcon.setBackgroundResource(R.drawable.pwd_securt_etx_icon);
                            mEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        }
                    }

                    // Puts the cursor at the end of the text after the type change; for empty text
                    // that is 0.
                    int selectEndIndex = mEdittext.getText().length();
                    mEdittext.setSelection(selectEndIndex > 0 ? selectEndIndex : 0);
                }
            }
        });

        // Clears only while this layout is enabled; setEnable changes the inner EditText, not the
        // state this checks.
        mDelIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled()) {
                    mEdittext.setText("");
                }
            }
        });

        mEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // After an error, the first edit blanks the tip text and replaces any
                // SetErrorMessageClick listener with one that does nothing. It also restores the
                // underline color for the current focus; the tips layout itself stays visible.
                if (mError) {
                    mError = false;
                    mTipsTv.setText("");
                    mTipsTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    mSelectLine.setBackgroundResource(mEdittext.hasFocus() ? R.color.etx_select_line_color : R.color.etx_normal_line_color);
                }

                // Shown only while there is text and mDelIconVisible allows it.
                if (s.length() > 0 && mDelIconVisible) {
                    mDelIcon.setVisibility(VISIBLE);
                } else {
                    mDelIcon.setVisibility(GONE);
                }
                // Trims to the limit. For example, with a limit of 6 and 8 characters, the first 6
                // are kept and the cursor moves to position 6. setText enters this listener again
                // with 6 characters, which passes the check.
                if (mMaxLengh > 0 && s.length() > mMaxLengh) {
                    mEdittext.setText(s.subSequence(0, mMaxLengh));
                    mEdittext.setSelection(mMaxLengh);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Non-password fields drop the delete icon's right margin; the cast requires a
        // LinearLayout parent.
        if (!mIsPwdEtx) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDelIcon.getLayoutParams();
            params.rightMargin = 0;
            mDelIcon.setLayoutParams(params);
        }
        // Active only until the view is attached; onAttachedToWindow replaces it with this class's
        // onFocusChange, which also handles the delete icon.
        mEdittext.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mSelectLine.setBackgroundResource(hasFocus ? R.color.etx_select_line_color : R.color.etx_normal_line_color);
            }
        });

        /**
         * 错误提示
         */
        mRlTips = root.findViewById(R.id.tips_layout);
        mTipsTv = root.findViewById(R.id.error_tips_tv);
        this.addView(root);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the listener from initView. onDetachedFromWindow removes it, so a detached
        // field no longer recolors its underline on focus change.
        if (getEdittext() != null) {
            getEdittext().setOnFocusChangeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getEdittext() != null) {
            getEdittext().setOnFocusChangeListener(null);
        }
    }

    public RelativeLayout getEtxLayout() {
        return mEtxLayout;
    }

    /**
     * Returns an empty string rather than null when there is no inner field.
     */
    public String getText() {
        if (mEdittext != null) {
            return mEdittext.getText().toString();
        }
        return "";
    }

    public void setText(String t) {
        if (mEdittext != null) {
            mEdittext.setText(t);
        }
    }

    /**
     * Disabling hides the delete icon at once and keeps it from coming back. Enabling only allows
     * it again, so it appears on the next text change or focus gain.
     */
    public void setEnable(boolean isAble) {
        if (mEdittext != null) {
            mEdittext.setEnabled(isAble);
            if (!isAble) {
                mDelIcon.setVisibility(GONE);
            }
            mDelIconVisible = isAble;
        }
    }


    /**
     * Gate for the delete icon, read by onTextChanged and onFocusChange. It is true by default and
     * changed by setEnable and setDelIconVisible.
     */
    boolean mDelIconVisible = true;

    /***
     * 设置删除图标是否可见
     *
     * @param enable 是否可见
     */
    public void setDelIconVisible(boolean enable) {
        // Same rule as setEnable: false hides the icon now, while true only lets it show later.
        if (mEdittext != null) {
            if (!enable) {
                mDelIcon.setVisibility(GONE);
            }
            mDelIconVisible = enable;
        }
    }


    public EditText getEdittext() {
        return mEdittext;
    }

    public Button GetRightButton() {
        return mRightButton;
    }

    /**
     * Marks the error so the next text change clears it, and turns the underline red. A null or
     * empty message hides the tips layout but still marks the error and turns the line red.
     */
    public void SetErrorMessage(String err) {
        mError = true;
        mSelectLine.setBackgroundResource(R.color.red);
        if (!TextUtils.isEmpty(err)) {
            mRlTips.setVisibility(VISIBLE);
            mTipsTv.setText(err);
        } else {
            mRlTips.setVisibility(GONE);
        }

    }

    /**
     * Showing a label also shows the separator; hiding the label leaves the separator as it is.
     */
    public void showLeftText(String str){
        if (mTvLeft!=null&&!TextUtils.isEmpty(str)){
            mTvLeft.setText(str);
            mTvLeft.setVisibility(VISIBLE);
            mVLine.setVisibility(VISIBLE);
        }else{
            mTvLeft.setVisibility(GONE);
        }
    }

    /**
     * Uses the same rule as initView; the separator is not updated here.
     */
    public void showLeftIcon(boolean show){
        mShowLeftIcon = show;
        /**
         * 是否显示左边的图片
         */
        if (mShowLeftIcon) {
            if (mLeftIconRes != -1) {
                mLeftIcon.setVisibility(VISIBLE);
                mLeftIcon.setBackgroundResource(mLeftIconRes);
            } else {
                mLeftIcon.setVisibility(VISIBLE);
            }
        } else {
            mLeftIcon.setVisibility(GONE);
        }
    }

    /**
     * The listener lasts only until the first edit after an error, which replaces it.
     */
    public void SetErrorMessageClick(OnClickListener onClickListener) {
        mTipsTv.setOnClickListener(onClickListener);
    }

    /**
     * The toggle compares exact input type values, so after a custom type a click switches to the
     * masked type for the field's mode.
     */
    public void setEdittextInputType(int inputType) {
        mEdittext.setInputType(inputType);
    }


    /**
     * Colors the underline by focus. On gaining focus the delete icon shows only with text and
     * when allowed; on losing focus it is always hidden. Any exception is printed and not
     * rethrown.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            mSelectLine.setBackgroundResource(hasFocus ? R.color.etx_select_line_color : R.color.etx_normal_line_color);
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
}
