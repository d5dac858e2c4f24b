package cn.tellanor.cloud.pc.common.util.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局短提示, 新提示替换正在显示的提示; 使用前在Application中init
 */
public class ToastUtil {

    private static ToastUtil mInstance;
    private Context mContext;
    private Toast mToast;

    private ToastUtil(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        mInstance = new ToastUtil(context.getApplicationContext());
    }

    public static ToastUtil getInstances() {
        if (mInstance == null) {
            throw new NullPointerException("没有初始化ToastUtil");
        }
        return mInstance;
    }

    public void showShort(int resId) {
        showShort(mContext.getString(resId));
    }

    public void showShort(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
