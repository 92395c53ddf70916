package app.climate.disclaimer

import androidx.annotation.StringRes
import app.dialogs.DialogHandler
import java.util.UUID
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.utilsnative.extensions.isNullOrZero
import oneapp.utilsnative.extensions.isTrue
import app.resources3.StringResourceIds
import app.strings.StringResolver

/**
 * Default implementations build and show the climate warning; implementers supply only dialogId,
 * stringProvider and a DialogHandler lookup.
 */
interface ClimateDisclaimerDialog {

    /** Unique id for dialog. */
    val dialogId: UUID

    val stringProvider: StringResolver

    /**
     * @param dialogId - unique id for dialog
     */
    fun getDialogManager(dialogId: UUID): DialogHandler?

    fun showDisclaimer(
        hasClimateStartEngine: Boolean?,
        countryCode: String?,
        canShowCTAAndCheckbox: Boolean,
        @StringRes ctaTextResId: Int = 0,
        closeCallback: ((Boolean) -> Unit)? = null,
    ) {
        // Show nothing when the engine flag or country is unknown, or when a button is requested
        // without a label resource (0 means no resource).
        if (
            hasClimateStartEngine == null ||
            countryCode == null ||
            (canShowCTAAndCheckbox && ctaTextResId.isNullOrZero())
        ) {
            return
        }

        // With no handler for this id, nothing is shown and closeCallback is never called.
        val dialogManager = getDialogManager(dialogId = dialogId) ?: return

        val information = DefaultDialogConfig.DialogInformation.BasicInformation(
            titleResId = StringResourceIds.remoteclimate_climate_warning_title,
            null,
            messageResId = null,
            message = buildEngineWarningText(
                hasClimateStartEngine = hasClimateStartEngine,
                dialog = this,
                onWarningPrefix = "remoteclimate_engine_on_warning_",
                countryCode = countryCode,
                descriptionSuffix = "_description",
                offWarningPrefix = "remoteclimate_engine_off_warning_",
            ),
            cancelable = true,
            messageWithHtml = true,
        )

        // The button and the checkbox appear together or not at all, so the callback's checked
        // value always reflects the risk checkbox.
        val buttonInformation = when (canShowCTAAndCheckbox) {
            true -> listOf(
                DefaultDialogConfig.ButtonInformation(
                    labelResId = ctaTextResId,
                    buttonType = DefaultDialogConfig.ButtonType.START,
                    label = null,
                    callback = DefaultDialogConfig.ButtonClickListener { checked, _ ->
                        closeCallback?.invoke(checked)
                    },
                    isDestructive = false,
                ),
            )

            false -> emptyList()
        }

        // The checkbox starts unchecked.
        val checkboxInformation = when (canShowCTAAndCheckbox) {
            true -> DefaultDialogConfig.CheckBoxInformation(
                labelResId = StringResourceIds.remoteclimate_understand_risk_checkbox_label,
                null,
                false,
            )

            false -> null
        }

        dialogManager.handle(
            config = DefaultDialogConfig(
                dialogId = dialogId,
                information = information,
                checkboxInformation = checkboxInformation,
                null,
                buttons = buttonInformation,
            ),
        )
    }

    /**
     * Builds a key such as "remoteclimate_engine_on_warning_" + "DE" + "_description" and uses the
     * generic on or off description as its fallback.
     */
    private fun buildEngineWarningText(
        hasClimateStartEngine: Boolean?,
        dialog: ClimateDisclaimerDialog,
        onWarningPrefix: String,
        countryCode: String,
        descriptionSuffix: String,
        offWarningPrefix: String,
    ): String? {
        // isTrue maps null to false. The caller has already rejected null, so only true or false
        // reaches here.
        return when (hasClimateStartEngine.isTrue()) {
            true -> dialog.stringProvider.getWithFallback(
                key = "$onWarningPrefix$countryCode$descriptionSuffix",
                default = StringResourceIds.remoteclimate_engine_on_warning_generic_description,
            )

            false -> dialog.stringProvider.getWithFallback(
                key = "$offWarningPrefix$countryCode$descriptionSuffix",
                default = StringResourceIds.remoteclimate_engine_off_warning_generic_description,
            )
        }
    }

    /**
     * This has none of showDisclaimer's guards. It always uses the engine-on text, and a null
     * countryCode produces the key "remoteclimate_engine_on_warning_null_description". The CTA
     * label is also not checked for 0.
     */
    fun showStellantisClimateDisclaimer(
        countryCode: String?,
        canShowCTAAndCheckbox: Boolean = false,
        @StringRes ctaTextResId: Int = 0,
        closeCallback: ((Boolean) -> Unit)? = null,
    ) {
        // With no handler for this id, nothing is shown and closeCallback is never called.
        val dialogManager = getDialogManager(dialogId = dialogId) ?: return

        val information = DefaultDialogConfig.DialogInformation.BasicInformation(
            titleResId = StringResourceIds.remoteclimate_climate_warning_title,
            null,
            messageResId = null,
            message = stringProvider.getWithFallback(
                key = "remoteclimate_engine_on_warning_" + countryCode + "_description",
                default = StringResourceIds.remoteclimate_engine_on_warning_generic_description,
            ),
            cancelable = true,
            messageWithHtml = true,
        )

        val buttonInformation = when (canShowCTAAndCheckbox) {
            true -> listOf(
                DefaultDialogConfig.ButtonInformation(
                    labelResId = ctaTextResId,
                    buttonType = DefaultDialogConfig.ButtonType.START,
                    label = null,
                    callback = DefaultDialogConfig.ButtonClickListener { checked, _ ->
                        closeCallback?.invoke(checked)
                    },
                    isDestructive = false,
                ),
            )

            false -> emptyList()
        }

        val checkboxInformation = when (canShowCTAAndCheckbox) {
            true -> DefaultDialogConfig.CheckBoxInformation(
                labelResId = StringResourceIds.remoteclimate_understand_risk_checkbox_label,
                null,
                false,
            )

            false -> null
        }

        dialogManager.handle(
            config = DefaultDialogConfig(
                dialogId = dialogId,
                information = information,
                buttons = buttonInformation,
                checkboxInformation = checkboxInformation,
            ),
        )
    }
}
