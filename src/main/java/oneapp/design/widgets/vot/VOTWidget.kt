/*
 * Shows a vehicle order's tracking: retailer contact details, order number, vehicle specs and a
 * list of progress steps. Construction inflates the layout and sets the fixed labels. Callers then
 * pass data through setData, which hides the whole widget for null and otherwise sets each row's
 * text, hiding rows whose value is blank. The step list is built from up to five optional stages
 * in a fixed order. When the order is stopped, every stage is dimmed and the last current stage is
 * swapped for a paused entry. Click listeners and clickability for the phone and email buttons are
 * set apart from setData.
 */
package oneapp.design.widgets.vot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.res.LayoutIds
import app.res.ViewIds
import app.resources3.StringResourceIds
import oneapp.design.widgets.button.OALargeListButton
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.steps.OASteps
import oneapp.design.widgets.steps.model.StepType
import oneapp.design.widgets.text.OATextView
import oneapp.domain.dto.garage.OrdersList
import oneapp.domain.dto.garage.OrdersList.VOTVehicle.Preprocessed.Steps.Step.Status
import oneapp.utils.extensions.getContextFormattedString
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import steps.ui.StepItem

/**
 * The (Context, AttributeSet?) constructor is the one layout inflation calls, so the widget can be
 * declared in XML.
 */
