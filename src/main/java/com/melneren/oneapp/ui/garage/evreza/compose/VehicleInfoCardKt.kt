/*
 * Shows vehicle and owner-sharing text in a start-aligned column, drawing each section only when
 * its string is not blank. The vehicle section puts headerLabel above vehicleInfo, and the owner
 * section formats ownerInfo into sharedByOwnerLabel. A gap separates the sections only when both
 * appear. If both strings are blank, the column is empty.
 */
package com.melneren.oneapp.ui.garage.evreza.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.text.StyledText

@Composable
public fun VehicleInfoCard(modifier: Modifier = Modifier, vehicleInfo: String, ownerInfo: String, headerLabel: String, sharedByOwnerLabel: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNotBlank treats whitespace-only input as blank, so "  " hides headerLabel as well as
        // the value.
        if (vehicleInfo.isNotBlank()) {
            StyledText(
                text = headerLabel,
                style = AppTheme.typography.body,
                color = AppTheme.colors.primary
            )

            StyledText(
                text = vehicleInfo,
                color = AppTheme.colors.bodyText,
                style = AppTheme.typography.subtitle
            )
        }

        if (ownerInfo.isNotBlank()) {
            // The spacer is added only when the vehicle section was drawn, so a lone owner line
            // starts at the top.
            if (vehicleInfo.isNotBlank()) {
                Spacer(modifier = Modifier.height(DesignTokens.ButtonSizeTokens.sectionSpacing()))
            }
            // sharedByOwnerLabel is the format pattern, so "Shared by %s" with "Sam" gives "Shared
            // by Sam". A specifier that cannot take a String, such as %d, makes String.format
            // throw.
            StyledText(
                text = String.format(sharedByOwnerLabel, ownerInfo),
                color = AppTheme.colors.bodyText,
                style = AppTheme.typography.caption
            )
        }
    }
}
