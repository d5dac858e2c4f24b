/*
 * Shows a Dialog as a title-less, transparent strip pinned to the top of the screen that spans the
 * full width and is as tall as its content. All window setup runs in onCreate: the title feature
 * is requested first, then the view hook runs, then background, padding, size and gravity are
 * applied to the window.
 */
package cn.tellanor.models.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class TellanorV3Toast extends Dialog {

    private Context mContext;

    public TellanorV3Toast(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public TellanorV3Toast(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected TellanorV3Toast(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to run before any content is set on the window, so it comes before
        // InitView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.InitView();
        // A transparent background and zero decor padding let the content reach both screen edges.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = this.getWindow();
        int padding = 0;
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT);
        lp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
        // setLayout applies the same width and height again directly on the window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Places the dialog at the top of the screen rather than centered.
        getWindow().setGravity(Gravity.TOP);
    }

    private void InitView()
    {

    }


}
