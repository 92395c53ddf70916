/*
 * Opens the data privacy portal from a JSON vehicle list passed as an intent extra. createIntent
 * stores the string under PARAM_VEHICLE_LIST. onCreate then parses that string with the injected
 * Gson into VehicleInfo items and inflates the portal graph. The graph starts at vehicle selection
 * when more than one vehicle is present, and at the privacy screen otherwise.
 */
package com.melneren.oneapp.ui.dataprivacyportal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import json.GsonDomain
import app.screens.NavHostConfig
import oneapp.utils.extensions.findNavHostFragment
import oneapp.utilsnative.extensions.empty
import org.koin.android.ext.android.inject
import app.resources.NavigationIds
import app.resources.ViewIds
import java.lang.reflect.Type

class DataPrivacyPortalActivity : GenericNavHostActivity() {
    private val gson : GsonDomain by inject()

    companion object {
        private const val PARAM_VEHICLE_LIST = "VEHICLE_LIST"

        fun createIntent(context: Context, vehicleList: String): Intent {
            val intent = Intent(context, DataPrivacyPortalActivity::class.java)
            intent.putExtra(PARAM_VEHICLE_LIST, vehicleList)
            return intent
        }
    }

    override val screenBinding: NavHostConfig = DataPrivacyPortalConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationGraph(intent)
    }

    private fun setNavigationGraph(intent: Intent?) {
        val fragment = findNavHostFragment(ViewIds.GenericNavFragment)
        val defaultVehicleList: String = String.empty()
        // The vehicle list is always read from the activity's own intent
        val parameters: Bundle? = this.intent?.extras
        // A missing extra and a null value both fall back to the default list string.
        val paramVehicleList: String = if (parameters?.containsKey(PARAM_VEHICLE_LIST) == true
        ) {
            parameters.getString(PARAM_VEHICLE_LIST) ?: defaultVehicleList
        } else {
            defaultVehicleList
        }
        val listType: Type = object : TypeToken<List<VehicleInfo>?>() {}.type
        val list: List<VehicleInfo> = gson.gson.fromJson(paramVehicleList, listType)
        val inflater: NavInflater = fragment.navController.navInflater
        // With more than one vehicle the user picks a vehicle first
        val graphNavigationFlag: Int = if (list.size>1)  ViewIds.data_privacy_select_vehicle else ViewIds.data_privacy
        val navGraph: NavGraph = inflater.inflate(NavigationIds.data_privacy_portal_nav_graph)
        navGraph.setStartDestination(graphNavigationFlag)
        // The start destination is changed before setGraph, because it applies only to the graph
        // as it is handed over. The intent's extras become the start destination's arguments.
        fragment.navController.setGraph(navGraph, intent?.extras)
    }
}
