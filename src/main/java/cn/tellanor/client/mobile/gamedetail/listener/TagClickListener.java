package cn.tellanor.client.mobile.gamedetail.listener;

import android.content.Context;
import android.view.View;

import cn.tellanor.client.mobile.gamelist.GameListActivity;

/** A tag of the game detail: opens the games of that label (its action params hold the label id), titled by the tag. */
public class TagClickListener implements View.OnClickListener {
    final Context context;
    final String name;
    final int actionPage;
    final String actionParams;

    public TagClickListener(Context context, String name, int actionPage, String actionParams) {
        this.context = context;
        this.name = name;
        this.actionPage = actionPage;
        this.actionParams = actionParams;
    }

    @Override
    public void onClick(View v) {
        GameListActivity.start(context, actionParams, name, true);
    }
}
