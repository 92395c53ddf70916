package privorio

import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Interface defining the fields related to the user.
 */
interface UserFields {

    /**
     * The email of the user.
     */
    val email: ObservableFieldKt<String>

    /**
     * The status of the user.
     */
    val status: ObservableFieldKt<String>
}
