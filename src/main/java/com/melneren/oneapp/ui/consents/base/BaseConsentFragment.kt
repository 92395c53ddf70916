/*
 * Base class for consent screens that reads its setup from the host activity's intent extras and
 * decides where to go once consent is done. Consent subject and domain come from parcelable extras
 * and are mapped to domain objects. Flags for subscription origin, deep link and activation type
 * fall back to defaults when the activity, its extras or a key are absent. launchNextScreen uses
 * the origin flag and the activation type to open the subscription screen, open the dashboard or
 * finish the activity.
 */
package com.melneren.oneapp.ui.consents.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent2.toDomainSubject
import app.consent2.toDomain
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.consents.parcel.ConsentDataSubjectParcel
import com.melneren.oneapp.ui.consents.parcel.ConsentDomainParcel
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.extensions.getParcelableExtraOrThrow
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty

/**
 * Subclasses pass their view model configs straight through to the parent fragment.
 */
abstract class BaseConsentFragment<B : ViewDataBinding>(vararg viewModelsData: ViewModelConfig<out UIViewModel>) : UIDataBindingFragment<B>(*viewModelsData) {

    fun launchNextScreen() {
        // Since isInitFromSubscriptions defaults to true, navigation rather than finishing is the
        // default path.
        if (isInitFromSubscriptions()) {
            // When the fragment has no context, nothing is started and the activity is not
            // finished either.
            context?.let {
                startActivity(
                        when (getActivationType()) {
                            // Manage forces a refresh of the subscription screen and forwards the
                            // deep link flag; any other type goes to the dashboard.
                            SubscriptionActivationType.Manage -> Intent(it, SubscriptionV2Activity::class.java).apply {
                                putExtra("FORCE_REFRESH", true)
                                putExtra("KEY_IS_DEEP_LINK", isDeepLink())
                            }
                            else -> navigator.showDashboard(it)
                        }
                )
            }
        } else {
            // Reached only when the extra explicitly says the flow did not start from
            // subscriptions.
            activity?.finish()
        }
    }

    /**
     * Returns null when detached or when the extra cannot be read; the failure is logged against
     * the activity class.
     */
    protected fun getConsentDataSubject(): ConsentDataSubject? = activity?.let { activity ->
        try {
            activity.getParcelableExtraOrThrow<ConsentDataSubjectParcel>("CONSENT_DATA_SUBJECT", String.empty())
        } catch (util: Throwable) {
            logThrowable(activity::class.java, util)
            // The safe call after the try skips the mapping when this null is returned.
            null
        }?.toDomainSubject()
    }

    protected fun getConsentDomain(): ConsentDomain? = activity?.let { activity ->
        try {
            activity.getParcelableExtraOrThrow<ConsentDomainParcel>("CONSENT_DOMAIN", String.empty())
        } catch (util: Throwable) {
            logThrowable(activity::class.java, util)
            null
        }?.toDomain()
    }

    /**
     * Only an explicit false in the extra yields false; a missing activity, bundle or key all give
     * true.
     */
    protected fun isInitFromSubscriptions(): Boolean { return (activity ?: return true).let { activity -> activity.intent?.extras?.let { bundle ->
        if (bundle.containsKey("INIT_FROM_SUBSCRIPTIONS")) {
            bundle.getBoolean("INIT_FROM_SUBSCRIPTIONS")
        } else {
            true
        }
    } } ?: true }

    // The activation type is passed as the ordinal of the enum value.
    protected fun getActivationType(): SubscriptionActivationType { return (activity ?: return SubscriptionActivationType.Manage).let { activity -> activity.intent?.extras?.let { bundle ->
        if (bundle.containsKey("SUBSCRIPTION_ACTIVATION_TYPE")) {
            // An ordinal outside the enum's range finds no match and falls back to Manage, the
            // same as a missing key.
            bundle.getInt("SUBSCRIPTION_ACTIVATION_TYPE")
        } else {
            null
        }
    } } ?.let { ordinal -> SubscriptionActivationType.values().find { it.ordinal == ordinal } } ?: SubscriptionActivationType.Manage }

    // Missing intent extras are logged; a missing VIN yields an empty string.
    protected fun getVin(): String = activity?.let { activity ->
        try {
            // A missing bundle is thrown so the catch logs it, while a bundle without a VIN gives
            // an empty string silently.
            activity.intent?.extras?.let { bundle ->
                bundle.getString("VIN") ?: String.empty()
            } ?: throw Throwable(String.empty())
        } catch (util: Throwable) {
            logThrowable(activity::class.java, util)
            null
        }
    }.orEmpty()

    /**
     * Only an explicit true in the extra yields true.
     */
    protected fun isDeepLink(): Boolean { return (activity ?: return false).let { activity ->
        activity.intent?.extras?.let { bundle ->
            if (bundle.containsKey("KEY_IS_DEEP_LINK")) {
                bundle.getBoolean("KEY_IS_DEEP_LINK")
            } else {
                false
            }
        }
    } ?: false }
}
