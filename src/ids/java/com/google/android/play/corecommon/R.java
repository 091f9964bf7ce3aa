package com.google.android.play.corecommon;

public final class R {
    public static final class style {

      /**
       * Style resource id; static but not final, so it can be reassigned.
       */
      public static int Theme_PlayCore_Transparent = 2132017942;
    }
}
