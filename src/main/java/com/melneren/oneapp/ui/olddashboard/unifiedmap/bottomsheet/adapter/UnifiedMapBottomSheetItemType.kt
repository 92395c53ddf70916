/*
 * Enumerates seventeen bottom-sheet row kinds, covering loading and error states as well as
 * content rows such as gallery, plugs and park time.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter

enum class UnifiedMapBottomSheetItemType {
    LOADING,
    ERROR,
    TITLE,
    INFO,
    OPERATOR_DETAILS_INFO,
    ADDRESS,
    MESSAGE,
    ACTION_ITEMS,
    REVIEW,
    OPENING_HOURS_TITLE,
    OPENING_HOURS_DAY,
    GALLERY,
    PLUGS,
    USER_RATING,
    STATUS,
    CONTACT_OPERATOR_INFO_TEXT,
    PARK_TIME,
}
