/*
 * Shows the grouped room list with a visible, titled bar. Each time the view is created, it loads
 * a new `RoomListGroupFragment` into the root container and sets swipe-back from the left edge;
 * `launch` passes no extras.
 */
package cn.tellanor.client.mobile.roomlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityRoomListBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.models.common.util.IntentUtil;

public class RoomListGroupActivity extends BaseActivity<ActivityRoomListBinding> {

    public static void launch(Context context) {
        new IntentUtil.Builder(context).toClass(RoomListGroupActivity.class).start();

    }

    /**
     * Only defers to the base class, so the swipe-back priority is unchanged.
     */
    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    @Override
    protected void onViewCreate(Bundle bundle) {
        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.room_list_title));

        loadRootFragment(R.id.room_list_root, new RoomListGroupFragment());

        // swipe back from the left edge
        getSwipeBackLayout().setEdgeOrientation(1);

        getSwipeBackLayout().setParallaxOffset(-1.0f);

    }


    @Override
    public int onBindLayout() {

        return R.layout.activity_room_list;

    }

}
