/*
 * Maps each EvreZaProgress case to its description string resource id. The when has no else, so a
 * new subtype won't compile until added here.
 */
package evreza.setup

import app.resources3.StringResourceIds
import oneapp.domain.dto.evreza.EvreZaProgress

fun EvreZaProgress.toDescriptionRes(): Int {
	return when (this) {
		is EvreZaProgress.StartProgress -> StringResourceIds.evreza_setup_download_enrollment_description
		is EvreZaProgress.FixedProgress -> StringResourceIds.evreza_setup_download_endorsement_description
		is EvreZaProgress.DownloadOrRotate -> StringResourceIds.evreza_setup_download_get_key_description
	}
}
