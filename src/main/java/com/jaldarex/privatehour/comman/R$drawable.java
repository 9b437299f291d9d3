package com.jaldarex.privatehour.comman;

/**
 * Drawable resource ids, non-final so their values are read at run time rather than copied into
 * callers.
 */
public final class R$drawable {
    public static int anim_loading = 2131230840;
    public static int bg = 2131230935;
    public static int ic_close_3 = 2131231107;
    public static int ic_diary_back = 2131231113;
    public static int ic_home_bg = 2131231134;
    public static int ic_new_delete = 2131231163;
    public static int icon_close = 2131231250;
    public static int icon_close_24 = 2131231251;
    public static int pin_box_bg = 2131231590;
    public static int pin_box_bg_qinying = 2131231591;
    public static int shape_btn_sure_round = 2131231618;
    public static int shape_btn_sure_round_25 = 2131231620;
    public static int shape_btn_sure_round_28 = 2131231621;
    public static int shape_btn_sure_round_v2 = 2131231624;
    public static int shape_cancel_btn = 2131231625;
    public static int shape_home_bg = 2131231627;
    public static int shape_right_round = 2131231632;

    /**
     * Private so the holder class is never instantiated.
     */
    private R$drawable() {
    }
}
