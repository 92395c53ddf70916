/*
 * Carries the inputs of the paid-subscription screen (purchase list, two subscription payloads,
 * access token, vehicle and a flag) between activities as Intent extras. toIntent writes each
 * field under a string key and fromIntent reads it back under the same key, so the keys in both
 * methods must stay identical, including the capitalised "SubscriptionGetPayload". The nested
 * builder assembles instances with defaults that match what fromIntent falls back to. purchaseList
 * is the only reassignable field, and ManagePaidSubscriptionsViewModel replaces it after a
 * selection.
 */
package com.melneren.oneapp.ui.garage.paidsubscriptions

import android.content.Context
import android.content.Intent

import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo

/**
 * Data Class used to store paid subscription data
 */
data class PaidSubscriptionData(
    var purchaseList: ArrayList<SubscriptionPrices>,
    val subscriptionGetPayload: SubscriptionGetPayload?,
    val subscriptionPayload: SubscriptionGetPayload?,
    val accessToken: String?,
    val selectedVehicle: VehicleInfo?,
    val isAzure: Boolean?
) {

    /**
     * Computed once at construction. Because it is declared in the body, it is left out of the
     * generated equals, hashCode, toString and componentN, and copy recomputes it.
     */
    val vin: String? = subscriptionGetPayload?.vin

    /**
     * Convert object to Intent by storing values in it.
     * @param context The context to used to create the Intent
     * @param activityClass The class passed to launch
     */
    fun toIntent(context: Context, activityClass: Class<*>): Intent {
        // Unlike fromIntent, this does not copy vin, which fromIntent derives again from the
        // payload.
        return Intent(context, activityClass).apply {
            putParcelableArrayListExtra("purchaseList", purchaseList)
            putExtra("SubscriptionGetPayload", subscriptionGetPayload)
            putExtra("subscriptionPayload", subscriptionPayload)
            putExtra("accessToken", accessToken)
            putExtra("vehicle", selectedVehicle)
            // A null isAzure is stored as null, and fromIntent's getBooleanExtra then returns its
            // default true. Both null and true therefore come back as true.
            putExtra("isAzure", isAzure)
        }
    }

    class PaidSubscriptionDataBuilder {
        private var purchaseList: ArrayList<SubscriptionPrices> = ArrayList()
        private var subscriptionGetPayload: SubscriptionGetPayload? = null
        private var subscriptionPayload: SubscriptionGetPayload? = null
        private var accessToken: String? = null
        private var selectedVehicle: VehicleInfo? = null
        /**
         * Defaults to true to match the fallback in fromIntent.
         */
        private var isAzure: Boolean? = true

        fun purchaseList(list: ArrayList<SubscriptionPrices>): PaidSubscriptionDataBuilder {
            this.purchaseList = list
            return this
        }

        fun subscriptionGetPayload(subscriptionGetPayload: SubscriptionGetPayload?): PaidSubscriptionDataBuilder {
            this.subscriptionGetPayload = subscriptionGetPayload
            return this
        }

        fun subscriptionPayload(subscriptionPayload: SubscriptionGetPayload?): PaidSubscriptionDataBuilder {
            this.subscriptionPayload = subscriptionPayload
            return this
        }

        fun accessToken(accessToken: String?): PaidSubscriptionDataBuilder {
            this.accessToken = accessToken
            return this
        }

        /**
         * This setter accepts only non-null values, so the vehicle stays null only when the setter
         * is never called.
         */
        fun selectedVehicle(selectedVehicle: VehicleInfo): PaidSubscriptionDataBuilder {
            this.selectedVehicle = selectedVehicle
            return this
        }

        fun isAzure(isAzure: Boolean): PaidSubscriptionDataBuilder {
            this.isAzure = isAzure
            return this
        }

        /**
         * Each call passes the same purchaseList reference, so instances built from one builder
         * share that list.
         */
        fun build(): PaidSubscriptionData {
            return PaidSubscriptionData(
                purchaseList,
                subscriptionGetPayload,
                subscriptionPayload,
                accessToken,
                selectedVehicle,
                isAzure
            )
        }

    }



    companion object {

        /**
         * Convert Intent object to [PaidSubscriptionData] object by retrieving values from it.
         * @param intent The Intent used to create the object
         */
        @JvmStatic
        fun fromIntent(intent: Intent): PaidSubscriptionData {
            // A missing extra gives an empty list, which makes the view model's initialize show
            // the no-subscriptions dialog.
            val purchaseList: ArrayList<SubscriptionPrices> = intent.getParcelableArrayListExtra("purchaseList") ?: ArrayList()
            val subscriptionGetPayload: SubscriptionGetPayload? = intent.getParcelableExtra("SubscriptionGetPayload")
            val subscriptionPayload: SubscriptionGetPayload? = intent.getParcelableExtra("subscriptionPayload")
            val accessToken: String? = intent.getStringExtra("accessToken")
            val selectedVehicle: VehicleInfo? = intent.getParcelableExtra("vehicle")
            val isAzure:Boolean = intent.getBooleanExtra("isAzure", true)

            return PaidSubscriptionData(
                purchaseList,
                subscriptionGetPayload,
                subscriptionPayload,
                accessToken,
                selectedVehicle,
                isAzure
            )
        }

        /**
         * Return an instance of the [PaidSubscriptionDataBuilder]
         */
        @JvmStatic
        fun newBuilder(): PaidSubscriptionDataBuilder {
            return PaidSubscriptionDataBuilder()
        }
    }
}
