/*
 * Adds nothing of its own and behaves exactly as BaseMusicActivity.
 */
package com.tordevio.larkvideo.activity

import com.tordevio.v4.gui.base.BaseMusicActivity

class AliasMainActivity : BaseMusicActivity()
