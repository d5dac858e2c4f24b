/*
 * Exclusive-mode queue step. It reads the queue bean and an optional bundle from the launching
 * intent and picks a region from the game's own region list. It then answers the base class's
 * queue questions from the exclusive-mode fields of GlsNotify messages. The region list and
 * speed-test screens are handed the game bean, so they work over the same per-game regions that
 * getLocalRegions offers. getGame, getGameBean, getRegionId, openRegionTest and getLocalRegions
 * all read queueData, which only onViewCreate sets.
 */
package cn.tellanor.client.mobile.queue;

import android.content.Intent;
import android.os.Bundle;

import cn.tellanor.client.mobile.gamedetail.GameDetailConstants;
import cn.tellanor.client.mobile.speed.GameRegionAllTestActivity;
import cn.tellanor.client.mobile.speed.GameRegionListActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;

import com.tellanor.clientcore.GlsNotify;

import cn.tellanor.client.mobile.util.CommonParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :独占
 */
public class GameQueueStepExclusiveActivity extends GameQueueStepActivity {
  private static final String TAG = "GameQueueStepExclusiveA";

  public GameQueueBean queueData;
  public Bundle queueBundle;

  @Override
  protected void onViewCreate(Bundle savedInstanceState) {
    // Both extras are read before super.onViewCreate, so the fields are already set while the base
    // setup runs; a missing "data" extra leaves queueData null and the activity finishes right
    // after.
    queueData = getIntent().getSerializableExtra("data") == null ? null : (GameQueueBean) getIntent().getSerializableExtra("data");
    queueBundle = getIntent().getBundleExtra("bundle") != null ? getIntent().getBundleExtra("bundle") : null;
    super.onViewCreate(savedInstanceState);

    if (queueData == null) {
      finish();
      return;
    }
    initQueueData(queueData);


    // A suggested id above zero is looked up in the game's region list, and the first region with
    // that id sets title, region name and selection; if no region matches, nothing is selected and
    // no speed test starts. Zero or less shows the empty state and starts a speed test instead.
    int sugLineId = CommonParams.getSuggestRegionId(this, queueData.upregion_id);

    if (sugLineId > 0) {
      for (RegionsBean region : queueData.getGameBean().getRegion_list()) {
        if (region.getId() == sugLineId) {
          setBarTitle(queueData.gameBean != null ? queueData.getGameBean().getShort_game_name() : "");
          setRegionName(region.getName());
          selectRegion(sugLineId, region.getName());
          break;
        }
      }
    } else {
      showRegionEmpty();
      startRegionSpeedTest();
    }
    if (queueData.getGameBean() != null) {
      getBind().setGameName(queueData.getGameBean().getShort_game_name());
      getBind().executePendingBindings();
    }
  }

  @Override
  public GameBean getGame() {
    return queueData.gameBean;
  }

  @Override
  protected GameBean getGameBean() {
    return queueData.getGameBean();
  }

  /**
   * 打开线路列表弹窗
   */
  @Override
  public void openRegionList() {
    try {
      Intent i = new Intent(this, GameRegionListActivity.class);
      // The bean is read again from the intent rather than taken from queueData. The game bean is
      // attached only when its region list is non-empty; otherwise the list screen opens with no
      // "data" extra. Any exception is caught and printed.
      GameQueueBean queueBean = (GameQueueBean) getIntent().getSerializableExtra("data");
      if (queueBean != null) {
        if (queueBean.getGameBean() != null) {
          if (!queueBean.getGameBean().getRegion_list().isEmpty()) {
            i.putExtra("data", queueBean.getGameBean());
          }
        }
      }
      startActivityForResult(i, GameDetailConstants.REQUEST_CODE_REGION);
      overridePendingTransition(R.anim.fragment_slide_right_in, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 开启线路测速页面
   */
  @Override
  protected void openRegionTest() {
    GameRegionAllTestActivity.start(this, queueData.getGameBean());
  }

  /**
   * 获取最佳线路id
   */
  @Override
  public int getRegionId() {
    // Recomputed on each call from the same CommonParams lookup onViewCreate used, keyed by
    // upregion_id.
    return CommonParams.getSuggestRegionId(this, queueData.upregion_id);
  }

  @Override
  protected ArrayList<LocalRegionBean> getLocalRegions() {

    int fast_count = queueData.getGameBean().getAllow_fast_count();
    List<RegionsBean> temp_list = queueData.getGameBean().getRegion_list();
    List<RegionsBean> region_list = new ArrayList<>();
    // region_count is the smaller of the list size and allow_fast_count: with 5 regions and
    // allow_fast_count 3 the first 3 are offered, and with allow_fast_count 0 or less the whole
    // list is used.
    int region_count = temp_list.size() < queueData.getGameBean().getAllow_fast_count() ? temp_list.size() : queueData.getGameBean().getAllow_fast_count();

    if (fast_count > 0) {

      for (int i = 0; i < region_count; i++) {
        region_list.add(temp_list.get(i));
      }

    } else {

      region_list = temp_list;

    }

    return toLocalRegions(region_list, false);
  }


  @Override
  public int getCurrentQueueNum(GlsNotify.GlsUserQueueInfo queueInfo) {
    // Defaults to 1 when there is no info or no exclusive-mode entry; otherwise the first entry's
    // count is returned as is, without the +1 the normal step adds.
    int currnum = 1;
    if (queueInfo != null) {
      if (queueInfo.s_QueueExclusiveModeInfos != null && queueInfo.s_QueueExclusiveModeInfos.length > 0) {
        currnum = queueInfo.s_QueueExclusiveModeInfos[0].s_QueueCurrNumExclusiveMode;
      }
    }
    return currnum;
  }

  @Override
  protected int getUserPosition(GlsNotify.GlsOneRegionDetail oneRegionDetail) {
    // -1 means this account is not among the exclusive-mode top users; a match turns the
    // zero-based s_Position into a one-based place, so 0 becomes 1.
    int position = -1;
    if (oneRegionDetail != null) {
      if (oneRegionDetail.s_TopUsersExclusiveMode != null && oneRegionDetail.s_TopUsersExclusiveMode.length > 0) {
        for (int i = 0; i < oneRegionDetail.s_TopUsersExclusiveMode.length; i++) {
          if (oneRegionDetail.s_TopUsersExclusiveMode[i].s_AccountID == getAccountId()) {
            position = oneRegionDetail.s_TopUsersExclusiveMode[i].s_Position + 1;
            break;
          }
        }
      }
    }
    return position;
  }


  @Override
  public int getRegionQueueNum(GlsNotify.GlsRegionStatus queueInfo) {
    return queueInfo.s_QueueCurrentNumExclusiveMode;
  }

  @Override
  public int getQueuePosition(GlsNotify.GlsUserQueueInfo queueInfo) {
    // 0 when there is no exclusive-mode entry; otherwise the first entry's zero-based position
    // plus one.
    int position = 0;
    if (queueInfo != null) {
      if (queueInfo.s_QueueExclusiveModeInfos != null && queueInfo.s_QueueExclusiveModeInfos.length > 0) {
        position = queueInfo.s_QueueExclusiveModeInfos[0].s_Position + 1;
      }
    }
    return position;
  }

  @Override
  public int getQueueCurrNum(GlsNotify.GlsUserQueueInfo.QueueInfo seatInfo) {
    return seatInfo.s_QueueCurrNumExclusiveMode;
  }


}
