/*
 * A debug settings screen. The activity starts game analytics, puts a preference fragment in its
 * content area, and reports each resume and pause to analytics. The fragment keeps its values in a
 * shared-preferences file named "SET_XML_NAME" and loads its entries from R.xml.settings. It also
 * shows build details in a summary and attaches a listener to the KCP address entry. A host that
 * is changed or clicked is written into UrlHelper.baseUrl. Clicking the debug switch turns both
 * loggers on or off to match the stored value.
 */
package cn.tellanor.client.mobile.magicsetting;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.R;

import com.tellanor.clientcore.util.MyLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import base.lib.client.core.UrlHelper;
import base.lib.client.core.util.CommonParams;
import base.lib.client.core.util.DeviceUtil;
import base.lib.client.core.util.Logger;

import java.util.regex.Pattern;

public class MagicSettingsActivity extends PreferenceActivity {

    public static class SettingsFragment extends PreferenceFragment {

        public boolean isValidIp(String text){
            Pattern pattern = Pattern.compile("((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}");
            return pattern.matcher(text).matches();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);


            // This must come before addPreferencesFromResource so that the loaded entries read and
            // write this file. The debug switch click reads the switch back from the same file
            // name.
            getPreferenceManager().setSharedPreferencesName("SET_XML_NAME");


            addPreferencesFromResource(R.xml.settings);

            Preference debug_version_code = findPreference(getString(R.string.perf_key_debug_version_code));
            // If the layout has no entry with this key, findPreference returns null and no summary
            // is set.
            if (debug_version_code != null){
                int appVersionCode = DeviceUtil.getVersionCode(getActivity());
                String appVersionName = DeviceUtil.getVersionName(getActivity());
                debug_version_code.setSummary("PackageName:" + getActivity().getPackageName() + "\n" + "Ver:" + appVersionCode + " " + "Build:" + appVersionName +
                        "\nChannel:" + CommonParams.getChannel(getActivity()));
            }


            Preference kcpProxy = findPreference(getString(R.string.perf_key_kcp_proxy));
            // The instanceof test also rejects a null, so an entry that is missing or of another
            // type gets no summary and no listener.
            if (kcpProxy instanceof EditTextPreference){
                String defaultKcpProxy = CommonParams.getString(getActivity(),"debug_go_server_kcp_address","10.0.18.141");
                ((EditTextPreference) kcpProxy).setSummary("当前配置的默认KCP地址是" + defaultKcpProxy);
                kcpProxy.setOnPreferenceChangeListener(new KcpAddressChangeListener(this));
            }

            Preference hostAddress = findPreference(getString(R.string.perf_key_host_address));
            if (hostAddress != null) {
                hostAddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // A null value becomes "", which applyHost ignores. Returning true lets
                        // the preference store the new value as well.
                        applyHost(newValue == null ? "" : newValue.toString());
                        return true;
                    }
                });
            }
        }

        /** Points requests at the given host, spaces dropped; an empty one leaves the current host. */
        private static void applyHost(String host) {
            if (!TextUtils.isEmpty(host)) {
                UrlHelper.baseUrl = "https://" + host.replace(" ","") + "/";
            }
        }


        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {


            if (preference.getKey().equals(getString(R.string.perf_key_debug_switch))) {
                // Reads the switch from the file named at setup, with false when nothing is
                // stored. The same value goes to both MyLog and Logger, so the two stay in step.
                boolean isEnable = CommonParams.getBoolean(getActivity(), "SET_XML_NAME", getString(R.string.perf_key_debug_switch), false);
                MyLog.setEnable(isEnable);
                Logger.getInstance().setEnable(isEnable);
            } else if (preference.getKey().equals(getString(R.string.perf_key_host_address))) {

                // Applies the host already stored when the entry is clicked, so a host saved
                // earlier takes effect without being changed again.
                applyHost(preference.getSharedPreferences().getString(getString(R.string.perf_key_host_address), ""));
            }


            // Passes the click on so the preference's default handling still runs.
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);

        // The fragment replaces whatever is in the activity's root content view, so it fills the
        // whole screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so that each visible period is recorded as a session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
