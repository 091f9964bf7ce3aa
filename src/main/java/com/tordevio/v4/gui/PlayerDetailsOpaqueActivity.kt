package com.tordevio.v4.gui

/** The player details screen declared with an opaque window. */
class PlayerDetailsOpaqueActivity : PlayerDetailsActivity()
