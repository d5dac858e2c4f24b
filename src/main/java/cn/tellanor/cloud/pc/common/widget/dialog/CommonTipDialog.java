package cn.tellanor.cloud.pc.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.common.R;

/**
 * Tip dialog with a title, a plain-text message and one or two buttons. An instance may be shown
 * again with new texts; each show rebuilds the content.
 */
public class CommonTipDialog extends BaseDialog {
    private TextView mContentTv;

    public CommonTipDialog(@NonNull Context context) {
        super(context, R.style.CostomStyle);
    }

    /**
     * Two buttons: cancel and ok.
     */
    public void show(String title, String content, String cancelText, String okText, final CommonDialogListener listener) {
        build(R.layout.dialog_scroll_text, title, content, okText, listener);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setText(cancelText);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel(v);
                }
            }
        });
        show();
    }

    /**
     * One ok button.
     */
    public void show(String title, String content, String okText, CommonDialogListener listener) {
        build(R.layout.layout_customdialog_1btn, title, content, okText, listener);
        show();
    }

    private void build(int layoutId, String title, String content, String okText, final CommonDialogListener listener) {
        setContentView(layoutId);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTv.setText(title);
        mContentTv = findViewById(R.id.dilaog_msg_tv);
        mContentTv.setText(content);
        TextView okBtn = findViewById(R.id.ok_btn);
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ok(v);
                }
            }
        });
    }

    /**
     * The message shown now, or null before the first show.
     */
    public String getContent() {
        return mContentTv == null ? null : mContentTv.getText().toString();
    }

    public void setContent(String content) {
        if (mContentTv != null) {
            mContentTv.setText(content);
        }
    }

    public interface CommonDialogListener {
        void cancel(View view);

        void ok(View view);
    }
}
