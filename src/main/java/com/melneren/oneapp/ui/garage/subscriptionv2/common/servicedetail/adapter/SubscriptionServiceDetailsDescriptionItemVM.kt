/*
 * Serves as the view model for the description card, showing a product's description, its image
 * and, in full mode, a title that names the dependent products. bind copies a Description row into
 * observable fields that the layout reads. The Glide listener clears the loading flag once the
 * image request finishes either way. The title is a string resource filled with the product titles
 * of the dependent codes, and isEnabled records whether such dependencies exist.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.binding3.CardContent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melneren.oneapp.databinding.ItemSubscriptionServiceDetailsDescriptionBinding
import app.resources3.StringResourceIds
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.isNotBlank
import subscription.text.ProductCodeTextProvider
import app.resources.LayoutIds
import app.strings.StringResolver

class SubscriptionServiceDetailsDescriptionItemVM(
    private val stringProvider: StringResolver,
    private val stringFactory: ProductCodeTextProvider,
) : RecyclerUIViewModel<SubscriptionServiceDetailsItem>(), CardContent {

    override val layoutId: Int = LayoutIds.item_subscription_service_details_description

    override val description: ObservableFieldKt<String> = ObservableFieldKt()

    override val image: ObservableFieldKt<String> = ObservableFieldKt()

    override val title: ObservableFieldKt<String> = ObservableFieldKt()

    /**
     * This becomes true only through a full-data bind with at least one dependent product. A bind
     * without full data leaves both this flag and the title as an earlier bind set them.
     */
    override val isEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * Loading starts true and stays so until an item is bound or the image loads or fails.
     */
    override val isLoading: ObservableBoolean = ObservableBoolean(true)

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSubscriptionServiceDetailsDescriptionBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply {
            setViewModel(this@SubscriptionServiceDetailsDescriptionItemVM)
        }

    /**
     * Both callbacks return false, so Glide still hands the bitmap or the failure to its target as
     * usual, and this listener only updates the loading flag.
     */
    override val imageRequest: RequestListener<Bitmap> =
        object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                // A failed load clears the loading flag, as a successful load does.
                this@SubscriptionServiceDetailsDescriptionItemVM.isLoading.set(false)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                this@SubscriptionServiceDetailsDescriptionItemVM.isLoading.set(false)
                return false
            }
        }

    override fun bind(data: SubscriptionServiceDetailsItem) {
        when (data) {
            is SubscriptionServiceDetailsItem.Description -> {
                description.set(data.productDescription)
                // A null URL becomes an empty string, which bindImage treats as blank and so turns
                // loading off at once.
                bindImage(data.productImageUrl.orEmpty())
                if (data.showFullData) {
                    updateDependencies(
                        dependentProducts = data.dependentProducts,
                        isSubscriptionActive = data.isSubscriptionActive,
                    )
                }
            }
            else -> Unit
        }
    }

    private fun bindImage(productImageUrl: String) {
        image.set(productImageUrl)
        // Loading stays on only when there is a URL to fetch. For example, "" or "   " sets it to
        // false immediately, so a blank image never waits for a listener callback.
        isLoading.set(productImageUrl.isNotBlank())
    }

    private fun updateDependencies(dependentProducts: List<String>, isSubscriptionActive: Boolean) {
        // The flag is set first and then read back, so it both drives the layout and gates the
        // title. With an empty list, title is not touched.
        isEnabled.set(dependentProducts.isNotEmpty())

        if (isEnabled.get()) {
            // joinToString uses its default ", " separator, so codes A and B become "title of A,
            // title of B".
            val dependencies =
                dependentProducts.joinToString { it.formatDependency() }

            // An active subscription gets the deactivate dependency label and an inactive one gets
            // the activate label. Either template is filled with the joined dependency titles.
            val formatTemplate =
                if (isSubscriptionActive) StringResourceIds.subscriptions_deactivate_dependency_label
                else StringResourceIds.subscriptions_activate_dependency_label

            val formatText = stringProvider.getFormattedString(formatTemplate, dependencies)
            title.set(formatText)
        }
    }

    /**
     * This turns a product code into its display title through ProductCodeTextProvider.
     */
    private fun String.formatDependency(): CharSequence =
        stringFactory.getTitle(productCode = this)
}
