/*
 * Confirms a vehicle ownership change. It reads a nickname, an association id and a VehicleDetail
 * from the launching intent. On confirm it passes them to AddVehicleInfoPresenter.addVehicle. The
 * presenter calls back navigateAfterAdd, which shows a success toast, forwards the vehicle to
 * ConnectedServicesActivity and closes this screen. Cancel and the toolbar home button go back.
 * The presenter is injected with Koin and handed to MVPBaseActivity through createPresenter.
 */
package com.melneren.oneapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoPresenter
import oneapp.utilsnative.extensions.logMessage
import org.koin.android.ext.android.inject

class ChangeVehicleOwnerShipActivity : MVPBaseActivity<AddVehicleInfoPresenter>(),
    AddVehicleInfoPresenter.AddVehicleInfoView {

    /**
     * This is assigned only in onCreate when all three extras are present, and the confirm
     * listener that leads to its use is registered only after that.
     */
    private lateinit var vehicle: VehicleDetail

    /**
     * createPresenter returns this same instance, so the base class and this activity share one
     * presenter.
     */
    val presenter by inject<AddVehicleInfoPresenter>()

    /**
     * Each access calls findViewById, so these getters only work after setContentView in onCreate.
     */
    private val cancelButton: View
        get() = findViewById<View>(ViewIds.change_ownership_cancel)
    private val confirmButton: View
        get() = findViewById<View>(ViewIds.change_ownership_confirm)

    private fun onConfirmClick(nickName: String, vehicleAssociationId: String) {
        presenter.addVehicle(nickName, vehicleAssociationId, vehicle)
    }

    private fun onCancelClick(view: View) {
        super.onBackPressed()
    }

    override fun navigateAfterAdd(isSubscribedVehicle: Boolean?) {
        showAddVehicleSuccess(isSubscribedVehicle)
    }

    override fun createPresenter(): AddVehicleInfoPresenter {
        return presenter
    }

    fun showAddVehicleSuccess(hasSubscriptions: Boolean?) {
        Toast.makeText(
            applicationContext,
            getString(StringResourceIds.AddVehicle_vehicle_has_been_added),
            Toast.LENGTH_LONG
        )
            .show()
        val intent = Intent(this, ConnectedServicesActivity::class.java)
        // Forwards the same VehicleDetail under the same key this screen received it with.
        intent.putExtra("KEY_VEHICLE_DETAILS", vehicle)
        startActivity(intent)
        // Finishing means that going back from ConnectedServicesActivity does not return to this
        // confirmation screen.
        finish()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_vehicle_owner_ship_change)
        val toolbar = findViewById<View>(ViewIds.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // An empty title keeps the toolbar from showing any text.
        toolbar.title = ""

        var nickName = ""
        var vehicleAssociationId = ""
        // The first missing extra stops extraction, and its message is logged. The screen then
        // stays open with no confirm listener, while cancel is still wired below because it sits
        // outside the try.
        try {
            intent.run {

                // let returns Unit, which is not null, so the elvis throw runs only when the extra
                // itself is null.
                getStringExtra("KEY_VEHICLE_NICK_NAME")?.let { nCode ->
                    nickName = nCode
                } ?: throw IllegalArgumentException("NickName is mandatory")

                getStringExtra("KEY_VEHICLE_ASSOCIATION_ID")?.let { id ->
                    vehicleAssociationId = id
                } ?: throw IllegalArgumentException("VehicleAssociationId is mandatory")

                vehicle = intent.getParcelableExtra("KEY_VEHICLE_DETAILS")
                    ?: throw IllegalArgumentException("Vehicle is mandatory")

                // The lambda captures the values read above, so confirm uses the nickname and id
                // from the launching intent.
                confirmButton.setOnClickListener { onConfirmClick(nickName, vehicleAssociationId) }
            }
        } catch (exception: IllegalArgumentException) {
            logMessage(ChangeVehicleOwnerShipActivity::class.java, "${exception.message}")
        }

        cancelButton.setOnClickListener { onCancelClick(it) }
    }


    /**
     * Auth-required callbacks from the presenter are ignored on this screen.
     */
    override fun onAuthRequired(lunchResetPin: Boolean) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
            }
        }
        // Returning true for every item consumes all menu selections, not only home.
        return true
    }
}
