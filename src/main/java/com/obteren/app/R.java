package com.obteren.app;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg_color = 0x7f050021;
        public static final int black = 0x7f050022;
        public static final int ic_launcher_background = 0x7f05005f;
        public static final int ic_launcher_icon_background = 0x7f050060;
        public static final int purple_200 = 0x7f050251;
        public static final int purple_500 = 0x7f050252;
        public static final int purple_700 = 0x7f050253;
        public static final int shadow_color = 0x7f05025a;
        public static final int teal_200 = 0x7f050261;
        public static final int teal_700 = 0x7f050262;
        public static final int text_color = 0x7f050263;
        public static final int theme = 0x7f050264;
        public static final int white = 0x7f050267;

        private color() {}
    }

    public static final class drawable {
        public static final int error = 0x7f070081;
        public static final int ic_action_name_arrow = 0x7f070082;
        public static final int ic_action_name_bookmark = 0x7f070083;
        public static final int ic_action_name_bookmarks = 0x7f070084;
        public static final int ic_action_name_genre = 0x7f070085;
        public static final int ic_action_name_home = 0x7f070086;
        public static final int ic_action_name_hotbar = 0x7f070087;
        public static final int ic_action_name_menu = 0x7f070088;
        public static final int ic_action_name_reload = 0x7f070089;
        public static final int ic_action_name_search = 0x7f07008a;
        public static final int ic_launcher_background = 0x7f07008d;
        public static final int ic_launcher_foreground = 0x7f07008e;
        public static final int ic_stat_name = 0x7f070096;
        public static final int splash = 0x7f0700db;

        private drawable() {}
    }

    public static final class id {
        public static final int action = 0x7f080030;
        public static final int adventure = 0x7f080048;
        public static final int bookmark = 0x7f08005f;
        public static final int bookmarks = 0x7f080060;
        public static final int comedy = 0x7f08007d;
        public static final int doujinshi = 0x7f0800a2;
        public static final int drama = 0x7f0800ab;
        public static final int ecchi = 0x7f0800b1;
        public static final int error_image = 0x7f0800b9;
        public static final int fantasy = 0x7f0800be;
        public static final int four_koma = 0x7f0800cc;
        public static final int genderbender = 0x7f0800d0;
        public static final int genre = 0x7f0800d1;
        public static final int go_home = 0x7f0800d4;
        public static final int harem = 0x7f0800dc;
        public static final int historical = 0x7f0800df;
        public static final int home = 0x7f0800e0;
        public static final int horror = 0x7f0800e4;
        public static final int hot_bar = 0x7f0800e5;
        public static final int imageView = 0x7f0800ec;
        public static final int josei = 0x7f0800f5;
        public static final int martialarts = 0x7f080103;
        public static final int mature = 0x7f08011a;
        public static final int mecha = 0x7f08011b;
        public static final int menulist = 0x7f08011c;
        public static final int music = 0x7f08013f;
        public static final int mystery = 0x7f080140;
        public static final int oneshot = 0x7f080156;
        public static final int progressBar = 0x7f080169;
        public static final int progressBar3 = 0x7f08016a;
        public static final int psychological = 0x7f08016d;
        public static final int reload = 0x7f080171;
        public static final int romance = 0x7f080177;
        public static final int schoollife = 0x7f08017e;
        public static final int scifi = 0x7f08017f;
        public static final int search_bar = 0x7f080187;
        public static final int search_edit = 0x7f08018a;
        public static final int search_submit = 0x7f080190;
        public static final int search_text = 0x7f080191;
        public static final int seinen = 0x7f080193;
        public static final int shoujo = 0x7f08019a;
        public static final int shoujo_ai = 0x7f08019b;
        public static final int shounen = 0x7f08019c;
        public static final int shounen_Ai = 0x7f08019d;
        public static final int slice_of_life = 0x7f0801a4;
        public static final int sports = 0x7f0801af;
        public static final int supernatural = 0x7f0801c2;
        public static final int textView = 0x7f0801d9;
        public static final int text_error = 0x7f0801da;
        public static final int tips = 0x7f0801e5;
        public static final int tragedy = 0x7f0801ed;
        public static final int vampire = 0x7f0801fb;
        public static final int webaccess = 0x7f080205;
        public static final int webtoons = 0x7f080206;
        public static final int webview = 0x7f080207;
        public static final int yaoi = 0x7f080211;
        public static final int yuri = 0x7f080212;

        private id() {}
    }

    public static final class layout {
        public static final int activity_genre = 0x7f0b001c;
        public static final int activity_main = 0x7f0b001d;
        public static final int activity_reader = 0x7f0b001e;
        public static final int activity_search = 0x7f0b001f;
        public static final int activity_splash = 0x7f0b0020;
        public static final int error = 0x7f0b0031;

        private layout() {}
    }

    public static final class menu {
        public static final int custom_menu = 0x7f0d0000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_icon_foreground = 0x7f0e0002;
        public static final int ic_launcher_round = 0x7f0e0003;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int default_web_client_id = 0x7f110029;
        public static final int gcm_defaultSenderId = 0x7f11002f;
        public static final int google_api_key = 0x7f110030;
        public static final int google_app_id = 0x7f110031;
        public static final int google_crash_reporting_api_key = 0x7f110032;
        public static final int google_storage_bucket = 0x7f110033;
        public static final int project_id = 0x7f110093;
        public static final int ua = 0x7f110096;

        private string() {}
    }

    public static final class style {
        public static final int Theme_ObteRen = 0x7f120201;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() {}
    }
}
