/*
 * Converts a UserInfo to its JSON object text through toJson, and declares that it can throw
 * JSONException.
 */
package userinfo

import app.batch.Serializer
import org.json.JSONException
import user2.UserInfo

class UserInfoSerializer : Serializer<UserInfo> {
    @Throws(JSONException::class)
    override fun serialize(model: UserInfo): String {
        val fileInfo = model.toJson()
        return fileInfo.asJsonObject.toString()
    }
}
