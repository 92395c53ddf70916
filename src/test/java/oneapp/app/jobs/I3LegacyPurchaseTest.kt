package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.ChangeVehicleOwnerShipActivity
import com.melneren.oneapp.ui.ConnectedServicesActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateActivity
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ItemPaymentOptionBinding
import com.melneren.oneapp.ui.garage.AddressVerificationActivity
import com.melneren.oneapp.ui.garage.BillingAddressActivity
import com.melneren.oneapp.ui.garage.PaymentFailedActivity
import com.melneren.oneapp.ui.garage.ReviewOrderActivity
import com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsActivity
import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsActivity
import com.melneren.oneapp.ui.garage.paidsubscriptions.PaidSubscriptionConsentsActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import oneapp.app.standIn
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.input.OABaseInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * I3: a car whose free trials a former owner used up, added by its plate and taken into ownership, opens the legacy
 * services screen, which offers its paid plan; the user chooses it and a term, agrees to its terms, gives a billing
 * address (an incomplete one is not taken), pays, and the backend refuses the unpaid purchase: the failure screen.
 */
class I3LegacyPurchaseTest : AppTest() {

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Adds the car of [plate] from the garage, names it and confirms its ownership: the legacy services screen. */
    private fun addAndOwn(plate: String): ConnectedServicesActivity {
        val dashboard = signIn()
        dashboard.findViewById<View>(oneapp.app.R.id.toolbar_my_garage_cta).performClick()
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 } }!!
        idle(1_000)
        Garage.tap(details.buttonContainer.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val add: Activity = next(garage, AddVehicleActivity::class.java)
        val option = add.getString(StringResourceIds.add_vehicle_option_reg_plate)
        Garage.tap(views(add.window.decorView).filterIsInstance<OASmallListButton>()
            .first { b -> b.isShown && views(b).any { (it as? TextView)?.text?.toString() == option } })
        val plates = next(add, AddVehicleRegistrationPlateActivity::class.java)
        Garage.first(plates.window.decorView, OABaseInputField::class.java)!!.textInputEditText.setText(plate)
        idle(300)
        Garage.tap(Garage.first(plates.window.decorView, OAButtonContainer::class.java)!!.findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        idle(3_000)
        Garage.tap(Garage.sheetButton(plates))
        val info = next(plates, AddVehicleInfoActivity::class.java)
        (info.findViewById<View>(oneapp.app.R.id.et_nickname) as OABaseInputField).textInputEditText.setText("Family car")
        Garage.tap(info.findViewById<View>(oneapp.app.R.id.btn_save_changes).findViewById(oneapp.app.R.id.OA_Start_Button_Container_Primary))
        val owner = next(info, ChangeVehicleOwnerShipActivity::class.java)
        Garage.tap(owner.findViewById(oneapp.app.R.id.change_ownership_confirm))
        return next(owner, ConnectedServicesActivity::class.java)
    }

    /** Delivers the result [screen] finished with to [from], as the system does. */
    private fun result(from: Activity, screen: Activity) {
        assertTrue("${screen.javaClass.simpleName} finishes", runUntil(10_000) { screen.isFinishing.takeIf { it } } == true)
        shadowOf(from).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle(1_000)
    }

    @Test
    fun buyThePaidPlanUnpaid() {
        val services = addAndOwn("FAB123")
        saveCard("4111111111111111")
        // No trials left: the screen offers the paid plan.
        val offer = runUntil(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no purchase offer")
        offer.window!!.decorView.tapText("general_continue")
        val paid = next(services, ManagePaidSubscriptionsActivity::class.java)
        val list = paid.findViewById<ViewGroup>(oneapp.app.R.id.OA_Toolbar).rootView.let { views(it) }.filterIsInstance<RecyclerView>().first()
        runUntil(10_000) { list.adapter?.itemCount?.takeIf { it == 1 } } ?: throw AssertionError("the paid plan is not listed:\n" + dump(paid.window.decorView))
        val next = paid.findViewById<View>(oneapp.app.R.id.continue_purchase_button)
        assertFalse("nothing chosen: continue is off", next.isEnabled)
        views(list).filterIsInstance<CheckBox>().first().performClick()
        idle(1_000)
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(oneapp.app.R.id.radio_confirm).performClick()
        idle(1_000)
        assertTrue("a plan chosen: continue is on", next.isEnabled)
        next.performClick()

        val consents = next(paid, PaidSubscriptionConsentsActivity::class.java)
        runUntil(10_000) { consents.findViewById<TextView>(oneapp.app.R.id.paid_consents_terms).text.takeIf { it.isNotEmpty() } }
        assertEquals("TOU-PROD_STANDARDSERVICES", consents.findViewById<TextView>(oneapp.app.R.id.paid_consents_terms).text.toString())
        consents.findViewById<View>(oneapp.app.R.id.paid_consents_agree).performClick()
        result(paid, consents)

        // The billing address: without its street it is not taken; complete, the backend writes it as the post does.
        val billing = next(paid, BillingAddressActivity::class.java)
        val go = billing.findViewById<View>(oneapp.app.R.id.continue_to_payment)
        fun type(id: Int, text: String) { billing.findViewById<TextView>(id).text = text; idle(300) }
        fun text(id: Int) = billing.findViewById<TextView>(id).text?.toString().orEmpty()
        // The form opens with the account's address (none yet: a blank one in the US).
        runUntil(10_000) { text(oneapp.app.R.id.country).takeIf { it.isNotEmpty() } }
        type(oneapp.app.R.id.city, "springfield")
        type(oneapp.app.R.id.zip_code, "62704")
        assertFalse("no street: continue is off", go.isEnabled)
        type(oneapp.app.R.id.line_1, "12 main  street")
        assertTrue("a whole address: continue is on " + listOf(oneapp.app.R.id.country, oneapp.app.R.id.line_1, oneapp.app.R.id.city, oneapp.app.R.id.zip_code).map(::text), go.isEnabled)
        go.performClick()
        val verify = next(billing, AddressVerificationActivity::class.java)
        Garage.first(verify.window.decorView, OAButtonContainer::class.java)!!.findViewById<View>(oneapp.app.R.id.OA_Start_Button_Container_Primary).performClick()
        result(billing, verify)
        result(paid, billing)

        // The account's card pays; the order shows the plan's price and the billing country's tax.
        val options = next(paid, ManagePaymentOptionsActivity::class.java)
        val cards = options.findViewById<RecyclerView>(oneapp.app.R.id.credit_card_recyclerview)
        val card = runUntil(10_000) { cards.findViewHolderForAdapterPosition(0) } ?: throw AssertionError("no card listed:\n" + dump(options.window.decorView))
        DataBindingUtil.getBinding<ItemPaymentOptionBinding>(card.itemView)!!.optionContainer.performClick()
        val review: Activity = next(options, ReviewOrderActivity::class.java)
        val total = review.findViewById<TextView>(oneapp.app.R.id.ro_total)
        runUntil(10_000) { total.text.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("$99.00", "$7.92", "$106.92"), listOf(oneapp.app.R.id.ro_subtotal, oneapp.app.R.id.ro_tax, oneapp.app.R.id.ro_total)
            .map { review.findViewById<TextView>(it).text.toString() })
        review.findViewById<View>(oneapp.app.R.id.complete_purchase).performClick()

        // The unpaid account's purchase is refused: the failure screen, and the plan is still on offer.
        val failed: Activity = next(review, PaymentFailedActivity::class.java)
        assertTrue("the plan is not bought", "PROD_STANDARDSERVICES" in offers("JTESTVIN000000003"))
        assertEquals("12 Main Street", backendGet("v4/account")["payload"].asJsonObject["customer"].asJsonObject["addresses"].asJsonArray[0].asJsonObject["address"].asString)
    }

    /** The product codes the backend offers the car [vin] now (the legacy eligible products). */
    private fun offers(vin: String): List<String> = standIn("v1/subscriptions/products").apply { setRequestProperty("VIN", vin) }
        .inputStream.use { com.google.gson.JsonParser.parseString(it.readBytes().decodeToString()) }.asJsonObject["payload"].asJsonObject["subscriptions"]
        .asJsonArray.map { it.asJsonObject["productCode"].asString }

    /** The account saves a card on the payment host's form (the payments screen's hosted form, as I4 adds one). */
    private fun saveCard(number: String) {
        val token = backendGet("payment/iframe-metadata")["payload"].asJsonObject["token"].asString
        standIn("payment-form/submit").apply { requestMethod = "POST"; doOutput = true }.run {
            outputStream.use { it.write("""{"token":"$token","holder":"Alex Driver","number":"$number","month":9,"year":2029}""".toByteArray()) }
            inputStream.close()
        }
    }
}
