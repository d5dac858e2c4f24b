/*
 * Static helpers that build a TellanorDialog or PopListWindow, fill it, show it at once and return
 * it so the caller keeps a handle for dismissing it. Most overloads only pick defaults and
 * delegate. The seven-argument overload with left text passes -1 as the right text colour. The
 * shorter listener overloads pass false for both dismiss flags. Every method except
 * createCenterListWindow replaces a null context with AppMediator.getCurrentActivity().
 */
package cn.tellanor.models.common.util;

import android.content.Context;
import android.view.View;

import cn.tellanor.models.common.widget.PopListWindow;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

public class DialogFactory {

    /**
     * One-button dialog. The button text and listener reach BuildOneBtnView in the opposite order
     * from this method's parameters.
     */
    public static TellanorDialog createDialog(Context context, String title, String only_right_text, View.OnClickListener rightOnClickListener)
    {
        if (context==null)
        {
            // Falls back to the activity AppMediator reports as current. If that is also null,
            // TellanorDialog still receives null.
            context=AppMediator.getCurrentActivity();
        }
        TellanorDialog dia=new TellanorDialog(context);
        dia.BuildOneBtnView(title, rightOnClickListener, only_right_text);
        dia.show();
        return dia;

    }

    /**
     * Delegates with -1 as the colour, the same default that the listener overloads pass on.
     */
    public static TellanorDialog createDialog(Context context, String title, String content, String left_text, View.OnClickListener leftOnClickListener, String right_text, View.OnClickListener rightOnClickListener)
    {
        return createDialog(context, title, content, left_text, leftOnClickListener, right_text, rightOnClickListener,-1);
    }

    public static TellanorDialog createDialog(Context context, String title, String content, String left_text, View.OnClickListener leftOnClickListener, String right_text, View.OnClickListener rightOnClickListener,int rightText_color)
    {
        if (context==null)
        {
            context=AppMediator.getCurrentActivity();
        }
        TellanorDialog dia=new TellanorDialog(context);
        dia.setRightTextColor(rightText_color);
        dia.BuildTwoTypeView(title, content, left_text, leftOnClickListener, right_text, rightOnClickListener);
        dia.show();
        return dia;

    }

    /**
     * Takes no left button text. Both dismiss flags become false and the colour becomes -1 in the
     * nine-argument overload.
     */
    public static TellanorDialog createDialog(Context context, String title, String content, View.OnClickListener leftOnClickListener, String right_text, View.OnClickListener rightOnClickListener)
    {
        return createDialog(context, title,  content,leftOnClickListener, false, right_text, rightOnClickListener, false,-1);
    }

    public static TellanorDialog createDialog(Context context, String title, String content, View.OnClickListener leftOnClickListener, String right_text, View.OnClickListener rightOnClickListener,int rightText_color)
    {
        return createDialog(context, title,  content,leftOnClickListener, false, right_text, rightOnClickListener, false,rightText_color);

    }

    /**
     * Passes the caller's dismiss flags through unchanged, with the default colour -1.
     */
    public static TellanorDialog createDialog(Context context, String title, String content, View.OnClickListener leftOnClickListener, boolean left_isDimiss, String right_text, View.OnClickListener rightOnClickListener, boolean right_isDimiss)
    {
        return createDialog(context, title,  content,leftOnClickListener,  left_isDimiss, right_text, rightOnClickListener, right_isDimiss,-1);
    }

    /**
     * Takes CharSequence values in a different order: title, left listener, content, right
     * listener, right text. It sets no colour and passes no dismiss flags, so it calls the shorter
     * BuildTwoBtnView.
     */
    public static TellanorDialog createDialog(Context context, CharSequence title, View.OnClickListener leftOnClickListener, CharSequence content, View.OnClickListener rightOnClickListener, CharSequence right_text)
    {
        if (context==null)
        {
            context=AppMediator.getCurrentActivity();
        }
        TellanorDialog dia=new TellanorDialog(context);
        dia.BuildTwoBtnView(title, leftOnClickListener, content, rightOnClickListener, right_text);

        dia.show();
        return dia;

    }
    /**
     * All listener overloads end here. The colour is set first, then the two-button view is built
     * with the per-button dismiss flags, then the dialog is shown.
     */
    public static TellanorDialog createDialog(Context context, String title, String content, View.OnClickListener leftOnClickListener, boolean left_isDimiss, String right_text, View.OnClickListener rightOnClickListener, boolean right_isDimiss,int rightText_color)
    {
        if (context==null)
        {
            context=AppMediator.getCurrentActivity();
        }
        TellanorDialog dia=new TellanorDialog(context);
        dia.setRightTextColor(rightText_color);
        dia.BuildTwoBtnView(title, leftOnClickListener, content, left_isDimiss, rightOnClickListener, right_text, right_isDimiss);

        dia.show();
        return dia;

    }

    /**
     * Items are added in the order given. A call with no item text passes an empty array to
     * addItemText.
     */
    public static PopListWindow createListWindow(Context context, PopListWindow.OnItemClickListener onItemClickListener, String title, String ... itemText )
    {
        if (context==null)
        {
            context=AppMediator.getCurrentActivity();
        }
        PopListWindow window=new PopListWindow(context);
        window.setTitle(title);
        window.setOnItemClickListener(onItemClickListener);
        window.addItemText(itemText);
        window.show();
        return  window;

    }

    /**
     * Unlike the other factories, a null context is handed to TellanorDialog unchanged.
     */
    public static TellanorDialog createCenterListWindow(Context context, String title, String btnText, TellanorDialog.IListListener listener, String... itemText){
        TellanorDialog dialog = new TellanorDialog(context);
        dialog.createCenterItemsDialog(title, btnText, listener, itemText);
        dialog.show();
        return dialog;
    }
}
