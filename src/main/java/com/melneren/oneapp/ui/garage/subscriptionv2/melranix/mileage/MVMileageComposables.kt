/*
 * Holds two composable lambdas: an empty content block, and a sample mileage screen rendered from
 * a fixed State with no-op callbacks.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object MVMileageComposables {

    val emptyContent: @Composable () -> Unit = {
        /**
         * An empty composable content block.
         */
    }

    /**
     * Every field of the sample State is filled, including the nullable attemptsLabel and an
     * enabled submit button. Typing or tapping in this sample changes nothing.
     */
    internal val mileagePreview = @Composable {
        /**
         * Sample content for the [MileageScreenContent], built from a
         * [MVMileageContract.State] with predefined strings and
         * no-op callbacks.
         */
        MileageScreenContent(
            state = MVMileageContract.State(
                title = "Mileage comparison",
                description1 = "We have",
                description2 = "Enter the mileage",
                description3 = "Please do not",
                mileageToSubmit = "123",
                mileageToSubmitLabel = "Car mileage",
                unitData = "km",
                unitDataLabel = "Unit",
                startButtonText = "Submit",
                endButtonText = "Reload car mileage",
                isSubmitEnabled = true,
                attemptsLabel = MVAttemptsData(
                    label = "You have 1 attempt",
                    count = 1
                ),
            ),
            modifier = Modifier.fillMaxSize(),
            onTextChanged = {},
            onSubmitClicked = {},
            onReloadCarMileage = {}
        )
    }

}
