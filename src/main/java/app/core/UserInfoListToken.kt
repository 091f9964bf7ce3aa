/*
 * A Gson TypeToken that keeps the List<UserInfo> generic type for deserialization.
 */
package app.core

import com.tordevio.v4.gui.model.UserInfo
import com.google.gson.reflect.TypeToken

class UserInfoListToken : TypeToken<List<UserInfo>>()
