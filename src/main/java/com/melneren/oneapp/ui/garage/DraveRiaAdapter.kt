/*
 * Renders DraveRiaItem entries as grid cells, each showing an HTML-formatted title and one image.
 * setItems replaces the whole list with a copy and redraws every cell. Each cell is clickable and
 * reports its adapter position to the single registered ItemClickListener. For the image, the
 * first non-null URL wins, in the order inactive, active, actual, rollover.
 */
package com.melneren.oneapp.ui.garage

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import com.melneren.oneapp.util.ImageLoadUtils
import app.resources.LayoutIds
import app.resources.ViewIds

class DraveRiaAdapter : RecyclerView.Adapter<DraveRiaAdapter.WarningAdapterViewHolder>() {

    /**
     * Set only by setItems, which must run before the RecyclerView calls getItemCount, because
     * reading an unset lateinit throws.
     */
    private lateinit var mList: ArrayList<DraveRiaItem>
    /**
     * Null until setClickListener is called; taps before that do nothing.
     */
    private var clickListener: ItemClickListener? = null

    /**
     * Inner so that onClick can reach the adapter's clickListener.
     */
    inner class WarningAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val warningText: TextView = itemView.findViewById(ViewIds.warningTxt)
        private val warningImage: ImageView = itemView.findViewById(ViewIds.warningImageView)

        /**
         * The whole cell is the click target.
         */
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: DraveRiaItem) {
            if (item.dashboardLightTitle != null)
                warningText.text =
                    Html.fromHtml(item.dashboardLightTitle, 8192)
            // With inActiveImageURL null, activeImageURL "a" and actualImageURL "b", only "a" is
            // loaded.
            if (item.inActiveImageURL != null) {
                ImageLoadUtils.loadImage(
                    warningImage.context,
                    item.inActiveImageURL,
                    warningImage
                )
            } else if (item.activeImageURL != null) {
                ImageLoadUtils.loadImage(
                    warningImage.context,
                    item.activeImageURL,
                    warningImage
                )
            } else if (item.actualImageURL != null) {
                ImageLoadUtils.loadImage(
                    warningImage.context,
                    item.actualImageURL,
                    warningImage
                )
            } else if (item.rollOverImageURL != null) {
                ImageLoadUtils.loadImage(
                    warningImage.context,
                    item.rollOverImageURL,
                    warningImage
                )
            }
        }

        override fun onClick(v: View) {
            // The position is read at click time, so it reflects the holder's current place in the
            // adapter.
            clickListener?.onItemClick(adapterPosition)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: WarningAdapterViewHolder, pos: Int) {
        val item = mList[pos]
        return holder.bind(item)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningAdapterViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(LayoutIds.warning_items_layout, parent, false)
        return WarningAdapterViewHolder(v)
    }

    fun setClickListener(warningItemsClickListener: ItemClickListener) {
        clickListener = warningItemsClickListener
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect the grid. A null
     * list gives zero cells.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(warningList: ArrayList<DraveRiaItem>?) {
        mList = ArrayList(warningList ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * DraveRiaActivity implements this to open the detail sheet for the tapped position.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
