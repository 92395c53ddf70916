/*
 * Builds OAChip views from ChipModel data, choosing a chip XML resource by selection state and
 * ChipStyle. Each build creates the chip from the attributes of the XML's <chip> tag, installs a
 * ChipDrawable parsed from the same resource, applies the model's icon, and finally widens the
 * text paddings so the chip reaches its minimum width. The order matters: icon setup writes
 * textStartPadding and textEndPadding, which the width adjustment then reads. createSelectableChip
 * also makes each click flip the view's selected state.
 */
package oneapp.design.widgets.chips

import android.content.Context
import android.content.res.XmlResourceParser
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.chips.ChipModel
import app.chips.IconChipModel
import com.google.android.material.chip.ChipDrawable
import app.res.ColorIds
import app.res.ResourceIds
import java.util.Locale
import kotlin.math.abs
import oneapp.design.widgets.extensions.measureTextBounds
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utilsnative.widgets.chips.ChipStyle
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

private fun getChipAttributes(context: Context, resXml: Int): AttributeSet {
    val chipXml = context.resources.getXml(resXml)
    try {
        var type: Int
        // Skips prolog, comment and text events until the first start tag or the end of the
        // document, leaving the parser on the root element.
        while (chipXml.next().also { type = it } != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) { }

        if (type != XmlPullParser.START_TAG) {
            throw XmlPullParserException("No start tag found")
        }

        if (!TextUtils.equals(chipXml.name, "chip")) {
            throw XmlPullParserException("Must have a <chip> start tag")
        }
    } catch (e: Exception) {
        chipXml.close()
        throw e
    }
    return Xml.asAttributeSet(chipXml)
}

private fun buildChip(context: Context, text: String, resXml: Int, data: ChipModel): OAChip {
    val attrs = getChipAttributes(context, resXml)
    val chip = try {
        // OAChip reads the attributes while it is being constructed, so the parser is closed right
        // after, even if the constructor throws.
        OAChip(context, attrs)
    } finally {
        (attrs as? XmlResourceParser)?.close()
    }
    // The drawable parses the same XML resource on its own, separately from the already closed
    // attribute parser.
    val chipDrawable = ChipDrawable.createFromResource(context, resXml)
    chip.setChipDrawable(chipDrawable)
    chip.text = text
    chip.chipId = data.id
    chip.data = data
    // Must run before the padding adjustment, because the start-icon styles overwrite the text
    // paddings that the adjustment measures.
    applyIcon(context, data, chip)

    var ct = text
    // When upperCase is set, the text is measured in its uppercase form.
    if (chip.upperCase) {
        ct = ct.uppercase(Locale.ROOT)
    }
    adjustMinWidthPadding(ct, chip, chipDrawable)

    return chip
}

fun createChip(context: Context, text: String, data: ChipModel): OAChip {
    // Only selected models get a style-specific resource; every unselected model uses the content
    // switcher chip resource whatever its style. The when has no else branch, so each ChipStyle
    // value needs an arm here.
    return if (data.isSelected) {
        when (data.style) {
            ChipStyle.REGULAR_TOP_ICON -> buildChip(context, text, ResourceIds.oa_image_top_chip, data)
            ChipStyle.REGULAR_START_ICON -> buildChip(context, text, ResourceIds.oa_image_start_chip, data)
            ChipStyle.ACTION_TYPE_START_ICON -> buildChip(context, text, ResourceIds.oa_image_chip_action_item, data)
            ChipStyle.MEDIUM_START_ICON -> buildChip(context, text, ResourceIds.oa_image_start_chip_medium, data)
        }
    } else {
        buildChip(context, text, ResourceIds.oa_content_switcher_chip, data)
    }
}

fun createSelectableChip(context: Context, text: String, data: ChipModel): OAChip {
    val chip: OAChip = if (data.isSelected) {
        when (data.style) {
            ChipStyle.REGULAR_TOP_ICON -> buildChip(context, text, ResourceIds.oa_image_top_chip, data)
            ChipStyle.REGULAR_START_ICON -> buildChip(context, text, ResourceIds.oa_image_start_chip, data)
            ChipStyle.ACTION_TYPE_START_ICON -> buildChip(context, text, ResourceIds.oa_image_chip_action_item, data)
            ChipStyle.MEDIUM_START_ICON -> buildChip(context, text, ResourceIds.oa_image_start_chip_medium, data)
        }
    } else {
        // Unselected chips use the choice chip resource; the resources for selected chips match
        // those in createChip.
        buildChip(context, text, ResourceIds.oa_choice_chip, data)
    }
    // This replaces any click listener set earlier on the chip, and it toggles only isSelected,
    // not the checked state.
    chip.setOnClickListener {
        toggleSelected(it)
    }

    return chip
}

private fun toggleSelected(view: View) {
    view.isSelected = !view.isSelected
}

