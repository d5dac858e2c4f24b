package cn.tellanor.client.mobile.roomlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.RoomListPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.home.GameBean;

import com.tellanor.clientcore.GlsNotify;

import java.io.Serializable;
import java.util.List;

/**
 * Hosts one room list fragment, built from the extras that launch() puts into the intent.
 */
public class RoomListActivity extends BaseActivity<RoomListPresenter> {

    /**
     * The list's runtime type must implement Serializable, or the cast below throws
     * ClassCastException.
     */
    public static void launch(Context context,GameBean gameBean, List<GlsNotify.GlsRoomList.Room> gameList,int whichTab) {

        Intent intent = ActivityNavigator.createIntent(context, RoomListActivity.class);

        // These extra keys must match the ones read in onViewCreate.
        intent.putExtra("gameinfo",gameBean);
        intent.putExtra("GameList", (Serializable) gameList);
        intent.putExtra("data",whichTab);


        ActivityNavigator.startActivity(context, intent);
        // Called after startActivity so that it applies to this launch.
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);

    }


    @Override
    protected void onViewCreate(Bundle bundle) {
        setBarVisible(View.GONE);

        // A missing "data" extra falls back to tab 0.
        loadRootFragment(R.id.room_list_root, RoomListFragmentFactory.newInstance((GameBean) getIntent().getSerializableExtra("gameinfo") ,(List<GlsNotify.GlsRoomList.Room>) getIntent().getSerializableExtra("GameList")  ,getIntent().getIntExtra("data" ,0)  ));

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_room_list;
    }

}
