/*
 * Shows the app's settings as a list of rows, filling each row from stored preferences and saving
 * changes back as soon as the user makes them. initData wires the switch callbacks and click
 * listeners and prepares the timer-off option labels. Both visibility hooks call updateSettingInfo
 * and updateCacheSize, so the rows show stored values each time the screen appears. One onClick
 * routes every tap by comparing the view against the binding's rows. A StateCallImpl is registered
 * with WholeUserState during setup and unregistered in onDestroy so the About row's badge tracks
 * new-version updates.
 */
package cn.tellanor.cloud.pc.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.about.AboutActivity;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.FragmentSettingBinding;
import cn.tellanor.cloud.pc.home.StateCall;
import cn.tellanor.cloud.pc.home.WholeUserState;
import cn.tellanor.cloud.pc.magicSetting.MagicSettingsActivity;
import cn.tellanor.cloud.pc.my.ExitPopDialog;
import cn.tellanor.cloud.pc.pc.PCRunningActivity;
import cn.tellanor.cloud.pc.register.view.ChangePwdAuthActivity;
import cn.tellanor.cloud.pc.speed.view.PCRegionSpeedTestActivity;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.models.common.util.ViewUtils;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> implements View.OnClickListener {

    @Override
    protected void initData(Bundle savedInstanceState) {
        
        SetTitleBarTitle(getString(R.string.settting_activity_title));

        // Toggling auto-region saves the choice at once and locks the manual region row: when
        // checked, the row is disabled, shows the "auto" text and hides its arrow, and it reverses
        // all three when unchecked.
        getBind().settingitemAutoChooseRegion.SetSwitchCheckCallaback(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                GeneralUtils.setAutoChooseRegion(getActivity(), isChecked);

                getBind().settingitemRegion.setEnabled(!isChecked);
                getBind().settingitemRegion.SetRightStr(isChecked ? getString(R.string.setting_region_auto) : getString(R.string.setting_region_manual));
                getBind().settingitemRegion.setShowArrow(!isChecked);
                 }
        });

        // The auto-speed switch only persists its state; no other row depends on it.
        getBind().settingitemAutoSpeed.SetSwitchCheckCallaback(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                GeneralUtils.setAutoDown(getActivity(), isChecked);

            }
        });

        // Every row, plus the exit text, shares this fragment as its listener, so each must have a
        // branch in onClick to do anything.
        getBind().changePwdItem.setOnClickListener(this);
        getBind().settingitemAutoChooseRegion.setOnClickListener(this);
        getBind().settingitemRegion.setOnClickListener(this);
        getBind().settingitemTimmerOff.setOnClickListener(this);
        getBind().settingitemVideoQuality.setOnClickListener(this);
        getBind().settingitemAutoSpeed.setOnClickListener(this);
        getBind().settingitemClear.setOnClickListener(this);
        getBind().settingitemAbout.setOnClickListener(this);
        getBind().settingitemTest.setOnClickListener(this);
        getBind().settingitemDebug.setOnClickListener(this);

        getBind().exitTv.setOnClickListener(this);
        
        // stateCall is created by its field initializer before initData runs, so the registered
        // object is the same one onDestroy later unregisters.
        WholeUserState.getInstance().register(stateCall);
        
        // Sets the badge from the flag's value at setup time; later changes reach the row through
        // StateCallImpl.onUpdateMsg.
        if (WholeUserState.getInstance().newVersion)
        {
            getBind().settingitemAbout.setMsgEnable(true);
        }
        else {
            getBind().settingitemAbout.setMsgEnable(false);
        }

        // Builds the labels for the timer-off picker: each entry gets the minute unit, and the
        // entry whose index equals the default also gets the default marker, e.g. with default
        // index 1, entry 1 becomes text + unit + marker while the others get only text + unit.
        mTimerOffDatas = getResources().getStringArray(R.array.setting_timmer_off);
        for (int i =0; i < mTimerOffDatas.length; i++)
        {
            if (i ==  GeneralUtils.getTimmerOffDefault(mContext))
            {
                mTimerOffDatas[i] += getString(R.string.unit_minute) + getString(R.string.pc_running_config_timmer_defualt);
            }
            else
            {
                mTimerOffDatas[i] += getString(R.string.unit_minute);
            }
        }
    }
    /**
     * Callback for WholeUserState that shows or hides the About row's message badge whenever a
     * new-version flag arrives.
     */
    class  StateCallImpl extends StateCall
    {

        @Override
        public void onUpdateMsg(boolean newVersion) {
            super.onUpdateMsg(newVersion);

            getBind().settingitemAbout.setMsgEnable(newVersion);

        }
    }

    /**
     * Decorated timer-off labels filled in initData and handed to the picker dialog; the row
     * summary reads the raw array instead, so it never shows the default marker.
     */
    private String[] mTimerOffDatas;
    
    private void updateSettingInfo()
    {
        // The test and debug rows appear only when Constant.isDebug is set.
        getBind().settingitemTest.setVisibility(Constant.isDebug ? View.VISIBLE : View.GONE);
        getBind().settingitemDebug.setVisibility(Constant.isDebug ? View.VISIBLE : View.GONE);

        boolean isAutoRegion = GeneralUtils.isAutoChooseRegion(mContext);

        // Mirrors the same enable, text and arrow rules as the auto-region switch callback so the
        // region row matches the stored value.
        getBind().settingitemAutoChooseRegion.SetSwitchChecked(isAutoRegion);
        getBind().settingitemRegion.setEnabled(!isAutoRegion);
        getBind().settingitemRegion.SetRightStr(isAutoRegion ? getString(R.string.setting_region_auto) : getString(R.string.setting_region_manual));
        getBind().settingitemRegion.setShowArrow(!isAutoRegion);


        getBind().settingitemAutoSpeed.SetSwitchChecked(GeneralUtils.isAutoDown(mContext));


        // The stored timer-off value is used as an array index, so it must lie within the bounds
        // of setting_timmer_off or the lookup throws.
        getBind().settingitemTimmerOff.SetRightStr(getResources().getStringArray(R.array.setting_timmer_off)[  GeneralUtils.getTimmerOff(mContext)]
        + getString(R.string.unit_minute));

        // The stored display-size value, defaulting to 0, is cast to int and used as an index into
        // setting_game_quality, with the same bounds requirement.
        getBind().settingitemVideoQuality.SetRightStr(getResources().getStringArray(R.array.setting_game_quality)[  (int) SharedPreferenceUtils.get(mContext, CacheConstants.CONFIG_SET_DISPLAY_SIZE, 0)]);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        WholeUserState.getInstance().unRegister(stateCall);
    }

    /**
     * Holds the last measured cache size; the clear handler also reads it to report how much was
     * removed.
     */
    private long mTotalCacheSize = 0;
    public void updateCacheSize()
    {
        // The total is the app's cache size plus the size of CACHE_DIR. If either call throws, the
        // field keeps whatever value it last held, and the finally block still updates the row.
        try {

            mTotalCacheSize =  ToolsUtils.getTotalCacheSize(getContext());
            mTotalCacheSize +=  ToolsUtils.getFolderSize(CacheConstants.CACHE_DIR);
            LogUtils.i("tosize " + mTotalCacheSize);


        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {



            // A zero total removes the description instead of showing a formatted "0" size.
            if (mTotalCacheSize == 0)
            {
                getBind().settingitemClear.clearDesc();
            }
            else {
                getBind().settingitemClear.SetDesc( ToolsUtils.getFormatSize(mTotalCacheSize));

            }

        }
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Refreshing here and in setUserVisibleHint covers both ways the fragment can become
        // visible.
        updateSettingInfo();

        updateCacheSize();
        
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    StateCallImpl stateCall = new StateCallImpl();
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            updateSettingInfo();

            updateCacheSize();

        }
    }



    @Override
    public void onClick(View view) {
        ViewUtils.setSingleClickView(view);

        if (view == getBind().changePwdItem)
        {

            IntentUtil.instance().build(getActivity()).toClass(ChangePwdAuthActivity.class).start();

        }
        else if (view == getBind().settingitemAutoChooseRegion)
        {
            // Tapping the row itself, not just the switch, flips the switch and saves the new
            // state.
            getBind().settingitemAutoChooseRegion.SetSwitchChecked(!getBind().settingitemAutoChooseRegion.isSwitchChecked());

            GeneralUtils.setAutoChooseRegion(mContext, getBind().settingitemAutoChooseRegion.isSwitchChecked());

        }
        else if (view == getBind().settingitemRegion)
        {
            IntentUtil.instance().build(mContext).toClass(PCRegionSpeedTestActivity.class).start();

        }
        else if (view == getBind().settingitemAutoSpeed)
        {
            getBind().settingitemAutoSpeed.SetSwitchChecked(!getBind().settingitemAutoSpeed.isSwitchChecked());

            GeneralUtils.setAutoDown(mContext, getBind().settingitemAutoSpeed.isSwitchChecked());

        }
        else if (view == getBind().settingitemTimmerOff)
        {
            // The timer-off setting is stored per user
            LoginBean loginBean = UserInfoUtils.getInstances(mContext).getLogininfo();
            // With a logged-in user the key is the user id plus "_" before the base key, e.g. id
            // 42 gives "42_" followed by CONFIG_SET_TIMMER_OFF; without a login the bare base key
            // is used.
            String settingKey = loginBean != null ? loginBean.getUser_id() +"_" : "";
            settingKey += CacheConstants.CONFIG_SET_TIMMER_OFF;
            ((SettingActivity)getActivity()).ShowSetList(getString(R.string.pc_running_config_timmer_title),mTimerOffDatas, settingKey, GeneralUtils.getTimmerOff(mContext));

        }
        else if (view == getBind().settingitemVideoQuality)
        {
            ((SettingActivity)getActivity()).ShowSetList(getString(R.string.setting_display_quality_title),R.array.setting_game_quality, CacheConstants.CONFIG_SET_DISPLAY_SIZE, (int) SharedPreferenceUtils.get(mContext, CacheConstants.CONFIG_SET_DISPLAY_SIZE, 0));

        }
        else if (view == getBind().settingitemAbout)
        {
            IntentUtil.goTo(getContext(), AboutActivity.class);

        }
        else if (view == getBind().exitTv) {
            ViewUtils.setSingleClickView(view);
            ExitPopDialog dialog = new ExitPopDialog(getActivity());
            dialog.show();
        }
        else if (view == getBind().settingitemClear)
        {
            // Clearing Glide's disk cache, the app cache and CACHE_DIR runs on a new thread, and
            // its single emitted value is observed on the main thread.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    ((BaseActivity) getActivity()).showMessage(getString(R.string.setting_refer_clearing));
                    Glide.get(getContext()).clearDiskCache();
                    ToolsUtils.clearAllCache(mContext);
                    ToolsUtils.deleteDirectory(CacheConstants.CACHE_DIR, false);
                    emitter.onNext(1);
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // The fragment may have been detached while the clearing ran;
                            // returning here avoids casting a null activity.
                            if (getActivity() == null) {
                                return;
                            }
                            ((BaseActivity) getActivity()).showMessage(getString(R.string.setting_clear_num) + ToolsUtils.getFormatSize(mTotalCacheSize));
                            updateCacheSize();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are only printed; the user sees no message and the cache
                            // row is not refreshed.
                            throwable.printStackTrace();
                        }
                    });
        }
        else if (view == getBind().settingitemTest)
        {
                    IntentUtil.instance().build(mContext).toClass(PCRunningActivity.class).start();
        }
        else if (view == getBind().settingitemDebug)
        {
            IntentUtil.instance().build(mContext).toClass(MagicSettingsActivity.class).start();
        }
    }




    @Override
    public int getLayoutID() {
        // Layout inflated for this fragment's binding.
        return R.layout.fragment_setting;
    }
}
