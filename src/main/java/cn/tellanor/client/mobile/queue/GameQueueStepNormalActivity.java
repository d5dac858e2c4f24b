package cn.tellanor.client.mobile.queue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.tellanor.client.mobile.gamedetail.GameDetailConstants;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.region.RegionManager;
import cn.tellanor.client.mobile.speed.GameRegionAllTestActivity;
import cn.tellanor.client.mobile.speed.GameRegionListActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.bean.game.RegionsBean;
import cn.tellanor.models.common.bean.gametest.LocalRegionBean;
import cn.tellanor.models.common.bean.home.GameBean;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import common.lib.base.app.util.CommonParams;

import java.util.ArrayList;

public class GameQueueStepNormalActivity extends GameQueueStepActivity {
  public GameQueueBean queueData;
  public Bundle queueBundle;

  /**
   * The bean goes through startQueue, which opens the exclusive screen once the game has regions.
   */
  public static void start(Context context, GameBean gameBean, int ability_type, Common.Game_Mode queueMode, int client_privilege, int startType, Common.Game_Payment payment, Bundle queueBundle) {
  GameQueueBean bean = new GameQueueBean();
  bean.setGameBean(gameBean);
  bean.setAbilityType(ability_type);
  bean.setGameMode(queueMode);
  bean.setClientPrivilege(client_privilege);
  bean.setStartType(startType);
  bean.setPayment(payment);
  startQueue(context, bean, queueBundle);
  }
  @Override
  protected void onViewCreate(Bundle savedInstanceState) {
    // Extras are read before super.onViewCreate, as in the exclusive screen, so overridden getters
    // can see queueData.
    queueData = getIntent().getSerializableExtra("data") == null ? null : (GameQueueBean) getIntent().getSerializableExtra("data");
    queueBundle = getIntent().getBundleExtra("bundle") != null ? getIntent().getBundleExtra("bundle") : null;
    super.onViewCreate(savedInstanceState);
    if (queueData == null) {
      finish();
      return;
    }
    initQueueData(queueData);
    // The suggestion comes from the shared RegionManager, not from the game. Its id is narrowed to
    // int.
    RegionsBean suggestRegion = RegionManager.getInstance().getSuggestRegion();
    if (suggestRegion != null) {
      int sugRegionId = (int)suggestRegion.getId();
      setBarTitle(queueData.gameBean != null ? queueData.getGameBean().getShort_game_name() : "");
      setRegionName(suggestRegion.getName());
      selectRegion(sugRegionId, suggestRegion.getName());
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
  protected GameBean getGameBean() {
    return queueData.getGameBean();
  }

  @Override
  public int getCurrentQueueNum(GlsNotify.GlsUserQueueInfo queueInfo) {
    int currnum = 1;
    // queueInfo must not be null. Returns 1 when there is no entry, otherwise s_QueueCurrentNum +
    // 1.
    if (queueInfo.s_QueueInfos != null && queueInfo.s_QueueInfos.length > 0) {
      currnum = queueInfo.s_QueueInfos[0].s_QueueCurrentNum + 1;
    }
    return currnum;
  }

  @Override
  public int getRegionQueueNum(GlsNotify.GlsRegionStatus queueInfo) {
    int currnum = queueInfo.s_QueueCurrentNum;
    return currnum;
  }

  @Override
  public int getQueuePosition(GlsNotify.GlsUserQueueInfo queueInfo) {
    int currnum = 0;
    // Gives 0 when there is no entry, otherwise a 1-based position.
    if (queueInfo.s_QueueInfos != null && queueInfo.s_QueueInfos.length > 0) {
      currnum = queueInfo.s_QueueInfos[0].s_Position + 1;
    }
    return currnum;
  }

  @Override
  protected int getUserPosition(GlsNotify.GlsOneRegionDetail oneRegionDetail) {
    // Stays -1 when the account is not in s_TopUsers.
    int position = -1;
    if (oneRegionDetail != null) {
      if (oneRegionDetail.s_TopUsers != null && oneRegionDetail.s_TopUsers.length > 0) {
        for (int i = 0; i < oneRegionDetail.s_TopUsers.length; i++) {
          if (oneRegionDetail.s_TopUsers[i].s_AccountID == getAccountId()) {
            position = oneRegionDetail.s_TopUsers[i].s_Position + 1;
            break;
          }
        }
      }
    }
    return position;
  }

  @Override
  public int getQueueCurrNum(GlsNotify.GlsUserQueueInfo.QueueInfo seatInfo) {
    return seatInfo.s_QueueCurrentNum;
  }

  @Override
  public int getRegionId() {
    RegionsBean bean = RegionManager.getInstance().getSuggestRegion();
    // -1 means no suggested region is stored yet.
    if (bean == null) {
      return -1;
    }
    return (int) bean.getId();
  }

  /**
   * 打开线路列表弹窗
   */
  @Override
  public void openRegionList() {
    // Unlike the exclusive screen, no game is passed, so the list screen opens without "data".
    startActivityForResult(new Intent(this, GameRegionListActivity.class), GameDetailConstants.REQUEST_CODE_REGION);
    overridePendingTransition(R.anim.fragment_slide_right_in, 0);
  }

  /**
   * 开启线路测速页面
   */
  @Override
  protected void openRegionTest() {
    GameRegionAllTestActivity.start(this);
  }

  @Override
  protected ArrayList<LocalRegionBean> getLocalRegions() {
    // Uses the global region list, not the game's own list, and passes true where the exclusive
    // screen passes false.
    return toLocalRegions(RegionManager.getInstance().getRegionList(), true);
  }

  public static void startQueue(Context context, GameQueueBean queueData, Bundle bundle) {

    GameBean gameBean = queueData.getGameBean();
    // A game with a non-empty region list goes straight to the exclusive screen. Otherwise the
    // game detail is fetched first and handed to QueueGameDetailCallback.
    if (gameBean != null && gameBean.getRegion_list() != null && gameBean.getRegion_list().size() > 0) {

      Intent i = ActivityNavigator.createIntent(context, GameQueueStepExclusiveActivity.class);
      i.putExtra("data", queueData);
      i.putExtra("bundle", bundle);
      ActivityNavigator.startActivity(context, i);
      ActivityNavigator.overridePendingTransition(context, R.anim.down_to_up, R.anim.up_to_down);

    } else {
      // The game id is taken from queueData itself, because gameBean may be null on this path.
      CommonParams.requestGameDetail(context, queueData.getGameId(), new QueueGameDetailCallback(context, queueData, context, bundle));
    }
  }
}
