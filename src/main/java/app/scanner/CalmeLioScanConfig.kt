/*
 * Fixed scanner setup for claiming by serial number: a black toolbar with a close icon, an error
 * message for unrecognised barcodes, scan text and an alternative bottom action.
 */
package app.scanner

import android.view.View
import app.barcode.QrLengthRule

import app.res.DrawableIds

import app.resources2.ColorResources

import app.resources3.StringResourceIds

/**
 * Accepts a single QR type and checks values with SerialNumberValidator, also passing a
 * QrLengthRule of length 15 as an ignore rule; resIdTitle and targetDrawable are 0, so no title or
 * target resource is given.
 */
class CalmeLioScanConfig : ScanScreenConfig(
    toolbarResources = ToolbarResources(
        visibility = View.VISIBLE,
        resIdTitle = 0,
        navigationIcon = DrawableIds.oa_ic_close,
        backgroundColor = ColorResources.OA_blackFull,
        textColor = ColorResources.OA_whiteFull,
        navigationIconTint = ColorResources.OA_whiteFull,
    ),
    errorResources = ErrorResources(
        message = StringResourceIds.calmelio_claim_barcode_not_recognised,
        duration = 2000,
    ),
    description = StringResourceIds.calmelio_claim_serial_scan_text,
    bottomAction = StringResourceIds.calmelio_claim_serial_scan_alt,
    targetDrawable = 0,
    qrTypeList = listOf(1),
    qrValidators = listOf(SerialNumberValidator()),
    qrIgnoreRules = listOf(QrLengthRule(length = 15))
)
