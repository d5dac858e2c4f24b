/*
 * Builds app dialogs by swapping the content view of one Dialog among several layouts: one, two or
 * three buttons, scrolling text, a centered list, a loading view or a caller's own view. Each
 * builder calls setContentView first and then finds views by id to fill in text, colors and click
 * listeners, so the builder called last decides what the dialog shows and what the button getters
 * return. Listeners that extend DialogListener are bound to this dialog before they are attached,
 * so their click callback receives it. ViewConfig carries the text, color, size, bold flag and
 * listener for one view. show and dismiss check for a finishing Activity and report to an optional
 * ViewLife.
 */
package cn.tellanor.models.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;

/**
 * 自定义弹框
 */

public class TellanorDialog extends Dialog {
    /**
     * Set by the one-button builder only; the other layouts leave the previous value in place.
     */
    private TextView mTipsTv;
    /**
     * Reassigned by every builder that has an ok button, so GetOkButton reflects the builder
     * called last. It is null if none has run.
     */
    private Button mOkBtn;
    private Button mCancelBtn;
    /**
     * Caller-owned tag. The dialog only stores and returns it.
     */
    private Object mObject=null;//对应的对象
    /**
     * A resolved color int, not a resource id; -1 means unset. It is read only while a two-button
     * or two-text builder runs, so setRightTextColor must be called before that builder to have
     * any effect.
     */
    int rightTextColor =-1;
    /**
     * Kept apart from getContext(): show and dismiss check it for a finishing Activity, and the
     * eleven-argument two-button builder resolves color resource ids through it.
     */
    Context outContext;

    public TellanorDialog(@NonNull Context context) {
        // The theme comes from R.style.CostomStyle when the caller gives none.
        super(context, R.style.CostomStyle);
        outContext = context;
    }

