package cn.tellanor.client.mobile.jshare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.databinding.FragmentJshareSettingBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.setting.SetItemRecyclerViewAdapter;

/**
 * A game's share settings (display size, quality, decoding), kept per game under the program's share keys, with the
 * share's end time; each row opens its choice list.
 */
public class JShareSettingFragment extends BaseFragment<FragmentJshareSettingBinding> implements View.OnClickListener {
    private int gameId;
    private String endTime;

    public static JShareSettingFragment newInstance(int gameId, String endTime) {
        JShareSettingFragment fragment = new JShareSettingFragment();
        Bundle args = new Bundle();
        args.putInt("gameid", gameId);
        args.putString("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_jshare_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gameId = getArguments().getInt("gameid");
        endTime = getArguments().getString("endTime");
        SetTitleBarTitle(getString(R.string.jshare_setting_title));
        getBind().tvEndTime.setVisibility(TextUtils.isEmpty(endTime) ? View.GONE : View.VISIBLE);
        getBind().tvEndTime.setText(getString(R.string.jshare_end_time, endTime));
        getBind().sizeItem.setOnClickListener(this);
        getBind().qualityItem.setOnClickListener(this);
        getBind().decodeItem.setOnClickListener(this);
        showValues();
    }

    /** Back from a choice list: shows what was chosen. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getBind() != null) showValues();
    }

    private String sizeKey() {
        return String.format("CONFIG_SET_JSHARER_DISPLAY_SIZE_%d", gameId);
    }

    private String qualityKey() {
        return String.format("CONFIG_SETJSHARER__DISPLAY_QUALITY_%d", gameId);
    }

    private String decodeKey() {
        return String.format("CONFIG_SET_JSHARER_DECODE_TYPE_%d", gameId);
    }

    /** The display size is stored as its size code; its list row comes from the program's mapping. */
    private int sizeRow() {
        return SetItemRecyclerViewAdapter.GetShowJsharerDisplaySize(GeneralUtils.GetJsharerDisplaySize(mContext, gameId).value);
    }

    private void showValues() {
        getBind().sizeItem.setText(getString(R.string.jshare_display_size, getResources().getStringArray(R.array.jshare_display_size)[sizeRow()]));
        getBind().qualityItem.setText(getString(R.string.jshare_quality, getResources().getStringArray(R.array.jshare_quality)[GeneralUtils.GetJsharerQuality(mContext, gameId).value]));
        getBind().decodeItem.setText(getString(R.string.jshare_decode, getResources().getStringArray(R.array.jshare_decode)[GeneralUtils.GetJsharerDecode(mContext, gameId).value]));
    }

    @Override
    public void onClick(View v) {
        JShareSettingActivity host = (JShareSettingActivity) getActivity();
        if (v == getBind().sizeItem) {
            host.openSettingFragment(getBind().sizeItem.getText().toString(), GeneralUtils.GetJsharerDisplaySize(mContext, gameId).value, sizeKey(), 0);
        } else if (v == getBind().qualityItem) {
            host.openSettingFragment(getBind().qualityItem.getText().toString(), GeneralUtils.GetJsharerQuality(mContext, gameId).value, qualityKey(), 0);
        } else {
            host.openSettingFragment(getBind().decodeItem.getText().toString(), GeneralUtils.GetJsharerDecode(mContext, gameId).value, decodeKey(), 0);
        }
    }
}
