package com.tordevio.larkplayer.module.message.data

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.core.DiffItem

@Keep
@Suppress("ConstructorParameterNaming")
@Entity(tableName = "lp_message")
data class LPMessage(
  @ColumnInfo(name = "user_id")
  var userId: String,

  @ColumnInfo(name = "message_type")
  val messageType: String
) : DiffItem<LPMessage> {

  /**
   * Stays 0 until Room assigns an id on insert, so an unsaved copy never equals its stored row.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  var messageId: Long = 0

  @ColumnInfo(name = "title")
  var title = ""

  @ColumnInfo(name = "subtitle")
  var subtitle = ""

  @ColumnInfo(name = "action")
  var action = ""

  @ColumnInfo(name = "is_new")
  var isNew = true

  @ColumnInfo(name = "has_read")
  var hasRead = false

  @ColumnInfo(name = "cover_url")
  var coverUrl = ""

  @ColumnInfo(name = "arrive_time")
  var arrivedTime: Long = 0

  @ColumnInfo(name = "message_ui_type")
  var messageUiType = "A"

  /**
   * Ignores action, isNew, arrivedTime and messageUiType, so changes to only those report
   * unchanged contents.
   */
  private fun sameMessage(newItem: LPMessage) =
    hasRead == newItem.hasRead &&
        title == newItem.title &&
        subtitle == newItem.subtitle &&
        coverUrl == newItem.coverUrl

  override fun areItemsTheSame(new: LPMessage) = this == new

  override fun areContentsTheSame(new: LPMessage) = sameMessage(new)

  /**
   * Replaces data-class equality, which would use only the two constructor properties, by adding
   * messageId.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as LPMessage

    if (userId != other.userId) return false
    if (messageType != other.messageType) return false
    if (messageId != other.messageId) return false

    return true
  }

  /**
   * Uses the same three fields as equals, so equal messages hash alike.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + messageType.hashCode()
    result = 31 * result + messageId.hashCode()
    return result
  }

  /**
   * Omits messageId and every body field.
   */
  override fun toString(): String {
    return "LPMessage(userId=$userId, messageType=$messageType)"
  }
}
