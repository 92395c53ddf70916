/*
 * Holds one contact entry: its texts, a ContactMode, a target value and a firebaseEvent string.
 */
package com.melneren.oneapp.domainoneapp.account.helpandfeedback

data class ContactOption(
    val title: String?,
    val description: String?,
    val type: ContactMode,
    val targetValue: String?,
    val firebaseEvent: String?
)
