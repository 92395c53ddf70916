/*
 * Open base for per-flow scanner settings; subclasses pass fixed toolbar, error, text, drawable,
 * QR type and validator values to its constructor.
 */
package app.scanner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.barcode.BarcodeMatcher

import analytics.AnalyticsScreenData

/**
 * qrIgnoreRules defaults to empty and analyticsScreenData to null, so flows without them can omit
 * both.
 */
open class ScanScreenConfig(
    val toolbarResources: ToolbarResources,
    val errorResources: ErrorResources,
    @StringRes val description: Int,
    @StringRes val bottomAction: Int,
    @DrawableRes val targetDrawable: Int,
    val qrTypeList: List<Int>,
    val qrValidators: List<QrValidator>,
    val qrIgnoreRules: List<BarcodeMatcher> = emptyList(),
    val analyticsScreenData: AnalyticsScreenData? = null,
)
