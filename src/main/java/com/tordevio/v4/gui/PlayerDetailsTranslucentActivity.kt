package com.tordevio.v4.gui

/** The player details screen declared with a translucent window. */
class PlayerDetailsTranslucentActivity : PlayerDetailsActivity()
