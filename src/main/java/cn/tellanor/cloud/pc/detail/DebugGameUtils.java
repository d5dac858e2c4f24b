/*
 * Offers a path that skips the usual connection setup when a boolean config flag is on. It builds
 * a GlsConnectGSInfo from stored config values, fetches the PC detail for pcId, and on a
 * successful response opens GameActivity with both. Config values that are empty or not positive
 * are skipped, leaving the info object's own defaults. The return value tells the caller whether
 * this path was taken; the launch happens later in the callback, so a true result does not mean
 * the game started.
 */
package cn.tellanor.cloud.pc.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

public class DebugGameUtils {

	public static boolean Debug(Context ctx, int pcId, int s_RegionID, int s_PcLevel) {

		boolean useHideConnectGs = GeneralUtils.GetConfigByXml(ctx, ctx.getResources().
				getString(R.string.perf_key_use_hide_connectgs), false);

		if (useHideConnectGs) {


			GlsNotify.GlsConnectGSInfo tGsinfo = new GlsNotify.GlsConnectGSInfo();
			String gs_ip = GeneralUtils.GetConfigByXml(ctx, ctx.getResources().
					getString(R.string.perf_key_gs_ip), "");

			if (!TextUtils.isEmpty(gs_ip)) {
				tGsinfo.s_GSIP = gs_ip;
			}


			int gs_tcp = 0;
			int gs_udp = 0;
			// Both ports share one try block: if the TCP value fails to parse, the UDP value is
			// never read and both stay 0, so neither overrides the default.
			try {
				gs_tcp = Integer.parseInt(GeneralUtils.GetConfigByXml(ctx, ctx.getResources().
						getString(R.string.perf_key_gs_tcp_port), "0"));

				gs_udp = Integer.parseInt(GeneralUtils.GetConfigByXml(ctx, ctx.getResources().
						getString(R.string.perf_key_gs_udp_port), "0"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Only positive ports replace the defaults; the fallback "0" means the value is unset.
			if (gs_tcp > 0) {
				tGsinfo.s_GSTCPPort = gs_tcp;
			}

			if (gs_udp > 0) {
				tGsinfo.s_GSUDPPort = gs_udp;
			}


			String op_token = GeneralUtils.GetConfigByXml(ctx, ctx.getResources().
					getString(R.string.perf_key_op_token), "");

			if (!TextUtils.isEmpty(op_token)) {
				tGsinfo.s_GSMToken = op_token;
			}


			int gameid = 0;
			try {
				gameid = Integer.parseInt(GeneralUtils.GetConfigByXml(ctx, ctx.getResources().
						getString(R.string.perf_key_gameid), "0"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if (gameid > 0) {
				tGsinfo.s_GameID = gameid;
			}


			// Region and PC level always come from the caller, while payment, mode and input
			// device are fixed values.
			tGsinfo.s_RegionID = s_RegionID;
			tGsinfo.s_PcLevel = s_PcLevel;
			tGsinfo.s_Game_Payment = Common.Game_Payment.Time_Charge;
			tGsinfo.s_Game_Mode = Common.Game_Mode.Single_Player_Single_Save;
			tGsinfo.s_InputDevice = Common.Input_Device.KEYBOARDANDMOUSE;

			// Start and error are ignored, so a failed request launches nothing and gives no
			// feedback here.
			PCApi.getInstance().getDetail(pcId, new RequestCallBack<PCDetailBean>() {
				@Override
				public void onStart() {

				}

				@Override
				public void onError(NetError e) {

				}

				@Override
				public void onFinish(NetResponse<PCDetailBean> response) {
					if (response.isOk()) {
						GameActivity.navigator(ctx, tGsinfo, response.data);
						// The screen is finished only when ctx is an Activity; with any other
						// Context the caller's screen stays open.
						if (ctx instanceof Activity) {
							((Activity) ctx).finish();
						}
					}
				}
			});

		}

		// True means a request was sent, not that the game launched.
		return useHideConnectGs;
	}
}
