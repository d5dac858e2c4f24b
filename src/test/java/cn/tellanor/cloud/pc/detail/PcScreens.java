package cn.tellanor.cloud.pc.detail;

import cn.tellanor.cloud.pc.AppDriver;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.login.LoginNewActivity;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/** What the cloud-PC job tests share: signing in as the start and login screens do, dialogs and list items. */
public class PcScreens {
    /** On the login screen: fetches the server list, then signs in with the app's own requests. */
    public static void login(AppDriver d, String phone, String pwd) {
        d.start(LoginNewActivity.class, null).finish();
        InitApi.getInstance().requestBaseApi(new Quiet<>());
        d.settle();
        InitApi.getInstance().getConfig();
        d.settle();
        if (phone == null) LoginApi.getInstance().loginWithGuest(new Quiet<>());
        else LoginApi.getInstance().login(phone, pwd, new Quiet<>());
        d.settle();
    }

    static class Quiet<T> implements RequestCallBack<T> {
        public void onStart() { }
        public void onFinish(NetResponse<T> r) { }
        public void onError(NetError e) { }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        walk(v, out);
        return out;
    }

    private static void walk(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()).trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view showing the text inside the given window. */
    public static void tap(AppDriver d, View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no '" + text + "' in " + texts(root));
        v.performClick();
        d.settle();
    }

    /** Lets the app run (the speed test measures in real time) until a dialog shows the text. */
    public static Dialog waitForDialog(AppDriver d, String text) {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
            d.advance(200);
            Dialog dialog = dialog();
            if (dialog != null && texts(dialog.getWindow().getDecorView()).contains(text)) return dialog;
        }
        throw new AssertionError("no dialog with '" + text + "'");
    }

    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The list's item at a position, bound as the list shows it. */
    @SuppressWarnings("unchecked")
    public static View item(Activity a, int position) {
        RecyclerView rv = find(a.getWindow().getDecorView());
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder vh = ad.createViewHolder(rv, ad.getItemViewType(position));
        ad.bindViewHolder(vh, position);
        return vh.itemView;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = find(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
