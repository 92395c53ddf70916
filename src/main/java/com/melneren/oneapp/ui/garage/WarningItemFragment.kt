/*
 * Shows one warning-light item in a bottom sheet, read from the "warningItemKey" argument. It
 * loads at most one image, chosen by a fixed URL priority, renders the title and description as
 * HTML, and lets the close button dismiss the sheet. The view lookups are getters that search the
 * current view each time, so they return null before onCreateView has produced a view.
 */
package com.melneren.oneapp.ui.garage

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import com.melneren.oneapp.util.ImageLoadUtils
import app.resources.LayoutIds
import app.resources.ViewIds

/**
 * show details for the warning lights item.
 */
class WarningItemFragment : BottomSheetDialogFragment() {

    /**
     * Re-runs findViewById on every access; the safe call yields null while the fragment has no
     * view.
     */
    private val closeButton: View?
        get() = view?.findViewById(ViewIds.iv_close)

    private val warningImageView: ImageView?
        get() = view?.findViewById(ViewIds.iv_warning_image)

    private val warningDescriptionView: TextView?
        get() = view?.findViewById(ViewIds.tv_warning_description)

    private val warningTitleView: TextView?
        get() = view?.findViewById(ViewIds.tv_warning_title)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        LayoutIds.frament_warning_details,
        container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or the key is absent; then no image is loaded and both
        // texts keep their layout defaults.
        val parcelable = arguments?.getParcelable<DraveRiaItem>("warningItemKey")
        // The first non-null URL wins, in the order inactive, active, actual, rollover. If
        // inactive is null and active is set, the active image loads. If all four are null,
        // nothing loads.
        when {
            parcelable?.inActiveImageURL != null -> ImageLoadUtils.loadImage(
                activity,
                parcelable.inActiveImageURL,
                warningImageView
            )
            parcelable?.activeImageURL != null -> ImageLoadUtils.loadImage(
                activity,
                parcelable.activeImageURL,
                warningImageView
            )
            parcelable?.actualImageURL != null -> ImageLoadUtils.loadImage(
                activity,
                parcelable.actualImageURL,
                warningImageView
            )
            parcelable?.rollOverImageURL != null -> ImageLoadUtils.loadImage(
                activity,
                parcelable.rollOverImageURL,
                warningImageView
            )
        }
        parcelable?.let {
            // A null title or description becomes an empty string before HTML parsing, so the text
            // view is cleared rather than failing.
            warningTitleView?.text = Html.fromHtml(it.dashboardLightTitle.orEmpty(), 8192)
            warningDescriptionView?.text = Html.fromHtml(it.dashboardLightDescription.orEmpty(), 8192)
        }
        // Closing dismisses the whole bottom sheet.
        closeButton?.setOnClickListener { dismiss() }
    }
}
