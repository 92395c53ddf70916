/*
 * Turns a numeric severity level into color and string resource ids and writes them into four
 * observable fields that a layout can bind to. applySeverity keeps those fields consistent: it
 * either fills all four from a single enum entry or hides the block and clears all four.
 */
package com.melneren.oneapp.ui.draveria.details.interfaces

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.resources2.ColorResources
import app.resources3.StringResourceIds

interface ISeverityMergeVM {
    val visible: ObservableBoolean
    val colorRes2: ObservableInt
    val titleRes2: ObservableInt
    val descriptionRes2: ObservableInt

    // Shows the severity block for a known level, otherwise hides and resets it.
    fun applySeverity(level: Int?) {
        // Searches the entries in declaration order, and a null level never matches. So null, 0, 4
        // or a negative level all take the else branch; for example, level 2 selects HIGH.
        val mapping = SeverityDataMapping.values().firstOrNull {
            level != null && it.level == level
        }

        if (mapping != null) {
            visible.set(true)
            colorRes2.set(mapping.colorRes)
            titleRes2.set(mapping.titleRes)
            descriptionRes2.set(mapping.descriptionRes)
        } else {
            // When hidden, each resource field holds 0, so anything that reads these fields while
            // the block is hidden must accept a zero id.
            visible.set(false)
            colorRes2.set(0)
            titleRes2.set(0)
            descriptionRes2.set(0)
        }
    }

    /**
     * Levels must stay unique, because with duplicates firstOrNull would return the first one
     * declared. HIGH and MEDIUM share a color resource and differ only in their title and
     * description strings.
     */
    enum class SeverityDataMapping(
        val level: Int,
        @ColorRes val colorRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    ) {
        EXTREME(
            1,
            ColorResources.OA_dangerFull,
            StringResourceIds.vhr_warning_detail_severity_title_1,
            StringResourceIds.vhr_warning_detail_severity_description_1
        ),
        HIGH(
            2,
            ColorResources.OA_warningFull,
            StringResourceIds.vhr_warning_detail_severity_title_2,
            StringResourceIds.vhr_warning_detail_severity_description_2
        ),
        MEDIUM(
            3,
            ColorResources.OA_warningFull,
            StringResourceIds.vhr_warning_detail_severity_title_3,
            StringResourceIds.vhr_warning_detail_severity_description_3
        )
    }
}
