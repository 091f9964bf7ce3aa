/*
 * One page of components, with its offset, its limit and the next offset.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep

@Keep
data class RemoteComponents(
    val components: List<RemoteComponent>,
    val limit: Int,
    val nextOffset: Int,
    val offset: Int
)
