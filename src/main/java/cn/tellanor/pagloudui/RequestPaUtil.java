/*
 * Requests an advert's UI configuration over HTTP on an AsyncTask. The JSON reply is turned into
 * an AdvertInfoEntity, which starts PaActivity, and the outcome goes back through
 * RequestPaInfoCallback. A static mLoadFinish flag makes RequestAdvertInfo ignore calls made while
 * an earlier fetch has not finished. Each accepted call overwrites the shared static tConfig.
 * StatisticsPaSdkPoint separately sends a one-off report request whose reply is discarded.
 */
package cn.tellanor.pagloudui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import cn.tellanor.pagloud.PA;
import cn.tellanor.pagloudui.Entity.AdvertInfoEntity;
import cn.tellanor.pagloudui.Entity.HttpResult;
import cn.tellanor.pagloudui.Interface.RequestPaInfoCallback;
import cn.tellanor.pagloudui.utils.Constant;
import cn.tellanor.pagloudui.utils.Utils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPaUtil {

    /**
     * Cleared in onPreExecute and set again at the end of onPostExecute. Both run on the main
     * thread, so a second call made in between returns early and never calls its callback.
     */
    private static boolean  mLoadFinish = true;
    public static PA.Config tConfig= new PA.Config();

    /**
     * Failure codes passed to RequestFail are: the HTTP status when it is not 200; the server's
     * ret when it is not 0; -5 when the JSON lacks ret or content or cannot be parsed; -1 for any
     * other exception; and 28 when no response was obtained.
     */
    public static void RequestAdvertInfo(Context ctx, String str_app_id,String str_app_key,String str_thirdparty_appid,String deviceid,int papolicyid,RequestPaInfoCallback callback){
        if(!mLoadFinish)
        {
            return;
        }
        // These are stored before the request runs, so tConfig holds the latest ids and key even
        // if the request then fails.
        tConfig.appID = str_app_id;
        tConfig.appKey= str_app_key;
        tConfig.deviceID = deviceid;
        tConfig.thirdAppID = str_thirdparty_appid;

        //获取AsyncTask在此处应处于如何状态，在此处处于准备状态,在执行onPreExecute后，
        //即为执行状态，在执行onPostExecute后，即为完成状态。
        AsyncTask<Void, Void, HttpResult> asyncTask = new  AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                mLoadFinish = false;
            }

            @Override
            protected HttpResult doInBackground(Void... params) {
                HttpResult ret = null;
                OkHttpClient okHttpClient = new OkHttpClient();
                String encode_appname = null;
                // If encoding throws, the app name stays null and the package stays the text
                // "null", and both are then written into the URL as the word null.
                String encode_pck="null";
                try {
                    encode_appname = URLEncoder.encode(Utils.getAppName(ctx), "UTF-8");
                    encode_pck= URLEncoder.encode(ctx.getPackageName(), "UTF-8");;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String url ="https://api.adplatform.example/api.php?m=AdvertPa&a=ui_advert_info_by_id&deviceid=" + deviceid+ "&pa_id="+papolicyid+"&third_app_name=" + encode_appname + "&app_id="+str_app_id+"&app_key="+str_app_key+"&third_app_id="+str_thirdparty_appid+"&third_app_pkg_name="+encode_pck;
                // Replaces the app_key parameter's value with asterisks in the logged copy of the
                // URL. The request itself still carries the real key.
                Utils.Mylog("request URL=" + url.replace("&app_key=" + str_app_key, "&app_key=***"));

                okHttpClient = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                Call call = okHttpClient.newCall(request);
                Response response = null;
                try {
                    response = call.execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The response is null only when execute threw. ret then stays null, which leads
                // to failure code 28.
                if (response != null) {
                    try {
                        ret = new HttpResult(response.code(), response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return ret;
            }

            @Override
            protected void onPostExecute(HttpResult ret) {
                if (ret != null) {
                    try {
                        String result = ret.getResultStr();
                        Utils.Mylog(result);
                        if (ret.getCode() == HttpURLConnection.HTTP_OK) {
                            JSONObject jo = new JSONObject(result);
                            int rett = jo.getInt("ret");
                            if (rett == 0) {
                                String contentstr  =jo.getString("content");
                                // The content string is bound into AdvertInfoEntity. PaActivity is
                                // started before the success callback fires, so the callback runs
                                // after the activity is requested.
                                AdvertInfoEntity advertInfo = JSON.parseObject(contentstr, AdvertInfoEntity.class);
                                Intent intent = new  Intent(ctx, PaActivity.class);
                                intent.putExtra(Constant.DATA, advertInfo);
                                ctx.startActivity(intent);

                                String str = advertInfo.toString();
                                Utils.Mylog(str);

                                callback.RequestSuccess(papolicyid);
                            } else {
                                Log.e("Tellanor","HttpCode="+ret.getCode());
                                callback.RequestFail(rett,papolicyid);
                            }
                        } else
                        {
                            callback.RequestFail(ret.getCode(),papolicyid);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A JSONException from getInt or getString is reported as -5. The broader
                        // catch below must stay after it, or it would take these cases first.
                        callback.RequestFail(-5,papolicyid);
                    }catch (Exception e) {
                        e.printStackTrace();
                        callback.RequestFail(-1,papolicyid);
                    }
                } else {
                    callback.RequestFail(28,papolicyid);
                }
                // Re-enables RequestAdvertInfo once the result has been handled on any of the
                // paths above.
                mLoadFinish = true;
            }
        };
        asyncTask.execute();
    }

    /**
     * Fire-and-forget report. Arguments fill the URL in format order: track_id, then advert_id as
     * game_id, then pa_ui_id as pa_id, then action_type and action_pos. For example, track_id t1,
     * pa_ui_id 3, advert_id 9, action_type 2 and action_pos top give track_id=t1, game_id=9,
     * pa_id=3, action_type=2 and action_pos=top.
     */
    public static void StatisticsPaSdkPoint(String track_id,int pa_ui_id,int advert_id ,int action_type,String action_pos)
    {

        new  AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... params) {
                final String url = String.format("https://api.adplatform.example/api.php?m=PAUISDK&a=report_ad_action&track_id=%s&&game_id=%d&pa_id=%d&action_type=%d&action_pos=%s",track_id,advert_id,pa_ui_id,action_type,action_pos);
                Response response = null;
                OkHttpClient okHttpClient = new OkHttpClient();
                //========================网络请求
                Utils.Mylog("request URL=" + url);
                okHttpClient = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                Call call = okHttpClient.newCall(request);

                try {
                    response = call.execute();
                    // The body is not needed, so the response is closed at once. The closed
                    // Response is then returned, and onPostExecute ignores it.
                    response.close();
                } catch (IOException e) {


                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(Response response) {
            }
        }.execute();

    }
}
