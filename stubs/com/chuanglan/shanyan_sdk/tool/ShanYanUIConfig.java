// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service no registry serves: the look of the auth page.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {
    public final List<View> customViews = new ArrayList<>();
    public String logBtnText = "";

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        /**
         * Each setter except setLogBtnText only returns the builder and ignores its arguments,
         * unlike the SDK, whose builder keeps each setting for the auth page; addCustomView keeps
         * only the view and never calls the click listener.
         */
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom) { return this; }
        public Builder setAuthBGImgPath(Drawable drawable) { return this; }
        public Builder setFullScreen(boolean full) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setAuthNavTransparent(boolean transparent) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setLogBtnText(String text) { config.logBtnText = text; return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
            config.customViews.add(view);
            return this;
        }
        public ShanYanUIConfig build() { return config; }
    }
}
