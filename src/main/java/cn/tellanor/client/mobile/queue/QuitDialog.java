package cn.tellanor.client.mobile.queue;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;

/** The queue page's region list: the user picks the region to wait in, and the callback decides what follows. */
public class QuitDialog {
    public interface Callback {
        void onRegionSelected(LocalRegionBean regionBean);
    }

    private final AlertDialog dialog;

    public QuitDialog(Context context, final List<LocalRegionBean> regions, final Callback callback) {
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) names[i] = regions.get(i).getName();
        dialog = new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> {
                    d.dismiss();
                    callback.onRegionSelected(regions.get(which));
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
