/*
 * Dialog that speed-tests a list of regions one after another, moves a progress bar, uploads each
 * region's ping and bandwidth, and reports to an OnSpeedResultListener. When the dialog is shown,
 * onCreate binds the layout and calls start(), which runs test(0, ...). test arms a 20-second
 * timeout task and runs the measurement on Constant.EXECUTOR. Each result reaches updateResult,
 * which on the main thread uploads it and chains test(position + 1) until the last region, whose
 * upload callback calls finish. In single-region mode the last result, an abort or a timeout shows
 * a result panel with choose or retry buttons instead of closing.
 */
package cn.tellanor.cloud.pc.speed;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.bean.speed.UploadSpeedResult;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.util.SpeedUtil;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.common.widget.dialog.BaseDialog;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.core.SpeedTestUtils;
import cn.tellanor.cloud.pc.databinding.LayoutTestSpeedDialogBinding;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.NetworkUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.SpeedTest;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class TestSpeedDialog extends BaseDialog {

    private final String TAG = "TestSpeedDialog";
    /**
     * Used to inflate the layout, resolve dimensions and check whether the network is Wi-Fi.
     */
    private Activity mContext;
    /**
     * Regions in test order; a test's position indexes this list. In multi-region mode it is the
     * caller's own list, so the results uploadResult writes into its beans are visible to the
     * caller, and finish() hands the same list back.
     */
    private List<PCDetailRegion.RegionBean> mRegionBeans;
    private LayoutTestSpeedDialogBinding mBind;
    /**
     * Created in onCreate only when there is at least one region, so it stays null after the
     * empty-list exit; dismiss checks for that.
     */
    private SpeedTestUtils mSpeedTestUtils;
    /**
     * Pixel width of a full progress bar, used as the 100% width in updatePro.
     */
    private int mMaxWidth;
    /**
     * Pending 20-second timeout task for the region being tested; it is disposed when that region
     * reports or when the next test begins.
     */
    private Disposable mDisposable;
    private OnSpeedResultListener mOnSpeedResultListener;
    /**
     * Captured in onCreate and used to split 100% into equal slices, one per region.
     */
    private int mRegionSize = 0;
    /**
     * True only through the single-region constructor; it chooses between showing the result panel
     * and dismissing.
     */
    private boolean mIsSingleTest = false;
    private AtomicReference<Disposable> timeDis = new AtomicReference<>();

    /**
     * A null region leaves the list empty, so onCreate shows the no-region toast, dismisses and
     * reports onCancel, even though single mode is set.
     */
    public TestSpeedDialog(@NonNull Activity context, PCDetailRegion.RegionBean regionBean){
        super(context, R.style.CostomStyle);
        this.mContext = context;
        mRegionBeans = new ArrayList<>();
        if(regionBean != null){
            mRegionBeans.add(regionBean);
        }
        mIsSingleTest = true;
    }

    /**
     * Keeps the caller's list by reference; a null list makes size() throw in onCreate.
     */
    public TestSpeedDialog(@NonNull Activity context, List<PCDetailRegion.RegionBean> regionBeans){
        super(context, R.style.CostomStyle);
        this.mContext = context;
        this.mRegionBeans = regionBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View rootView = View.inflate(mContext, R.layout.layout_test_speed_dialog, null);
        mBind = DataBindingUtil.bind(rootView);
        setContentView(rootView);
        ScreenUtils.autoFixProfieldScreen(getWindow());
        // Touching outside does not close the dialog, but the back key can cancel it, which goes
        // through the overridden dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // The testing panel's cancel button stops the test through dismiss, then reports onCancel.
        mBind.btnCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mOnSpeedResultListener != null){
                    mOnSpeedResultListener.onCancel();
                }
            }
        });

        mMaxWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.px_880);

        // Only logs the progress container's size on each layout pass.
        mBind.rlPro.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.i(TAG, "rlPro实时宽高 w=" + mBind.rlPro.getWidth() + " h=" + mBind.rlPro.getHeight());
            }
        });
        mRegionSize = mRegionBeans.size();
        LogUtils.i(TAG, "选区数量="+mRegionSize);
        // With no regions there is nothing to test: the method returns before mSpeedTestUtils is
        // created, so the test never starts.
        if(mRegionSize == 0){
            ToastUtil.getInstances().showShort("没有可用选区");
            dismiss();
            if(mOnSpeedResultListener != null){
                mOnSpeedResultListener.onCancel();
            }
            return;
        }
        mSpeedTestUtils = new SpeedTestUtils();
        start();

        super.onCreate(savedInstanceState);
    }

    /**
     * Also wired to the retry buttons, so a retry restarts from region 0 with the testing panel
     * and the bar reset to 0.
     */
    public void start() {
        showTestSpeed();
        updatePro(0);
        test(0, mRegionBeans.get(0));
    }

    /**
     * The width is computed as mMaxWidth * pro / 100, multiplying first so integer division keeps
     * precision. With an 880-pixel maximum, pro 25 gives 220. Any width at or below the px_60
     * dimension is raised to px_60, so the bar never drops below that size, even at 0%.
     */
    private void updatePro(int pro) {
        LogUtils.i(TAG, "进度="+pro);
        int w = mMaxWidth * pro / 100;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mBind.vPro.getLayoutParams();
        if(w > mContext.getResources().getDimensionPixelOffset(R.dimen.px_60)){
            params.width = w;
        }else{
            params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_60);
        }
        mBind.vPro.setLayoutParams(params);
        mBind.tvProgress.setText(pro+"%");
    }

    /**
     * Starts measuring one region. Speed-test callbacks can arrive off the main thread, so every
     * UI update they cause is posted to the main handler.
     */
    private void test(int position, PCDetailRegion.RegionBean regionBean) {
        // Cancels the previous region's timer so it cannot set the timeout flag during this
        // region.
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        LogUtils.i(TAG, "测速 position=" + position);
        // After 20 seconds, sets the timeout flag on the shared SpeedTestUtils. Each result, abort
        // or timeout callback disposes this task first.
        mDisposable = Schedulers.newThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                mSpeedTestUtils.setTimeOutFlag(true);
                LogUtils.i(TAG, "超时 position=" + position);
            }
        }, 20, TimeUnit.SECONDS);
        // Runs on the caller's thread; start and updateResult both call test on the main thread.
        mBind.tvContent1.setText(String.format(getContext().getString(R.string.region_speed_testing_tip), regionBean.getName()));
        Constant.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Passes the primary and backup addresses with the same WebSocket port for both.
                mSpeedTestUtils.startNetTest(regionBean.getSpeed_test_addr(), regionBean.getSpeed_test_addr_backup(), regionBean.getSpeed_test_ws_port(), regionBean.getSpeed_test_ws_port(), 0,new SpeedTest.SpeedTestMoreListener() {
                    @Override
                    public void OnProcess(int percent) {
                        TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Each region owns limit = 100 / mRegionSize percent of the bar.
                                // For example, with 4 regions, position 1 at 50% gives limit 25
                                // and pro = 25 + 12.5 = 37.5, which shows as 37.
                                double limit = 100f/ mRegionSize;
                                double pro = position*limit+percent*limit/100;
                                LogUtils.i(TAG, "测速ing position=" + position+"  percent="+percent+"  limit="+limit+"  pro="+pro);
                                updatePro((int)pro);
                            }
                        });

                    }

                    @Override
                    public void OnResult(int lag, int kbps) {
                        if(mDisposable != null && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                        // Arguments are reordered to match updateResult, which takes kbps before
                        // ping.
                        updateResult(position, regionBean, kbps, lag);
                    }

                    @Override
                    public void OnStop() {

                    }

                    // After 500 ms on the main thread, single mode shows the error panel with
                    // status 1. Multi mode treats the partial numbers as a normal result, so they
                    // are uploaded and the chain moves on. onAbort is reported in both modes, but
                    // single mode uploads nothing here.
                    @Override
                    public void onAbort(int ping, int kbps) {
                        if(mDisposable != null && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                        LogUtils.i(TAG, "中断 position=" + position+"  ping="+ping+"   kbps="+kbps);
                        TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mIsSingleTest){
                                    showSingleTestResult(1, regionBean, ping, kbps);
                                }else{
                                    updateResult(position, regionBean, kbps, ping);
                                }
                                if(mOnSpeedResultListener != null){
                                    mOnSpeedResultListener.onAbort();
                                }
                            }
                        }, 500);
                    }

                    // Mirrors onAbort with status 2 and onTimeOut. In multi mode a timed-out
                    // region still uploads its partial ping and kbps and lets the next region
                    // start.
                    @Override
                    public void onTimeOut(int ping, int kbps) {
                        if(mDisposable != null && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                        LogUtils.i(TAG, "超时 position=" + position+"  ping="+ping+"   kbps="+kbps);
                        TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(mIsSingleTest){
                                    showSingleTestResult(2, regionBean, ping, kbps);
                                }else{
                                    updateResult(position, regionBean, kbps, ping);
                                }
                                if(mOnSpeedResultListener != null){
                                    mOnSpeedResultListener.onTimeOut();
                                }
                            }
                        }, 500);
                    }
                });
            }
        });

    }

    /**
     * Hops to the main thread before touching views or chaining the next test. The intermediate
     * uploads are not awaited, so region n + 1 starts while region n's upload may still be in
     * flight.
     */
    private void updateResult(int position, PCDetailRegion.RegionBean regionBean, int kbps, int ping) {
        LogUtils.i(TAG, "测速结果 position=" + position+"  ping="+ping+"   kbps="+kbps);
        TellanorApplication.getContext().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The last region is detected by index, so in single mode position 0 is also the
                // last one.
                if(position == (mRegionBeans.size()-1)){//最后一条
                    updatePro(100);

                    // The one-second delay keeps the 100% bar visible before the result panel
                    // appears or the dialog closes.
                    TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mIsSingleTest){
                                showSingleTestResult(0, regionBean, ping, kbps);
                            }else{
                                dismiss();
                            }
                        }
                    }, 1000);

                    // Only the last upload carries a callback. finish() fires when that upload
                    // succeeds or fails with a network error.
                    TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            uploadResult(regionBean, ping, kbps, new RequestCallBack<PCDetailBean>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFinish(NetResponse<PCDetailBean> response) {
                                    // A response that is not OK ends with neither finish nor an
                                    // error reaching the listener.
                                    if(response.isOk()){
                                        if(mOnSpeedResultListener != null){
                                            mOnSpeedResultListener.finish(mRegionBeans);
                                        }
                                    }
                                }

                                @Override
                                public void onError(NetError error) {
                                    if(mOnSpeedResultListener != null){
                                        mOnSpeedResultListener.finish(mRegionBeans);
                                    }
                                }
                            });
                        }
                    });

                }else{
                    // An intermediate region uploads without a callback and hands straight on to
                    // the next index.
                    uploadResult(regionBean, ping, kbps, null);
                    test(position + 1, mRegionBeans.get(position + 1));
                }
            }
        });
    }

    /**
     * Writes ping and kbps into the bean's last_speed_test (creating it when absent) and sets
     * speedStatus from SpeedUtil.getKpAndPingWeight. The beans therefore carry their results even
     * if the upload fails. It then sends a one-item list. callBack may be null, and both branches
     * below check for that.
     */
    private void uploadResult(PCDetailRegion.RegionBean regionBean, int ping, int kbps, RequestCallBack<PCDetailBean> callBack) {
        if(regionBean.getLast_speed_test() == null){
            regionBean.setLast_speed_test(new PCDetailRegion.RegionBean.LastSpeedTestBean());
        }
        regionBean.getLast_speed_test().setPing(ping);
        regionBean.getLast_speed_test().setKbps(kbps);
        regionBean.setSpeedStatus(SpeedUtil.getKpAndPingWeight(kbps, ping));
        // The network type is 1 on Wi-Fi and 2 otherwise; the initial value is overwritten on
        // either path.
        int networkType = 1;
        if (NetworkUtil.isWifi(mContext)) {
            networkType = 1;
        } else {
            networkType = 2;
        }
        List<UploadSpeedResult> list = new ArrayList<>();
        UploadSpeedResult result = new UploadSpeedResult();
        result.setKbps(kbps);
        result.setPing(ping);
        result.setPc_region_id(regionBean.getId());
        result.setPc_price_id(regionBean.getPrice_id());
        list.add(result);
        PCApi.getInstance().uploadRegionTestResult(networkType, list, new RequestCallBack<PCDetailBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<PCDetailBean> response) {
                // Forwards only successful responses. Network errors are forwarded through onError.
                if (callBack != null && response.isOk()) {
                    callBack.onFinish(response);

                }
            }

            @Override
            public void onError(NetError error) {
                if (callBack != null) {
                    callBack.onError(error);
                }
            }
        });
    }

    /**
     * Switches back to the testing panel; start uses it to leave a previous result or error panel.
     */
    private void showTestSpeed(){
        mBind.llSpeedTest.setVisibility(View.VISIBLE);
        mBind.llTestResult.setVisibility(View.GONE);
    }

    /**
     * 显示单区测速结果
     * @param status 0=show result  1=中断  2=超时
     *
     */
    private void showSingleTestResult(int status, PCDetailRegion.RegionBean regionBean, int ping, int kbps){
        // Called only in single mode, on the main thread, from the delayed posts in updateResult,
        // onAbort and onTimeOut.
        mBind.llSpeedTest.setVisibility(View.GONE);
        mBind.llTestResult.setVisibility(View.VISIBLE);
        // The result panel's cancel button behaves like the testing panel's: it stops any test,
        // dismisses and reports onCancel.
        mBind.btnCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mOnSpeedResultListener != null){
                    mOnSpeedResultListener.onCancel();
                }
            }
        });

        // Asks for every region's status and shows the queue number of the entry whose s_RegionID
        // matches this region's id. The callback may run off the main thread, so the text is
        // posted. A null status or no match leaves tvQueuePos unchanged, and the loop stops at the
        // first match.
        GlsUtils.getInstances().RequestAllRegionStatus(new GlsUtils.IAllRegionStatus() {

            @Override
            public boolean onAllRegionStatusResult(GlsNotify.GlsAllRegionStatus _pStatus) {
                if(_pStatus != null) {
                    for (GlsNotify.GlsRegionStatus tempStatus : _pStatus.s_RegionStatus) {
                        if(tempStatus.s_RegionID == regionBean.getId()) {
                            TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.d(TAG, "单区测速获取排名 " + tempStatus.s_QueueCurrentNum);
                                    mBind.tvQueuePos.setText("" + tempStatus.s_QueueCurrentNum);

                                }
                            });

                            break;
                        }
                    }
                }
                return false;
            }
        });
        // Status 0 is a completed measurement.
        if(status == 0){
            //非中断超时
            mBind.llNetStatus.setVisibility(View.VISIBLE);
            mBind.llTip.setVisibility(View.GONE);
            // Negative values are shown as 0. Bandwidth is shown as kbps / 1024, so 2048 becomes
            // 2.0 before StringUtil.getNumberNoZero formats it.
            mBind.tvNetSpeed.setText(StringUtil.getNumberNoZero((float)(kbps < 0 ? 0 : kbps)/1024));
            mBind.tvNetDelay.setText((ping < 0 ? 0 : ping)+"");


            int status1 = SpeedUtil.getKpAndPingWeight(kbps, ping);
            LogUtils.i(TAG, "测速结果状态 status="+status1);
            // Weights 0, 3 and 4 get the not-recommended text and a retry button. Weights 1 and 2
            // get the recommended text and a choose button. Any other weight leaves the text and
            // buttons from an earlier run.
            switch (status1){
                case 0:
                case 3:
                case 4:
                    // Weight 0 overrides the speed and delay just shown with 0.
                    if (status1 == 0) {
                        mBind.tvNetSpeed.setText("0");
                        mBind.tvNetDelay.setText("0");
                    }
                    mBind.tvContent2.setText(Html.fromHtml(String.format(getContext().getString(R.string.region_speed_test_finish_tip), regionBean.getName()) + "<b><font color=\"#D2344B\">"+getContext().getString(R.string.region_speed_test_status_not_recommend)+"</font></b>"));
                    mBind.vStatus.setBackgroundResource(R.drawable.ic_region_speed_test_bad);
                    mBind.btnOk.setText(R.string.region_speed_test_retry_title);
                    mBind.btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            start();
                        }
                    });
                    // Only weight 4 reports singleTestChoose(false); weights 0 and 3 show the same
                    // panel without notifying.
                    if(status1 == 4){
                        if(mOnSpeedResultListener != null){
                            mOnSpeedResultListener.singleTestChoose(false, regionBean);
                        }
                    }
                    break;
                case 1://推荐
                case 2://推荐
                    mBind.tvContent2.setText(Html.fromHtml(String.format(getContext().getString(R.string.region_speed_test_finish_tip), regionBean.getName()) + "<b><font color=\"#00cc66\">"+getContext().getString(R.string.region_speed_test_status_recommend)+"</font></b>"));
                    mBind.vStatus.setBackgroundResource(R.drawable.ic_region_speed_test_good);
                    mBind.btnOk.setText(R.string.region_speed_test_choose_title);
                    mBind.btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes first, then writes kbps and ping into every list entry whose
                            // id matches before reporting singleTestChoose(true).
                            dismiss();
                            //刷新勾选区域数据
                            for (PCDetailRegion.RegionBean r : mRegionBeans) {
                                if (r.getId() == regionBean.getId()) {
                                    if (r.getLast_speed_test() == null) {
                                        r.setLast_speed_test(new PCDetailRegion.RegionBean.LastSpeedTestBean());
                                    }
                                    r.getLast_speed_test().setKbps(kbps);
                                    r.getLast_speed_test().setPing(ping);
                                }
                            }
                            if (mOnSpeedResultListener != null) {
                                mOnSpeedResultListener.singleTestChoose(true, regionBean);
                            }
                        }
                    });
                    break;
            }
        }else{
            // Abort or timeout: hides the speed and delay row and shows a tip chosen by status (1
            // for abort, anything else for timeout), with a retry button that reruns start.
            mBind.tvContent2.setText(String.format(getContext().getString(R.string.region_speed_error_tip), regionBean.getName()));
            mBind.llNetStatus.setVisibility(View.GONE);
            mBind.llTip.setVisibility(View.VISIBLE);
            if(status == 1){
                mBind.tvTip.setText(getContext().getString(R.string.detail_region_speed_test_abort));
            }else{
                mBind.tvTip.setText(getContext().getString(R.string.detail_region_speed_test_timeout));
            }
            mBind.vStatus.setBackgroundResource(R.drawable.ic_region_speed_test_error);
            mBind.btnOk.setText(R.string.region_speed_test_retry_title);
            mBind.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start();
                }
            });
        }
    }

    /**
     * Set this before show(); otherwise the empty-list onCancel in onCreate finds no listener.
     * Every callback site checks for null.
     */
    public void setSpeedTestListener(OnSpeedResultListener onSpeedResultListener){
        this.mOnSpeedResultListener = onSpeedResultListener;
    }

    @Override
    public void dismiss() {
        if(mSpeedTestUtils != null){
            mSpeedTestUtils.stopNetTest();
        }
        super.dismiss();
    }

    /**
     * finish follows the last region's upload, whether it succeeded or failed with an error. The
     * other callbacks come from the cancel buttons, the single-mode choose and result logic, and
     * each abort or timeout.
     */
    public interface OnSpeedResultListener {
        void finish(List<PCDetailRegion.RegionBean> list);

        void onCancel();

        //单区测速结果  true-可使用  false-不推荐
        void singleTestChoose(boolean isUse, PCDetailRegion.RegionBean regionBean);

        //测速中断
        void onAbort();

        //超时
        void onTimeOut();
    }
}
