package com.jaldarex.privatehour.comman;

/**
 * Mipmap resource ids, read at run time because the fields are not final.
 */
public final class R$mipmap {
    public static int ic_close = 2131755042;
    public static int ic_hand2 = 2131755049;
    public static int ic_loading = 2131755064;

    private R$mipmap() {
    }
}
