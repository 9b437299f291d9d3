package com.jaldarex.privatehour.comman;

/**
 * String resource ids. Names such as reuqest_storage_permission_hint stay as spelled, since they
 * must match the resource names exactly.
 */
public final class R$string {
    public static int app_name = 2132017182;
    public static int copyright_description = 2132017238;
    public static int copyright_title_flag = 2132017239;
    public static int copyright_video_description = 2132017240;
    public static int okay = 2132017484;
    public static int request_access_image_permission_hint = 2132017516;
    public static int request_saving_media_permission_hint = 2132017517;
    public static int reuqest_storage_permission_hint = 2132017519;

    private R$string() {
    }
}
