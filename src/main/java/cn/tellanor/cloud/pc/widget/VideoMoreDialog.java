/*
 * Pops up a menu of five video actions: download, start game, report, delete and rename. Each
 * entry's visibility and click handler come from one ICall supplied by the caller. show asks ICall
 * which entries are enabled every time the dialog opens. initData binds the click handlers, and
 * each handler dismisses the dialog before passing the action to ICall.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.DialogViewVideoMoreBinding;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.PopDialog;

public class VideoMoreDialog extends PopDialog<DialogViewVideoMoreBinding> {
    /**
     * Each action has a matching Enable query that decides whether its entry is shown.
     */
    public interface ICall{
        void onStartDown();
        void onStartGame();
        void onReport();
        void onDel();
        void onRename();


        boolean onStartDownEnable();
        boolean onStartGameEnable();
        boolean onReportEnable();
        boolean onDelEnable();
        boolean onRenameEnable();
    }
    public VideoMoreDialog(Context context) {super(context);}
    ICall iCall;
    /**
     * Must be called before show, because show calls the ICall without checking for null.
     */
    public void setICall(@NonNull ICall iCall){this.iCall = iCall;}

    @Override
    public void show() {
        // The parent show runs first, then the entry visibility is set from the current ICall
        // answers. This keeps the entries up to date on every show rather than fixed once.
        super.show();
        getBind().tvGame.setVisibility(iCall.onStartGameEnable() ? View.VISIBLE : View.GONE);
        getBind().tvReport.setVisibility(iCall.onReportEnable() ? View.VISIBLE : View.GONE);
        getBind().tvDown.setVisibility(iCall.onStartDownEnable() ? View.VISIBLE : View.GONE);
        getBind().tvDel.setVisibility(iCall.onDelEnable() ? View.VISIBLE : View.GONE);
        getBind().tvRename.setVisibility(iCall.onRenameEnable() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Each click marks the view through setSingleClickView, dismisses the dialog and then
        // calls the ICall action, skipping the call if no ICall is set.
        getBind().tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.setSingleClickView(view);
                dismiss();
                if(iCall != null)  iCall.onStartDown();
            }
        });
        getBind().tvGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ViewUtils.setSingleClickView(view);
                if(iCall != null)   iCall.onStartGame();

            }
        });
        getBind().tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ViewUtils.setSingleClickView(view);
                if(iCall != null)   iCall.onReport();
            }
        });
        getBind().tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ViewUtils.setSingleClickView(view);
                if(iCall != null)  iCall.onDel();
            }
        });
        getBind().tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ViewUtils.setSingleClickView(view);
                if(iCall != null)   iCall.onRename();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_view_video_more;
    }
}
