package com.jaldarex.privatehour.comman;

/**
 * Color resource ids. The fields are not final, so callers read them at run time instead of
 * copying the numbers. Within each block the ids rise in the same order as the names.
 */
public final class R$color {
    public static int black = 2131099688;
    public static int c_0A0A18 = 2131099699;
    public static int c_100C0D = 2131099700;
    public static int c_160021 = 2131099701;
    public static int c_341056 = 2131099702;
    public static int c_48525252 = 2131099703;
    public static int c_50FFFFFF = 2131099704;
    public static int c_573CFF = 2131099705;
    public static int c_583CFF = 2131099706;
    public static int c_5F1AE5 = 2131099707;
    public static int c_60FFFFFF = 2131099708;
    public static int c_631CAC = 2131099709;
    public static int c_70FF4646 = 2131099710;
    public static int c_757575 = 2131099711;
    public static int c_80978B78 = 2131099712;
    public static int c_80FFFFFF = 2131099713;
    public static int c_90FFFFFF = 2131099714;
    public static int c_9E84F6 = 2131099715;
    public static int c_A203E1 = 2131099716;
    public static int c_B14BFF = 2131099717;
    public static int c_B188F4 = 2131099718;
    public static int c_B68AF3 = 2131099719;
    public static int c_BA22E3 = 2131099720;
    public static int c_DC92EE = 2131099721;
    public static int c_DE37CB = 2131099722;
    public static int c_DE395E = 2131099723;
    public static int c_E9463B = 2131099724;
    public static int c_E9E9E9 = 2131099725;
    public static int c_EC3A94 = 2131099726;
    public static int c_F114FF = 2131099727;
    public static int c_F326FF = 2131099728;
    public static int c_F43FA5 = 2131099729;
    public static int c_F497EB = 2131099730;
    public static int c_F84080 = 2131099731;
    public static int c_F8F8F8 = 2131099732;
    public static int c_FF59DB = 2131099733;
    public static int c_FF9747FF = 2131099734;
    public static int c_FFA7A7A7 = 2131099735;
    public static int c_f16eeb = 2131099736;
    /**
     * These ids start a second range, 2131100516 onward, separate from the block above.
     */
    public static int purple_200 = 2131100516;
    public static int purple_500 = 2131100517;
    public static int purple_700 = 2131100518;
    public static int red = 2131100519;
    public static int tab_text_check = 2131100534;
    public static int tab_text_default = 2131100535;
    public static int teal_200 = 2131100536;
    public static int teal_700 = 2131100537;
    public static int white = 2131100614;
    public static int yellow = 2131100615;

    /**
     * Private so the holder class is never instantiated.
     */
    private R$color() {
    }
}
