/*
 * A no-op store: writes are dropped and every read returns a new default UserInfo.
 */
package userinfo

import user2.UserInfo

class EmptyUserInfoStore : UserInfoStore {
    override fun setUserInfo(userInfo: UserInfo) {
        // do nothing
    }

    override fun getUserInfo(): UserInfo {
        return UserInfo()
    }
}
