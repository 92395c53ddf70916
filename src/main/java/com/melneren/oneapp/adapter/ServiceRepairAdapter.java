/*
 * Shows repair items as rows with a checkbox, name, price and description, keeping selection in
 * each ServiceRepair's flag. A row tap toggles both the checkbox and the flag, then passes the
 * item to the listener. getSelectedRepairs gathers flagged items from the list given at
 * construction, which the adapter uses directly rather than copying.
 */
package com.melneren.oneapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.ServiceRepair;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ServiceRepairAdapter extends RecyclerView.Adapter<ServiceRepairAdapter.ViewHolder> {

  private OnRepairSelectedListener listener;
  private List<ServiceRepair> repairs;
  private final NumberFormat priceFormat;

  public ServiceRepairAdapter(List<ServiceRepair> repairs, OnRepairSelectedListener listener, NumberFormat priceFormat) {
    this.repairs = repairs;
    this.listener = listener;
    this.priceFormat = priceFormat;
  }

  @Override
  public int getItemCount() {
    return repairs != null ? repairs.size() : 0;
  }

  @NonNull
  public ArrayList<ServiceRepair> getSelectedRepairs() {
    ArrayList<ServiceRepair> selelected = new ArrayList<>();
    // Iterates the constructor's list, so it sees flags set by taps as well as any the caller
    // changed.
    for (ServiceRepair repair : repairs) {
      if (repair.getSelected()) {
        selelected.add(repair);
      }
    }
    return selelected;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // A null item is skipped, leaving the recycled row's previous contents.
    if (repairs == null || repairs.get(position) == null) {
      return;
    }
    ServiceRepair repair = repairs.get(position);
    holder.checkBox.setChecked(repair.getSelected());
    holder.titleText.setText(repair.getName());
    String price = repair.getPrice();
    // A missing price shows zero in the supplied format.
    holder.priceText.setText(price == null ? priceFormat.format(0) : price);
    holder.descriptionText.setText(repair.getDescription());
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_repair, parent, false);
    return new ViewHolder(view);
  }

  public interface OnRepairSelectedListener {
    void onRepairSelected(ServiceRepair repair);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    TextView titleText;
    TextView priceText;
    TextView descriptionText;

    public ViewHolder(View view) {
      super(view);
      checkBox = view.findViewById(ViewIds.chk_one);
      // Taps go to the row listener below, not to the checkbox.
      checkBox.setClickable(false);
      titleText = view.findViewById(ViewIds.tv_rep_title);
      priceText = view.findViewById(ViewIds.tv_rep_price);
      descriptionText = view.findViewById(ViewIds.tv_rep_desc);
      view.setOnClickListener(x -> toggleSelection(x));
    }

    private void toggleSelection(View view) {
      // The checkbox and the flag are each flipped from their own current value. onBindViewHolder
      // sets them equal, which keeps them in step.
      checkBox.setChecked(!checkBox.isChecked());
      // Uses the layout position at tap time to find the item.
      ServiceRepair serviceRepair = repairs.get(getLayoutPosition());
      serviceRepair.setSelected(!serviceRepair.getSelected());
      // The listener receives the item after its flag has already changed.
      listener.onRepairSelected(serviceRepair);
    }
  }
}
