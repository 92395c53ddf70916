/*
 * Lists the data-privacy portal sections, each holding string resource ids for its title,
 * description and button; there is a single entry, STANDARD_SERVICES.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy

import app.privacy2.DataPrivacyItem
import app.resources3.StringResourceIds

enum class PrivacyTypes(val section: Int, val description: Int, val button: Int) {

    STANDARD_SERVICES(
        section = StringResourceIds.dataPrivacyPortal_consent_section,
        description = StringResourceIds.dataPrivacyPortal_consent_description,
        button = StringResourceIds.dataPrivacyPortal_consent_settings_button
    );

    /**
     * Builds the list item from these ids. The view model recognises clicks by comparing
     * sectionResId with section.
     */
    fun mapToDataPrivacyItem() = DataPrivacyItem(
        sectionResId = section,
        descriptionResId = description,
        buttonResId = button
    )
}
