package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 媒体文件已被移除通知事件
 *
 * @param showTips 是否显示提示文案
 * @param mediaCount 裁剪前媒体文件的总数
 * @param removedCount 被移除掉的资源文件数
 */
@Parcelize
class MediaRemoveTipsEvent(
    val showTips: Boolean,
    val mediaCount: Int,
    val removedCount: Int
) : Parcelable
