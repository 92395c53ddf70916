/*
 * Pairs a name with the error type strings grouped under it.
 */
package org.forgerock.android.auth.ui.page

data class SpecialError(
    val name: String,
    val errorTypes: List<String>
)
