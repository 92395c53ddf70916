/*
 * Read-only access to the current UserInfo; the result may be null.
 */
package userinfo

import user2.UserInfo

interface UserInfoProvider {
    fun getUserInfo(): UserInfo?
}
