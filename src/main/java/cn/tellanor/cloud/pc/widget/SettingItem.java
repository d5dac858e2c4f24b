/*
 * Builds one row of a settings screen by inflating a fixed layout and wiring its title,
 * description, right-hand text, arrow, switch, select icon, message tag and bottom line. Every
 * constructor calls InitView, which reads the XML attributes, inflates the layout and pushes the
 * values into the child views. The public setters then change single parts of the row later.
 * InitView must run before any setter, because each setter uses child view fields that stay null
 * until the layout is inflated.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public class SettingItem extends RelativeLayout {


    /**
     * Title text from the siTitle attribute or SetTitle; null when neither sets it.
     */
    private String mTitle;

    /**
     * Title color when the select icon is hidden; mTitleSelectColor is used while it is shown.
     */
    private int mTitleColor;
    private int mTitleSelectColor;

    private String mRightStr;
    private boolean mShowBottomLine = true;
    private boolean mShowArrow = true;

    private boolean mShowRightTv = true;
    /**
     * Read from siShowSwitch and used only once, in InitView; SetSwitchChecked later shows the
     * switch whatever this holds.
     */
    private boolean mShowSwithch = false;
    private boolean mSwitchDefaultOpen = false;

    private TextView mTitleTv;
    private TextView mDescTv;


    View settingMsgTag;
    private TextView mRightTv;
    private View mBottomLine;
    private ImageView mRightArrowImg;
    private SwitchCompat mSwitch;

    private ImageView mSelectIcon;


    /**
     * Starts as "", but InitView replaces it with the siDesc attribute, which is null when the
     * attribute is absent.
     */
    private String mDesc = "";

    /**
     * Shows or removes the message tag; GONE frees its space, so the row relays out when it
     * toggles.
     */
    public void setMsgEnable(boolean state){
        settingMsgTag.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the default colors before the attrs check, so rows built in code without attributes
     * still get them. The styled attributes are read first and recycled, then the layout is
     * inflated and each child is looked up and set from those values. The finished view is added
     * as this layout's only child.
     */
    private void InitView(Context context, AttributeSet attrs) {

        mTitleColor = ContextCompat.getColor(getContext(), cn.tellanor.cloud.pc.R.color.colorTextPrimaryDark);
        mTitleSelectColor = ContextCompat.getColor(getContext(), cn.tellanor.cloud.pc.R.color.colorTextBlue);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, cn.tellanor.cloud.pc.R.styleable.TellanorSettingItem);
            mShowBottomLine = ta.getBoolean(R.styleable.TellanorSettingItem_siShowBottomLine, true);
            mShowArrow = ta.getBoolean(R.styleable.TellanorSettingItem_siShowArrow, true);
            mTitle = ta.getString(R.styleable.TellanorSettingItem_siTitle);
            mTitleColor = ta.getColor(R.styleable.TellanorSettingItem_siTitleColor,ContextCompat.getColor(getContext(),cn.tellanor.cloud.pc.R.color.colorTextPrimaryDark));
            mTitleSelectColor = ta.getColor(R.styleable.TellanorSettingItem_siTitleSelectColor,ContextCompat.getColor(getContext(),cn.tellanor.cloud.pc.R.color.colorTextBlue));
            mDesc = ta.getString(R.styleable.TellanorSettingItem_siDesc);
            mRightStr = ta.getString(R.styleable.TellanorSettingItem_siRightText);
            mShowRightTv = ta.getBoolean(R.styleable.TellanorSettingItem_siShowRightText, true);
            mShowSwithch = ta.getBoolean(R.styleable.TellanorSettingItem_siShowSwitch, false);
            mSwitchDefaultOpen = ta.getBoolean(R.styleable.TellanorSettingItem_siSwitchDefaultOpen, false);
            ta.recycle();
        }
        View view = View.inflate(context, cn.tellanor.cloud.pc.R.layout.layout_settingitem, null);
        mTitleTv = (TextView) view.findViewById(cn.tellanor.cloud.pc.R.id.setitem_title);
        settingMsgTag = view.findViewById(R.id.iv_setting_msg_tag);
        mTitleTv.setText(mTitle);
        mDescTv = (TextView) view.findViewById(cn.tellanor.cloud.pc.R.id.setitem_desc);
        // Clears any placeholder text in the layout before SetDesc decides what the description
        // shows.
        mDescTv.setText("");


        // Runs through SetDesc so an empty or missing description also centers the title
        // vertically.
        SetDesc(mDesc);
        mRightTv = (TextView) view.findViewById(cn.tellanor.cloud.pc.R.id.setitem_right_tv);
        SetRightStr(mRightStr);

        mBottomLine = view.findViewById(cn.tellanor.cloud.pc.R.id.bottom_line);
        SetBottomLineVisible(mShowBottomLine);

        mRightArrowImg = (ImageView) view.findViewById(cn.tellanor.cloud.pc.R.id.right_arrow_img);
        // INVISIBLE, not GONE, so a hidden arrow still keeps its space at the right edge.
        mRightArrowImg.setVisibility(mShowArrow ? VISIBLE : INVISIBLE);

        mSwitch = (SwitchCompat) view.findViewById(cn.tellanor.cloud.pc.R.id.setting_switch);
        mSwitch.setVisibility(mShowSwithch ? VISIBLE : GONE);
        mSwitch.setChecked(mSwitchDefaultOpen);
        mSelectIcon = (ImageView) view.findViewById(cn.tellanor.cloud.pc.R.id.select_icon);
        addView(view);
    }

    /**
     * An empty or null string only updates the field. The text view keeps whatever text it already
     * had, so this cannot clear the right text.
     */
    public void SetRightStr(String s) {
        mRightStr = s;
        if (!TextUtils.isEmpty(mRightStr)) {
            mRightTv.setText(mRightStr);
            mRightTv.setSelected(true);
        }
    }

    public void setShowArrow(boolean show) {
        mRightArrowImg.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows the switch if it is hidden and always hides the arrow, so the row turns into a switch
     * row. Calling setChecked also notifies any listener set through SetSwitchCheckCallaback when
     * the state changes.
     */
    public void SetSwitchChecked(boolean state) {
        if (mSwitch.getVisibility() != VISIBLE) {
            mSwitch.setVisibility(VISIBLE);
        }
        mRightArrowImg.setVisibility(INVISIBLE);
        mSwitchDefaultOpen = state;
        mSwitch.setChecked(mSwitchDefaultOpen);
    }

    public boolean isSwitchChecked() {
        return mSwitch.isChecked();
    }

    /**
     * The listener fires on user taps and on state changes from SetSwitchChecked.
     */
    public void SetSwitchCheckCallaback(CompoundButton.OnCheckedChangeListener callaback) {
        mSwitch.setOnCheckedChangeListener(callaback);
    }

    public void SetTitle(String s) {
        mTitle = s;
        mTitleTv.setText(mTitle);
    }

    public void SetBottomLineVisible(boolean visible) {
        mShowBottomLine = visible;
        // INVISIBLE keeps the line's height, so the row's size does not change when the line is
        // hidden.
        mBottomLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With no description the title gets CENTER_VERTICAL and the description is blanked. With text
     * the rule is removed, so the title goes back to its layout position. For example, SetDesc("")
     * centers the title, and SetDesc("On") removes centering and shows "On".
     */
    public void SetDesc(String desc) {
        mDesc = desc;

        if (TextUtils.isEmpty(mDesc)) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTitleTv.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTitleTv.setLayoutParams(layoutParams);

            mDescTv.setText("");
        } else {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTitleTv.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTitleTv.setLayoutParams(layoutParams);

            mDescTv.setText(mDesc);
        }
    }



    public void clearDesc() {
        SetDesc("");

    }

    public SettingItem(Context context) {
        super(context);
        InitView(context, null);
    }

    public SettingItem(Context context,AttributeSet attrs) {
        super(context,attrs);
        InitView(context, attrs);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context, attrs);
    }

    /**
     * Shows the select icon and switches the title to mTitleSelectColor, or hides the icon with
     * GONE and restores mTitleColor.
     */
    public void SetSelectIcon(boolean show){
        mSelectIcon.setVisibility(show ? VISIBLE : GONE);
        mTitleTv.setTextColor(show ? mTitleSelectColor : mTitleColor);
    }

    /**
     * Drawables are drawn at their intrinsic size; any argument may be null to leave that side
     * empty.
     */
    public void setTitleDrawable(Drawable left,Drawable top,Drawable right,Drawable bottom){
        mTitleTv.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
    }
    public void setTitlePadding(int padding){
        mTitleTv.setCompoundDrawablePadding(padding);
    }


}
