package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968874;
        public static final int fontProviderAuthority = 2130968876;
        public static final int fontProviderCerts = 2130968877;
        public static final int fontProviderFetchStrategy = 2130968878;
        public static final int fontProviderFetchTimeout = 2130968879;
        public static final int fontProviderPackage = 2130968880;
        public static final int fontProviderQuery = 2130968881;
        public static final int fontStyle = 2130968882;
        public static final int fontWeight = 2130968884;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099860;
        public static final int notification_icon_bg_color = 2131099861;
        public static final int ripple_material_light = 2131099918;
        public static final int secondary_text_default_material_light = 2131099923;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231395;
        public static final int notification_bg = 2131231396;
        public static final int notification_bg_low = 2131231397;
        public static final int notification_bg_low_normal = 2131231398;
        public static final int notification_bg_low_pressed = 2131231399;
        public static final int notification_bg_normal = 2131231400;
        public static final int notification_bg_normal_pressed = 2131231401;
        public static final int notification_icon_background = 2131231402;
        public static final int notification_template_icon_bg = 2131231403;
        public static final int notification_template_icon_low_bg = 2131231404;
        public static final int notification_tile_bg = 2131231405;
        public static final int notify_panel_notification_icon_bg = 2131231406;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int notification_action_icon_size = 2131165378;
        public static final int notification_action_text_size = 2131165379;
        public static final int notification_big_circle_margin = 2131165380;
        public static final int notification_content_margin_start = 2131165381;
        public static final int notification_large_icon_height = 2131165382;
        public static final int notification_large_icon_width = 2131165383;
        public static final int notification_main_column_padding_top = 2131165384;
        public static final int notification_media_narrow_margin = 2131165385;
        public static final int notification_right_icon_size = 2131165386;
        public static final int notification_right_side_padding_top = 2131165387;
        public static final int notification_small_icon_background_padding = 2131165388;
        public static final int notification_small_icon_size_as_large = 2131165389;
        public static final int notification_subtext_size = 2131165390;
        public static final int notification_top_pad = 2131165391;
        public static final int notification_top_pad_large_text = 2131165392;
    }

    public static final class id {
        public static final int dataBinding;

        private id() {
        }

        public static final int action_container = 2131296294;
        public static final int action_divider = 2131296296;
        public static final int action_image = 2131296297;
        public static final int action_text = 2131296303;
        public static final int actions = 2131296304;
        public static final int async = 2131296319;
        public static final int blocking = 2131296336;
        public static final int chronometer = 2131296405;
        public static final int forever = 2131296512;
        public static final int icon = 2131296543;
        public static final int icon_group = 2131296544;
        public static final int info = 2131296558;
        public static final int italic = 2131296566;
        public static final int line1 = 2131296621;
        public static final int line3 = 2131296622;
        public static final int normal = 2131296721;
        public static final int notification_background = 2131296722;
        public static final int notification_main_column = 2131296723;
        public static final int notification_main_column_container = 2131296724;
        public static final int right_icon = 2131296816;
        public static final int right_side = 2131296820;
        public static final int text = 2131296968;
        public static final int text2 = 2131296969;
        public static final int time = 2131296980;
        public static final int title = 2131296985;

        static {
            dataBinding = 2131296434;
        }
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361889;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131493113;
        public static final int notification_action_tombstone = 2131493114;
        public static final int notification_template_custom_big = 2131493121;
        public static final int notification_template_icon_group = 2131493122;
        public static final int notification_template_part_chronometer = 2131493126;
        public static final int notification_template_part_time = 2131493127;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131624797;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131689769;
        public static final int TextAppearance_Compat_Notification_Info = 2131689770;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689772;
        public static final int TextAppearance_Compat_Notification_Time = 2131689775;
        public static final int TextAppearance_Compat_Notification_Title = 2131689777;
        public static final int Widget_Compat_NotificationActionContainer = 2131689950;
        public static final int Widget_Compat_NotificationActionText = 2131689951;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = new int[]{2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968874, 2130968882, 2130968883, 2130968884, 2130969435};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
