/*
 * Row kinds; the adapter maps each view type to one by ordinal.
 */
package com.melneren.oneapp.ui.rsa.adapter

enum class RoadsideAssistanceItemType {
    TITLE_DESCRIPTION,
    PHONE,
    WEBSITE,
    COST_AND_TERMS
}
