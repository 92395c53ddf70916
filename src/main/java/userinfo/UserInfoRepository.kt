/*
 * Holds the current UserInfo in memory, starting from a default instance. Every value that is set
 * is handed to the accumulator for writing.
 */
package userinfo

import app.batch.Accumulator
import user2.UserInfo

class UserInfoRepository(private val dataWriter: Accumulator<UserInfo>) : UserInfoStore {

    private var userInfo = UserInfo()

    override fun getUserInfo(): UserInfo {
        return userInfo
    }

    override fun setUserInfo(userInfo: UserInfo) {
        setAndPersist(userInfo)
    }

    private fun setAndPersist(value: UserInfo) {
        userInfo = value
        dataWriter.add(userInfo)
    }
}
