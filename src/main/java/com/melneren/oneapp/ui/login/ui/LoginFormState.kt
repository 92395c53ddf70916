/*
 * Exposes whether a login form is valid and how many errors it holds.
 */
package com.melneren.oneapp.ui.login.ui

interface LoginFormState {
    val isValid: Boolean
    val errorCount: Int
}
