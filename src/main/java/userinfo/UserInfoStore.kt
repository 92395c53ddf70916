/*
 * Adds a setter to UserInfoProvider for replacing the current UserInfo.
 */
package userinfo

import user2.UserInfo

interface UserInfoStore : UserInfoProvider {
    fun setUserInfo(userInfo: UserInfo)
}
