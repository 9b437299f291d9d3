// Stand-in for the maker's ad module's (jinshida_sdk) generated R: its two native-ad layouts and
// their ids, which live in the app's resources (res/layout/native_ad_item_*.xml).
package com.jaldarex.jinshida_sdk;

public final class R {
    public static final class layout {
        public static final int native_ad_item_normal = com.jaldarex.privatehour.R.layout.native_ad_item_normal;
        public static final int native_ad_item_small = com.jaldarex.privatehour.R.layout.native_ad_item_small;
    }

    public static final class id {
        public static final int img_logo = com.jaldarex.privatehour.R.id.img_logo;
        public static final int channel_ad_logo = com.jaldarex.privatehour.R.id.channel_ad_logo;
        public static final int channel_ad_choice = com.jaldarex.privatehour.R.id.channel_ad_choice;
        public static final int iv_dislike = com.jaldarex.privatehour.R.id.iv_dislike;
        public static final int text_desc = com.jaldarex.privatehour.R.id.text_desc;
        public static final int video_btn_container = com.jaldarex.privatehour.R.id.video_btn_container;
        public static final int btn_play = com.jaldarex.privatehour.R.id.btn_play;
        public static final int btn_pause = com.jaldarex.privatehour.R.id.btn_pause;
        public static final int btn_stop = com.jaldarex.privatehour.R.id.btn_stop;
        public static final int media_layout = com.jaldarex.privatehour.R.id.media_layout;
        public static final int img_poster = com.jaldarex.privatehour.R.id.img_poster;
        public static final int native_3img_ad_container = com.jaldarex.privatehour.R.id.native_3img_ad_container;
        public static final int img_1 = com.jaldarex.privatehour.R.id.img_1;
        public static final int img_2 = com.jaldarex.privatehour.R.id.img_2;
        public static final int img_3 = com.jaldarex.privatehour.R.id.img_3;
        public static final int text_title = com.jaldarex.privatehour.R.id.text_title;
        public static final int btn_cta = com.jaldarex.privatehour.R.id.btn_cta;
    }
}
