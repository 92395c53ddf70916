/*
 * Maps connector authentication methods to the label string and icon drawable resource ids used by
 * the filter chips.
 */
package app.filter.chips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.DrawableIds
import app.resources3.StringResourceIds
import oneapp.domain.dto.unifiedmap.poi.POIDetails.Connector.Auth

@StringRes
internal fun Auth.getAuthLabelRes(): Int? = when (this) {
    Auth.RFID -> StringResourceIds.chargingnetwork_rfid_label
    Auth.NO_AUTH -> StringResourceIds.chargingnetwork_no_authentication_label
    Auth.REMOTE -> StringResourceIds.chargingnetwork_app_label
    else -> null
}

@DrawableRes
internal fun Auth.getAuthIconRes(): Int? = when (this) {
    Auth.RFID -> DrawableIds.oa_ic_authentication_rfid
    Auth.NO_AUTH -> DrawableIds.oa_ic_authentication_free
    Auth.REMOTE -> DrawableIds.oa_ic_authentication_app
    else -> null
}
