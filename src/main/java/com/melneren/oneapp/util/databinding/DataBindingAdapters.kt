package com.melneren.oneapp.util.databinding

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import list.selection.DataConsumer
import list.selection.SelectableDataConsumer
import app.resources.DrawableIds
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.util.ImageLoadUtils
import com.melneren.oneapp.util.RegexInputFilter
import com.melneren.oneapp.util.ViewPagerSideItems
import oneapp.domain.dto.garage.OrdersList

@Deprecated("Remove in the future")
@Suppress("TooManyFunctions")
object DataBindingAdapters {

    /**
     * Custom binding adapter for [ImageView]s, for which the source is a URL.
     *
     * @param imageView [ImageView] to whom the setter is bound to.
     * @param url URL from which the data is fetched.
     * @param placeHolder default placeholder to use in case the requested data isn't available.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder"], requireAll = false)
    fun bindImageUrl(
        imageView: ImageView,
        url: String?,
        placeHolder: Drawable?
    ) {
        // A null URL loads nothing, so the view keeps its current image and the placeholder is not
        // applied.
        url?.let {
            ImageLoadUtils.loadTransformedWithDrawable(
                imageView.context,
                it,
                ImageLoadUtils.CropTransparentTransform(),
                placeHolder,
                imageView
            )
        }
    }

    @JvmStatic
    @BindingAdapter("onPageChanged")
    fun bindOnPageChanged(viewPager: ViewPager2, listener: (viewvpager: ViewPager2, itemPosition: Int) -> Unit) {
        // Only page selection is forwarded, with the pager passed back alongside the new position.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listener.invoke(viewPager, position)
            }
        })
    }

    @JvmStatic
    @BindingAdapter("adapter")
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        view.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("expirationMonth", "expirationYear")
    fun bindExpirationDate(textView: TextView, month: Int, year: Int) {
        // Only the month is zero-padded: month 3 and year 27 give "03/27".
        textView.text = String.format("%02d/%d", month, year)
    }

    @JvmStatic
    @BindingAdapter("offScreenPageLimit")
    fun bindOffscreenPageLimit(viewPager: ViewPager2, limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    /**
     * Updates the data within the adapter, if it is a [BindableRecyclerViewAdapter].
     *
     * @param recyclerView [RecyclerView] whose adapter should be updated.
     * @param data data to update the adapter with.
     * @param initialSelection initial selection to set to the adapter.
     */
    @JvmStatic
    @BindingAdapter(value = ["adapterData", "adapterInitialSelection"], requireAll = false)
    fun <T> setRecyclerViewAdapterData(recyclerView: RecyclerView, data: List<T>?, initialSelection: Collection<T>?) {
        (recyclerView.adapter as? SelectableDataConsumer<T>)?.let {
            // The data is passed before the selection, and nulls are forwarded as they are.
            // Adapters of any other type are left untouched.
            it.accept(data)
            it.updateSelection(initialSelection)
        }
    }

    /**
     * Adds and overwrites the [RegexInputFilter] for the given [TextView].
     *
     * @param textView [TextView] to set the filter to.
     * @param regex regular expression, used when filtering input.
     */
    @JvmStatic
    @BindingAdapter("regex")
    fun bindRegexFilter(textView: TextView, regex: String) {
        // Any earlier RegexInputFilter is removed, so only the latest regex applies. Other filters
        // stay in their order, and the new one is added last.
        val filters = textView.filters.toMutableList()
        fun use(filter: InputFilter) = filter is RegexInputFilter
        filters.removeIf { use(it) }
        filters.add(RegexInputFilter(regex))
        textView.filters = filters.toTypedArray()
    }

    @JvmStatic
    @BindingAdapter("resourceId")
    fun bindResourceId(imageView: ImageView, resourceId: Int) {
        imageView.setImageResource(resourceId)
    }

    /**
     * Custom binding adapter for [ImageView]s, which shows the image of the given vehicle.
     *
     * @param imageView [ImageView] to whom the setter is bound to.
     * @param vehicle model from which the URL is taken.
     */
    @JvmStatic
    @BindingAdapter("vehicle")
    fun bindVehicleImage(imageView: ImageView, vehicle: VehicleInfo?) {
        // A null vehicle or image still goes to the loader as a null URL, with image_not_found as
        // the placeholder.
        ImageLoadUtils.loadWithPlaceholder(imageView.context, vehicle?.image, DrawableIds.image_not_found, imageView)
    }

    /**
     * Custom binding adapter for [ImageView]s, which shows the image of the given ordered vehicle.
     *
     * @param imageView [ImageView] to whom the setter is bound to.
     * @param vehicle model from which the URL is taken.
     */
    @JvmStatic
    @BindingAdapter("votvehicle")
    fun bindVotVehicleImage(imageView: ImageView, vehicle: OrdersList.VOTVehicle?) {
        // A null vehicle, order details or URL reaches the loader as null, with image_not_found as
        // the placeholder.
        ImageLoadUtils.loadWithPlaceholder(imageView.context, vehicle?.orderDetails?.imageUrl, DrawableIds.image_not_found, imageView)
    }

    /**
     * Updates the [ViewPager2]'s data, if it's adapter is of type [BindableAdapter] and notifies that the data has changed.
     *
     * @param viewPager [ViewPager2] whose adapter should be updated.
     * @param data data model to bind.
     */
    @JvmStatic
    @BindingAdapter("adapterData")
    @SuppressLint("NotifyDataSetChanged")
    fun <T> setViewPagerAdapterData(viewPager: ViewPager2, data: List<T>?) {
        // The binding passes null until its live data holds a list: nothing to show yet.
        (viewPager.adapter as? DataConsumer<T>)?.let {
            it.accept(data ?: return)
            // The adapter is not told which items changed, so the whole pager rebinds.
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Binds offset and marginPair parameters for [com.melneren.oneapp.util.ViewPagerSideItems] to the data.
     *
     * @param v [ViewPager2] to bind to.
     * @param pageMarginDp to set on pages inside [ViewPager2].
     * @param pageOffsetDp to set between current and adjacent pages.
     */
    @JvmStatic
    @BindingAdapter(value = ["sideItemMargin", "sideItemOffset"], requireAll = false)
    fun bindSideItems(v: ViewPager2, pageMarginDp: Float, pageOffsetDp: Float) {
        // with brings the extension functions of ViewPagerSideItems into scope. Because requireAll
        // is false, a missing attribute arrives as 0f, meaning no margin or no offset.
        with(ViewPagerSideItems) {
            v.setShowSideItems(pageMarginDp.dpToPx(), pageOffsetDp.dpToPx())
        }
    }
}
