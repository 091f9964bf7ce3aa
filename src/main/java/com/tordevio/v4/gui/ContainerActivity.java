/*
 * Re-exposes the base container activity under this package, adding nothing.
 */
package com.tordevio.v4.gui;

public class ContainerActivity extends com.tordevio.larkplayer.module.base.activity.ContainerActivity {}
