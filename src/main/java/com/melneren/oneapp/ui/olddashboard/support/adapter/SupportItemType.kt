/*
 * Lists the four support menu entries, each pairing an icon drawable with a title string.
 * SupportItemVM copies both ids when it binds a row, and SupportVM maps each entry to its
 * navigation event on click.
 */
package com.melneren.oneapp.ui.olddashboard.support.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.DrawableIds
import app.resources3.StringResourceIds

/**
 * Support menu item types, each with its icon and title.
 */
enum class SupportItemType(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int) {
    ROADSIDE_ASSISTANCE(
        iconResId = DrawableIds.oa_ic_hazard_lights,
        titleResId = StringResourceIds.rsa_title
    ),
    CONTACT_US(
        iconResId = DrawableIds.oa_ic_phone,
        titleResId = StringResourceIds.support_contactus_option
    ),
    /**
     * SupportVM adds this entry unconditionally, ahead of the three feature-dependent ones.
     */
    FAQ(
        iconResId = DrawableIds.oa_ic_da_book,
        titleResId = StringResourceIds.faq_title_faq
    ),
    SUPPORT_FORM(
        iconResId = DrawableIds.oa_ic_support_form,
        titleResId = StringResourceIds.supportform_title
    )
}
