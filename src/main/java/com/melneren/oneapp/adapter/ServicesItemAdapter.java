/*
 * Shows one row per service, with the product name as the title and the trial text below it, taken
 * from a list of Services.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.Services;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import java.util.List;

public class ServicesItemAdapter extends RecyclerView.Adapter<ServicesItemAdapter.ViewHolder> {

    public interface ServiceClickListener {
    }

    private Context context;
    /**
     * While null, getItemCount reports zero rows and binding returns early.
     */
    private List<Services> services;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView trial;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(ViewIds.tv_svc_txt);
            trial = itemView.findViewById(ViewIds.tv_svc_subtxt);
            // Each row's click reads the service at its current layout position before reaching
            // the throw.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    services.get(getLayoutPosition()).getProductName();
                    // No click listener is ever available, so a click always fails here.
                    throw null;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return services != null ? services.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesItemAdapter.ViewHolder holder, int position) {

        // A null entry returns early, so the recycled row keeps the text from its previous bind.
        if (services == null || services.get(position) == null) {
            return;
        }

        Services service = services.get(position);
        holder.name.setText(service.getProductName());
        holder.trial.setText(service.getTrial());
    }


    @NonNull
    @Override
    public ServicesItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, which RecyclerView requires since it
        // adds them itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_service_row, parent, false);
        return new ServicesItemAdapter.ViewHolder(view);
    }
}
