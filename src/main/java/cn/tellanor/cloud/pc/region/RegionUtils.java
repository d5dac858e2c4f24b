/*
 * Keeps the server region list and the user's chosen region in the store behind UserInfoUtils, and
 * reshapes that list for the region screens. requestServerRegionList fetches the regions and
 * flattens every price tier into one list. saveServerRegionList then wipes the store and writes
 * back the extern data plus only the regions whose status is "1". Screens read them back through
 * getAvailableRegionList, convert them to LocalRegionBean, and sort them by selection and weight.
 * They push edits back through onUpdateListByItem, which writes each change with
 * replaceRegionBean. The synchronized methods all lock the one shared instance, so writes from the
 * network callback and from screens do not interleave.
 */
package cn.tellanor.cloud.pc.region;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RegionUtils {

    /**
     * Single shared instance; it is also the monitor that every synchronized method here locks.
     */
    private final static RegionUtils regionUtils = new RegionUtils();

    public static RegionUtils getInstances() {
        return regionUtils;
    }

    public synchronized void saveServerRegionList(GameRegionListBean gameRegionListBean) {

        // When reached through getInstances() this is the same monitor the method already holds,
        // so it adds no second lock.
        synchronized (regionUtils) {
            // The store is cleared first, so regions the server no longer returns disappear, and
            // any stored selection goes with them.
            clearServerRegionDB();
            saveExternRegionDataBean(gameRegionListBean.getExtern_data());
            List<RegionsBean> beans = gameRegionListBean.getRegions();

            for (int i = 0; i < beans.size(); i++) {

                RegionsBean regionsBean = beans.get(i);
                String mStatus = regionsBean.getStatus();

                // A null or empty status is skipped just like any status other than "1".
                if (!TextUtils.isEmpty(mStatus)) {
                    // 是否是可用状态
                    if (mStatus.equals("1")) {
                        // 存在数据库
                        saveSingleRegion(regionsBean);
                    }
                }
            }
        }
    }

    /**
     * Fills the store with the server's regions (Subject/RegionList: the regions of every price tier), keeping the
     * region the user selected.
     */
    public void requestServerRegionList() {
        // onStart and onError do nothing, so a failed request leaves the stored list untouched.
        PCApi.getInstance().getRegionList(new RequestCallBack<List<PCDetailRegion>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<List<PCDetailRegion>> response) {
                if (!response.isOk() || response.data == null) return;
                // The selection must be read before saveServerRegionList clears the store, or it
                // would be lost.
                RegionsBean selected = getSelectRegionBean();
                GameRegionListBean list = new GameRegionListBean();
                for (PCDetailRegion tier : response.data) {
                    for (PCDetailRegion.RegionBean region : tier.getRegion()) {
                        // A JSON round trip converts one bean type to the other by field name, so
                        // fields RegionsBean does not declare are dropped.
                        RegionsBean bean = GsonUtil.getInstance().toClass(GsonUtil.getInstance().toJson(region), RegionsBean.class);
                        // The cloud-PC form marks a region not measured with kbps 0, which this form reads as failed (-1 is not measured).
                        if (region.getLast_speed_test() == null || region.getLast_speed_test().getKbps() <= 0) bean.setLast_speed_test(null);
                        // Selection is carried over by matching region id, since the stored beans
                        // are about to be deleted.
                        if (selected != null && selected.getId() == bean.getId()) bean.setIsSelected(true);
                        list.getRegions().add(bean);
                    }
                }
                saveServerRegionList(list);
            }

            @Override
            public void onError(NetError e) {
            }
        });
    }

    public synchronized void saveExternRegionDataBean(ExternDataBean externData) {
        UserInfoUtils.getInstances(AppMediator.application).insertServerExternRegionData(externData);
    }

    public synchronized void saveSingleRegion(RegionsBean bean) {
        UserInfoUtils.getInstances(AppMediator.application).insertServerSingleRegion(bean);
    }

    public synchronized RegionsBean getSingleRegion(int regionId) {
        return UserInfoUtils.getInstances(AppMediator.application).getServerSingleRegion(regionId);
    }

    public synchronized List<RegionsBean> getServerRegions() {
        return UserInfoUtils.getInstances(AppMediator.application).getServerRegions();
    }

    /**
     * 将新的数据更新到数据中
     */
    public synchronized void replaceRegionBean(RegionsBean bean) {
        UserInfoUtils.getInstances(AppMediator.application).replaceRegionBean(bean);
    }

    public RegionsBean getSelectRegionBean() {
        return UserInfoUtils.getInstances(AppMediator.application).getSelectReion();
    }

    public synchronized void onSortWeightList(List<LocalRegionBean> regions) {
        onSortWeightList(regions, false);
    }

    /**
     * Sort order is the selected entry first (unless ignoreSelect), then weight descending, then
     * id descending. Example with id/weight pairs 2/5, 7/5, 1/9 and id 2 selected gives 2, 1, 7;
     * with ignoreSelect it gives 1, 7, 2.
     */
    public synchronized void onSortWeightList(List<LocalRegionBean> regions, boolean ignoreSelect) {
        Collections.sort(regions, new Comparator<LocalRegionBean>() {
            @Override
            public int compare(LocalRegionBean o1, LocalRegionBean o2) {
                if (!ignoreSelect) {
                    if (o1.isSelected()) {
                        return -1;
                    }
                    if (o2.isSelected()) {
                        return 1;
                    }
                }

                // Equal weights fall back to the higher id first.
                if (o2.getWeight() == o1.getWeight()) {
                    // 排序
                    return (int) (o2.getId() - o1.getId());
                }
                // 降序
                return (int) (o2.getWeight() - o1.getWeight());
            }
        });
    }

    /**
     * Returns false as soon as one available region has no speed test; an empty list returns true.
     */
    public boolean isHasTestRegion(){

        List<RegionsBean> list = getAvailableRegionList();

        for (RegionsBean region: list) {

            if (region.getLast_speed_test() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * 保存选择的对象
     */
    public synchronized void saveSelectRegionBean(RegionsBean temp) {
        // 判断数据库中是否存在选择的对象
        RegionsBean selectBean = getSelectRegionBean();

        // The flag is set before either write, so the stored copy of temp is saved as selected.
        temp.setIsSelected(true);

        if (selectBean == null) {
            LogUtils.i("当前没有选择的数据" + temp);
            replaceRegionBean(temp);
        } else {
            LogUtils.i("当前存在选择的数据" + selectBean);
            // The old selection is cleared and written first; if it is the same region as temp,
            // temp is written last and stays selected.
            selectBean.setIsSelected(false);
            replaceRegionBean(selectBean);

            replaceRegionBean(temp);
        }
    }

    public synchronized ExternDataBean getExternRegionDataBean() {
        return UserInfoUtils.getInstances(AppMediator.application).getServerExternRegionData();
    }

    public synchronized void clearServerRegionDB() {
        UserInfoUtils.getInstances(AppMediator.application).clearServerRegionInfo();
    }

    public synchronized void onUpdateListByItem(List<LocalRegionBean> allRegions, LocalRegionBean fromTemp) {
        onUpdateListByItem(allRegions, fromTemp, true);
    }

    public synchronized void onUpdateListByItem(List<LocalRegionBean> allRegions, LocalRegionBean fromTemp, boolean updateDB) {
        LocalRegionBean selBean = new LocalRegionBean();
        // Works on a bean built from fromTemp through buildSelf; which entry it targets is decided
        // by its id.
        selBean.buildSelf(fromTemp);

        // 检测当前对象是否是可选择的
        // 清除对应的选择
        if (!selBean.isSelected()) {
            // 更新数据库
            for (LocalRegionBean temp : allRegions) {
                // Only the first entry with a matching id is updated.
                if (temp.getId() == selBean.getId()) {
                    // 更新数据状态
                    temp.buildSelf(selBean);
                    if (updateDB) {
                        replaceRegionBean(temp);
                    }
                    break;
                }
            }
        } else {
            // Every selected entry is cleared, which keeps at most one selected entry in the list
            // and in the store.
            for (LocalRegionBean s : allRegions) {
                if (s.isSelected()) {
                    s.setIsSelected(false);
                    if (updateDB) {
                        replaceRegionBean(s);
                    }
                }

                // The target is rebuilt after the clearing step, so it ends up selected; if it was
                // already selected it is written to the store twice.
                if (s.getId() == selBean.getId()) {
                    s.buildSelf(selBean);
                    if (updateDB) {
                        replaceRegionBean(s);
                    }
                }
            }
        }
    }

    public synchronized ArrayList<LocalRegionBean> regionConvertLocalRegionBean(List<RegionsBean> list) {

        ArrayList<LocalRegionBean> allRegions = new ArrayList<>();

        // One LocalRegionBean per region, in the same order as the input.
        for (RegionsBean bean: list) {

            LocalRegionBean regionBean = new LocalRegionBean();
            regionBean.buildBean(bean);
            System.out.println("select = " + regionBean.isSelected());
            allRegions.add(regionBean);
        }

        return allRegions;
    }

    public synchronized void onUpdateListMulty(List<LocalRegionBean> allRegions, List<LocalRegionBean> selBean) {
        // Items are applied in order, so when several are selected the last one keeps the
        // selection.
        for (LocalRegionBean temp : selBean) {
            onUpdateListByItem(allRegions, temp);
        }
    }

    /**
     * Returns the first allow_fast_count available regions when allow_fast is on. Example: a count
     * of 3 with 5 available gives the first 3; with 2 available both are returned; with allow_fast
     * off the list is empty.
     */
    public synchronized List<RegionsBean> getAllowFastRegions() {

        List<RegionsBean> list = new ArrayList<>();
        ExternDataBean externDataBean = getExternRegionDataBean();

        if (externDataBean.getAllow_fast()) {
            int allowCount = externDataBean.getAllow_fast_count();
            List<RegionsBean> regionsBeans = getAvailableRegionList();

            if (regionsBeans.size() >= allowCount) {
                for (int i = 0; i < allowCount; i++) {
                    list.add(regionsBeans.get(i));
                }

                return list;
            } else {
                return regionsBeans;
            }
        } else {
            return list;
        }
    }

    public LocalRegionBean getFirstRegion(List<LocalRegionBean> list){
        if (list.size() > 0) {
            return list.get(0);
        }else{
            return null;
        }
    }

    public void onUpdateFromRegionStatus(List<LocalRegionBean> regions, GlsNotify.GlsRegionStatus[] status) {
        for (LocalRegionBean temp : regions) {
            for (GlsNotify.GlsRegionStatus st : status) {
                if (st.s_RegionID == temp.getId()) {
                    // A positive current queue count wins, otherwise the exclusive-mode count is
                    // used. Example: current 0 and exclusive 4 gives 4; current 0 and exclusive -1
                    // gives 0 after the clamp below.
                    int mQueueNumber = st.s_QueueCurrentNum > 0 ? st.s_QueueCurrentNum : st.s_QueueCurrentNumExclusiveMode;
                    if (mQueueNumber < 0) {
                        mQueueNumber = 0;
                    }

                    temp.setQueueNumber(mQueueNumber);
                    break;
                }

                // Runs for each non-matching status before the match. A region with a matching
                // status ends with its queue count, any other ends with 0, and an empty status
                // array leaves all counts unchanged.
                temp.setQueueNumber(0);
            }
        }
    }

    /**
     * 获取可用的Server列表信息
     *
     */
    public List<RegionsBean> getAvailableRegionList() {

        List<RegionsBean> list = new ArrayList<>();

        List<RegionsBean> old = UserInfoUtils.getInstances(AppMediator.application).getServerRegions();
        for (RegionsBean temp : old) {
            // Only the exact status string "1" counts as available, the same rule
            // saveServerRegionList uses.
            if (temp.getStatus().equals("1")) {
                // 可用的
                list.add(temp);
            }
        }
        // Empties the list the store returned once the available entries have been taken out of
        // it.
        old.clear();

        return list;
    }

    public boolean hasRegionList(){
        List<RegionsBean> list = UserInfoUtils.getInstances(AppMediator.application).getServerRegions();

        // A null or empty stored list both count as having no regions.
        return list != null && !list.isEmpty();
    }

    /**
     * 获取推荐的文本
     */
    public static int getRecommendRes(float last_speed, float last_delay) {
        // Example: speed 4096 and delay 100 give 4096 * (1 - 0.2) = 3276.8, divided by 1024 = 3.2,
        // which falls in the 1.5 to 5 band.
        float w = getWeight(last_speed, last_delay);

        w /= 1024f;

        double weight = w;

        // Bands are below 1.5, from 1.5 up to 5, from 5 up to 10, and 10 or more.
        if (weight < 1.5) {
            // 基本不用测试即可开始游戏
            return R.string.game_queue_single_title_right_no_use;
        } else if (weight >= 1.5 && weight < 5f) {
            // 不推荐
            return R.string.game_queue_single_title_right_no_recommend;
        } else if (weight >= 5 && weight < 10) {
            return R.string.game_queue_single_title_right_more;
        } else {
            return R.string.game_queue_single_title_right_best;
        }
    }

    /**
     * The delay scales the speed down linearly: a delay of 0 keeps the full speed, 250 halves it,
     * 500 gives 0, and anything above 500 gives a negative weight.
     */
    public static float getWeight(float last_speed, float last_delay) {
        float delay = last_delay / 500f;
        // 获取权重信息
        return last_speed * (1 - delay);
    }
}
