/*
 * Shows a list of subscription services in a RecyclerView, one row per SubscriptionService with
 * its product name, price description and a yearly or monthly label, and sums prices and tax over
 * the same list. The adapter works directly on the list given to its constructor, so add, remove
 * and update change that caller's list and then post the matching notify call. An observer
 * registered on the adapter turns those notifications into onDataChanged callbacks so the host
 * screen can recompute totals, and row taps reach the host as positions through onItemClick.
 */
package com.melneren.oneapp.ui.garage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;
import com.melneren.oneapp.domainoneapp.garage.SubscriptionService;

import java.util.ArrayList;

public class SelectServicesAdapter extends RecyclerView.Adapter<SelectServicesAdapter.ServiceViewHolder> {

    public interface SelectServicesListener {

        void onItemClick(int position);

        void onDataChanged();

    }

    private ArrayList<SubscriptionService> services;

    private SelectServicesListener listener;

    public SelectServicesAdapter(@NonNull ArrayList<SubscriptionService> availableServices) {
        services = availableServices;

        // Because the observer is registered on the adapter itself, each notify call below reaches
        // the listener: notifyDataSetChanged from addService arrives as onChanged,
        // notifyItemChanged from updateService as onItemRangeChanged, and notifyItemRemoved from
        // removeService as onItemRangeRemoved.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The listener is null until setListener is called, and any notification before
                // that goes to no one.
                if (listener != null) {
                    listener.onDataChanged();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                if (listener != null) {
                    listener.onDataChanged();
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                if (listener != null) {
                    listener.onDataChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public void addService(SubscriptionService addService) {
        services.add(addService);
        // The full data-set notification lands in the observer's onChanged, so additions also
        // reach the listener.
        notifyDataSetChanged();
    }

    public SubscriptionService getService(int location) {
        return services.get(location);
    }

    /**
     * Adds each plan price into an int, and an empty list gives 0; for prices 10 and 25 the result
     * is 35.
     */
    public int getSubtotal() {
        int sub = 0;
        for (SubscriptionService service : services) {
            sub += service.getPlanTypeItem().getPrice();
        }
        return sub;
    }

    /**
     * Each service adds its price times its plan's tax rate: prices 10 and 25 at rate 0.1 give 1.0
     * + 2.5 = 3.5, and an empty list gives 0.0.
     */
    public double getTaxTotal() {
        double tax = 0.0;
        for (SubscriptionService service : services) {
            tax += service.getPlanTypeItem().getPrice() * service.getPlanTypeItem().getTaxRate();
        }
        return tax;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        SubscriptionService item = getService(position);

        holder.bind(item);
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_subscription_service, parent, false);
        return new ServiceViewHolder(view);
    }

    public void removeService(int location) {
        // ArrayList.remove shifts every later entry down by one, and notifyItemRemoved tells the
        // RecyclerView the same thing; an index outside the list throws IndexOutOfBoundsException.
        services.remove(location);
        notifyItemRemoved(location);
    }

    public void setListener(SelectServicesListener listener) {
        this.listener = listener;
    }

    public void updateService(int position, PlanTypeItem item) {
        // The replacement comes from SubscriptionService.update applied to the current entry and
        // the chosen plan, so the product stays the same and only its plan data changes.
        services.set(position, SubscriptionService.update(getService(position), item));
        notifyItemChanged(position);
    }

    final class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText;
        TextView contentText;
        TextView priceText;

        public ServiceViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(ViewIds.item_service_title_txt);
            this.contentText = itemView.findViewById(ViewIds.item_service_content_txt);
            this.priceText = itemView.findViewById(ViewIds.item_service_price_txt);

            itemView.setOnClickListener(this);
        }

        void bind(SubscriptionService service) {
            titleText.setText(service.getProductName());
            priceText.setText(service.getPlanTypeItem().getPriceDescription());
            // Only a YEAR plan gets the yearly label, and every other type value falls through to
            // the monthly label.
            contentText.setText(service.getPlanTypeItem().getType() == PlanTypeItem.Type.YEAR
                ? itemView.getContext().getString(StringResourceIds.Garage_plan_yearly_subscription)
                : itemView.getContext().getString(StringResourceIds.Garage_plan_monthly_subscription)
            );
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The current adapter position is passed on, and the listener can hand it back to
                // getService, updateService or removeService.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

}
