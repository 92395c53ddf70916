/*
 * Shows a list of advisors as rows with a round photo and a name, and reports the tapped advisor
 * to the listener given at construction. The list is fixed when the adapter is built, and
 * getItemCount and onBindViewHolder both read it by position. Each holder sets its click handler
 * once and looks up the advisor only when the row is tapped.
 */
package com.melneren.oneapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.domainoneapp.Advisor
import com.melneren.oneapp.util.ImageLoadUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds

@StabilityInferred(parameters = 0)
class AdvisorAdapter(
    private val context: Context,
    private val advisorList: List<Advisor>,
    private val clickListener: OnAdvisorClickListener,
) : RecyclerView.Adapter<AdvisorAdapter.ViewHolder>() {

    interface OnAdvisorClickListener {
        fun onAdvisorSelected(advisor: Advisor)
    }

    override fun getItemCount(): Int {
        return advisorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val advisor = advisorList[position]
        val advisorId = advisor.advisorId
        // Whether the photo shows depends on advisorId, not on photoUrl. INVISIBLE keeps the
        // photo's space, so names stay aligned.
        if (!advisorId.isNullOrBlank()) {
            holder.profileImage.visibility = View.VISIBLE
        } else {
            holder.profileImage.visibility = View.INVISIBLE
        }
        holder.dealerName.text = advisor.name
        val photoUrl = advisor.photoUrl
        // When there is a URL, it goes to ImageLoadUtils together with pro_pic2. Without a URL,
        // pro_pic2 is set directly, so a recycled row never keeps an earlier advisor's photo.
        if (!photoUrl.isNullOrBlank()) {
            ImageLoadUtils.loadWithPlaceholder(context, advisor.photoUrl, DrawableIds.pro_pic2, holder.profileImage)
        } else {
            holder.profileImage.setImageResource(DrawableIds.pro_pic2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_advisor, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileImage: CircleImageView = itemView.findViewById(ViewIds.cv_pro_pic)
        val dealerName: TextView = itemView.findViewById(ViewIds.tv_dealer_name)
        private val selectedIcon: RadioButton = itemView.findViewById(ViewIds.iv_selected)

        init {
            // The radio button cannot be clicked, so a tap on it does not toggle it and the row's
            // click listener handles the tap instead.
            selectedIcon.isClickable = false
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, so the reported advisor matches the row's
                // current place even after the holder is reused.
                clickListener.onAdvisorSelected(advisorList[layoutPosition])
            }
        }
    }
}
