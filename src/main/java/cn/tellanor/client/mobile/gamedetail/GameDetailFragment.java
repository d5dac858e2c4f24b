package cn.tellanor.client.mobile.gamedetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.common.bean.home.GameDetailBean;

/** The detail tab: the game's description. */
public class GameDetailFragment extends Fragment {
    GameBean game;
    OnGameDetailListener listener;
    TextView desc;

    public static GameDetailFragment newInstance(GameDetailBean detail) {
        GameDetailFragment fragment = new GameDetailFragment();
        fragment.game = detail.getGame();
        return fragment;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public void setListener(OnGameDetailListener listener) {
        this.listener = listener;
    }

    /** Shows the game set last. */
    public void refresh() {
        if (desc != null && game != null) desc.setText(game.getDesc());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        desc = new TextView(getContext());
        int padding = (int) getResources().getDimension(R.dimen.px_36);
        desc.setPadding(padding, padding, padding, padding);
        scroll.addView(desc);
        refresh();
        return scroll;
    }
}
