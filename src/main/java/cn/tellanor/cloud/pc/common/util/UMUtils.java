/*
 * Starts social shares of either a web link or an image through the Umeng ShareAction API, with
 * one wrapper method per target platform. After a share is started, share records shareID and
 * shareType in static fields, and tells the activity via onStartShare if it implements
 * IShareCallback. The default listener logs every share callback and, when a share starts, stores
 * its platform in the static share_media.
 */
package cn.tellanor.cloud.pc.common.util;

import android.app.Activity;

import cn.tellanor.models.common.util.LogUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMUtils {
    /**
     * Instance tag used by the listener's log calls.
     */
    String                TAG = "UMUtils";
    /**
     * Static, so every instance and its listener see the values from the latest share call that
     * got past the null-url check.
     */
    public static String  shareID = "";
    static       String   shareType = "";
    public static SHARE_MEDIA share_media;//点击分享时，保存一次，到share完成后，可以判断是哪个渠道

    public UMUtils() {
    }

    /**
     * A null shareContentType is handled as WEB. In that case a null url returns at once, leaving
     * shareID, shareType and the activity callback untouched; title, thumb and desc are each
     * optional.
     */
    public void share(Activity app, SHARE_MEDIA share_media, ShareContentType shareContentType, String url, String title, String thumb, String desc, String shareID,String shareType,UMShareListener umDefaultShareListener) {
        if ((shareContentType == ShareContentType.WEB || shareContentType == null)) {
            if (url == null) {
                return;
            }
            UMWeb web = new UMWeb(url);
            if (title != null) {
                web.setTitle(title);//标题
            }
            if (thumb != null) {
                // The thumbnail address is passed through GeneralUtils.GetOssFunctionParams with
                // 200 before it is loaded as the image.
                thumb = GeneralUtils.GetOssFunctionParams(thumb, Float.valueOf(200).intValue());
                UMImage image = new UMImage(app, thumb);


                web.setThumb(image);  //缩略图
            }

            if (desc != null) {
                web.setDescription(desc);//描述
            }
            new ShareAction(app).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(umDefaultShareListener)
                                .share();
        } else if (shareContentType == ShareContentType.IMG) {
            // In IMG mode the thumb argument is the shared image itself, url, title and desc are
            // ignored, and the image is set as its own thumbnail.
            UMImage image = new UMImage(app, thumb);
            image.setThumb(image);

            new ShareAction(app).withMedia(image)//分享的内容（图片）
                                .setPlatform(share_media)
                                .setCallback(umDefaultShareListener)
                                .share();
        }

        // The parameters shadow the static fields, so these writes update the shared static values
        // after the share has been started.
        this.shareID = shareID;
        this.shareType = shareType;

        if (app instanceof IShareCallback) {
            ((IShareCallback) app).onStartShare();
        }
    }

    /**
     * Like the other platform wrappers, this fixes the SHARE_MEDIA target and routes callbacks to
     * umDefaultShareListener.
     */
    public void shareWXINCIRCLE(Activity app, ShareContentType shareContentType, String url, String title, String thumb, String desc, String shareID, String shareType) {
        share(app, SHARE_MEDIA.WEIXIN_CIRCLE, shareContentType, url, title, thumb, desc, shareID, shareType, umDefaultShareListener);
    }

    public void shareWXIN(Activity app,ShareContentType shareContentType,String url,String title,String thumb,String desc, String shareID,String shareType){
        share(app,SHARE_MEDIA.WEIXIN,shareContentType,url,title,thumb,desc,shareID,shareType,umDefaultShareListener);
    }
    public void shareQQ(Activity app,ShareContentType shareContentType,String url,String title,String thumb,String desc, String shareID,String shareType){
        share(app,SHARE_MEDIA.QQ,shareContentType,url,title,thumb,desc,shareID,shareType,umDefaultShareListener);
    }

    public void shareQQSpace(Activity app, ShareContentType shareContentType, String url, String title, String thumb, String desc, String shareID, String shareType) {
        share(app, SHARE_MEDIA.QZONE, shareContentType, url, title, thumb, desc, shareID, shareType, umDefaultShareListener);
    }

    /**
     * Maps a stored ordinal back to the enum by scanning its constants: 0 gives WEB, 1 gives IMG,
     * and any other value, negative or too large, falls back to WEB.
     */
    public static ShareContentType convertToShareContentType(int shareContentType_Ordinal){
        for(ShareContentType shareContentType : ShareContentType.class.getEnumConstants()){
            if(shareContentType.ordinal() == shareContentType_Ordinal){
                return shareContentType;
            }
        }
        return ShareContentType.WEB;
    }

    /**
     * Instance field set up when the UMUtils is constructed, so it exists before any wrapper
     * passes it to share.
     */
    UMShareListener umDefaultShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Static record of the platform of the latest started share, kept so the outcome can
            // be matched to its channel afterwards.
            UMUtils.share_media = share_media;
            LogUtils.i(TAG, "onStart() called with: share_media = [" + share_media + "]");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.i(TAG, "onResult() called with: share_media = [" + share_media + "] "+shareID);

            // A null shareID ends the handler after the log line.
            if(shareID == null){
                return;
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.i(TAG, "onError() called with: share_media = [" + share_media + "], throwable = [" + throwable + "]");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.i(TAG, "onCancel() called with: share_media = [" + share_media + "]");
        }
    };


    /**
     * Implemented by an Activity passed to share to learn that a share has been launched.
     */
    public static interface IShareCallback {
        void onStartShare();
    }

    public void shareSINA(Activity app,ShareContentType shareContentType,String url,String title,String thumb,String desc, String shareID,String shareType){
        share(app,SHARE_MEDIA.SINA,shareContentType,url,title,thumb,desc,shareID,shareType,umDefaultShareListener);
    }

    /**
     * convertToShareContentType matches these ordinals, so reordering the constants changes how
     * stored values map back.
     */
    public static enum ShareContentType {
        WEB, IMG
    }
}
