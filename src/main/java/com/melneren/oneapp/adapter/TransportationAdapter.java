/*
 * Lists Transport options; each row shows the transport's description and a radio button
 * reflecting its selected flag. A tap passes the transport at that row's position to the listener.
 * The adapter does not change any selection flags itself, so the caller must update them and
 * refresh the list for the radio buttons to change.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.Transport;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import java.util.List;

import app.util.TextFormatter;

public class TransportationAdapter extends RecyclerView.Adapter<TransportationAdapter.ViewHolder> {

    private Context context;
    private List<Transport> transports;
    private OnTransportSelectedListener listener;

    public interface OnTransportSelectedListener {
        void onTransportSelected(Transport transport);
    }

    public TransportationAdapter(Context context, List<Transport> transports, OnTransportSelectedListener listener) {
        this.context = context;
        this.transports = transports;
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        // A null list counts as zero rows, which matches the guard in onBindViewHolder.
        return transports != null ? transports.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (transports == null) return;
        if (transports.get(position) == null) return;
        if (position == 0) {
            holder.selectedView.setChecked(true);
        }

        Transport item = transports.get(position);

        holder.nameView.setText(item.getDescription());
        // A blank description is shown as empty text rather than as whatever TextFormatter treats
        // as blank.
        holder.descriptionView.setText(TextFormatter.isNotBlank(item.getDescription()) ? item.getDescription() : "");
        // The checked state is reapplied on every bind, because a recycled row keeps the check
        // from the item it showed before.
        holder.selectedView.setChecked(item.getSelected());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.item_transport, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView descriptionView;
        RadioButton selectedView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(ViewIds.tv_name);
            this.descriptionView = itemView.findViewById(ViewIds.tv_description);
            // The radio button is found under the iv_selected id.
            this.selectedView = itemView.findViewById(ViewIds.iv_selected);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The listener must be non-null, and the row's current layout position picks the
            // transport.
            listener.onTransportSelected(transports.get(getLayoutPosition()));
        }
    }
}
