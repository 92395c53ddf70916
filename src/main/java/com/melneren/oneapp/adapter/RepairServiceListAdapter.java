/*
 * Shows repair services as checkable rows whose selection state lives on the ServiceRepair objects
 * themselves. updateRepairs replaces the list and copies selection flags from earlier selections
 * by service id. Tapping a row flips that object's flag and its checkbox, and getSelectedRepairs
 * collects every flagged item. The list is owned by the adapter and handed out live by getRepairs.
 */
package com.melneren.oneapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.ServiceRepair;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Repair Service Adapter
 */
public class RepairServiceListAdapter extends RecyclerView.Adapter<RepairServiceListAdapter.RepairViewHolder> {
  @NonNull
  private final NumberFormat priceFormat;
  /**
   * Never null: it is cleared and refilled in place, never replaced.
   */
  private List<ServiceRepair> repairs = new ArrayList<>();

  public RepairServiceListAdapter(@NonNull NumberFormat priceFormat) {
    this.priceFormat = priceFormat;
  }

  @Override
  public int getItemCount() {
    return repairs.size();
  }

  public List<ServiceRepair> getRepairs() {
    // Returns the live list, so callers see later updates and flag changes.
    return repairs;
  }

  public ServiceRepair getRepair(int position) {
    return repairs.get(position);
  }

  public List<ServiceRepair> getSelectedRepairs() {
    // Scans in list order and builds a new list on each call, empty when nothing is flagged.
    List<ServiceRepair> selelected = new ArrayList<>();
    for (ServiceRepair repair : repairs) {
      if(repair.getSelected()){
        selelected.add(repair);
      }
    }
    return selelected;
  }

  @Override
  public void onBindViewHolder(@NonNull RepairViewHolder holder, int position) {
    holder.bind(getRepair(position));
  }

  @NonNull
  @Override
  public RepairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RepairViewHolder(
            LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutIds.item_repair_service, parent, false));
  }

  public void updateRepairs(List<ServiceRepair> services, ArrayList<ServiceRepair> selectedRepairs){
    repairs.clear();
    if (services != null && !services.isEmpty()) {
      // The list holds the caller's objects, so flag changes made here are visible through the
      // caller's references.
      repairs.addAll(services);
    }
    if (selectedRepairs != null && !selectedRepairs.isEmpty()) {
      // For each earlier selection, every service with an equal id takes its flag, so a deselected
      // entry can also clear a flag. Ids absent from services are ignored.
      for (ServiceRepair repair: selectedRepairs) {
        for (ServiceRepair service: repairs) {
          if(repair.getServiceId().equals(service.getServiceId())){
            service.setSelected(repair.getSelected());
          }
        }
      }
    }
    notifyDataSetChanged();
  }

  final class RepairViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView titleText;
    TextView priceText;
    TextView descriptionText;
    AppCompatCheckBox checkBox;

    RepairViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
      titleText = itemView.findViewById(ViewIds.item_repair_service_title_txt);
      priceText = itemView.findViewById(ViewIds.item_repair_service_price_txt);
      descriptionText = itemView.findViewById(ViewIds.item_repair_service_content_txt);
      checkBox = itemView.findViewById(ViewIds.item_repair_service_checkbox);
      // The checkbox ignores taps itself; the whole row handles them in onClick.
      checkBox.setClickable(false);
    }

    void bind(ServiceRepair repair) {
      titleText.setText(repair.getName());
      String price = repair.getPrice();
      // A missing price shows zero formatted with the supplied NumberFormat.
      priceText.setText(price == null ? priceFormat.format(0) : price);
      descriptionText.setText(repair.getDescription());
      checkBox.setChecked(repair.getSelected());
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // Ignores clicks that arrive while the row has no adapter position, for example during
      // removal.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      ServiceRepair repair = getRepair(position);
      repair.setSelected(!repair.getSelected());
      // Only this row's checkbox is updated; no adapter notification is sent.
      checkBox.setChecked(repair.getSelected());
    }
  }
}
