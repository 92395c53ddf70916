/*
 * Shows vehicle capability items in a RecyclerView, one text row each. setItems replaces the list,
 * keeping only items whose translation is non-null and translates to a non-empty string in the
 * provider's fallback locale, then refreshes the whole list. Each row's text is the item's
 * localized name in that same locale.
 */
package com.melneren.oneapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem;

import app.domain.mapping.CapabilityItemLocalizationKt;
import app.domain.mapping.MultiLanguageStringKt;
import app.locale3.LocaleProvider;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class CapabilityAdapter extends RecyclerView.Adapter<CapabilityAdapter.CapabilityViewHolder> {

  /**
   * The adapter owns this list; setItems clears and refills it instead of keeping the caller's
   * list, so later changes to that list do not show.
   */
  private ArrayList<CapabilityItem> items = new ArrayList<>();
  private final LocaleProvider provider;
  public CapabilityAdapter(LocaleProvider provider) {
    this.provider = provider;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull CapabilityViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @NonNull
  @Override
  public CapabilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new CapabilityViewHolder(
            LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutIds.item_vehicle_capability, parent, false));
  }

  public void setItems(List<CapabilityItem> items) {
    this.items.clear();
    // Null or empty input leaves the adapter empty but still sends the change notification.
    if (items != null && !items.isEmpty()) {
      for (CapabilityItem item : items) {
        if (item.getTranslation() != null) {
          // An item whose translation is blank in the fallback locale is dropped; for example,
          // three items with one blank give two rows.
          if (!TextUtils.isEmpty(MultiLanguageStringKt.translate(item.getTranslation(), provider.getFallbackLocale()))) {
            this.items.add(item);
          }
        }
      }
    }
    notifyDataSetChanged();
  }

  final class CapabilityViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public CapabilityViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(ViewIds.item_vehicle_capability_txt);
    }

    void bind(CapabilityItem capabilityItem) {
      textView.setText(CapabilityItemLocalizationKt.localizedName(capabilityItem, provider.getFallbackLocale()));
    }
  }
}
