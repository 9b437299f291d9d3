package com.jaldarex.privatehour.comman;

/**
 * View id resources, looked up by these names; the numbers must match the resource table they come
 * from.
 */
public final class R$id {
    public static int cancelTv = 2131361982;
    public static int closeIv = 2131362015;
    public static int desTv = 2131362062;
    public static int fileDesTv = 2131362180;
    public static int horizontal = 2131362238;
    public static int requestPermissionHintTv = 2131363291;
    public static int settingsTv = 2131363355;
    public static int submitTv = 2131363486;
    public static int titleTv = 2131363535;
    public static int vertical = 2131363735;

    private R$id() {
    }
}
