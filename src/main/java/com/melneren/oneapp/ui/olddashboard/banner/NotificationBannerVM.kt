/*
 * Controls a notification banner. initFromFragment subscribes to the notification-banners feature.
 * Each update it delivers either loads products for the given codes, showing only the first one,
 * or clears the banner when the feature is off. bindBanner is the only writer of currentBanner and
 * the observable fields, so passing null both hides the banner and empties its texts.
 * onActionClick hides the banner at once, then runs the snooze call and clears the banner whether
 * it succeeds or fails. Show and click analytics are logged only for EremkeyProduct banners.
 */
package com.melneren.oneapp.ui.olddashboard.banner

import analytics.AnalyticsEventData
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.banner3.NotificationBanner
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import product.NotificationUseCase
import product.ProductFlagsUseCase
import product.ProductListResult
import product.ProductsUseCase
import app.resources3.StringResourceIds
import app.strings.ResourceFormatter
import app.strings.StringResolver
import app.util4.AnalyticsTracker
import analytics3.RegionalSettings
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.PromotionalBannerAnalyticsScreenType
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.banners.RedirectionType
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import subscription.SubscriptionProduct

class NotificationBannerVM(
    private val getNotificationBannerUC: ProductsUseCase,
    private val snoozeNotificationBannerUC: NotificationUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val analyticsProvider: RegionalSettings,
    private val dynamicStringKeyProvider: ResourceFormatter,
) : UIViewModel(), NotificationBannerView {

    /**
     * Null means no banner is bound; it is only assigned through bindBanner.
     */
    private var currentBanner: NotificationBanner? = null
    /**
     * Stored by initFromFragment and read later by onActionClick; it stays empty until
     * initFromFragment runs.
     */
    private var asiCode: String = String.empty()

    override val message = ObservableFieldKt<String>()
    override val title = ObservableFieldKt<String>()
    override val icon = ObservableFieldKt<String>()
    /**
     * Starts false, so nothing shows until a banner is bound.
     */
    override val visible = ObservableFieldKt<Boolean>(false)
    val navigationEvents = SingleLiveEvent<NotificationBannerView.BannerEvent>()

    /**
     * A null product yields an empty string. Otherwise the product value is lowercased, for
     * example "ABC" becomes "abc", placed into the description key template, and the resulting key
     * is resolved to text.
     */
    private fun getProductDescription(productCode: SubscriptionProduct?): String {
        val code = productCode?.value?.lowercase() ?: return String.empty()
        return stringProvider.formatStringKey(
            dynamicStringKeyProvider.formatResource(
                StringResourceIds.subscription_banner_product_code_description, listOf(code)
            )
        )
    }

    /**
     * Same steps as getProductDescription, but using the title key template.
     */
    private fun getProductTitle(productCode: SubscriptionProduct?): String {
        val code = productCode?.value?.lowercase() ?: return String.empty()
        return stringProvider.formatStringKey(
            dynamicStringKeyProvider.formatResource(
                StringResourceIds.subscription_banner_product_code_title, listOf(code)
            )
        )
    }

    /**
     * A null banner or any other product logs nothing.
     */
    private fun trackSeeMarketingClick() {
        when (currentBanner?.productCode) {
            SubscriptionProduct.EremkeyProduct -> analyticsProvider.logEvent(
                AnalyticsEventData(
                    eventName = AnalyticsEvent.ClickCTA.eventName,
                    assetType = PromotionalBannerAnalyticsScreenType.DkPromotionalBanner.assetType,
                    actionType = PromotionalBannerAnalyticsScreenType.ActionType.SeeMarketingPage.type,
                )
            )
            else -> AnalyticsTracker.doNothing()
        }
    }

    /**
     * Reads currentBanner after bindBanner has set it, so an empty load logs nothing.
     */
    private fun trackBannerShown() {
        when (currentBanner?.productCode) {
            SubscriptionProduct.EremkeyProduct -> analyticsProvider.logEvent(
                AnalyticsEventData(
                    eventName = AnalyticsEvent.ShowBanner.eventName,
                    assetType = PromotionalBannerAnalyticsScreenType.DkPromotionalBanner.assetType,
                    actionType = PromotionalBannerAnalyticsScreenType.ActionType.Show.type,
                )
            )
            else -> AnalyticsTracker.doNothing()
        }
    }

    private fun onBannersLoaded(banners: ProductListResult) {
        // Only the first product is shown; an empty list binds null and hides the banner.
        bindBanner(banners.products.firstOrNull())
        trackBannerShown()
    }

    class BannersErrorHandler(serviceErrorCallbacks: ServiceErrorCallbacks) :
        ServiceErrorHandler<ProductListResult>(serviceErrorCallbacks) {
        /**
         * Errors are only logged; whatever banner was bound before stays as it was.
         */
        override fun onError(errors: List<Resource.Error<*>>, state: ProductListResult?) {
            errors.logErrors(BannersErrorHandler::class.java)
        }
    }

    /**
     * The result's contents are ignored; any successful snooze clears the banner.
     */
    private fun onActionResult(it: ProductFlagsUseCase) {
        bindBanner(null)
    }

    private fun bindBanner(banner: NotificationBanner?) {
        currentBanner = banner
        message.set(getProductDescription(banner?.productCode))
        title.set(getProductTitle(banner?.productCode))
        icon.set(banner?.iconUrl)
        visible.set(banner != null)
    }

    private fun onFeaturesLoaded(productCodes: List<String>, asiCode: String, features: AppFeatureUseCase) {
        // A null feature list is treated as empty before the flag is checked.
        val isEnabled = features.appFeatures.orEmpty().isFeatureEnabled(FeatureKey.NOTIFICATION_BANNERS)
        if (isEnabled) {
            loadBanners(productCodes, asiCode)
        } else {
            bindBanner(null)
        }
    }

    fun onActionClick() {
        // Without a bound banner there is nothing to snooze.
        if (currentBanner == null) return
        // The banner is hidden before the request, but currentBanner stays set so the request can
        // read its id and vin.
        visible.set(false)
        launchSubscribeState(
            function = {
                snoozeNotificationBannerUC.fetchNotification(currentBanner!!.id, currentBanner!!.vin, asiCode)
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<ProductFlagsUseCase>(serviceCallback) {
                // A failed snooze also clears the banner, so it stays hidden either way.
                override fun onError(errors: List<Resource.Error<*>>, state: ProductFlagsUseCase?) {
                    errors.logErrors(this::class.java)
                    bindBanner(null)
                }
            },
            onStateUpdate = ::onActionResult,
        )
    }

    fun onBannerClicked() {
        val banner = currentBanner ?: return
        // Unknown redirection emits no event, yet the click is still tracked below.
        when (banner.redirectionType) {
            RedirectionType.Internal -> navigationEvents.value =
                NotificationBannerView.BannerEvent.NavigateToService(banner.vin, banner.productCode)
            RedirectionType.Unknown -> AnalyticsTracker.doNothing()
        }
        trackSeeMarketingClick()
    }

    /**
     * Load errors go to BannersErrorHandler, which only logs them.
     */
    private fun loadBanners(productCodes: List<String>, asiCode: String) {
        launchSubscribeState(
            function = { getNotificationBannerUC.fetchProducts(productCodes, asiCode) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = NotificationBannerVM.BannersErrorHandler(serviceCallback),
            onStateUpdate = ::onBannersLoaded,
        )
    }

    fun initFromFragment(productCodes: List<String>, asiCode: String) {
        // Stored before subscribing, so a later onActionClick sends the same code that was used to
        // load banners.
        this.asiCode = asiCode
        launchSubscribeState(
            function = { observeAppFeaturesUC.observeFeatures(FeatureKey.NOTIFICATION_BANNERS) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<AppFeatureUseCase>(serviceCallback) {
                // A failure in the feature stream hides the banner rather than leaving stale
                // content.
                override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
                    errors.logErrors(this::class.java)
                    bindBanner(null)
                }
            },
            onStateUpdate = { onFeaturesLoaded(productCodes, asiCode, it) },
        )
    }
}
