/*
 * Combines the vehicle services list with a stream of app feature states to produce
 * GetSupportItemsUCState values for the support screen. runFlow is given a loading state to start
 * from and toErrorState to turn failures into states. Each feature emission is mapped into flags
 * for roadside assistance, the support form and Contact Us. The vehicles are read once in the
 * block, so every mapped state carries that same list.
 */
package oneapp.usecases.support

import app.appfeatures.LegacyAppFeatureStreamUseCase
import app.vehicle.compat.LegacyVehicleInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import usecases.FlowUseCase
import usecases.VehicleListState

/**
 * Use case that determines the enabled state of support-related features,
 * such as the support form, Contact Us and roadside assistance.
 */
class GetSupportItemsUC(
    private val observeAppFeaturesUC: LegacyAppFeatureStreamUseCase,
    private val vehicleProvider: LegacyVehicleInfo
) : FlowUseCase {

    /**
     * Wraps the failure as a single Resource.Error tagged with a use-case data source; all flags
     * stay false, vehicles stay empty and loading is false.
     */
    private fun toErrorState(error: Throwable) = GetSupportItemsUCState(
        errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
    )

    override operator fun invoke(): Flow<VehicleListState> = runFlow(
        GetSupportItemsUCState(isLoading = true),
        ::toErrorState
    ) {
        val vehicles = vehicleProvider.getServices()

        val featuresUC = observeAppFeaturesUC.observeFeatures(
                FeatureKey.ROADSIDE_ASSISTANCE,
                FeatureKey.CONTACT_US_FORM,
                FeatureKey.CONTACT_US,
                FeatureKey.HOME_CHARGING
        ).map { state ->
            val appFeatures = state.appFeatures

            val contactUs = appFeatures.isFeatureEnabled(FeatureKey.CONTACT_US)
            // Matches only a feature whose direct superclass is AppFeature.ContactUs, so a plain
            // ContactUs instance would not match; with no match the result is false.
            val contactOffice = appFeatures
                .find { it::class.java.superclass == AppFeature.ContactUs::class.java }
                ?.let {
                    val contactUs = it as AppFeature.ContactUs
                    // Any one channel is enough: with only isGeneralEnabled true, contactOffice is
                    // true.
                    contactUs.isTfsEnabled || contactUs.isGeneralEnabled || contactUs.isMyAppEnabled
                } ?: false

            val calmeLio = appFeatures.isFeatureEnabled(FeatureKey.HOME_CHARGING)

            // Contact Us needs the feature plus at least one contact channel, or home charging
            val contactUsEnabled = (contactUs && contactOffice) || calmeLio

            val rsaEnabled = appFeatures.isFeatureEnabled(FeatureKey.ROADSIDE_ASSISTANCE)
            val contactForm = appFeatures.isFeatureEnabled(FeatureKey.CONTACT_US_FORM)

            // Errors from the feature state pass through unchanged, so a state can hold errors and
            // enabled flags at once.
            GetSupportItemsUCState(
                errors = state.errors,
                isLoading = false,
                roadsideAssistanceEnabled = rsaEnabled,
                supportFormEnabled = contactForm,
                contactUsEnabled = contactUsEnabled,
                vehicles = vehicles
            )
        }

        featuresUC
    }
}
