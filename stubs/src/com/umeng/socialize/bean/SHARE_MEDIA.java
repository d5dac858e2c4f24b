// Stand-in for Umeng share (com.umeng.socialize, not on Maven Central): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
