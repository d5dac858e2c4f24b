/*
 * Two-item popup for confirming logout. The first, red item closes the popup, calls the optional
 * exit listener, resets GameStatusService's action view coordinates to -1 and logs out through
 * AppUtil. The second item only closes the popup.
 */
package cn.tellanor.cloud.pc.my;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.core.GameStatusService;
import cn.tellanor.cloud.pc.databinding.DialogExitPopBinding;
import cn.tellanor.cloud.pc.setting.AppUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.PopDialog;

public class ExitPopDialog extends PopDialog<DialogExitPopBinding> {
    private OnExitListener mOnExitListener;
    private Context mContext;

    @Override
    protected void initData() {
        getBind().saveItem1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        getBind().saveItem1.setTextColor(Color.RED);
        getBind().saveItem1.clearFocus();
        getBind().saveItem1.SetTitle(getContext().getString(R.string.setting_exit));
        getBind().saveItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                dismiss();
                if (null != mOnExitListener) {
                    // The listener runs before the coordinates are reset and before logout.
                    mOnExitListener.onExit();
                }
                GameStatusService.iActionViewX= -1;
                GameStatusService.iActionViewY= -1;
                // Logs out with the context kept from the constructor.
                AppUtil.logout(mContext);
            }
        });
        getBind().saveItem2.SetTitle(getContext().getString(R.string.cancel));
        getBind().saveItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        mOnExitListener = onExitListener;
    }

    public ExitPopDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_exit_pop;
    }

    public interface OnExitListener {
        public void onExit();
    }
}
