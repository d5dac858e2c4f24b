/*
 * Shows a dialog that cannot be cancelled while the user waits in a region's queue. After the view
 * is built, a background loop asks GlsUtils for the region's queue every two seconds and posts
 * each reply to the main thread. There, setPosition shows the number; at zero or below it closes
 * the dialog and tells the listener it can start. The exit button, the back handler and exitQueue
 * leave the queue through LevelQueue, and the small-screen button closes the dialog and shows the
 * app's float view. mIsRunning is shared by the UI thread and the polling thread, and onDismiss
 * clears it and unregisters the receiver that initView registered.
 */
package cn.tellanor.cloud.pc.queue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.DialogPcRunningQueueBinding;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.DeviceUtils;
import cn.tellanor.models.common.util.LogUtils;

import com.tellanor.clientcore.GlsNotify;

/**
 * 排队弹框：定时获取区域的排队位置，位置归零后通知可以开始
 */
public class DialogQueueFragment extends BaseDialogFragment<DialogPcRunningQueueBinding> implements View.OnClickListener {

    /**
     * Receives the exit, small-screen, start and dismiss callbacks; every use is null-checked, so
     * events that fire before setListener is called are skipped.
     */
    private OnQueueDialogListener mOnQueueDialogListener;
    /**
     * Region whose id is polled and left; read from the "data" argument in initData.
     */
    private PCDetailRegion.RegionBean mRegionBean;
    /**
     * Shown as the queue name; only the three-argument factory stores a title, so with the other
     * factory this stays null.
     */
    private String mTitle;
    private final String TAG = "排队弹框";
    /**
     * Last known queue position; -1 means none yet or the queue was left. The first value of 0 or
     * less that reaches setPosition while polling runs closes the dialog.
     */
    private int position = -1;
    /**
     * Set by testMode; initView reads it once to choose a local countdown instead of polling the
     * server.
     */
    private boolean mIsTest;
    /**
     * Cleared when the dialog closes. The polling loop reads it once per 2-second cycle, so one more request
     * can still go out after the dialog closes.
     */
    private volatile boolean mIsRunning = true;

    /**
     * Wraps an existing region bean without a title argument, so mTitle stays null.
     */
    public static DialogQueueFragment newInstance(PCDetailRegion.RegionBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        DialogQueueFragment fragment = new DialogQueueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a bare region bean from only the id and name, which is what polling and leaving the
     * queue read.
     */
    public static DialogQueueFragment newInstance(String title, String name, int id) {
        Bundle args = new Bundle();
        PCDetailRegion.RegionBean bean = new PCDetailRegion.RegionBean();
        bean.setId(id);
        bean.setName(name);
        args.putSerializable("data", bean);
        args.putString("title", title);
        DialogQueueFragment fragment = new DialogQueueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, "DialogQueueFragment");
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_pc_running_queue;
    }

