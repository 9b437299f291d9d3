/*
 * Lists app features, each with a fixed numeric entry id. Ids run 1 to 20, then jump to 300
 * through 308, so an id cannot be derived from the ordinal. ENTRIES is built once from values()
 * and exposed as Kotlin EnumEntries.
 */
package com.jaldarex.privatehour.bean;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Feature {
    StartUp(1),
    PrivacyFilm(2),
    PrivacyGallery(3),
    PlayerEncrypt(4),
    Mine(5),
    ReplaceAppIcon(6),
    Wallpaper(7),
    HotVideo(8),
    MainScreenButton(9),
    MainScreen(10),
    PaymentFailedSub(11),
    RetentionDialog(12),
    Diary(13),
    DiaryDetail(14),
    CodeBook(15),
    PrivacyAudio(16),
    PrivacyDocAndTxt(17),
    PrivacyFilmUnlock(18),
    PrivacyGalleryUnlock(19),
    CouponPopUpBox(20),
    /**
     * Ids restart at 300 here: UnlockTheCouponPopUp has ordinal 20 but entry id 300.
     */
    UnlockTheCouponPopUp(300),
    UnlockSurprisePopUps(301),
    SurprisePopUpInterstitial(302),
    VideoList(303),
    Xiao_ShiPing(304),
    yuan_sheng(305),
    coupon_pay_one(306),
    coupon_pay_two(307),
    private_space(308);

    private static final kotlin.enums.EnumEntries<Feature> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int entryId;

    Feature(int entryId) {
        this.entryId = entryId;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<Feature> getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the id written in the constant's declaration, never its ordinal.
     */
    public final int getEntryId() {
        return this.entryId;
    }
}
