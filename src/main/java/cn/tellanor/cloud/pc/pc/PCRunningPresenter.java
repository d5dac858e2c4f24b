/*
 * Drives the cloud-PC running screen: onCreate wires each button of the bound layout to an action
 * built mostly from fixed sample data. These actions open dialogs, request payment orders, launch
 * activities, take a screenshot, post notifications or log touch gestures. The presenter registers
 * itself as the listener of the config and keyboard dialogs it opens, so choices made there come
 * back through the listener methods below. Most of those methods report the choice with a
 * snackbar, and the quality and timer-off ones first store the value through GeneralUtils.
 * Context, resources and the view binding all come from AbstractContextProvider.
 */
package cn.tellanor.cloud.pc.pc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragmentListener;
import cn.tellanor.cloud.pc.common.bean.init.ClientVersionBean;
import cn.tellanor.cloud.pc.common.bean.pay.AliPayBean;
import cn.tellanor.cloud.pc.common.bean.recharge.RechargeResponBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UMUtils;
import cn.tellanor.cloud.pc.core.floatview.PCNetStatusFloatViewImpl;
import cn.tellanor.cloud.pc.databinding.ActivityPcRunningBinding;
import cn.tellanor.cloud.pc.detail.PCDetailActivity;
import cn.tellanor.cloud.pc.game.GameRechargePayTypeDialog;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.cloud.pc.init.UpdateDialog;
import cn.tellanor.cloud.pc.login.LoginNewActivity;
import cn.tellanor.cloud.pc.pay.PayUtils;
import cn.tellanor.cloud.pc.queue.DialogQueueFragment;
import cn.tellanor.cloud.pc.queue.OnQueueDialogListener;
import cn.tellanor.cloud.pc.share.DialogShareFragment;
import cn.tellanor.cloud.pc.share.ShareListPopDialog;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.models.common.bean.Pay.WxPayRespon;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.ScreenUtil;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.NotificationManager;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.util.floatView.FloatViewActivityLifeCall;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 电脑运行页Presenter
 */

public class PCRunningPresenter extends AbstractContextProvider<ActivityPcRunningBinding> implements OnConfigListener, OnKeyboardSelectListener {

    /**
     * Log tag shared by the touch logging in onCreate and by dimiss.
     */
    private final String TAG = "云电脑Presenter";
    private PCNetStatusFloatViewImpl mFloatView;
    private FloatViewActivityLifeCall mFloatViewActivityLifeCall;

