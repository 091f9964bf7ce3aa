package com.bratevia.base;

/**
 * Style ids share type byte 0x14: 2132017456 is 0x7F140130. The fields are not final, so callers
 * read them at run time.
 */
public final class R$style {
    public static int Body = 2132017456;
    public static int Body1 = 2132017457;
    public static int Body2 = 2132017459;
    public static int Body3 = 2132017461;
    public static int Body_Medium = 2132017463;
    public static int Button = 2132017469;
    public static int Button2 = 2132017470;
    public static int Caption = 2132017472;
    public static int Headline = 2132017516;
    public static int Headline3 = 2132017517;
    public static int Headline_Large = 2132017519;
    public static int Overline = 2132017561;
    public static int Overline2 = 2132017562;
    public static int Subtitle1 = 2132017699;
    public static int Subtitle2 = 2132017701;
    public static int Tab_Title = 2132017704;
    public static int Title = 2132018061;
    public static int Title2 = 2132018062;
    public static int Title3 = 2132018064;
    public static int Title_Large = 2132018067;
}
