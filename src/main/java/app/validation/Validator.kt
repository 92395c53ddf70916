/*
 * Contract for a field check, with a Callback that signals content changes.
 */
package app.validation

interface Validator {
    interface Callback {
        fun onChanged()
    }

    fun validate(showError: Boolean): Boolean
}