class VOTWidget(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * This runs before the view properties below are declared, which works because they are
     * getters with no backing field.
     */
    init {
        inflateLayout()
    }

    /**
     * Each view is looked up by id on every access instead of being cached, so these getters only
     * resolve after inflateLayout has attached the children.
     */
    private val votRetailerTitle: OATextView get() = findViewById(ViewIds.votRetailerTitle)
    private val votRetailer: OATextView get() = findViewById(ViewIds.votRetailer)
    private val votRetailerAddress: OATextView get() = findViewById(ViewIds.votRetailerAddress)
    private val votRetailerPhoneNumber: OASmallListButton get() = findViewById(ViewIds.votRetailerPhoneNumber)
    private val votRetailerEmail: OASmallListButton get() = findViewById(ViewIds.votRetailerEmail)
    private val votOrderId: OATextView get() = findViewById(ViewIds.votOrderId)
    private val votModelTitle: OATextView get() = findViewById(ViewIds.votModelTitle)
    private val votImageDesc: OATextView get() = findViewById(ViewIds.votImageDesc)
    private val votCarSpecTitle: OATextView get() = findViewById(ViewIds.votCarSpecTitle)
    private val votModel: OALargeListButton get() = findViewById(ViewIds.votModel)
    private val votEngine: OALargeListButton get() = findViewById(ViewIds.votEngine)
    private val votTransmision: OALargeListButton get() = findViewById(ViewIds.votTransmision)
    private val votSteps: OASteps get() = findViewById(ViewIds.votSteps)

    /**
     * Passing true for attachToRoot makes the inflated views children of this layout itself;
     * bindLabels must come after this because its lookups need those children.
     */
    private fun inflateLayout() {
        val layoutId = LayoutIds.oa_vot_widget
        LayoutInflater.from(context).inflate(layoutId, this, true)
        bindLabels()
    }

    /**
     * Only the labels that never depend on order data are set here; the values beside them are
     * filled by setData.
     */
    private fun bindLabels() {
        votImageDesc.text =
            context.getContextString(StringResourceIds.vehicleDetails_imageIsForIllustrationOnly_text)
        votRetailerTitle.text = context.getContextString(StringResourceIds.vot_dealer_contact)
        votCarSpecTitle.text = context.getContextString(StringResourceIds.vot_car_spec)
        votModel.setLabelText(context.getContextString(StringResourceIds.vot_car_spec_model))
        votEngine.setLabelText(context.getContextString(StringResourceIds.vot_car_spec_engine))
        votTransmision.setLabelText(context.getContextString(StringResourceIds.vot_car_spec_trans))
    }

    /**
     * The when is used as an expression with no else branch, so adding a status value without a
     * mapping here stops compilation.
     */
    private fun toStepType(step: Status): StepType =
        when (step) {
            Status.VISITED -> StepType.DONE
            Status.CURRENT -> StepType.CURRENT
            Status.PENDING -> StepType.TO_BE_DONE
        }

    /**
     * Address lines are joined with a comma, and a missing part becomes an empty string, so "Main
     * St" and null give "Main St,". The view stays visible while either part passes isNotBlank.
     */
    private fun setAddress(votVehicle: OrdersList.VOTVehicle) {
        val address = StringBuilder()
        with(votVehicle.dealerDetails) {
            address.append(this?.addressFirst ?: String.empty)
            address.append(",")
            address.append(this?.addressSecond ?: String.empty)
        }
        votRetailerAddress.text = address.toString()
        votRetailerAddress.isVisible = votVehicle.dealerDetails?.addressFirst.isNotBlank() ||
                votVehicle.dealerDetails?.addressSecond.isNotBlank()
    }

    fun setData(votVehicle: OrdersList.VOTVehicle?) {
        // Visibility is set before the null return, so a null vehicle hides the widget and leaves
        // earlier bound values in the child views as they were.
        isVisible = votVehicle != null
        votVehicle ?: return

        // orderDetails and dealerDetails are nullable, so every field is read through this?.
        with(votVehicle.orderDetails) {
            votModelTitle.text = this?.vehicleModel
            votModelTitle.isVisible = this?.vehicleModel.isNotBlank()
        }

        with(votVehicle.dealerDetails) {
            votRetailer.text = this?.name
            votRetailer.isVisible = this?.name.isNotBlank()

            // setAddress reads dealerDetails again from the vehicle rather than from this with
            // receiver.
            setAddress(votVehicle = votVehicle)

            votRetailerPhoneNumber.setText(this?.phone)
            votRetailerPhoneNumber.isVisible = this?.phone.isNotBlank()

            votRetailerEmail.setText(this?.email)
            votRetailerEmail.isVisible = this?.email.isNotBlank()
        }

        with(votVehicle.orderDetails) {
            // orderToBeDisplayed is preferred and orderId is the fallback; when both are null,
            // null is passed as the format argument.
            votOrderId.text = context.getContextFormattedString(
                StringResourceIds.vot_order_number,
                this?.orderToBeDisplayed ?: this?.orderId,
            )

            votModel.setText(this?.vehicleModel)
            votModel.isVisible = this?.vehicleModel.isNotBlank()

            votEngine.setText(this?.engine)
            votEngine.isVisible = this?.engine.isNotBlank()

            votTransmision.setText(this?.transmission)
            votTransmision.isVisible = this?.transmission.isNotBlank()

            // The spec heading shows whenever at least one of the three spec rows above is shown.
            votCarSpecTitle.isVisible =
                this?.transmission.isNotBlank() || this?.engine.isNotBlank() || this?.vehicleModel.isNotBlank()

            // Of the two address lines, only addressFirst counts toward the heading, along with
            // name, phone and email.
            votRetailerTitle.isVisible = votVehicle.dealerDetails?.phone.isNotBlank() ||
                    votVehicle.dealerDetails?.email.isNotBlank() ||
                    votVehicle.dealerDetails?.addressFirst.isNotBlank() ||
                    votVehicle.dealerDetails?.name.isNotBlank()

            val steps = votVehicle.preprocessed.steps
            // A null stopped flag counts as not paused.
            val isPaused = this?.stopped ?: false
            // Stages are appended in the order processed, build, factory, transit, retailer. A
            // stage with a null status is skipped, so the list can hold from zero to five items.
            // While paused, every stage item is dimmed.
            val items = buildList {
                steps?.processedOrder?.status?.let { status ->
                    add(
                        StepItem(
                            title = context.getContextString(StringResourceIds.vot_steps_process),
                            location = steps.processedOrder?.location,
                            subtitle = context.getContextFormattedString(
                                StringResourceIds.vot_steps_process_detail,
                                votVehicle.orderDetails?.vehicleModel,
                                votVehicle.dealerDetails?.name,
                            ),
                            type = toStepType(status),
                            dimmed = isPaused,
                        ),
                    )
                }
                steps?.buildInProgress?.status?.let { status ->
                    add(
                        StepItem(
                            title = context.getContextString(StringResourceIds.vot_steps_build),
                            location = steps.buildInProgress?.location,
                            subtitle = context.getContextFormattedString(
                                StringResourceIds.vot_steps_build_detail,
                                votVehicle.orderDetails?.vehicleModel,
                            ),
                            type = toStepType(status),
                            dimmed = isPaused,
                        ),
                    )
                }

                steps?.leftTheFactory?.status?.let { status ->
                    add(
                        StepItem(
                            title = context.getContextString(StringResourceIds.vot_steps_factory),
                            location = steps.leftTheFactory?.location,
                            subtitle = context.getContextString(StringResourceIds.vot_steps_factory_detail),
                            type = toStepType(status),
                            dimmed = isPaused,
                        ),
                    )
                }

                steps?.inTransit?.status?.let { status ->
                    add(
                        StepItem(
                            title = context.getContextString(StringResourceIds.vot_steps_transit),
                            location = steps.inTransit?.location,
                            subtitle = context.getContextFormattedString(
                                StringResourceIds.vot_steps_transit_detail,
                                votVehicle.orderDetails?.vehicleModel,
                                votVehicle.dealerDetails?.name,
                            ),
                            type = toStepType(status),
                            dimmed = isPaused,
                        ),
                    )
                }

                // isLast is false only when the order is paused and this stage is current. In that
                // case the paused entry that replaces it carries isLast instead. If the order is
                // not paused, this is always true.
                steps?.arrivedAtRetailer?.status?.let { status ->
                    add(
                        StepItem(
                            title = context.getContextString(StringResourceIds.vot_steps_dealer),
                            location = steps.arrivedAtRetailer?.location,
                            subtitle = context.getContextFormattedString(
                                StringResourceIds.vot_steps_dealer_detail,
                                votVehicle.orderDetails?.vehicleModel,
                                votVehicle.dealerDetails?.name,
                            ),
                            type = toStepType(status),
                            isLast = !isPaused || status != Status.CURRENT,
                            dimmed = isPaused,
                        ),
                    )
                }
            }.toMutableList()
            // The paused entry takes its location from the last DONE item. With items [DONE at A,
            // DONE at B, CURRENT at C], it gets location B and replaces C at index 2. No dimmed
            // value is passed for it.
            if (isPaused) {
                val pausedStep = StepItem(
                    title = context.getContextString(StringResourceIds.vot_process_paused_title),
                    location = items.lastOrNull { it.type == StepType.DONE }?.location,
                    subtitle = context.getContextString(StringResourceIds.vot_process_paused),
                    type = StepType.PAUSED,
                    isLast = isPaused && steps?.arrivedAtRetailer?.status == Status.CURRENT,
                )
                // The paused step takes the place of the current one
                with(items) {
                    if (isNotEmpty()) {
                        // indexOfLast gives -1 when no stage is current. Then the list is shown
                        // unchanged and no paused entry appears, even though the order is stopped.
                        val currentIndex = indexOfLast { it.type == StepType.CURRENT }
                        if (currentIndex >= 0) {
                            set(index = currentIndex, element = pausedStep)
                        }
                    }
                }
            }

            // The steps widget receives a read-only copy, not the mutable list built above.
            votSteps.setSteps(steps = items.toList())
        }
    }

    /**
     * The listener goes on the phone button only; whether it is clickable is controlled by
     * setPhoneEnabled.
     */
    fun setPhoneClickListener(listener: View.OnClickListener) {
        votRetailerPhoneNumber.setOnClickListener(listener)
    }

    fun setEmailClickListener(listener: View.OnClickListener) {
        votRetailerEmail.setOnClickListener(listener)
    }

    /**
     * Android's setOnClickListener makes a view clickable. Calling this with false before
     * setPhoneClickListener would therefore be undone, so call it after setting the listener.
     */
    fun setPhoneEnabled(enabled: Boolean) {
        votRetailerPhoneNumber.isClickable = enabled
    }

    /**
     * The same order applies here as for the phone button: disable after setEmailClickListener, or
     * the listener call re-enables clicks.
     */
    fun setEmailEnabled(enabled: Boolean) {
        votRetailerEmail.isClickable = enabled
    }
}
