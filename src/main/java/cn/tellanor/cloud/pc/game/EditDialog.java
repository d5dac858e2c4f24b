package cn.tellanor.cloud.pc.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/**
 * One-line text prompt with a title, a hint and a length limit. The listener decides when the
 * dialog closes.
 */
public class EditDialog extends Dialog {
    private String mTitle = "";
    private String mHint = "";
    private int mContentLen = 0;
    private DialogListener mListener;
    private EditText mContentEtx;

    public EditDialog(Context context) {
        super(context);
    }

    public EditDialog setDialogTitle(String title) {
        mTitle = title;
        return this;
    }

    public EditDialog setContentLen(int len) {
        mContentLen = len;
        return this;
    }

    public EditDialog setContentHint(String hint) {
        mHint = hint;
        return this;
    }

    public EditDialog setListener(DialogListener listener) {
        mListener = listener;
        return this;
    }

    public String getContent() {
        return mContentEtx == null ? "" : mContentEtx.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        ((TextView) findViewById(R.id.dialog_title)).setText(mTitle);
        mContentEtx = findViewById(R.id.content_etx);
        mContentEtx.setHint(mHint);
        if (mContentLen > 0) {
            mContentEtx.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mContentLen)});
        }
        findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            if (mListener != null) mListener.onCancel(this, getContext());
        });
        findViewById(R.id.ok_btn).setOnClickListener(v -> {
            if (mListener != null) mListener.onOk(this, getContext());
        });
    }

    public interface DialogListener {
        void onCancel(Dialog dialog, Context context);

        void onOk(Dialog dialog, Context context);
    }
}
