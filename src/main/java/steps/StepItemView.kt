/*
 * Renders one step of a step list. It inflates a step layout into itself, and setData fills the
 * title, subtitle, location and index texts, then chooses the icon, line colour and subtitle
 * visibility from the step type. Child views are looked up again on every property access rather
 * than kept in fields.
 */
package steps

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.resources2.ColorResources
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.steps.model.StepType
import oneapp.design.widgets.text.OATextView
import steps.ui.StepItem

class StepItemView(context: Context) : FrameLayout(context) {

    /**
     * Inflation must happen on construction, because every child-view getter below searches this
     * view's own hierarchy.
     */
    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(LayoutIds.oa_step_item, this)
    }

    /**
     * Each of these getters runs findViewById on every access, so they only work after
     * inflateLayout has run.
     */
    private val stepBottomSpacer: View
        get() = findViewById(ViewIds.stepBottomSpacer)

    private val stepImage: OAImageView
        get() = findViewById(ViewIds.stepImage)

    private val stepIndex: OATextView
        get() = findViewById(ViewIds.stepIndex)

    private val stepLine: View
        get() = findViewById(ViewIds.stepLine)

    private val stepLocation: OATextView
        get() = findViewById(ViewIds.stepLocation)

    private val subtitle: OATextView
        get() = findViewById(ViewIds.stepSubtitle)

    private val title: OATextView
        get() = findViewById(ViewIds.stepTitle)

    /**
     * Maps the step type to an icon, a colour for the connecting line and the subtitle's
     * visibility. Only CURRENT and PAUSED show the subtitle, and NUMBER and PAUSED also show the
     * index text.
     */
    private fun setStepType(stepType: StepType) {
        val color: Int
        val drawable: Drawable?
        when (stepType) {
            StepType.DONE -> {
                color = ContextCompat.getColor(context, ColorResources.OA_successFull)
                drawable = ContextCompat.getDrawable(context, DrawableIds.oa_ic_check_circle)
                subtitle.visibility = GONE
            }
            StepType.CURRENT -> {
                color = ContextCompat.getColor(context, ColorResources.OA_blackUltralow)
                drawable = ContextCompat.getDrawable(context, DrawableIds.oa_ic_dot_circle)
                subtitle.visibility = VISIBLE
            }
            StepType.TO_BE_DONE -> {
                color = ContextCompat.getColor(context, ColorResources.OA_blackUltralow)
                drawable = ContextCompat.getDrawable(context, DrawableIds.oa_ic_placeholder_circle)
                subtitle.visibility = GONE
            }
            StepType.NUMBER -> {
                color = ContextCompat.getColor(context, ColorResources.OA_blackUltralow)
                drawable = ContextCompat.getDrawable(context, DrawableIds.oa_ic_placeholder_circle)
                subtitle.visibility = GONE
                stepIndex.visibility = VISIBLE
            }
            StepType.PAUSED -> {
                color = ContextCompat.getColor(context, ColorResources.OA_blackUltralow)
                drawable = ContextCompat.getDrawable(context, DrawableIds.oa_ic_pause)
                subtitle.visibility = VISIBLE
                stepIndex.visibility = VISIBLE
            }
        }
        // getDrawable can return null, and then the image is cleared. Auto-mirroring flips the
        // icon in right-to-left layouts.
        drawable?.isAutoMirrored = true
        stepImage.setImageDrawable(drawable)
        stepLine.setBackgroundColor(color)
    }

    /**
     * Texts are set before setStepType so that the type only decides visibility. The subtitle text
     * is assigned even when the type then hides it.
     */
    fun setData(item: StepItem) {
        title.text = item.title
        subtitle.text = item.subtitle
        setStepType(item.type)
        // The last step gets no line and no spacer below it, since no following step needs
        // connecting.
        stepLine.visibility = if (item.isLast) GONE else VISIBLE
        stepBottomSpacer.visibility = if (item.isLast) GONE else VISIBLE
        stepLocation.text = item.location
        stepIndex.text = item.index

        if (item.dimmed) {
            alpha = 0.5f
        }
    }

}