    /**
     * The touch listener below returns true without calling performClick, which is what this lint
     * check would otherwise flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the application's network-status float as soon as this screen is created, before
        // any button is wired.
        TellanorApplication.getContext().getPCNetStateFloatView().showFloat();

        getBind().btnConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                // All three arguments are passed as 0.
                DialogConfigFragment configDialog = DialogConfigFragment.newInstance(0, 0, 0);
                // Registering this presenter sends the config dialog's actions to the listener
                // methods implemented further down, such as onClickKeyBoard, video, timerOff and
                // off.
                configDialog.setOnConfigListener(PCRunningPresenter.this);
                configDialog.show(getContext().getSupportFragmentManager());
            }
        });

        ////测试充值弹窗
        getBind().btnTestRechargeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);

                // Builds a two-entry payment list in a fixed order, WeChat first and Alipay
                // second, so the dialog has both methods to offer.
                List<RechargeResponBean.DataBean.PaymentMethodsBean> paymentMethodsBeanList = new ArrayList<>();
                RechargeResponBean.DataBean.PaymentMethodsBean paymentMethodsBean1 = new RechargeResponBean.DataBean.PaymentMethodsBean();
                paymentMethodsBean1.setPayment_method("wxpay");
                paymentMethodsBean1.setPayment_name("微信支付");
                paymentMethodsBeanList.add(paymentMethodsBean1);
                RechargeResponBean.DataBean.PaymentMethodsBean therePaymentMethodsBean1 = new RechargeResponBean.DataBean.PaymentMethodsBean();
                therePaymentMethodsBean1.setPayment_method("alipay");
                therePaymentMethodsBean1.setPayment_name("支付宝支付");

                paymentMethodsBeanList.add(therePaymentMethodsBean1);

                // A single amount entry whose currency value is 10; it is handed to the dialog
                // together with the payment list.
                RechargeResponBean.DataBean.NumListBean bean = new RechargeResponBean.DataBean.NumListBean();
                bean.setCurrency_value(10);


                GameRechargePayTypeDialog rechargePayTypeDialog = new GameRechargePayTypeDialog(getContext(), paymentMethodsBeanList, bean);
                rechargePayTypeDialog.show();
            }
        });

        ////测试微信支付
        getBind().btnTestWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);

                PayUtils payUtils = new PayUtils(getContext());
                // Requests a WeChat pay order with the same arguments as the Alipay button below:
                // 10 as the second argument and 0 for the others. The three callbacks have empty
                // bodies, so this presenter does nothing with the start, the error or the
                // response.
                payUtils.getWxPayOrder(0, 10, 0, 0, new RequestCallBack<WxPayRespon.WxpayBean.AppPayBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(NetError error) {

                    }

                    @Override
                    public void onFinish(NetResponse<WxPayRespon.WxpayBean.AppPayBean> response) {

                    }
                });

            }
        });
        ////测试支付宝
        getBind().btnTestAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                PayUtils payUtils = new PayUtils(getContext());
                // Same request shape as the WeChat button, but typed to AliPayBean for the
                // response.
                payUtils.getAliPayOrder(0, 10, 0, 0, new RequestCallBack<AliPayBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(NetError error) {

                    }

                    @Override
                    public void onFinish(NetResponse<AliPayBean> response) {

                    }
                });


            }
        });

        ///测试排队弹窗
        getBind().btnTestQueueDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                // The dialog is built with a null argument and switched into testMode before any
                // listener is attached or it is shown.
                DialogQueueFragment queueDialog = DialogQueueFragment.newInstance(null);
                queueDialog.testMode();
                // Every lifecycle hook of this listener is empty; the dialog's lifecycle produces
                // no effect in this presenter.
                queueDialog.setCommonListener(new BaseDialogFragmentListener() {
                    @Override
                    public void onAttach() {

                    }

                    @Override
                    public void onCreate(@Nullable Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityCreated(Bundle savedInstanceState) {

                    }

                    @Override
                    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

                    }

                    @Override
                    public void onFragmentRemoved() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStop() {

                    }


                    @Override
                    public void onDestroyView() {

                    }

                    @Override
                    public void onDestroy() {

                    }

                    @Override
                    public void onDetach() {

                    }
                });
                queueDialog.show(getContext().getSupportFragmentManager());
                // The queue listener is attached after show(). Of its callbacks, only
                // onSmallScreen has a body.
                queueDialog.setListener(new OnQueueDialogListener() {
                    @Override
                    public void onExitQueue() {

                    }

                    @Override
                    public void canStart() {

                    }

                    @Override
                    public void show(BaseDialogFragment baseDialogFragment) {

                    }

                    @Override
                    public void dimiss(BaseDialogFragment baseDialogFragment) {

                    }

                    @Override
                    public void onSmallScreen() {
                        // The app float view is enabled first and then shown, in that order.
                        TellanorApplication.getContext().getAppFloatView().setFloatViewEnable(true);
                        TellanorApplication.getContext().getAppFloatView().showFloat();
                    }
                });
            }
        });


        //测试更新弹窗
        getBind().btnTestUpdateDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                ClientVersionBean clientVersionBean = new ClientVersionBean();
                ClientVersionBean.VersionBean versionBean = new ClientVersionBean.VersionBean();
                versionBean.setName("发现新版本");
                // The description packs three numbered lines into one string, separated by <br>
                // tags.
                versionBean.setDesc("1.afafafaf<br>2.阿法狗干啥噶<br>3.阿尔发发噶法国");

                clientVersionBean.setLatest(versionBean);
                // The dialog receives the hand-built version bean and false as its third argument.
                UpdateDialog updateDialog = new UpdateDialog(getContext(), clientVersionBean, false);
                updateDialog.show();
            }
        });


        getBind().btnTestKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///从接口获取键盘列表
                PCApi.getInstance().getKeyboards(new RequestCallBack<List<KeyboardConfigBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(NetError error) {

                    }

                    // The fetched keyboard list arrives here, but this callback's body is empty,
                    // so the list is not used.
                    @Override
                    public void onFinish(NetResponse<List<KeyboardConfigBean>> response) {

                    }
                });
            }
        });


        getBind().btnTestHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created with the plain constructor rather than a newInstance factory, unlike
                // most other dialogs in this file.
                DialogPCHelpFragment helpDialog = new DialogPCHelpFragment();
                helpDialog.show(getContext().getSupportFragmentManager());
            }
        });


        getBind().btnTestOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                // Two random values are passed: the first is in 0..999 and the second in 0..9999.
                // Each press therefore shows a different pair, for example 417 and 8203.
                DialogOffTipFragment offTipDialog = DialogOffTipFragment.newInstance(random.nextInt(1000), random.nextInt(10000));
                // Confirming in the dialog only shows a short snackbar; nothing else is stopped
                // here.
                offTipDialog.setListener(new DialogOffTipFragment.OnOffListener() {
                    @Override
                    public void off() {
                        //下机
                        TSnackbar.make(getContext(), "下机", TSnackbar.LENGTH_SHORT).show();
                    }
                });
                offTipDialog.show(getContext().getSupportFragmentManager());

            }
        });

        // Only logs gestures. getActionMasked strips the pointer-index bits, so POINTER_DOWN and
        // POINTER_UP match whichever finger acts, and getActionIndex gives that finger's index.
        getBind().touch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.i(TAG, " 触控 action=" + event.getAction() + " 触控点" + event.getPointerCount());
                int index = event.getActionIndex();
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_MOVE :
                        LogUtils.i(TAG, "移动");
                        break;

                    case MotionEvent.ACTION_DOWN :
                        LogUtils.i(TAG, "第1个手指按下");
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN :
                        // The index is zero-based, so the second finger touching down has index 1
                        // and is logged as finger 2.
                        LogUtils.i(TAG, "第" + (index + 1) + "个手指按下");
                        if (event.getPointerCount() == 3) {
                            LogUtils.i(TAG, "3指...");
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP :
                        // The pointer count during POINTER_UP still includes the finger that is
                        // lifting. Lifting one of three fingers reports 3, and lifting one of two
                        // reports 2.
                        LogUtils.i(TAG, "第" + (index + 1) + "个手指抬起");
                        if (event.getPointerCount() == 1) {
                            LogUtils.i(TAG, "1指...");
                        } else if (event.getPointerCount() == 2) {
                            LogUtils.i(TAG, "2指...");
                        } else if (event.getPointerCount() == 3) {
                            LogUtils.i(TAG, "3指...");
                        }
                        break;

                    case MotionEvent.ACTION_UP :
                        LogUtils.i(TAG, "第1个手指抬起");
                        break;

                    case MotionEvent.ACTION_CANCEL :
                        break;
                }
                // Returning true for every event, including ACTION_DOWN, keeps the view receiving
                // the rest of the gesture. Returning false on DOWN would stop the later MOVE and
                // UP events from arriving here.
                return true;
            }
        });


        getBind().btnTestIme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PCKeyboardViewDemoActivity through the IntentUtil builder, using this
                // presenter's context.
                IntentUtil.instance().build(PCRunningPresenter.this.getContext()).toClass(PCKeyboardViewDemoActivity.class).start();
            }
        });

        getBind().btnTestScreenshotDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        getBind().btnTestScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes under CacheConstants.SCREENSHOT_PATH with the fixed name 123.png, so
                // every press targets the same file. The last argument is 0.
                ScreenUtil.screenShot(getContext(), CacheConstants.SCREENSHOT_PATH + "123.png", 0);
            }
        });

        getBind().btnTestShareDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share UI depends on the current orientation: landscape gets the fragment
                // dialog and portrait gets the popup. Any other orientation value shows nothing.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    DialogShareFragment dialogShareFragment = DialogShareFragment.newInstance();
                    // Both branches pass identical share arguments with content type WEB, so only
                    // the presentation differs.
                    dialogShareFragment.setPlatform("https://www.baidu.com", "afda", "", "afa", UMUtils.ShareContentType.WEB);
                    dialogShareFragment.show(getContext().getSupportFragmentManager());
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏
                    ShareListPopDialog shareListPopDialog = new ShareListPopDialog(getContext());
                    shareListPopDialog.setPlatform("https://www.baidu.com", "afda", "", "afa", UMUtils.ShareContentType.WEB);
                    shareListPopDialog.show();
                }

            }
        });

        getBind().btnTestPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs on the shared Constant.EXECUTOR, off the UI thread, because the loop below
                // sleeps.
                Constant.EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Rebuilds and posts the same notification about once a second. The only
                        // exit is the activity reporting isFinishing, and an interrupt is printed
                        // and the loop carries on.
                        while (true) {
                            if (getContext().isFinishing()) {
                                return;
                            }
                            NotificationManager.getInstance().setTitle("我是标题");
                            NotificationManager.getInstance().setContent("我是内容，" +
                                    "点我跳转到详情");
                            Intent intent = new Intent(getContext(), PCDetailActivity.class);
                            // The notification's intent opens PCDetailActivity and carries the
                            // fixed extra id 1000000.
                            intent.putExtra("id", 1000000);
                            NotificationManager.getInstance().setIntent(intent);
                            NotificationManager.getInstance().notify("1");
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        getBind().btnTestClearPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all notifications through the same NotificationManager singleton the push
                // loop uses.
                NotificationManager.getInstance().clearAll();
            }
        });

        getBind().btnLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginNewActivity through its one-argument navigator.
                LoginNewActivity.navigator(getContext());
            }
        });
        getBind().btnLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code-login button differs from the password button only by passing 1 to the
                // navigator.
                LoginNewActivity.navigator(getContext(), 1);
            }
        });
    }

    @Override
    public void onClickKeyBoard() {
        // Opened with an empty string argument. Registering this presenter routes the user's
        // choice back to onSelectKeyborad or buyKeyboard.
        DialogKeyboardFragment dialogKeyboardFragment = DialogKeyboardFragment.newInstance("");
        dialogKeyboardFragment.setOnKeyboradSelectConfigListener(this);
        dialogKeyboardFragment.show(getContext().getSupportFragmentManager());
    }

    @Override
    public void onClickTab() {
        // This and the following plain callbacks only confirm the tapped item with a
        // success-themed short snackbar.
        TSnackbar.make(getContext(), "切换tab", TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    @Override
    public void onClickManager() {
        TSnackbar.make(getContext(), "任务管理", TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    @Override
    public void reCharge() {
        TSnackbar.make(getContext(), "充值", TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();

    }

    @Override
    public void help() {
        TSnackbar.make(getContext(), "帮助", TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();

    }

    @Override
    public void video(int quality) {
        // Stores the quality through GeneralUtils before showing a confirmation that ends with the
        // raw value; quality 2, for example, is shown as the label followed by 2.
        GeneralUtils.SetQuality(getContext(), quality);
        TSnackbar.make(getContext(), "点击清晰度" + quality, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();

    }

    @Override
    public void timerOff(int timerOffMode) {
        // Same pattern as video: the timer-off mode is saved first and then echoed in the snackbar
        // text.
        GeneralUtils.setTimmerOff(getContext(), timerOffMode);
        TSnackbar.make(getContext(), "定时下机" + timerOffMode, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();

    }

    @Override
    public void off() {
        TSnackbar.make(getContext(), "点击下机", TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    /**
     * Intentionally empty; only dismissal is tracked.
     */
    @Override
    public void show(BaseDialogFragment baseDialogFragment) {

    }

    /**
     * Only DialogTimmerFragment gets its own log line. Every other dialog that reports dismissal
     * here is logged as the settings dialog.
     */
    @Override
    public void dimiss(BaseDialogFragment baseDialogFragment) {
        if (baseDialogFragment instanceof DialogTimmerFragment) {
            LogUtils.i(TAG, "定时弹框关闭");
        } else {
            LogUtils.i(TAG, "设置弹框关闭");
        }
    }

    @Override
    public void onSelectKeyborad(int which, KeyboardConfigBean keyboardConfigBean) {
        // keyboardConfigBean is dereferenced directly, so callers must pass a non-null bean.
        TSnackbar.make(getContext(), "选择了键盘" + keyboardConfigBean.getName(), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
    }

    @Override
    public void buyKeyboard() {
        TSnackbar.make(getContext(), "去购买", TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, the same request code, result code and intent are forwarded to
        // UMShareAPI for the share flows this screen starts.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; nothing set up in onCreate is released here.
        super.onDestroy();
    }
}
