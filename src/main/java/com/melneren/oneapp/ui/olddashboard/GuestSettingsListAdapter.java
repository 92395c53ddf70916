/*
 * Shows guest settings profiles as cards in a RecyclerView, each with a title and an enable
 * checkbox. Callers replace the whole list through setItems and mark one profile as busy through
 * setProgress. setProgress changes the stored model and rebinds only that row, and bind then swaps
 * the checkbox for an "In progress" label. Title taps and checkbox toggles go to the single
 * Listener, if one is set, with the model shown in that row. Card margins are worked out again on
 * every bind from the row's position, so the first and last rows get the outer padding.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.remote.GuestSettingsModel;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GuestSettingsListAdapter extends RecyclerView.Adapter<GuestSettingsListAdapter.ItemViewHolder> {
    /**
     * The adapter keeps its own list: setItems copies the elements in, so later changes to the
     * caller's list do not reach the adapter until setItems is called again.
     */
    private final ArrayList<GuestSettingsModel> items = new ArrayList<>();
    private Listener listener;

    public interface Listener {
        void onItemClicked(@NonNull GuestSettingsModel obj);
        void onEnableChanged(@NonNull GuestSettingsModel obj, boolean enable);
    }

    @UiThread
    void setItems(@NonNull final List<GuestSettingsModel> items){
        this.items.clear();
        this.items.addAll(items);
        // A full refresh rebinds every row, so the margins for the new first and last items are
        // recomputed as well.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public GuestSettingsModel getItem(final int i){
        return items.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position){
        holder.bind(items.get(position), position);
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(LayoutIds.item_guest_settings, parent, false));
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @UiThread
    void setProgress(@NonNull final String profileId, boolean isProgress) {
        // The profile id is matched case-insensitively and only the first match is changed. If
        // nothing matches, no model changes and position ends equal to items.size().
        int position = 0;
        for(GuestSettingsModel item : items){
            if(profileId.equalsIgnoreCase(item.settingsProfile.getProfileId())) {
                item.isProgress = isProgress;
                break;
            }
            position++;
        }
        notifyItemChanged(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleText;
        private final TextView switchText;
        private final CheckBox switchBox;
        private final CardView cardView;
        /**
         * The bottom margin from the inflated layout is captured once, so a recycled row that is
         * no longer last can be set back to it after bind has overridden it.
         */
        private final int defaultBottomMargin;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.item_guest_settings_title_txt);
            switchText = itemView.findViewById(ViewIds.item_guest_settings_switch_txt);
            switchBox = itemView.findViewById(ViewIds.item_guest_settings_switch);
            cardView = itemView.findViewById(ViewIds.item_guest_settings_card);
            defaultBottomMargin = ((FrameLayout.LayoutParams) cardView.getLayoutParams()).bottomMargin;
            // Only the title view triggers onItemClicked; this holder handles no other taps on the
            // card.
            titleText.setOnClickListener(this);
        }

        private void onSwitchChanged(GuestSettingsModel item, CompoundButton buttonView, boolean isChecked) {
            if(listener != null) listener.onEnableChanged(item, isChecked);
        }

        void bind(final GuestSettingsModel item, int position) {
            switchText.setText(item.isProgress? "In progress" : "");
            switchText.setVisibility(item.isProgress? View.VISIBLE : View.INVISIBLE);
            titleText.setText(item.name);

            switchBox.setVisibility(item.isProgress? View.INVISIBLE : View.VISIBLE);
            // The listener is detached before setChecked, so restoring a recycled row's state does
            // not report a change through onEnableChanged.
            switchBox.setOnCheckedChangeListener(null);
            switchBox.setChecked(item.enable);
            // The lambda captures this bind's item, so a recycled holder always reports against
            // the item it currently shows.
            switchBox.setOnCheckedChangeListener((c, b) -> onSwitchChanged(item, c, b));

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            Resources res = cardView.getResources();
            // With three items, row 0 gets standard_tv_padding on top and defaultBottomMargin
            // below, and row 1 gets lineSpace_big on top and the default below. Row 2 gets
            // lineSpace_big on top and standard_tv_padding below. A single item gets
            // standard_tv_padding on both sides.
            if(position == 0) {
                layoutParams.topMargin = res.getDimensionPixelSize(DimenIds.standard_tv_padding);
            } else {
                layoutParams.topMargin = res.getDimensionPixelSize(DimenIds.lineSpace_big);
            }
            if(position == getItemCount() - 1) {
                layoutParams.bottomMargin = res.getDimensionPixelSize(DimenIds.standard_tv_padding);
            } else {
                layoutParams.bottomMargin = defaultBottomMargin;
            }
            cardView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the data and returns NO_POSITION
            // while an update is pending; in that case the click is dropped.
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION)
                listener.onItemClicked(getItem(position));
        }
    }
}
