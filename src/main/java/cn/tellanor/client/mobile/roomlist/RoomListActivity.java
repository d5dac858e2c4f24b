/*
 * Hosts a room list screen. `launch` packs a game, its room list and a tab index into intent
 * extras. `onViewCreate` reads them back and passes them to a fragment built by
 * `RoomListFragmentFactory`. The keys "gameinfo", "GameList" and "data" must match in both places.
 */
package cn.tellanor.client.mobile.roomlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityRoomListBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.models.common.util.IntentUtil;

import com.tellanor.clientcore.GlsNotify;

import java.io.Serializable;
import java.util.List;

public class RoomListActivity extends BaseActivity<ActivityRoomListBinding> {

    /**
     * The room list is cast to `Serializable`, so the `List` passed in must be a serializable
     * implementation, or the cast throws at runtime.
     */
    public static void launch(Context context,GameBean gameBean, List<GlsNotify.GlsRoomList.Room> gameList,int whichTab) {

        new IntentUtil.Builder(context).toClass(RoomListActivity.class)
                .bundle(new IntentUtil.DataBuilder().putSerializable("gameinfo", gameBean)
                        .putSerializable("GameList", (Serializable) gameList).putInt("data", whichTab)).start();

    }


    @Override
    protected void onViewCreate(Bundle bundle) {
        setBarVisible(View.GONE);

        // If the extras are absent, the game and list arrive as null and the tab falls back to 0.
        loadRootFragment(R.id.room_list_root, RoomListFragmentFactory.newInstance((GameBean) getIntent().getSerializableExtra("gameinfo") ,(List<GlsNotify.GlsRoomList.Room>) getIntent().getSerializableExtra("GameList")  ,getIntent().getIntExtra("data" ,0)  ));

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_room_list;
    }

}
