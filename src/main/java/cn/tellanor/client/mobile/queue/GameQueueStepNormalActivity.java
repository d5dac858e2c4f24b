/*
 * Normal-mode queue step, plus the static routing that picks which step to open. start packs its
 * arguments into a GameQueueBean and calls startQueue. A game that already carries regions goes to
 * the exclusive step; otherwise its detail is requested and QueueGameDetailCallback routes again
 * once the game is known. open puts the bean and bundle under "data" and "bundle", the keys both
 * steps read in onViewCreate. The normal step itself uses the program-wide region selection and
 * region list from RegionUtils, and the normal-mode GlsNotify fields for queue counts and
 * positions.
 */
package cn.tellanor.client.mobile.queue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.tellanor.client.mobile.gamedetail.GameDetailConstants;
import cn.tellanor.client.mobile.speed.GameRegionAllTestActivity;
import cn.tellanor.client.mobile.speed.GameRegionListActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.bean.home.GameDetailBean;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import cn.tellanor.client.mobile.util.CommonParams;

import java.util.ArrayList;
import java.util.List;

public class GameQueueStepNormalActivity extends GameQueueStepActivity {
  public GameQueueBean queueData;
  public Bundle queueBundle;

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
    // Extras are read before super.onViewCreate so the fields are set while the base setup runs;
    // without "data" the activity finishes right after it.
    queueData = getIntent().getSerializableExtra("data") == null ? null : (GameQueueBean) getIntent().getSerializableExtra("data");
    queueBundle = getIntent().getBundleExtra("bundle") != null ? getIntent().getBundleExtra("bundle") : null;
    super.onViewCreate(savedInstanceState);
    if (queueData == null) {
      finish();
      return;
    }
    initQueueData(queueData);
    // The suggestion is the program's selected region (RegionUtils), not the game's. Its id is
    // narrowed to int.
    RegionsBean suggestRegion = RegionUtils.getInstances().getSelectRegionBean();
    if (suggestRegion != null) {
      int sugRegionId = (int)suggestRegion.getId();
      setBarTitle(queueData.gameBean != null ? queueData.getGameBean().getShort_game_name() : "");
      setRegionName(suggestRegion.getName());
      selectRegion(sugRegionId, suggestRegion.getName());
    } else {
      // With no selected region the empty state is shown and a speed test is started so a region
      // can be chosen.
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
    // Defaults to 1 with no queue entry; otherwise one more than the first entry's current count,
    // so 4 becomes 5. The exclusive step returns its count unchanged instead.
    int currnum = 1;
    if (queueInfo.s_QueueInfos != null && queueInfo.s_QueueInfos.length > 0) {
      currnum = queueInfo.s_QueueInfos[0].s_QueueCurrentNum + 1;
    }
    return currnum;
  }

  @Override
  public int getRegionQueueNum(GlsNotify.GlsRegionStatus queueInfo) {
    return queueInfo.s_QueueCurrentNum;
  }

  @Override
  public int getQueuePosition(GlsNotify.GlsUserQueueInfo queueInfo) {
    // 0 with no queue entry; otherwise the first entry's zero-based s_Position plus one, so 0
    // becomes 1.
    int position = 0;
    if (queueInfo.s_QueueInfos != null && queueInfo.s_QueueInfos.length > 0) {
      position = queueInfo.s_QueueInfos[0].s_Position + 1;
    }
    return position;
  }

  @Override
  protected int getUserPosition(GlsNotify.GlsOneRegionDetail oneRegionDetail) {
    // -1 when this account is not among the top users; a match gives the one-based place.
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
    // -1 stands for no selected region; otherwise the id is narrowed to int as in onViewCreate.
    RegionsBean bean = RegionUtils.getInstances().getSelectRegionBean();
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
    // Unlike the exclusive step, no game is attached, so the list screen gets no "data" extra.
    startActivityForResult(new Intent(this, GameRegionListActivity.class), GameDetailConstants.REQUEST_CODE_REGION);
    overridePendingTransition(R.anim.fragment_slide_right_in, 0);
  }

  /**
   * 开启线路测速页面
   */
  @Override
  protected void openRegionTest() {
    // Started without a game, whereas the exclusive step passes its game bean.
    GameRegionAllTestActivity.start(this);
  }

  @Override
  protected ArrayList<LocalRegionBean> getLocalRegions() {
    // Uses the program's available regions rather than a per-game list; the flag given to
    // toLocalRegions is true here and false in the exclusive step.
    return toLocalRegions(RegionUtils.getInstances().getAvailableRegionList(), true);
  }

  public static void startQueue(Context context, GameQueueBean queueData, Bundle bundle) {

    GameBean gameBean = queueData.getGameBean();
    // Only a non-null game with at least one region skips the network request; a null or empty
    // region list falls through to fetching the game's detail by id.
    if (gameBean != null && gameBean.getRegion_list() != null && gameBean.getRegion_list().size() > 0) {

      open(context, GameQueueStepExclusiveActivity.class, queueData, bundle);

    } else {
      // The same context is passed both as the routing context and as the toast context.
      CommonParams.requestGameDetail(context, queueData.getGameId(), new QueueGameDetailCallback(context, queueData, context, bundle));
    }
  }

  private static void open(Context context, Class<?> step, GameQueueBean queueData, Bundle bundle) {
    new IntentUtil.Builder(context).toClass(step)
        .bundle(new IntentUtil.DataBuilder().putSerializable("data", queueData).putBundle("bundle", bundle)).start();
    // The transition is applied only when the caller is an Activity, since
    // overridePendingTransition is an Activity method.
    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(R.anim.down_to_up, R.anim.up_to_down);
    }
  }

  /**
   * The game's detail: with its regions the queue goes on to the exclusive step, without them to the
   * normal step over the program's regions.
   */
  static class QueueGameDetailCallback implements RequestCallBack<GameDetailBean> {
    private final Context context;
    private final GameQueueBean queueData;
    private final Context uiContext;
    private final Bundle bundle;

    QueueGameDetailCallback(Context context, GameQueueBean queueData, Context uiContext, Bundle bundle) {
      this.context = context;
      this.queueData = queueData;
      this.uiContext = uiContext;
      this.bundle = bundle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish(NetResponse<GameDetailBean> response) {
      // A failed response, missing data or missing game shows the server message, or an empty text
      // if there is none, and stops without opening anything.
      if (!response.isOk() || response.data == null || response.data.getGame() == null) {
        TellanorToast.makeText(uiContext, response.netMessage == null ? "" : response.netMessage.msg, Toast.LENGTH_SHORT).show();
        return;
      }
      // The fetched game replaces the one in the shared bean, so whichever step opens receives the
      // detailed game.
      queueData.setGameBean(response.data.getGame());
      List<RegionsBean> regions = queueData.getGameBean().getRegion_list();
      if (regions != null && !regions.isEmpty()) {
        // With a non-empty list, calling startQueue again always takes its exclusive branch, so no
        // second request is made.
        startQueue(context, queueData, bundle);
      } else {
        open(context, GameQueueStepNormalActivity.class, queueData, bundle);
      }
    }

    @Override
    public void onError(NetError error) {
      // Network errors show a fixed load-failure text and open nothing.
      TellanorToast.makeText(uiContext, R.string.game_detail_load_failed, Toast.LENGTH_SHORT).show();
    }
  }
}