    @Override
    public int getWidth() {
        // Divides before multiplying with integer math, for example 1080 / 5 * 4 = 216 * 4 = 864.
        return DeviceUtils.getWindowWidth(mContext) / 5 * 4;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are null when the fragment was built without a factory; both fields then stay
        // null.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mRegionBean = (PCDetailRegion.RegionBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public void initView() {
        // A system cancel or a tap outside cannot close the dialog, so leaving goes through the
        // buttons or the back listener below.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getBind().btnExit.setOnClickListener(this);
        getBind().btnSmallScreen.setOnClickListener(this);

        // On back, forgets the position, leaves the region's queue, shows the quit tip and
        // notifies onExitQueue.
        setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = -1;
                if (mRegionBean != null) {
                    GlsUtils.getInstances().LevelQueue(new int[]{mRegionBean.getId()});
                }


                TSnackbar.make(mContext, getContext().getString(R.string.detail_queue_quit_tip), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();


                if (mOnQueueDialogListener != null) {
                    mOnQueueDialogListener.onExitQueue();
                }

            }
        });

        if (mRegionBean != null) {
            getBind().tvQueueName.setText(mTitle);
            // Shows -1 until the first reply arrives; setPosition then swaps the loading view for
            // the position view.
            getBind().tvQueuePosition.setText(position + "");
        }

        // Test mode counts the shared position field down from 50 every 100 ms on the executor.
        // Each posted task reads the field when it runs, not when it was posted, so the first task
        // that sees 0 or less closes the dialog and fires canStart.
        if (mIsTest) {
            position = 50;
            getBind().tvQueueName.setText("测试排队");
            Constant.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    while (position > -1) {
                        TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                setPosition(position);
                            }
                        });
                        position--;

                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {

                        }
                    }

                }
            });

        } else {
            // Real mode polls by region id, so mRegionBean must be set on this path.
            loopRequestAndUpdateList(mRegionBean.getId());
        }

        // The receiver registered here is unregistered in onDismiss.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Constant.ACCOUNT_STATUS_CHANGE);

        intentFilter.addAction(Constant.QUERY_RUNNING_GAME_RESULT);
        intentFilter.addAction(Constant.DEVICE_CHANGE_NOTIFY);
        intentFilter.addAction(Constant.JOIN_QUEUE_RESULT);
        intentFilter.addAction(Constant.NOTIFY_CONNECT_GS);
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.START_RESULT.name());
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.IO_DISCONNECT.name());
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.ABANDON_GAME_RESULT.name());
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.LEAVE_QUEUE_RESULT.name());

        intentFilter.addAction(Constant.SAVE_UPLOAD_SUCCESS_ACTION);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mGlsReceiver, intentFilter);
    }

    /**
     * Registered in initView and removed in onDismiss; its onReceive body does no work.
     */
    private BroadcastReceiver mGlsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Has effect only if called before initView, since the flag is read only there.
     */
    public void testMode() {
        mIsTest = true;
    }

    /**
     * 每2秒请求一次排队信息，mIsRunning 为 false 时停止
     *
     * @param s_RegionID
     */
    public void loopRequestAndUpdateList(int s_RegionID) {
        // Runs on the shared executor. An interrupt during the sleep is only logged and the loop
        // carries on while mIsRunning is true.
        Constant.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                while (mIsRunning) {
                    requestAndUpdateList(s_RegionID);
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 调用底层的获取regionId下排队信息（PC排队信息）
     *
     * @param regionId
     */
    public void requestAndUpdateList(int regionId) {
        LogUtils.i(TAG, "定时获取排队信息 regionId=" + regionId);
        // The reply is handed to the main handler so that views and setPosition are touched only
        // on the main thread.
        GlsUtils.getInstances().RequestRegionQueue(regionId, new GlsUtils.ISingleRegionInfoCall() {
            @Override
            public boolean onSingleInfo(GlsNotify.GlsOneRegionDetail temp) {
                TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i(TAG, "获取到排队信息  " + temp.s_RegionStatus.s_QueueCurrentNum);
                        try {
                            // The PC count drives the position. If s_RegionStatus is null, the
                            // exception is caught below and the display and position stay
                            // unchanged.
                            position = temp.s_RegionStatus.s_QueueCurrentNumPc;
                            setPosition(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                return true;
            }
        });
    }

    public void setPosition(int position) {
        // Only the first value swaps the loading layout for the position layout; later calls skip
        // this.
        if (getBind().llPosition.getVisibility() == View.GONE) {
            getBind().llPosition.setVisibility(View.VISIBLE);
            getBind().llLoading.setVisibility(View.GONE);
        }

        getBind().tvQueuePosition.setText(position + "");
        // 0 or less means the wait is over. The dialog closes, which stops polling, and canStart
        // is fired once; replies arriving after the dialog closed are ignored.
        if (position <= 0 && mIsRunning) {
            mIsRunning = false;
            dismiss();
            if (mOnQueueDialogListener != null) {
                mOnQueueDialogListener.canStart();
            }

        }
    }

    /**
     * Leaves the queue on the server, and notify chooses whether the listener hears onExitQueue;
     * it neither closes the dialog nor stops polling.
     */
    public void exitQueue(boolean notify) {
        if (mRegionBean != null) {
            GlsUtils.getInstances().LevelQueue(new int[]{mRegionBean.getId()});
        }
        if (notify && mOnQueueDialogListener != null) {
            mOnQueueDialogListener.onExitQueue();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == getBind().btnExit) {
            // Closing stops polling. Position is reset before the queue is left.
            mIsRunning = false;
            dismiss();
            position = -1;
            exitQueue(true);
        } else if (v == getBind().btnSmallScreen) {
            // Closes the dialog and stops polling without leaving the queue, then enables and
            // shows the app float view and notifies onSmallScreen.
            TSnackbar.make(mContext, getContext().getString(R.string.tip_floatview), TSnackbar.LENGTH_SHORT)
                    .setPromptThemBackground(Prompt.SUCCESS).show();
            mIsRunning = false;
            dismiss();
            TellanorApplication.getContext().getAppFloatView().setFloatViewEnable(true);
            TellanorApplication.getContext().getAppFloatView().showFloat();
            if (mOnQueueDialogListener != null) {
                mOnQueueDialogListener.onSmallScreen();
            }
        }
    }

    public void setListener(OnQueueDialogListener listener) {
        mOnQueueDialogListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismiss path ends here, including the one in setPosition, so polling stops even
        // when the caller did not clear mIsRunning; the listener's dimiss receives this fragment.
        super.onDismiss(dialog);
        mIsRunning = false;
        if (mOnQueueDialogListener != null) {
            mOnQueueDialogListener.dimiss(DialogQueueFragment.this);
        }

        if (mGlsReceiver != null) {
            // Pairs with the register call in initView.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mGlsReceiver);
        }
    }

}
