/*
 * RecyclerView adapter that shows plan rows as a single-choice list with a radio button. A tap
 * first gives the listener a checked copy of the tapped item, then checkPosition replaces every
 * item with a copy checked only at that position and rebinds all rows. Items are replaced through
 * PlanTypeItem.copyAndCheck rather than changed in place.
 */
package com.melneren.oneapp.ui.garage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;

import java.util.ArrayList;

public class ChoosePlanTypeAdapter extends RecyclerView.Adapter<ChoosePlanTypeAdapter.PlanTypeViewHolder> {

    /**
     * The caller's list is stored as given, and checkPosition writes new items into it with set.
     */
    private ArrayList<PlanTypeItem> planTypes;
    private OnPlanTypeSelectedListener listener;
    public ChoosePlanTypeAdapter(@NonNull ArrayList<PlanTypeItem> planTypes) {
        this.planTypes = planTypes;
    }

    @Override
    public int getItemCount() {
        return planTypes.size();
    }

    public PlanTypeItem getPlanType(int position) {
        return planTypes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanTypeViewHolder holder, int position) {
        holder.bind(getPlanType(position));
    }

    @Override
    @NonNull
    public PlanTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_play_type, parent, false);
        return new PlanTypeViewHolder(view);
    }

    /**
     * With two items, tapping position 1 leaves the list as [unchecked, checked], whatever each
     * item's state was before.
     */
    private void checkPosition(int newPosition) {
        for (int i = 0; i < getItemCount(); i++) {
            PlanTypeItem newItem = PlanTypeItem.copyAndCheck(getPlanType(i), i == newPosition);
            this.planTypes.set(i, newItem);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnPlanTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPlanTypeSelectedListener {
        void onPlanTypeSelected(PlanTypeItem item);
    }

    final class PlanTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleText;
        TextView priceText;
        TextView detailText;
        TextView promotionText;
        RadioButton checkButton;

        public PlanTypeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleText = itemView.findViewById(ViewIds.item_plan_type_title_txt);
            priceText = itemView.findViewById(ViewIds.item_plan_type_price_txt);
            detailText = itemView.findViewById(ViewIds.item_plan_type_detail_txt);
            promotionText = itemView.findViewById(ViewIds.item_plan_type_promotion_txt);
            checkButton = itemView.findViewById(ViewIds.item_plan_type_check_btn);
            // The radio button ignores taps so that the row's listener handles the selection; its
            // checked state changes only in bind.
            checkButton.setClickable(false);
        }

        void bind(PlanTypeItem item) {
            titleText.setText(item.getTitle());
            priceText.setText(item.getPriceDescription());
            detailText.setText(item.getDetail());
            // Only null hides the promotion, and INVISIBLE keeps its space; an empty string stays
            // visible but shows nothing.
            promotionText.setVisibility(item.getPromotion() == null ? View.INVISIBLE : View.VISIBLE);
            promotionText.setText(item.getPromotion());
            checkButton.setChecked(item.isChecked());
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, such as during
            // removal, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                // The listener runs before the local check update; in ChoosePlanTypeActivity it
                // finishes the screen, and checkPosition still runs afterward.
                listener.onPlanTypeSelected(PlanTypeItem.copyAndCheck(getPlanType(position), true));
            }
            checkPosition(position);
        }
    }
}
