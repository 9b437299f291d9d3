package com.jaldarex.privatehour.comman;

/**
 * Layout resource ids, read at run time because the fields are not final.
 */
public final class R$layout {
    public static int dialog_copyright = 2131558481;
    public static int dialog_file_out = 2131558485;
    public static int dialog_loading = 2131558487;
    public static int dialog_permissions_denied = 2131558490;
    public static int dialog_permissions_request = 2131558491;

    private R$layout() {
    }
}
