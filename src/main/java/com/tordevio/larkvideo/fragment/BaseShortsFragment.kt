/*
 * Declares an abstract BaseFragment subclass with no members of its own.
 */
package com.tordevio.larkvideo.fragment

import com.tordevio.v4.gui.base.BaseFragment

abstract class BaseShortsFragment : BaseFragment()
