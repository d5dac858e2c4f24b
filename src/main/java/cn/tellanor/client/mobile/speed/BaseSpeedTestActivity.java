package cn.tellanor.client.mobile.speed;

import android.databinding.ViewDataBinding;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.client.mobile.gamedetail.SpeedTestHelper;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.base.BaseMsgEvent;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen that speed-tests a list of regions one after another: the list shows each region's result as it arrives,
 * the lobby's queue numbers beside them, and a tap on a region tests it again. The subclass loads the regions, sets
 * when the run stops and shows its end.
 */
public abstract class BaseSpeedTestActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    /** The states a test screen shows. */
    public interface TestState {
        int STATE_TESTING = 0;
        int STATE_FINISH = 1;
        int STATE_TEST_ERR = 2;
        int STATE_OTHER_ERR = 3;
    }

    private final ArrayList<LocalRegionBean> testRegions = new ArrayList<>();
    private final SpeedTestHelper speedTestHelper = new SpeedTestHelper();
    private volatile boolean testRunning;
    private Disposable testRun;

    protected final RegionAdapter adapter = new RegionAdapter();

    /** The lobby's region status: the queue number shown beside each region. */
    protected final GlsUtils.IAllRegionStatus coreServiceCallBack = new GlsUtils.IAllRegionStatus() {
        @Override
        public boolean onAllRegionStatusResult(com.tellanor.clientcore.GlsNotify.GlsAllRegionStatus data) {
            if (data.s_RegionStatus != null) {
                RegionUtils.getInstances().onUpdateFromRegionStatus(testRegions, data.s_RegionStatus);
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    };

    /** Receives each tested region, in order, then the end of the run, on the main thread. */
    @MainThread
    protected abstract Observer<? super LocalRegionBean> createObserver();

    public abstract void onRegionClick(LocalRegionBean localRegionBean);

    /** The region at position is at maxProgress percent of its test. */
    public abstract void onProgressUpdate(int position, int maxProgress);

    public abstract boolean isExtended();

    public abstract int getTestMode();

    public abstract void restartTest();

    public abstract boolean isShowProgress();

    /** Whether a run that found no usable region starts again by itself. */
    public abstract boolean isAutoRetry();

    public abstract int getRegionLimit();

    /** After each region of a run; true goes on to the next region even when a usable one was found. */
    @WorkerThread
    public abstract boolean onTestResult(ArrayList<LocalRegionBean> allResultList, ArrayList<LocalRegionBean> okRegionList,
                                         LocalRegionBean localRegionBean, int currentTest);

    /** Shows the regions and tests them one after another (at most getRegionLimit()). */
    @MainThread
    protected void startTest(List<LocalRegionBean> regions) {
        stopTest();
        testRegions.clear();
        testRegions.addAll(regions.subList(0, Math.min(regions.size(), getRegionLimit())));
        adapter.notifyDataSetChanged();
        GlsUtils.getInstances().RequestAllRegionStatus(coreServiceCallBack);
        final ArrayList<LocalRegionBean> all = new ArrayList<>(testRegions);
        testRunning = true;
        Observable.<LocalRegionBean>create(emitter -> {
            ArrayList<LocalRegionBean> ok = new ArrayList<>();
            for (int i = 0; i < all.size() && testRunning && !emitter.isDisposed(); i++) {
                final int position = i;
                final LocalRegionBean region = all.get(i);
                speedTestHelper.test(region, new SpeedTestHelper.SpeedTestListener() {
                    @Override
                    public void onProgress(LocalRegionBean r, int percent) {
                        if (isShowProgress()) runOnUiThread(() -> onProgressUpdate(position, percent));
                    }

                    @Override
                    public void onResult(LocalRegionBean r) {
                    }
                });
                if (!testRunning || emitter.isDisposed()) break;
                if (region.getIsTested()) ok.add(region);
                boolean goOn = onTestResult(all, ok, region, i);
                emitter.onNext(region);
                if (!goOn && !ok.isEmpty()) break;
            }
            if (emitter.isDisposed()) return;
            testRunning = false;
            if (ok.isEmpty() && isAutoRetry()) runOnUiThread(this::restartTest);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LocalRegionBean>() {
            private final Observer<? super LocalRegionBean> observer = createObserver();

            @Override
            public void onSubscribe(Disposable d) {
                testRun = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(LocalRegionBean region) {
                observer.onNext(region);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /** Tests one region again, off the main thread; a run in progress is left to finish. */
    public void startSpeedTest(final LocalRegionBean region, final SpeedTestHelper.SpeedTestListener listener) {
        if (testRunning) return;
        testRunning = true;
        Schedulers.io().scheduleDirect(() -> {
            speedTestHelper.test(region, listener);
            testRunning = false;
        });
    }

    public boolean isTestRunning() {
        return testRunning;
    }

    public void stopTest() {
        if (testRunning) speedTestHelper.stop();
        testRunning = false;
        if (testRun != null) testRun.dispose();
    }

    /** Stops the measuring; the screen is going away. */
    public void releaseCoreService() {
        stopTest();
    }

    /** Shows the region at index again, from any thread. */
    public void updateRegion(final int index, final LocalRegionBean region) {
        runOnUiThread(() -> {
            if (index >= 0 && index < testRegions.size()) {
                testRegions.set(index, region);
                adapter.notifyItemChanged(index);
            }
        });
    }

    public int indexOf(LocalRegionBean region) {
        return testRegions.indexOf(region);
    }

    /** The regions as test entries, best first (the selected one first unless ignoreSelect). */
    public ArrayList<LocalRegionBean> sortRegions(List<RegionsBean> regions, boolean ignoreSelect) {
        ArrayList<LocalRegionBean> list = RegionUtils.getInstances().regionConvertLocalRegionBean(regions);
        RegionUtils.getInstances().onSortWeightList(list, ignoreSelect);
        return list;
    }

    /** Percent of a run of total steps when step position is at percent of its own test. */
    public int calcProgress(int total, int position, int percent) {
        if (total <= 0) return 0;
        return Math.min(100, (position * 100 + percent) / total);
    }

    /** Events of the program that concern a test screen; none does here, the subclasses pick theirs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BaseMsgEvent event) {
    }

    /** The regions and their results: name, recommendation, speed, delay and the queue in the region. */
    protected class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_test_region, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final LocalRegionBean region = testRegions.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tv_name)).setText(region.getName());
            ((TextView) v.findViewById(R.id.tv_bottom_title)).setText(region.getIsTested() ? region.getTagStringID()
                    : region.getLast_speed_test() == null ? R.string.region_speed_test_status_notest : R.string.region_speed_test_status_invalid);
            ((TextView) v.findViewById(R.id.tv_speed)).setText(region.getIsTested() ? region.getKbps() + " kbps" : "");
            ((TextView) v.findViewById(R.id.tv_delay)).setText(region.getIsTested() ? region.getPing() + " ms" : "");
            v.setOnClickListener(view -> onRegionClick(region));
        }

        @Override
        public int getItemCount() {
            return testRegions.size();
        }
    }
}
