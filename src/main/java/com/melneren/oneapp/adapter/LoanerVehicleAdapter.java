/*
 * Lists loaner vehicles as rows showing a stock image and the brand code, and reports a tap on a
 * row's selection icon through LoanerCallback. onCreateViewHolder inflates rows with the stored
 * context, and each click reads the stored list and callback at the moment of the tap.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.List;

public class LoanerVehicleAdapter extends RecyclerView.Adapter<LoanerVehicleAdapter.ViewHolder> {

  private List<VehicleDetail> vehicles;
  private LoanerCallback callback;
  private Context context;

  @Override
  public int getItemCount() {
    return vehicles != null ? vehicles.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    if (vehicles != null && vehicles.get(position) != null) {
      VehicleDetail vehicle = vehicles.get(position);
      // The stock picture reference is parsed as an integer drawable resource id; a non-numeric
      // value throws NumberFormatException.
      holder.vehicleImage.setImageResource(Integer.parseInt(vehicle.getStockPicReference()));
      holder.modelText.setText(vehicle.getBrandCode());
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflates with the adapter's stored context rather than the parent's.
    View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_loaner_vehicle, parent, false);
    return new ViewHolder(view);
  }

  public interface LoanerCallback {
    void onVehicleSelected(VehicleDetail vehicle);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    ImageView vehicleImage;
    TextView modelText;
    ImageView selectedIcon;

    public ViewHolder(View view) {
      super(view);
      vehicleImage = view.findViewById(ViewIds.iv_my_car);
      modelText = view.findViewById(ViewIds.tv_model);
      selectedIcon = view.findViewById(ViewIds.iv_selected);
      selectedIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Looks up the vehicle at the holder's layout position at tap time, so a recycled holder
          // reports the row it currently shows.
          callback.onVehicleSelected(vehicles.get(getLayoutPosition()));
        }
      });
    }
  }
}
