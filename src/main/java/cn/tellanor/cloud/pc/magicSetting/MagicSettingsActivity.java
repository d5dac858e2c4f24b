/*
 * Hosts a debug settings screen whose preferences are stored in the shared-preferences file named
 * by Constant.SET_XML_NAME. The fragment loads the entries from R.xml.settings and shows version,
 * build time and channel as a summary. It pushes changes to the debug switch and the host address
 * into global state. The activity starts the UMGameAgent analytics in onCreate and forwards resume
 * and pause to it.
 */
package cn.tellanor.cloud.pc.magicSetting;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.http.okhttp.utils.HLogF;

import com.tellanor.clientcore.util.MyLog;
import com.umeng.analytics.game.UMGameAgent;

public class MagicSettingsActivity extends PreferenceActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);
        // Replacing android.R.id.content makes the fragment the whole screen content, so the
        // activity builds no preference list of its own.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MyPreferenceFragment()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    public static class MyPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This must run before addPreferencesFromResource. Otherwise the entries would read
            // and write the default preferences file instead of SET_XML_NAME, which is the file
            // the debug switch is later read from.
            getPreferenceManager().setSharedPreferencesName(Constant.SET_XML_NAME); 
            addPreferencesFromResource(R.xml.settings);
            Preference preference = findPreference(getString(R.string.perf_key_debug_version_code));
            if (preference != null) {
                preference.setSummary("Ver:" + GeneralUtils.GetVersionCode(getActivity()) + " Build:" + GeneralUtils.getBuildTime(getActivity()) + "\nChannel:" + GeneralUtils.getChannel(getActivity()));
            }
            Preference hostAddress = findPreference(getString(R.string.perf_key_host_address));
            if (hostAddress != null) {
                hostAddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference p, Object newValue) {
                        // A null value is turned into "", which applyHost ignores. Returning true
                        // lets the new value be stored.
                        applyHost(newValue == null ? "" : newValue.toString());
                        return true;
                    }
                });
            }
        }

        /** Points requests at the given host; an empty one leaves the current host. */
        private static void applyHost(String host) {
            if (!TextUtils.isEmpty(host)) {
                HostSettings.setHost("https://" + host + "/");
            }
        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
            if(preference.getKey().equals(getString(R.string.perf_key_debug_switch))) {
                // Reads the stored switch from SET_XML_NAME, with false as the default. The same
                // value is then passed to the global flag, MyLog, LogUtils, HLogF and HttpManager,
                // so all of them log the same way.
                boolean debug = GeneralUtils.GetConfigByXml(getActivity(), Constant.SET_XML_NAME, getString(R.string.perf_key_debug_switch), false);
                Constant.isDebug = debug;
                MyLog.setEnable(debug);
                LogUtils.getConfig().setLogSwitch(debug);
                HLogF.setDebug(debug);
                HttpManager.getInstances().setDebug(debug);
            }
            else if(preference.getKey().equals(getString(R.string.perf_key_host_type))) {
            }
            else if(preference.getKey().equals(getString(R.string.perf_key_host_address))) {
                // A click re-applies the stored host address. If the stored value is empty, the
                // current host stays as it is.
                applyHost(GeneralUtils.GetConfigByXml(getActivity(), getString(R.string.perf_key_host_address), ""));
            }
            // The call still goes to super, so the default click handling for every preference
            // runs after the handling above.
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
    }
}