    public TellanorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        outContext = context;
    }

    protected TellanorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        outContext = context;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }






    //显示一个按钮的dialog
    public void BuildOneBtnView(String title, String strmsg, View.OnClickListener listener,String btnokText){
        // The defaults are the white color resource for the title and colorAccent for the button.
        // Both are resource ids that the full overload resolves.
        BuildOneBtnView(title,R.color.white,strmsg,listener,btnokText,R.color.colorAccent);
    }
    public void BuildOneBtnView(String title,int titleColor, String strmsg, View.OnClickListener listener, String btnokText, int colorid){
        // Replaces any earlier content. Every findViewById below therefore searches only the
        // one-button layout.
        setContentView(R.layout.layout_customdialog_1btn);
        mTipsTv = findViewById(R.id.dilaog_msg_tv);
        TextView titletextView = findViewById(R.id.tv_title);
        // titleColor is a color resource id and is resolved through getContext(). It is set even
        // when the title ends up hidden.
        titletextView.setTextColor(ContextCompat.getColor(getContext(),titleColor));
        if(TextUtils.isEmpty(title)){
            titletextView.setVisibility(View.GONE);
        }else {
            titletextView.setVisibility(View.VISIBLE);
            titletextView.setText(title);
        }

        // Binding the dialog before the listener is attached means its onClick(v, dialog) fires.
        // An unbound DialogListener ignores clicks.
        if ( listener instanceof DialogListener){
            DialogListener dlistener = (DialogListener)listener;
            dlistener.setDialog(this);
        }
        // The message is parsed as HTML, so tags such as <br> or <font> in strmsg are rendered
        // rather than shown as text.
        mTipsTv.setText(Html.fromHtml(strmsg));
        mOkBtn = findViewById(R.id.ok_btn);
        mOkBtn.setTextColor(ContextCompat.getColor(getContext(),colorid));
        mOkBtn.setText(btnokText);
        mOkBtn.setOnClickListener(listener);
        // Gives the ok button initial focus, so key or remote navigation starts on it.
        mOkBtn.requestFocus();
    }

    public TextView getmTipsTv() {
        return mTipsTv;
    }

    public void BuildOneBtnView(String strmsg, View.OnClickListener listener,String btnokText){
        // A null title is empty to TextUtils.isEmpty, so the title view is hidden.
        BuildOneBtnView(null, strmsg, listener,btnokText);
    }

    public static class ViewConfig{
        /**
         * color is a resolved color int, not a resource id, because setConfig passes it straight
         * to setTextColor. Use -1 for color or textSize to keep the view's own value.
         */
        public ViewConfig(String text, DialogListener listener, int color, float textSize, boolean isBold) {
            this.text = text;
            this.listener = listener;
            this.textColor = color;
            this.textSize = textSize;
            this.isBold = isBold;
        }

        /**
         * text keeps its field default and listener stays null. setConfig will therefore still
         * overwrite the view's text and clear its click listener.
         */
        public ViewConfig(int color, float textSize, boolean isBold) {
            this.textColor = color;
            this.textSize = textSize;
            this.isBold = isBold;
        }

        /**
         * Color and size stay -1 and bold stays false, so setConfig keeps the view's color and
         * size but turns fake bold off.
         */
        public ViewConfig(String text, DialogListener listener) {
            this.text = text;
            this.listener = listener;

        }

        String  text = "";
        int textColor = -1;
        float textSize = -1;
        boolean isBold = false;
        DialogListener listener;
        /**
         * setConfig wires a click listener only when this is set. Builders that never call
         * setDialog get a cleared click listener from setConfig.
         */
        TellanorDialog dialog;

        public void setDialog(TellanorDialog dialog) {
            this.dialog = dialog;
        }
        public static ViewConfig create(String text, DialogListener listener, int color, float textSize, boolean isBold){
            return  new ViewConfig(text,listener,color,textSize,isBold);
        }
        public static ViewConfig create(int color,float textSize,boolean isBold){
            return new ViewConfig(color,textSize,isBold);
        }

        /**
         * Applies the config to any TextView, buttons included. The text is always replaced, and
         * the click listener is either rewired or cleared, so calling this after attaching a
         * listener removes that listener.
         */
        public void setConfig(TextView textView){
            if(textColor!=-1){
                textView.setTextColor(textColor);
            }
            if(textSize != -1){
                textView.setTextSize(textSize);
            }
            // Fake bold is applied unconditionally, so a config with isBold false also removes
            // bolding set by the layout.
            textView.getPaint().setFakeBoldText(isBold);
            if(dialog!=null && this.listener!=null){
                // The wrapper delegates to the DialogListener, whose final onClick only acts when
                // a dialog is bound. That is why the dialog is bound just before.
                listener.setDialog(dialog);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            }else{
                textView.setOnClickListener(null);
            }
            textView.setText(text);
        }
    }

    /**
     * Reads only the text, color, bold flag and listener of each config. textSize is not applied
     * here, and setConfig is not used.
     */
    public void buildTwoBnByInfo(ViewConfig messageConfig,ViewConfig okConfig,ViewConfig cancelConfig) {
        setContentView(R.layout.layout_customdialog_2btn);
        TextView messageTv = findViewById(R.id.dilaog_msg_tv);

        // Binding happens before the listeners are attached, so their first click already sees
        // this dialog.
        if ( messageConfig.listener != null){
            messageConfig.listener.setDialog(this);
        }
        if(okConfig.listener!=null){
            okConfig.listener.setDialog(this);
        }
        if(cancelConfig.listener!=null){
            cancelConfig.listener.setDialog(this);
        }
        // Only the message is parsed as HTML; the button texts are set as plain text.
        messageTv.setText(Html.fromHtml(messageConfig.text));
        mOkBtn = findViewById(R.id.ok_btn);
        mOkBtn.setText(okConfig.text);
        // -1 keeps the color the layout gave the ok button, read back from its ColorStateList
        // default.
        int okConfigTextColor = okConfig.textColor == -1 ? mOkBtn.getTextColors().getDefaultColor() : okConfig.textColor;
        mOkBtn.setTextColor(okConfigTextColor);
        mOkBtn.getPaint().setFakeBoldText(okConfig.isBold);
        mOkBtn.setOnClickListener(okConfig.listener);

        mCancelBtn = findViewById(R.id.cancel_btn);
        mCancelBtn.setText(cancelConfig.text);

        // For the cancel button, -1 falls back to the colorTextPrimary resource instead of the
        // layout's color.
        int cancelConfigTextColor = cancelConfig.textColor == -1 ?getContext().getResources().getColor(R.color.colorTextPrimary): cancelConfig.textColor;
        mCancelBtn.setTextColor(cancelConfigTextColor);

        mCancelBtn.getPaint().setFakeBoldText(cancelConfig.isBold);
        mCancelBtn.setOnClickListener(cancelConfig.listener);
    }

    /**
     * When the message and button texts are Strings, Java picks this overload over the
     * CharSequence one as the more specific match. Here the first listener is the ok button.
     */
    public void BuildTwoBtnView(String strmsg, View.OnClickListener yesListener, String btnText1,
                                View.OnClickListener cancelListener, String btnText2){
        BuildTwoBtnView(strmsg, yesListener, btnText1, false, cancelListener, btnText2, false);
    }
    /**
     * Takes the cancel listener first, unlike the String overload. Only arguments that are not all
     * Strings reach it, such as Spanned text. The message is set as given and is not parsed as
     * HTML.
     */
    public void BuildTwoBtnView(CharSequence strmsg, View.OnClickListener cancelListener, CharSequence btnText2,
                                View.OnClickListener yesListener, CharSequence btnText1){
        setContentView(R.layout.layout_customdialog_2btn);
        TextView textView = findViewById(R.id.dilaog_msg_tv);
        textView.setText(strmsg);
        mOkBtn = findViewById(R.id.ok_btn);
        mCancelBtn = findViewById(R.id.cancel_btn);
        mOkBtn.setText(btnText1);
        mCancelBtn.setText(btnText2);
        if (yesListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)yesListener;
            dialogListener.setDialog(this);
        }
        if (cancelListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)cancelListener;
            dialogListener.setDialog(this);
        }

        mOkBtn.setOnClickListener(yesListener);
        mCancelBtn.setOnClickListener(cancelListener);
    }
    public void BuildTwoBtnScrollView(String title, String strmsg, View.OnClickListener cancelListener, CharSequence btnText2,
                                      View.OnClickListener yesListener, CharSequence btnText1){
        // The dialog_scroll_text layout must contain the title, message, both buttons and the
        // dialog_text_scroll ScrollView; a missing id gives null and fails on use.
        setContentView(R.layout.dialog_scroll_text);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(title);
        TextView textView = findViewById(R.id.dilaog_msg_tv);
        // The title is plain text; only the message is parsed as HTML.
        textView.setText(Html.fromHtml(strmsg));
        mOkBtn = findViewById(R.id.ok_btn);
        mCancelBtn = findViewById(R.id.cancel_btn);
        mOkBtn.setText(btnText1);
        mCancelBtn.setText(btnText2);
        if (yesListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)yesListener;
            dialogListener.setDialog(this);
        }
        if (cancelListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)cancelListener;
            dialogListener.setDialog(this);
        }

        mOkBtn.setOnClickListener(yesListener);
        mCancelBtn.setOnClickListener(cancelListener);
        final ScrollView tScrollview = findViewById(R.id.dialog_text_scroll);
        // 文本过长时限制滚动区域的最大高度
        tScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after the first layout pass, when the ScrollView's real height is known.
                // Before that getHeight would return 0.
                int height = tScrollview.getHeight();
                LogUtils.i("ZQ","height=="+height);
                if(height>getContext().getResources().getDimensionPixelSize(R.dimen.px_509)){
                    // The cast assumes the ScrollView's parent in this layout is a RelativeLayout;
                    // another parent type throws ClassCastException.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tScrollview.getLayoutParams();
                    layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.px_509);
                    tScrollview.setLayoutParams(layoutParams);
                }
                // The listener removes itself after one pass, so the height cap is applied once.
                // Text changed later is not re-measured against px_509.
                tScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void BuildTwoBtnView(String strmsg, View.OnClickListener yesListener, String btnText1, boolean yisBoldTextCol,
                                View.OnClickListener cancelListener, String btnText2, boolean cisBoldTextCol){
        // Passes -1 for every color, which leaves the layout's colors in place and skips the
        // separator recoloring.
        BuildTwoBtnView(strmsg, -1,yesListener, btnText1, -1, yisBoldTextCol,
                cancelListener, btnText2, -1, cisBoldTextCol, -1);
    }

    /**
     * Every color argument here is a color resource id resolved through outContext, and -1 skips
     * it. Only rightTextColor, set separately, is a color int.
     */
    public void BuildTwoBtnView(String strmsg, int strmsgColor, View.OnClickListener yesListener, String btnText1, int btnText1Color, boolean yisBoldTextCol,
                                View.OnClickListener cancelListener, String btnText2, int btnText2Color, boolean cisBoldTextCol, int splitColor){
        setContentView(R.layout.layout_customdialog_2btn);
        TextView textView = findViewById(R.id.dilaog_msg_tv);
        // The message is parsed as HTML; the button texts are plain.
        textView.setText(Html.fromHtml(strmsg));
        if(strmsgColor!=-1)
            textView.setTextColor(ContextCompat.getColor(outContext,strmsgColor));
        mOkBtn = findViewById(R.id.ok_btn);

        if (cancelListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)cancelListener;
            dialogListener.setDialog(this);
        }
        if (yesListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)yesListener;
            dialogListener.setDialog(this);
        }
        mOkBtn.setText(btnText1);
        if(btnText1Color!=-1)
            mOkBtn.setTextColor(ContextCompat.getColor(outContext,btnText1Color));
        mOkBtn.getPaint().setFakeBoldText(yisBoldTextCol);
        mOkBtn.setOnClickListener(yesListener);

        mCancelBtn = findViewById(R.id.cancel_btn);

        if(btnText2Color!=-1)
            mCancelBtn.setTextColor(ContextCompat.getColor(outContext,btnText2Color));
        mCancelBtn.setText(btnText2);
        // Applied after btnText2Color, so a color set through setRightTextColor wins over the
        // resource color for the cancel button.
        if(rightTextColor!=-1) {
            mCancelBtn.setTextColor(rightTextColor);
            LogUtils.i( rightTextColor);
        }

        mCancelBtn.getPaint().setFakeBoldText(cisBoldTextCol);
        mCancelBtn.setOnClickListener(cancelListener);

        // One color recolors both the horizontal and the vertical separator line.
        if(splitColor!=-1){
            findViewById(R.id.hor_line).setBackgroundColor(ContextCompat.getColor(outContext,splitColor));
            findViewById(R.id.ver_line).setBackgroundColor(ContextCompat.getColor(outContext,splitColor));
        }
    }

    /**
     * Returns whichever ok button the builder called last found. The three-button builders do not
     * update it.
     */
    public Button GetOkButton(){
        return mOkBtn;
    }

    public Button GetCancelBtn(){
        return mCancelBtn;
    }


    public void  BuildTwoTypeView(String title,String msg,String leftText, View.OnClickListener leftListener,
                                  String rightText, View.OnClickListener rightListener){
        // This layout uses tv_left and tv_right instead of ok_btn and cancel_btn, so GetOkButton
        // and GetCancelBtn are not updated by this builder.
        setContentView(R.layout.dialog_three_view);
        TextView title_tv = findViewById(R.id.tv_title);
        TextView msg_tv = findViewById(R.id.tv_msg);
        TextView left_tv = findViewById(R.id.tv_left);
        TextView right_tv = findViewById(R.id.tv_right);

        title_tv.setText(title);
        msg_tv.setText(msg);

        left_tv.setText(leftText);
        right_tv.setText(rightText);

        // The same right-side color override as the two-button builder. It is a color int and must
        // be set beforehand.
        if(rightTextColor!=-1) {
            right_tv.setTextColor(rightTextColor);
            LogUtils.i( rightTextColor);
        }


        // Both listeners are bound only if they extend DialogListener; plain OnClickListeners are
        // attached as they are.
        if (leftListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)leftListener;
            dialogListener.setDialog(this);
        }
        if (rightListener instanceof DialogListener){
            DialogListener dialogListener =(DialogListener)rightListener;
            dialogListener.setDialog(this);
        }

        left_tv.setOnClickListener(leftListener);
        right_tv.setOnClickListener(rightListener);
    }

    /**
     * Returns tv_left when the current content has it, as after BuildTwoTypeView. Otherwise it
     * returns ok_btn, so in two-button layouts the ok button counts as the left view. The result
     * is null when neither id exists.
     */
    public TextView getLeftTextView(){
        int leftId = R.id.tv_left;
        if(findViewById(leftId)==null){
            leftId = R.id.ok_btn;
        }
        return findViewById(leftId);
    }

    /**
     * Mirrors getLeftTextView: tv_right first, then cancel_btn.
     */
    public TextView getRightTextView(){
        int rightId = R.id.tv_right;
        if(findViewById(rightId)==null){
            rightId = R.id.cancel_btn;
        }
        return findViewById(rightId);
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public interface DialogAdapter{

    }

    ViewLife viewLife;

    /**
     * Store before show and dismiss are called; they read this field at call time.
     */
    public void setViewLife(ViewLife viewLife) {
        this.viewLife = viewLife;
    }

    public interface ViewLife{
        /**
         * Called only after super.show returns normally.
         */
        void onShowed(TellanorDialog dialog);
        /**
         * Called after every dismiss that does not rethrow, including when the dialog was not
         * showing.
         */
        void onDismiss(TellanorDialog dialog);
    }

    /**
     * Does nothing while the owning Activity is finishing, so onShowed is not called either. Any
     * exception from Dialog.show is printed and swallowed, and onShowed is then not called.
     */
    @Override
    public void show() {

        // instanceof is already false for null, so the null check only makes the intent plain.
        if ( outContext != null && outContext instanceof Activity ){
            if(((Activity)outContext).isFinishing()){
                return;
            }
        }

        try{
            super.show();
        }catch ( Exception e){
            e.printStackTrace();
            return;
        }

        if ( viewLife != null ){
            viewLife.onShowed(this);
        }
    }

    /**
     * While the owning Activity is finishing, any exception from Dialog.dismiss is printed and
     * swallowed, and onDismiss still runs.
     * The cancel row in createCenterItemsDialog goes through here too.
     */
    @Override
    public void dismiss() {

        // Checked before super.dismiss, so the Activity's state decides whether a failure is
        // rethrown or only printed.
        boolean finishing = outContext instanceof Activity && ((Activity)outContext).isFinishing();
        try{
            super.dismiss();
        }catch ( RuntimeException e){
            if (!finishing) throw e;
            e.printStackTrace();
        }
        if ( viewLife != null ){
            viewLife.onDismiss(this);
        }
    }

    /**
     * Subclasses implement onClick(View, Dialog). The final setDialog and onClick keep the binding
     * and the null check from being overridden.
     */
    public static abstract class DialogListener implements View.OnClickListener{
        Dialog dialog;

        public final void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            // Until setDialog has run, clicks are ignored, which is why the builders bind the
            // dialog before attaching listeners.
            if ( dialog != null ){
                ViewUtils.setSingleClickView(v);
                onClick(v,dialog);
            }
        }

        protected abstract void onClick(View v,Dialog dialog);
    }

    public void BuildThridBtnView(String title, String strmsg, View.OnClickListener cancelListener,String btnleftText,
                                  View.OnClickListener clearListener,String btnmiddleText,
                                  View.OnClickListener yesListener,String btnrightText){
        // Listeners here are attached without setDialog, unlike the two-button builders. A
        // DialogListener passed in reacts only if its dialog was bound elsewhere.
        setContentView(R.layout.layout_customdialog_3btn);
        TextView textView = findViewById(R.id.dilaog_msg_tv);
        TextView titleTv = findViewById(R.id.dilaog_title_tv);
        titleTv.setText(title);
        // The title is plain text and the message is parsed as HTML.
        textView.setText(Html.fromHtml(strmsg));
        TextView oktTextView = findViewById(R.id.ok_btn);
        oktTextView.setText(btnrightText);
        oktTextView.setOnClickListener(yesListener);
        // Gives the right-hand ok button initial focus.
        oktTextView.requestFocus();
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setText(btnleftText);
        cancelBtn.setOnClickListener(cancelListener);

        TextView clearTextView = findViewById(R.id.mid_btn);
        clearTextView.setText(btnmiddleText);
        clearTextView.setOnClickListener(clearListener);

    }

    public void buildThreedCenterBtn(ViewConfig messageConfig,ViewConfig cancelConfig,ViewConfig middleConfig,ViewConfig okConfig) {
        setContentView(R.layout.layout_dialog_title_center_3btn);
        TextView messageTv = findViewById(R.id.dilaog_msg_tv);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        TextView okBtn = findViewById(R.id.ok_btn);
        TextView clearBtn = findViewById(R.id.mid_btn);
        // Every config is bound to this dialog, so setConfig wires click listeners for configs
        // that have a listener and clears them for configs that have none, the message included.
        messageConfig.setDialog(this);
        cancelConfig.setDialog(this);
        middleConfig.setDialog(this);
        okConfig.setDialog(this);
        messageConfig.setConfig(messageTv);
        cancelConfig.setConfig(cancelBtn);
        middleConfig.setConfig(clearBtn);
        okConfig.setConfig(okBtn);
    }


    public void buildThreeBtnDialog(String title, String strmsg, String btnleftText, DialogListener cancelListener,
                                    String btnmiddleText, DialogListener clearListener,
                                    String btnrightText, DialogListener yesListener, ViewConfig... viewConfigs){
        setContentView(R.layout.layout_customdialog_3btn);
        TextView textView = findViewById(R.id.dilaog_msg_tv);
        TextView titleTv = findViewById(R.id.dilaog_title_tv);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        TextView clearTextView = findViewById(R.id.mid_btn);
        TextView oktTextView = findViewById(R.id.ok_btn);

        // Message and title are set as plain text here, with no HTML parsing.
        textView.setText(strmsg);
        titleTv.setText(title);
        // An empty label hides its button. A hidden button still receives its listener below.
        if(TextUtils.isEmpty(btnleftText)){
            cancelBtn.setVisibility(View.GONE);
        }else{
            cancelBtn.setText(btnleftText);
            cancelBtn.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(btnmiddleText)){
            clearTextView.setVisibility(View.GONE);
        }else{
            clearTextView.setText(btnmiddleText);
            clearTextView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(btnrightText)){
            oktTextView.setVisibility(View.GONE);
        }else{
            oktTextView.setText(btnrightText);
            oktTextView.setVisibility(View.VISIBLE);
        }
        // 依次对应：标题、内容、左按钮、中按钮、右按钮
        if(viewConfigs!=null){
            for(int i = 0;i < viewConfigs.length;i++) {
                if(viewConfigs[i]!=null){
                    switch (i){
                        case 0:
                            viewConfigs[i].setConfig(titleTv);
                            break;
                        case 1:
                            viewConfigs[i].setConfig(textView);
                            break;
                        case 2:
                            viewConfigs[i].setConfig(cancelBtn);
                            break;
                        case 3:
                            viewConfigs[i].setConfig(clearTextView);
                            break;
                        case 4:
                            viewConfigs[i].setConfig(oktTextView);
                            break;
                    }
                }
            }
        }

        // All three listeners are dereferenced, so none may be null. Attaching them after the
        // config loop matters: setConfig cleared the buttons' click listeners because these
        // configs have no dialog bound.
        cancelListener.setDialog(this);
        clearListener.setDialog(this);
        yesListener.setDialog(this);
        cancelBtn.setOnClickListener(cancelListener);
        clearTextView.setOnClickListener(clearListener);
        oktTextView.setOnClickListener(yesListener);

    }

    public void BuildCustomView(View customView){
        // The caller's view becomes the whole content. None of the builder views or button fields
        // are updated.
        setContentView(customView);
    }

    public void BuildLoadingDialog(){
        setContentView(R.layout.dialog_loading);
    }

    public void BuildTimeGame(String strmsg, View.OnClickListener cancelListener,String btnleftText,
                              View.OnClickListener clearListener,String btnmiddleText,
                              View.OnClickListener yesListener,String btnrightText,View.OnClickListener questionListener){
        // The layout uses left_btn and right_btn ids, so GetOkButton, GetCancelBtn and the
        // left/right getters do not find these buttons.
        setContentView(R.layout.layout_timegame_3btn_dilaog);
        TextView msg = findViewById(R.id.dilaog_msg_tv);
        // The message is parsed as HTML; the button texts are plain.
        msg.setText(Html.fromHtml(strmsg));
        TextView oktTextView = findViewById(R.id.right_btn);
        oktTextView.setText(btnrightText);
        oktTextView.setOnClickListener(yesListener);
        oktTextView.requestFocus();
        TextView cancelBtn = findViewById(R.id.left_btn);
        cancelBtn.setText(btnleftText);
        cancelBtn.setOnClickListener(cancelListener);

        TextView clearTextView = findViewById(R.id.mid_btn);
        clearTextView.setText(btnmiddleText);
        clearTextView.setOnClickListener(clearListener);
        // Without a listener the question button is hidden instead of left idle.
        if(questionListener!=null) {
            findViewById(R.id.question_btn).setOnClickListener(questionListener);
        }else{
            findViewById(R.id.question_btn).setVisibility(View.GONE);
        }
    }

    /**
     * textArray must not be null. An empty varargs call gives zero items and shows only the title
     * and the cancel row.
     */
    public void createCenterItemsDialog(String titleText,String cancelText, IListListener listener, String... textArray) {
        setContentView(R.layout.dialog_center_list);
        TextView tv_title = findViewById(R.id.tv_title);
        LinearLayout view = findViewById(R.id.ll_items);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        // Clears any children the layout itself declares in the item container before the items
        // are added.
        view.removeAllViews();

        for (int i = 0; i < textArray.length; i++) {
            // The divider is shown below every item except the last. For three items, indexes 0
            // and 1 get a divider and index 2 does not.
            final View itemTextLayout = createItemTextLayout(getContext(), textArray[i], i != textArray.length - 1);
            // The effectively final copy of the index lets the click handler report its position,
            // for example 2 for the third item.
            final int finalI = i;
            itemTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked on each click, so a null listener leaves the items
                    // shown but inert. The items do not dismiss the dialog; the listener must do
                    // so.
                    if(listener!=null)
                        listener.onItemClick(itemTextLayout, TellanorDialog.this, finalI);
                }
            });
            view.addView(itemTextLayout);
        }

        // The title is hidden when titleText is null or empty.
        if(TextUtils.isEmpty(titleText)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setText(titleText);
            tv_title.setVisibility(View.VISIBLE);
        }

        tv_cancel.setText(cancelText);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so ViewLife.onDismiss fires.
                TellanorDialog.this.dismiss();
            }
        });

    }

    private View createItemTextLayout(Context context, String text, boolean deliver) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied
        // until addView gives it default LinearLayout params.
        View v = LayoutInflater.from(context).inflate(R.layout.view_center_pop_item, null);
        TextView textView = v.findViewById(R.id.tv_text);
        View viewDeliver = v.findViewById(R.id.view_deliver);
        viewDeliver.setVisibility(deliver ? View.VISIBLE : View.GONE);
        textView.setText(text);
        return v;
    }

    public interface IListListener {
        /**
         * position is the zero-based index into the textArray passed to createCenterItemsDialog.
         */
        void onItemClick(View itemView, Dialog dialog, int position);
    }

    public TellanorDialog getDialog() {
        // Returns this instance, which lets anonymous listeners reach the dialog without the
        // outer-class this syntax.
        return this;
    }
}
