/*
 * Declares read-only user data as Resource values: login and registration flags, plus name, guid,
 * email, device token and phone number.
 */
package app.sources

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface UserSource : Source {

    val isLoggedIn: Resource<Boolean>

    val name: Resource<String>

    val guid: Resource<String>

    val email: Resource<String>

    val deviceToken: Resource<String>

    val phoneNumber: Resource<String>

    val isRegistered: Resource<Boolean>
}
