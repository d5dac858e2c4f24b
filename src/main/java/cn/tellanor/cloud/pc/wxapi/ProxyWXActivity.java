package cn.tellanor.cloud.pc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.tellanor.cloud.pc.common.util.UMUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Runs a WeChat share from its own activity so the share result comes back here; closes when the share ends. */
public class ProxyWXActivity extends Activity implements UMShareListener {

    public static void navigator(Activity activity, SHARE_MEDIA media, UMUtils.ShareContentType shareContentType, String url,
                                 String title, String pic, String content, String id, String shareType) {
        Intent intent = new Intent(activity, ProxyWXActivity.class);
        intent.putExtra("media", media);
        intent.putExtra("contentType", shareContentType == null ? UMUtils.ShareContentType.WEB.ordinal() : shareContentType.ordinal());
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("pic", pic);
        intent.putExtra("content", content);
        intent.putExtra("id", id);
        intent.putExtra("shareType", shareType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent in = getIntent();
        new UMUtils().share(this, (SHARE_MEDIA) in.getSerializableExtra("media"),
                UMUtils.convertToShareContentType(in.getIntExtra("contentType", 0)), in.getStringExtra("url"),
                in.getStringExtra("title"), in.getStringExtra("pic"), in.getStringExtra("content"),
                in.getStringExtra("id"), in.getStringExtra("shareType"), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        UMUtils.share_media = share_media;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        finish();
    }
}