private fun applyIcon(context: Context, data: ChipModel, chip: OAChip) {
    // Only an IconChipModel with a non-null icon resource gets an icon; if the drawable cannot be
    // loaded, the icon is skipped.
    if (data is IconChipModel) {
        data.getIconRes()?.let {
            when (data.style) {
                ChipStyle.REGULAR_TOP_ICON -> {
                    AppCompatResources.getDrawable(context, it)?.let { icnDrawable ->
                        val topMargin = context.getDimenPixelSize(OAChip.MEDIUM_MARGIN)
                        val width = context.getDimenPixelSize(OAChip.ITEM_SIZE)
                        val height = context.getDimenPixelSize(OAChip.CHIP_HEIGHT) + topMargin
                        // The bounds run from topMargin to CHIP_HEIGHT plus topMargin, so the icon
                        // is shifted down while keeping the chip height. Fixed models get the tint
                        // selector on a mutated drawable, so other users of the same resource keep
                        // their tint. The result becomes the chip's top compound drawable.
                        DrawableCompat.wrap(icnDrawable).apply {
                            setBounds(0, topMargin, width, height)
                        }.also { bounds ->
                            if (data.isFixed) DrawableCompat.setTintList(
                                bounds.mutate(),
                                AppCompatResources.getColorStateList(context, ColorIds.oa_chip_image_tint_selector)
                            )
                        }.also { imgDrawable ->
                            chip.setCompoundDrawablesRelative(null, imgDrawable, null, null)
                        }
                    }
                }
                ChipStyle.REGULAR_START_ICON -> {
                    applyIconDrawable(context, chip, data, it, OAChip.CHIP_HORIZONTAL_PADDING)
                }
                ChipStyle.ACTION_TYPE_START_ICON -> {
                    applyIconDrawable(context, chip, data, it, OAChip.CHIP_HORIZONTAL_PADDING, false, true)
                }
                ChipStyle.MEDIUM_START_ICON -> {
                    applyIconDrawable(context, chip, data, it, OAChip.SMALL_MARGIN_HALF, true)
                }
            }
        }
    }
}

// icon start style
private fun applyIconDrawable(
    context: Context,
    chip: OAChip,
    data: IconChipModel,
    iconRes: Int,
    chipPaddingDimen: Int,
    applyPadding: Boolean = false,
    alt: Boolean = false
) {
    // alt selects the MIN_WIDTH by MIN_HEIGHT size used by action chips; otherwise the size is
    // MEDIUM_ITEM_SIZE by ICON_SIZE.
    AppCompatResources.getDrawable(context, iconRes)?.let { icnDrawable ->
        val width = if (alt) context.getDimenPixelSize(OAChip.MIN_WIDTH) else context.getDimenPixelSize(OAChip.MEDIUM_ITEM_SIZE)
        val height = if (alt) context.getDimenPixelSize(OAChip.MIN_HEIGHT) else context.getDimenPixelSize(OAChip.ICON_SIZE)
        DrawableCompat.wrap(icnDrawable).apply {
            setBounds(0, 0, width, height)
        }.also { bounds ->
            if (data.isFixed) DrawableCompat.setTintList(
                bounds.mutate(),
                AppCompatResources.getColorStateList(context, ColorIds.oa_chip_image_tint_selector)
            )
        }.also { imgDrawable ->
            chip.isChipIconVisible = true
            chip.iconStartPadding = context.getDimenPixelSize(chipPaddingDimen).toFloat()
            chip.chipIconSize = width.toFloat()
            chip.chipIcon = imgDrawable
            // One dimension sets both the icon start padding and the text end padding;
            // textStartPadding changes only when applyPadding is true.
            chip.textEndPadding = context.getDimenPixelSize(chipPaddingDimen).toFloat()
            if (applyPadding) {
                chip.textStartPadding = context.getDimenPixelSize(chipPaddingDimen).toFloat()
            }
        }
    }
}

/**
 * Paddings grow only when the text, both paddings and the close icon together are narrower than
 * minWidth; wider chips are left unchanged.
 */
private fun adjustMinWidthPadding(text: String, chip: OAChip, chipDrawable: ChipDrawable) {
    val minWidth = chip.minWidth
    val textBoundsWidth = chip.measureTextBounds(text)
    val textWidth = textBoundsWidth[0]
    val startPadding = chip.textStartPadding
    val endPadding = chip.textEndPadding
    // The close icon's width is its size plus its end padding from the drawable plus its start
    // padding from the chip.
    val closeButtonWidth = when (chipDrawable.isCloseIconVisible) {
        true -> {
            chipDrawable.closeIconSize + chipDrawable.closeIconEndPadding +
                chip.closeIconStartPadding
        }
        false -> 0.0f
    }
    if (textWidth + startPadding + endPadding + closeButtonWidth < minWidth) {
        val paddings = abs(startPadding - endPadding)
        val missingPadding = minWidth - textWidth - closeButtonWidth
        // Example: minWidth 100, text 60, start 8, end 12 and no close icon give 80 < 100. Then
        // paddings is 4 and missing is 40, so start becomes 22 and end becomes 18, and 22 + 60 +
        // 18 = 100. The larger share always goes to the start side, whichever padding was larger
        // before.
        val additionalPadding = paddings + missingPadding
        chip.textStartPadding = additionalPadding / 2
        chip.textEndPadding = (missingPadding - paddings) / 2
    }
}
