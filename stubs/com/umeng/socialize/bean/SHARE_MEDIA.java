// Stand-in for the Umeng share part (com.umeng.socialize), which no registry serves: the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only two of Umeng's targets; the real enum has many more.
     */
    WEIXIN, WEIXIN_CIRCLE
}
