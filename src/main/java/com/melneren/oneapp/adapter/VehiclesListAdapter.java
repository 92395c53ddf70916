/*
 * Lists Vehicle2 entries, each row showing a name built from model year and model description, the
 * VIN, and a vehicle image. The image is loaded through ImageLoadUtils with a crop-transparent
 * transform and a car placeholder. Tapping a row passes that vehicle to the listener.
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

import com.melneren.oneapp.util.ImageLoadUtils;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;

import app.resources3.StringResourceIds;

import java.util.List;

import oneapp.domain.dto.vehicle.Vehicle2;

public class VehiclesListAdapter extends RecyclerView.Adapter<VehiclesListAdapter.ViewHolder>{

    private OnVehicleClickListener listener;

    private Context context;
    private List<Vehicle2> vehicles;

    public interface OnVehicleClickListener {
        void onVehicleSelected(Vehicle2 vehicle);
    }

    public VehiclesListAdapter(Context context, List<Vehicle2> vehicles, OnVehicleClickListener listener) {
        this.context = context;
        this.vehicles = vehicles;
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        // A null list counts as zero rows, matching the null guard in onBindViewHolder.
        return vehicles != null ? vehicles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (vehicles == null) return;
        if (vehicles.get(position) == null) return;

        Vehicle2 item = vehicles.get(position);
        // Any exception during binding is printed and the remaining steps for this row are
        // skipped.
        try {
            // The name comes from a format string resource that takes the model year and model
            // description as its two arguments, resolved through the view's own context.
            holder.modelView.setText(holder.modelView.getContext().getString(StringResourceIds.Common_vehicle_name_format, item.getModelYear(), item.getModelDescription()));
            holder.entuneInfoView.setText(item.getVin());
            // car_placeholder is passed as the placeholder drawable, and the transform is applied
            // to the loaded image before it is set on the row's ImageView.
            ImageLoadUtils.loadTransformed(context, item.getImage(),
                    new ImageLoadUtils.CropTransparentTransform(),
                    DrawableIds.car_placeholder,
                    holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.item_vehicle, parent, false);
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView modelView;
        TextView entuneInfoView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(ViewIds.iv_my_car);
            this.modelView = itemView.findViewById(ViewIds.tv_model);
            this.entuneInfoView = itemView.findViewById(ViewIds.tv_entune_info);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be non-null; the tapped row's current layout position
                    // picks the vehicle.
                    listener.onVehicleSelected(vehicles.get(getLayoutPosition()));
                }
            });
        }
    }
}
