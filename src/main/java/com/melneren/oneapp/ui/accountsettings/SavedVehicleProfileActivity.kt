/*
 * Shows the secondary vehicle profiles in a list, opens a detail screen when one is tapped, and
 * handles the detail screen's answer. The view model's LiveData fills the adapter and also decides
 * whether the list or the no-profiles layout is visible. The detail screen is started for a
 * result. On RESULT_OK its returned VIN goes to the view model's removeVehicle, which reloads the
 * list, and the same observer then refreshes the screen.
 */
package com.melneren.oneapp.ui.accountsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melneren.oneapp.adapter.SecondaryVehicleProfileAdapter
import com.melneren.oneapp.databinding.ActivitySavedVehicleProfileLayoutBinding
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds

class SavedVehicleProfileActivity : UiBaseActivity(),
    SecondaryVehicleProfileAdapter.OnVehicleProfileSelectedListener {

    private val viewModel: SaveVehicleProfileViewModel by viewModel()

    /**
     * Assigned in setupViews before the LiveData observer is attached, because setProfiles would
     * throw if the observer ran first.
     */
    private lateinit var secondaryVehicleProfileAdapter: SecondaryVehicleProfileAdapter

    private fun setProfiles(vehicleProfileList: List<SecondaryVehicleProfilePayload>) {
        secondaryVehicleProfileAdapter.setProfiles(vehicleProfileList)
    }

    private fun updateEmptyState(
        activityMainBinding: ActivitySavedVehicleProfileLayoutBinding,
        vehicleProfileList: List<SecondaryVehicleProfilePayload>
    ) {
        // Only the LiveData observer calls this, so both views keep the visibility set in the
        // layout until the first successful load.
        if (vehicleProfileList.isEmpty()) {
            activityMainBinding.driverProfileScrollView.visibility = View.GONE
            activityMainBinding.noSavedProfileLayout.visibility = View.VISIBLE
        } else {
            activityMainBinding.driverProfileScrollView.visibility = View.VISIBLE
            activityMainBinding.noSavedProfileLayout.visibility = View.GONE
        }
    }

    /**
     * Registered in a property initializer, which runs during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onActivityResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySavedVehicleProfileLayoutBinding>(
            this,
            LayoutIds.activity_saved_vehicle_profile_layout
        ).apply {
            lifecycleOwner = this@SavedVehicleProfileActivity
        }

        setSupportActionBar(binding.toolbar)

        setupViews(binding, viewModel)
    }

    private fun setupViews(
        activityMainBinding: ActivitySavedVehicleProfileLayoutBinding,
        model: SaveVehicleProfileViewModel
    ) {
        observeViewModel(model)
        secondaryVehicleProfileAdapter = SecondaryVehicleProfileAdapter(this@SavedVehicleProfileActivity, this)

        activityMainBinding.setAdapter(secondaryVehicleProfileAdapter)
        activityMainBinding.executePendingBindings()

        activityMainBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Turns off the RecyclerView's own nested scrolling and leaves scroll handling to its
            // parent layout.
            isNestedScrollingEnabled = false
        }

        model.getProfileData().observe(
            this,
            {
                setProfiles(it)
                updateEmptyState(activityMainBinding, it)
            }
        )
    }

    override fun onProfileSelected(payload: SecondaryVehicleProfilePayload?, pos: Int) {
        val intent = Intent(this, SecondaryVehicleProfileDetailActivity::class.java).apply {
            // The detail screen reads this back as a Parcelable under the same key, so both sides
            // must change together.
            putExtra("vehicleProfile", payload)
        }
        resultLauncher.launch(intent)
    }

    // The detail screen returns the VIN of the vehicle the user chose to remove.
    private fun onActivityResult(result: ActivityResult?) {
        // A cancelled result, such as leaving the detail screen with Back, is ignored. The extra
        // key must match the one the detail screen sets.
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            val selectedVehicle = result.data?.getStringExtra("selectedVehicle")
            onVehicleSelected(selectedVehicle)
        }
    }

    private fun onVehicleSelected(selectedVin: String?) {
        viewModel.removeVehicle(this, selectedVin)
    }
}
