package com.tordevio.larkplayer.module.feedback.fragment

/** Kinds of the extra entries that a feedback form sends. */
object Constants {
    const val EXTRA_TYPE_DETAIL = "detail"
}
