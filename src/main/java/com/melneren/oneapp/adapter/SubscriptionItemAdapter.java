/*
 * Binds a list of SubscriptionUIItem objects into service rows. Items that carry a preview
 * subscription with an end date get four things: a title, an auto-renew label when renewable, a
 * subtitle showing either the term or the time left before expiry, and an icon chosen by keywords
 * in the product name or code. Other items show only their name and status. The inner ViewHolder
 * reads the adapter's items, listener and clickable fields, so taps reach the listener only after
 * binding has set clickable and only for rows with a preview item.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem;

import app.datetime.DateFormatter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;

import app.resources3.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SubscriptionItemAdapter extends RecyclerView.Adapter<SubscriptionItemAdapter.ViewHolder>{

    /**
     * Used for inflating rows, reading string resources and resolving colors.
     */
    private Context context;
    private ArrayList<SubscriptionUIItem> items;
    private OnItemClickListener listener;
    private boolean enabled;

    public interface OnItemClickListener {
        void onItemClick(SubscriptionUIItem item, int position);
    }
    /**
     * Shared by every row rather than kept per item: binding sets it to true when any bound
     * preview item has a description, and nothing shown sets it back to false.
     */
    private boolean clickable = false;
    /**
     * When true, rows whose preview item has a term unit show the display term instead of the
     * expiry countdown.
     */
    private boolean showTerm;
    private final DateFormatter formatter;

    public SubscriptionItemAdapter(Context context, ArrayList<SubscriptionUIItem> items, OnItemClickListener listener, boolean enabled, boolean showTerm,
                                   @NonNull final DateFormatter formatter) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.enabled = enabled;
        this.showTerm = showTerm;
        this.formatter = formatter;
    }

    /**
     * Parses a yyyy-MM-dd string and re-renders it through the injected DateFormatter as a short
     * date in the fallback locale. If parsing returns null or throws, the input comes back
     * unchanged, so an unparseable value such as "soon" is shown as is and binding never fails
     * here.
     */
    private String formatDate(@NonNull final String string) {
        // A new parser is built on each call, so no parser state is shared between calls; the
        // English locale keeps parsing of the numeric pattern independent of the device locale.
        final SimpleDateFormat formatterTo = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            final Date fromDate = formatterTo.parse(string);
            return fromDate == null ? string : formatter.getShortTimeFromDate(fromDate, formatter.getFormatSettings().getFallbackLocale(), null);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return string;
    }

    @Override
    public int getItemCount(){
        // A null list counts as zero rows, which matches the null guard in onBindViewHolder.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(items==null) return;
        if(items.get(position)==null) return;

        SubscriptionUIItem item = items.get(position);
        // Only a preview item that has an end date gets the full subscription layout; anything
        // else falls to the plain name/status branch.
        if(item.getPreviewSubscriptionItem()!=null && item.getPreviewSubscriptionItem().getSubscriptionEndDate()!=null){

            // A description marks the row as clickable and shows its chevron.
            if(item.getPreviewSubscriptionItem().getDescription()!=null){
                clickable = true;
                holder.chevronView.setVisibility(View.VISIBLE);
            }

            PreviewSubscriptionItem preItem = item.getPreviewSubscriptionItem();

            String name;

            // An empty display name is treated like a missing one, so the product name is used
            // instead.
            if(preItem.getDisplayProductName()!=null && !preItem.getDisplayProductName().isEmpty()){
                name = preItem.getDisplayProductName();
            }else{
                name = preItem.getProductName();
            }

            holder.titleView.setText(name);

            // The "on" state restores the text and colors read from the layout when the holder was
            // created, because a recycled view may still show the red "off" text from a previous
            // item.
            if(item.getPreviewSubscriptionItem().isRenewable()){
                if(item.getPreviewSubscriptionItem().isAutoRenew()){
                    holder.autoRenewView.setVisibility(View.VISIBLE);
                    holder.autoRenewView.setText(holder.autoRenewOnText);
                    holder.autoRenewView.setTextColor(holder.autoRenewOnColors);
                }else{
                    holder.autoRenewView.setVisibility(View.VISIBLE);
                    holder.autoRenewView.setText(context.getString(StringResourceIds.Subscription_Auto_Renew_Off));
                    holder.autoRenewView.setTextColor(ContextCompat.getColor(context, ColorIds.toyLipstickRed));
                }
            }else{
                holder.autoRenewView.setVisibility(View.GONE);
            }

            if(showTerm && item.getPreviewSubscriptionItem().getTermUnit()!=null){
                holder.subtitleView.setText(item.getPreviewSubscriptionItem().getDisplayTerm());
            }else{
                // remainingDays below 30 counts as under a month, and 1 or less (including 0 and
                // negative values) shows the "today" reminder. For example, 12 gives the
                // expires-in text, then 12, then the plural day word. 1 gives the today reminder.
                // 45 gives the expires-on text followed by the formatted end date.
                int remainingDays = item.getPreviewSubscriptionItem().getSubscriptionRemainingDate();
                boolean lessThanMonth = remainingDays < 30;
                boolean lessThanDay = remainingDays <= 1;
                String remainingDaysText = remainingDays > 1 ? context.getString(StringResourceIds.Common_days) :
                        context.getString(StringResourceIds.Common_day);
                String subtitle;

                if(lessThanMonth){
                    if(lessThanDay){
                        subtitle = context.getString(StringResourceIds.Subsctiption_reminder_today);
                    }else{
                        // Locale.ENGLISH keeps %d rendered with ASCII digits whatever the device
                        // locale is.
                        subtitle = String.format(Locale.ENGLISH,"%s %d %s",
                                context.getString(StringResourceIds.Subscription_expires_in),
                                remainingDays,
                                remainingDaysText
                        );
                    }

                }else{
                    subtitle = String.format(Locale.ENGLISH,"%s %s",
                            context.getString(StringResourceIds.Subscription_expires_on),
                            formatDate(item.getPreviewSubscriptionItem().getSubscriptionEndDate()));
                }

                holder.subtitleView.setText(subtitle);
                // The subtitle turns red only when auto-renew is off and fewer than 30 days
                // remain; otherwise it is gray.
                holder.subtitleView.setTextColor(ContextCompat.getColor(context,
                        (!item.getPreviewSubscriptionItem().isAutoRenew() && lessThanMonth) ?
                        ColorIds.toyLipstickRed : ColorIds.gray));
            }

            // Checks run in order and the first keyword match wins, so a name containing both
            // "remote" and "navi" gets the remote icon. The product name must be non-null here.
            // The product code is only checked for "wifi" when no name keyword matched, and
            // anything else falls back to the remote icon.
            if(preItem.getProductName().toLowerCase().contains("remote")){
                holder.iconView.setImageResource(DrawableIds.ic_remote_connect);
            }else if(preItem.getProductName().toLowerCase().contains("dynamic")||preItem.getProductName().toLowerCase().contains("navi")){
                holder.iconView.setImageResource(DrawableIds.ic_map);
            }else if(preItem.getProductName().toLowerCase().contains("dest")){
                holder.iconView.setImageResource(DrawableIds.ic_destinattion_assist);
            }else if(preItem.getProductName().toLowerCase().contains("safety")){
                holder.iconView.setImageResource(DrawableIds.ic_safety_connect);
            }else if(preItem.getProductName().toLowerCase().contains("service")){
                holder.iconView.setImageResource(DrawableIds.ic_service_connect);
            }else{
                if(preItem.getProductCode().toLowerCase().contains("wifi")){
                    holder.iconView.setImageResource(DrawableIds.cv_wifi);
                }else {
                    holder.iconView.setImageResource(DrawableIds.ic_remote_connect);
                }
            }

        }else{
            // INVISIBLE keeps the chevron's space in the row so plain rows line up with
            // subscription rows.
            holder.chevronView.setVisibility(View.INVISIBLE);
            holder.titleView.setText(item.getName());
            holder.subtitleView.setText(item.getStatus());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.item_service_row, parent, false);
        ImageView chevronView = view.findViewById(ViewIds.iv_chevron);
        if(chevronView !=null){
            chevronView.setVisibility(View.VISIBLE);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView subtitleView;
        ImageView chevronView;
        ImageView iconView;
        TextView autoRenewView;
        CharSequence autoRenewOnText;
        ColorStateList autoRenewOnColors;

        public ViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(ViewIds.tv_svc_txt);
            this.subtitleView = itemView.findViewById(ViewIds.tv_svc_subtxt);
            this.autoRenewView = itemView.findViewById(ViewIds.tv_svc_auto_renew);
            // Captures the layout's own auto-renew text and colors so binding can restore the "on"
            // appearance on recycled views.
            this.autoRenewOnText = autoRenewView.getText();
            this.autoRenewOnColors = autoRenewView.getTextColors();
            this.chevronView = itemView.findViewById(ViewIds.iv_chevron);
            this.iconView = itemView.findViewById(ViewIds.iv_sub_item);
            // Visibility depends on the clickable value at the moment the holder is created.
            this.chevronView.setVisibility(clickable ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while clickable is false, when the holder is no longer
                    // bound to an adapter position, or when the item has no preview subscription;
                    // the listener itself is optional.
                    if(!clickable) return;
                    // The adapter position is read at click time, so it reflects changes to the
                    // data made after binding.
                    int position = getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION) return;
                    if(items.get(position).getPreviewSubscriptionItem()==null) return;
                    if(listener != null){
                        listener.onItemClick(items.get(position), position);
                    }
                }
            });
        }
    }
}
