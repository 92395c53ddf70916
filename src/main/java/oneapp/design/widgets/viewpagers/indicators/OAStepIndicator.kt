/*
 * Draws a row of step segments with the first currentStep ones selected, plus an optional
 * formatted label and a description. The two counts come from XML attributes or from setters.
 * rebuildSteps runs after inflation and on each setter call, and does nothing until both counts
 * are set and at least 1. The label is shown only when its format holds exactly two "%s" and both
 * counts are set; current is filled in first, then total.
 */
package oneapp.design.widgets.viewpagers.indicators

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.getIntOrNull
import oneapp.utils.extensions.getStringOrNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero

class OAStepIndicator(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    private var totalSteps: Int? = null
    private var currentStep: Int? = null
    private var labelFormat: String? = null

    override fun applyTypedArray(attrs: TypedArray) {
        totalSteps = attrs.getIntOrNull(StyleableIds.OAStepIndicator_numberOfSteps) ?: totalSteps
        currentStep = attrs.getIntOrNull(StyleableIds.OAStepIndicator_currentStep) ?: currentStep
        // The label is applied here with whatever counts the attributes gave; setCurrentStep and
        // setNumberOfSteps apply it again later.
        setLabelToFormat(attrs.getStringOrNull(context, StyleableIds.OAStepIndicator_labelToFormat))
        setStepDescription(attrs.getStringOrNull(context, StyleableIds.OAStepIndicator_stepDescription))
    }

    override fun onViewInflated() {
        rebuildSteps()
    }

    override fun getLayoutId(): Int = LayoutIds.oa_step_indicator

    override fun getStyleableId(): IntArray = StyleableIds.OAStepIndicator

    private fun getLabelView(): OATextView = findViewById(ViewIds.OA_Step_Indicator_Label)

    private fun getDescriptionView(): OATextView = findViewById(ViewIds.OA_Step_Indicator_Description)

    private fun getStepContainerView(): LinearLayoutCompat = findViewById(ViewIds.OA_Step_Indicator_Step_Container)

    private fun getLabelContainer(): RelativeLayout = findViewById(ViewIds.OA_Step_indicator_Label_Container)

    private fun rebuildSteps() {
        // Returning early leaves any previously built segments in place.
        if (totalSteps == null || currentStep == null || totalSteps.orZero() < 1 || currentStep.orZero() < 1) return

        // The capped value is stored, so 7 of 5 becomes 5 of 5, and the label then shows 5 as
        // well.
        if (currentStep.orZero() > totalSteps.orZero()) {
            currentStep = totalSteps
            OAStepIndicator::class.java.logMessage("currentStep is higher than total steps")
        }

        getStepContainerView().removeAllViews()

        // Every segment gets the same weight, so they share the width equally whatever the value;
        // 5 of 2 gives each segment 2.5.
        val weight: Float = totalSteps.orZero().toFloat() / currentStep.orZero().toFloat()

        val padding: Int = context.getDimenPixelSize(paddingDimen)

        for (i in 0 until totalSteps.orZero()) {
            val isFirst: Boolean = i == 0
            val isLast: Boolean = i == totalSteps.orZero() - 1

            val step: OAImageView = OAImageView(context)
            step.setImageResource(DrawableIds.oa_step_indicator_shape)
            // With currentStep 2, segments 0 and 1 are selected.
            step.isSelected = i < currentStep.orZero()

            // Padding sits only on inner edges: the first segment has no start padding and the
            // last has no end padding, so each gap between neighbours is twice the dimension.
            step.setPaddingRelative(
                if (isFirst) 0 else padding,
                0,
                if (isLast) 0 else padding,
                0
            )

            getStepContainerView().addView(step, LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT, weight))
        }
    }

    fun setCurrentStep(currentStep: Int) {
        this.currentStep = currentStep
        rebuildSteps()
        // The label depends on both counts, so it is reformatted from the saved format string.
        setLabelToFormat(labelFormat)
    }

    fun setNumberOfSteps(totalSteps: Int) {
        this.totalSteps = totalSteps
        rebuildSteps()
        setLabelToFormat(labelFormat)
    }

    fun setLabelToFormat(label: String?) {
        labelFormat = label
        val labelTargetCount: Boolean =
            label.isNotBlank() && label.length - label.replace("%s", String.empty).length == 4

        if (labelTargetCount && totalSteps != null && currentStep != null) {
            getLabelView().text = labelFormat.orEmpty().format(currentStep, totalSteps)
            getLabelContainer().visibility = View.VISIBLE
        } else {
            getLabelContainer().visibility = View.GONE
        }
    }

    fun setStepDescription(description: String?) {
        getDescriptionView().text = description
        getDescriptionView().visibility =
            if (description.isNotBlank()) View.VISIBLE else View.GONE
    }

    companion object {
        private val paddingDimen = DimenResources.step_indicator_spacing
    }

}
