/*
 * RecyclerView adapter that lists subscription services, with one row per service showing the
 * product name and a trial-length line built from the service's term in months. The backing list
 * is stored as given and changed in place by addService and removeService. A row click reports the
 * adapter position to an optional listener. For terms of one month or less, the trial line is
 * replaced by an expiry message, using a day count that daysUntilEnd computes with the
 * LocaleProvider passed in.
 */
package com.melneren.oneapp.ui.garage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.domain.mapping.SubscriptionServiceKt;
import app.locale3.LocaleProvider;
import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.garage.SubscriptionService;

import java.util.List;
import java.util.Locale;

public class AdditionalServiceAdapter extends RecyclerView.Adapter<AdditionalServiceAdapter.ServiceViewHolder> {

    /**
     * The constructor stores the caller's list itself, so it must be mutable for addService and
     * removeService, and the caller sees their changes.
     */
    private List<SubscriptionService> services;
    private OnItemClickListener listener;
    /**
     * Used only in bind, where it is passed to daysUntilEnd.
     */
    private LocaleProvider callback;
    public AdditionalServiceAdapter(@NonNull List<SubscriptionService> services, LocaleProvider callback) {
        this.services = services;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public void addService(SubscriptionService service) {
        // notifyDataSetChanged rebinds every row, even though only one item was appended at the
        // end.
        services.add(service);
        notifyDataSetChanged();
    }

    public SubscriptionService getService(int position) {
        return services.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        holder.bind(getService(position));
    }

    @Override
    @NonNull
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_additional_service, parent, false);
        return new ServiceViewHolder(view);
    }

    /**
     * An out-of-range position throws from List.remove before any notification; notifyItemRemoved
     * shifts the positions of later rows.
     */
    public void removeService(int position) {
        services.remove(position);
        notifyItemRemoved(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    final class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleText;
        View rootView;
        TextView priceText;
        TextView dateText;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = itemView.findViewById(ViewIds.item_additional_service_title_txt);
            priceText = itemView.findViewById(ViewIds.item_additional_service_price_txt);
            dateText = itemView.findViewById(ViewIds.item_additional_service_date_txt);
            // The whole row is the click target, so getAdapterPosition identifies the service.
            itemView.setOnClickListener(this);
        }

        /**
         * Every bind sets the text and color again, because a recycled holder still shows the
         * values of its previous row.
         */
        void bind(SubscriptionService item) {
            this.titleText.setText(item.getProductName());

            // Computed on every bind, although the value is only shown when the term is one month
            // or less.
            long days = SubscriptionServiceKt.daysUntilEnd(item, callback);
            Integer term = Integer.valueOf(item.getTerm());
            String free = rootView.getContext().getString(StringResourceIds.free_);
            String year = rootView.getContext().getString(StringResourceIds.AddVehicle_year);
            String kTrial = rootView.getContext().getString(StringResourceIds.Common_kTrial);
            String month = rootView.getContext().getString(StringResourceIds.month);
            // The term is in months and is parsed above, so it must be a number. For example, 26
            // shows as 2 years 2 months, 24 as 2 years, and 5 as 5 months.
            int remainingMonths = term % 12;
            if (remainingMonths == 0) {
                dateText.setText(String.format(Locale.ENGLISH, "%s  %d %s %s", free, term / 12, year, kTrial));
            } else {
                if (term < 12) {
                    dateText.setText(String.format(Locale.ENGLISH, "%s  %d %s %s", free, term, month, kTrial));
                } else {
                    dateText.setText(String.format(Locale.ENGLISH, "%s  %d %s %d %s %s", free, term / 12, year, remainingMonths, month, kTrial));
                }
            }
            // Red for a term of one month or less, gray otherwise, and set on every bind so a
            // recycled row does not keep an old color.
            dateText.setTextColor(ContextCompat.getColor(dateText.getContext(), term<=1 ? ColorIds.dullRed:ColorIds.gray));
            // Overwrites the term text set above: for term 1 the earlier "1 month" text and for
            // term 0 the earlier "0 year" text never stay on screen.
            if (term <= 1) {
                String date = rootView.getContext().getString(StringResourceIds.trial_expires_in);
                String day = rootView.getContext().getString(StringResourceIds.days);
                // -1 means the remaining days are unknown, so the end date is shown instead
                if (days == -1) {
                    dateText.setText(String.format(Locale.ENGLISH, "%s %s", date, item.getSubscriptionEndDate()));
                } else {
                    dateText.setText(String.format(Locale.ENGLISH, "%s %d %s", date, days, day));
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the holder's current adapter position, which reflects earlier removals
                // rather than the position it had when it was bound.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }
}
