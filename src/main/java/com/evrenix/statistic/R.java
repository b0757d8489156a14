package com.evrenix.statistic;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130771996;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int umcsdk_check_image = 2131099911;
        public static final int umcsdk_load_dot_white = 2131099912;
        public static final int umcsdk_login_btn_bg = 2131099913;
        public static final int umcsdk_mobile_logo = 2131099914;
        public static final int umcsdk_return_bg = 2131099915;
        public static final int umcsdk_shanyan_authbackground = 2131099916;
        public static final int umcsdk_shanyan_btn_normal = 2131099917;
        public static final int umcsdk_shanyan_btn_press = 2131099918;
        public static final int umcsdk_shanyan_loading_bg = 2131099919;
        public static final int umcsdk_shanyan_progress_anim = 2131099920;
        public static final int umcsdk_shanyan_progress_bar_states = 2131099921;
        public static final int umcsdk_uncheck_image = 2131099922;

        private drawable() {
        }
    }

    public static final class id {
        public static final int notification_bar_image = 2131165390;
        public static final int notification_large_icon1 = 2131165391;
        public static final int notification_large_icon2 = 2131165392;
        public static final int notification_text = 2131165395;
        public static final int notification_title = 2131165396;
        public static final int shanyan_view_authority_finish = 2131165436;
        public static final int shanyan_view_baseweb_webview = 2131165437;
        public static final int shanyan_view_bt_one_key_login = 2131165438;
        public static final int shanyan_view_identify_tv = 2131165439;
        public static final int shanyan_view_loading = 2131165440;
        public static final int shanyan_view_loading_parent = 2131165441;
        public static final int shanyan_view_log_image = 2131165442;
        public static final int shanyan_view_login_boby = 2131165443;
        public static final int shanyan_view_login_layout = 2131165444;
        public static final int shanyan_view_navigationbar_back = 2131165445;
        public static final int shanyan_view_navigationbar_back_root = 2131165446;
        public static final int shanyan_view_navigationbar_include = 2131165447;
        public static final int shanyan_view_navigationbar_title = 2131165448;
        public static final int shanyan_view_onkeylogin_loading = 2131165449;
        public static final int shanyan_view_privace_cancel = 2131165450;
        public static final int shanyan_view_privacy_checkbox = 2131165451;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131165452;
        public static final int shanyan_view_privacy_ensure = 2131165453;
        public static final int shanyan_view_privacy_include = 2131165454;
        public static final int shanyan_view_privacy_text = 2131165455;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131165456;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131165457;
        public static final int shanyan_view_slogan = 2131165458;
        public static final int shanyan_view_tv_per_code = 2131165459;
        public static final int upush_notification1 = 2131165631;
        public static final int upush_notification2 = 2131165632;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_shanyan_dialog_privacy = 2131361844;
        public static final int layout_shanyan_dialog_privacy_land = 2131361845;
        public static final int layout_shanyan_loading_item = 2131361846;
        public static final int layout_shanyan_login = 2131361847;
        public static final int layout_shanyan_navigationbar_item = 2131361848;
        public static final int layout_shanyan_privacy = 2131361849;
        public static final int layout_shanyan_privacy_item = 2131361850;
        public static final int upush_bar_image_notification = 2131361914;
        public static final int upush_notification = 2131361915;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492891;
        public static final int hours_ago = 2131492928;
        public static final int just_now = 2131492929;
        public static final int minutes_ago = 2131492930;

        private string() {
        }
    }

    public static final class xml {
        public static final int appsflyer_backup_rules = 2131689472;

        private xml() {
        }
    }
}
