/*
 * Builds black-themed versions of the one- and two-button dialog layouts that TellanorDialog
 * defines. Each builder sets the content layout and looks up its views. It recolors the
 * background, text, divider lines and buttons with colors resolved through outContext. It then
 * fills in the HTML-parsed message, the button labels and the click listeners. A listener that is
 * a DialogListener receives this dialog through setDialog before it is attached, so its click
 * handling can reach the dialog.
 */
package cn.tellanor.models.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;

public class TellanorBlackDialog extends TellanorDialog {
    public TellanorBlackDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces the content view with the one-button layout on every call, so views from an earlier
     * build are discarded. The title view is hidden, which leaves only the message and a single
     * button.
     */
    @Override
    public void BuildOneBtnView(String str, View.OnClickListener listener, String text) {
        try {
            this.setContentView(R.layout.layout_customdialog_1btn);
            RelativeLayout dialog_root = (RelativeLayout)this.findViewById(R.id.rl_root);
            TextView dialog_title_tv = (TextView)this.findViewById(R.id.tv_title);
            TextView dialog_msg_tv = (TextView)this.findViewById(R.id.dilaog_msg_tv);
            View hor_line = this.findViewById(R.id.hor_line);
            TextView ok_btn = (TextView)this.findViewById(R.id.ok_btn);
            dialog_root.setBackgroundResource(R.drawable.dialog_bk_black);
            dialog_title_tv.setTextColor(ContextCompat.getColor(outContext, R.color.colorAppWhite));
            dialog_msg_tv.setTextColor(ContextCompat.getColor(outContext, R.color.gray_92));
            hor_line.setBackgroundColor(ContextCompat.getColor(outContext, R.color.gray_17));
            ok_btn.setBackgroundColor(ContextCompat.getColor(outContext, R.color.gray_21));
            ok_btn.setTextColor(ContextCompat.getColor(outContext, R.color.colorAppButton));
            dialog_title_tv.setVisibility(View.GONE);
            // The listener is given the dialog before it is attached to the button, so by the
            // first click it already holds this dialog.
            if (listener instanceof DialogListener) {
                ((DialogListener)listener).setDialog(this);
            }

            // The message is parsed as HTML, so markup in str is rendered instead of being shown
            // as literal text.
            dialog_msg_tv.setText(Html.fromHtml(str));
            ok_btn.setText(text);
            ok_btn.setOnClickListener(listener);
            // Focus moves to the only button, so a key or remote press can confirm without first
            // navigating to it.
            ok_btn.requestFocus();
        } catch (Throwable e) {
        }

    }

    /**
     * In the two-button layout no title view is looked up, and a vertical line between the buttons
     * gets the same gray_17 as the horizontal line.
     */
    @Override
    public void BuildTwoBtnView(String str, View.OnClickListener listener, String ok_text, View.OnClickListener cancel, String cancel_text) {
        try {

            this.setContentView(R.layout.layout_customdialog_2btn);
            RelativeLayout dialog_root = (RelativeLayout)this.findViewById(R.id.rl_root);
            TextView dialog_msg_tv = (TextView)this.findViewById(R.id.dilaog_msg_tv);
            TextView ok_btn = (TextView)this.findViewById(R.id.ok_btn);
            TextView cancel_btn = (TextView)this.findViewById(R.id.cancel_btn);
            View hor_line = this.findViewById(R.id.hor_line);
            View ver_line = this.findViewById(R.id.ver_line);
            dialog_root.setBackgroundResource(R.drawable.dialog_bk_black);
            // Here the message text is white, while the one-button variant uses gray_92.
            dialog_msg_tv.setTextColor(ContextCompat.getColor(outContext, R.color.colorAppWhite));
            hor_line.setBackgroundColor(ContextCompat.getColor(outContext, R.color.gray_17));
            ver_line.setBackgroundColor(ContextCompat.getColor(outContext, R.color.gray_17));
            ok_btn.setBackgroundColor(ContextCompat.getColor(outContext, R.color.gray_21));
            cancel_btn.setBackgroundColor(ContextCompat.getColor(outContext, R.color.gray_21));

            ok_btn.setTextColor(ContextCompat.getColor(outContext, R.color.colorAppButton));
            cancel_btn.setTextColor(ContextCompat.getColor(outContext, R.color.colorAppButton));
            dialog_msg_tv.setText(Html.fromHtml(str));
            if (listener instanceof DialogListener) {
                ((DialogListener)listener).setDialog(this);
            }

            // The cancel listener gets the same treatment as the confirm listener, so either
            // button's handler can act on this dialog.
            if (cancel instanceof DialogListener) {
                ((DialogListener)cancel).setDialog(this);
            }

            ok_btn.setText(ok_text);
            ok_btn.setOnClickListener(listener);
            cancel_btn.setText(cancel_text);
            // Any value other than -1 (unset) overrides the cancel text color set earlier.
            // Otherwise the colorAppButton text color stays.
            if (rightTextColor != -1) {
                cancel_btn.setTextColor(rightTextColor);
            }

            cancel_btn.setOnClickListener(cancel);

        } catch (Throwable e) {

        }

    }
}
