/*
 * Shows a list of subscription price groups as rows, each with a name, a checkbox and a subtitle
 * that sums up the chosen term and price. Data comes in through the constructor or accept(), which
 * swaps the list and redraws every row. In selectable mode, checking a row marks the item checked
 * and posts true to that holder's LiveData, which the CheckboxListener has observed since
 * onCreateViewHolder. It then opens a dialog with one radio button per price, and picking one
 * copies that price's amount, term and unit into the item's preview item. Non-selectable rows hide
 * the checkbox and show the preview item's end date instead, and since items are changed in place,
 * whoever holds the same SubscriptionPrices objects sees the selection.
 */
package com.melneren.oneapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem;
import com.melneren.oneapp.domainoneapp.subscription.ProductPrice;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices;
import com.melneren.oneapp.ui.garage.paidsubscriptions.CheckboxListener;

import app.resources.ViewIds;

import app.resources.LayoutIds;

import app.resources3.StringResourceIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.TextFormatter;

import list.selection.SelectableDataConsumer;

import app.locale3.LocaleProvider;

public class ServiceSubscriptionAdapter extends RecyclerView.Adapter<ServiceSubscriptionAdapter.ViewHolder>
        implements SelectableDataConsumer<SubscriptionPrices> {


    private final Context context;
    /**
     * Wildcard type so accept() can swap in a list of any subtype; while null, getItemCount
     * reports zero rows.
     */
    private List<? extends SubscriptionPrices> prices;
    /**
     * Fixed for the adapter's lifetime, so every row is either in checkbox-and-dialog mode or in
     * read-only expiry mode.
     */
    private final boolean selectable;
    private final CheckboxListener paidSubscriptionHandler;
    private final LocaleProvider settings;

    public ServiceSubscriptionAdapter(Context context, List<SubscriptionPrices> prices,
                                      boolean selectable, CheckboxListener paidSubscriptionHandler, LocaleProvider settings) {
        this.context = context;
        this.prices = prices;
        this.selectable = selectable;
        this.paidSubscriptionHandler = paidSubscriptionHandler;
        this.settings = settings;
    }

    /**
     * Selection is not tracked here because the checked flags live on the SubscriptionPrices items
     * themselves.
     */
    @Override
    public void updateSelection(@Nullable Collection<? extends SubscriptionPrices> selection) {
        // Nothing to do here.
    }

    @Override
    public void accept(@Nullable List<? extends SubscriptionPrices> value) {
        // A null list is ignored, so the previous rows stay on screen instead of being cleared.
        if(value != null){
            prices = value;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return prices !=null ? prices.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tv_svc_txt);
            subtitle = itemView.findViewById(ViewIds.tv_svc_subtxt);
            arrow = itemView.findViewById(ViewIds.tp_down_arrow);
            checkBox = itemView.findViewById(ViewIds.item_service_checkbox);
            checked = new MutableLiveData<>();
        }

        TextView title;
        TextView subtitle;
        ImageView arrow;
        CheckBox checkBox;
        /**
         * One LiveData per holder, kept across rebinds as holders are recycled, so clicks from any
         * item later bound to this holder reach the same observer.
         */
        MutableLiveData<Boolean> checked;



    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceSubscriptionAdapter.ViewHolder holder, int position) {

        // A null entry returns early, leaving the recycled holder showing whatever it last
        // displayed.
        if (prices == null || prices.get(position) == null) {
            return;
        }

        final SubscriptionPrices item = prices.get(position);
        holder.title.setText(item.getName());
        holder.arrow.setVisibility(View.GONE);
        if(selectable) {
            holder.checkBox.setChecked(item.getChecked());
            holder.subtitle.setVisibility(item.getChecked() ? View.VISIBLE : View.GONE);
            // The subtitle uses the first price flagged checked; if none is flagged, the text left
            // from an earlier bind stays.
            if (item.getChecked()) {
                for (ProductPrice price : item.getPrices()) {
                    if (price.getChecked()) {
                        holder.subtitle.setText(formatTerm(price.getTermUnit(), price.getTerm()) + " - "
                                + TextFormatter.formatCurrency(settings.getSystemLocale(), price.getPrice()));
                        break;
                    }
                }
            }
            // The listener is replaced on every bind and reads the item's flag at click time, so
            // it acts on the item currently bound and its state after any earlier clicks.
            holder.checkBox.setOnClickListener(view -> {
                if (item.getChecked()) {
                    holder.subtitle.setVisibility(View.GONE);
                    item.setChecked(false);
                    // postValue hands the value to the main thread later, so an observer may only
                    // see the latest of several quick clicks.
                    holder.checked.postValue(false);
                } else {
                    item.setChecked(true);
                    holder.checked.postValue(true);
                    holder.subtitle.setVisibility(View.VISIBLE);

                    // A fresh dialog is built on each check; unchecking leaves the price flags and
                    // preview item as they were.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(LayoutIds.radiobutton_dialog);
                    RadioGroup radioGroup = dialog.findViewById(ViewIds.radio_group);
                    LinearLayout optionsGroup = dialog.findViewById(ViewIds.options);
                    boolean first = false;
                    // Radio button ids in price order, used to map a checked id back to its price
                    final List<Integer> buttonIds = new ArrayList<>();
                    // Ids start at 3 and rise by one per price, so three prices get ids 3, 4 and 5
                    // stored at indexes 0, 1 and 2 of buttonIds.
                    int id = 3;
                    for (ProductPrice price : item.getPrices()) {
                        RadioButton rb = new RadioButton(context);
                        // Runs only on the first pass: it clears every price flag, checks the
                        // first price and fills the preview item from it, so closing the dialog
                        // untouched keeps price 0.
                        if (!first) {
                            rb.setChecked(true);
                            for (ProductPrice other : item.getPrices()) {
                                other.setChecked(false);
                            }
                            item.getPrices().get(0).setChecked(true);
                            first = true;
                            if (item.getPreviewItem() == null) {
                                item.setPreviewItem(new PreviewSubscriptionItem());
                            }
                            item.getPreviewItem().setPrice(item.getPrices().get(0).getPrice());
                            item.getPreviewItem().setTerm(item.getPrices().get(0).getTerm());
                            item.getPreviewItem().setTermUnit(item.getPrices().get(0).getTermUnit());
                            item.getPreviewItem().setType("Paid");
                            String mPriceStr = TextFormatter.formatCurrency(settings.getSystemLocale(), item.getPrices().get(0).getPrice());
                            // This text is replaced after the loop by the term-and-price form.
                            holder.subtitle.setText(mPriceStr + " " + item.getPrices().get(0).getTermUnit());
                        }
                        rb.setId(id);
                        buttonIds.add(id);
                        id++;
                        radioGroup.addView(rb);

                        // Each price also gets a card showing term and price in a separate
                        // container; cards and radio buttons line up only by their shared order.
                        View cardView = LayoutInflater.from(context).inflate(
                                LayoutIds.item_radio_price, optionsGroup, false);

                        TextView radio_term = cardView.findViewById(ViewIds.radio_term);
                        radio_term.setText(formatTerm(price.getTermUnit(), price.getTerm()));
                        TextView radio_price = cardView.findViewById(ViewIds.radio_price);
                        radio_price.setText(TextFormatter.formatCurrency(settings.getSystemLocale(), price.getPrice()));
                        optionsGroup.addView(cardView);
                    }
                    // Reads index 0 unconditionally, so an item is expected to have at least one
                    // price when checked.
                    holder.subtitle.setText(formatTerm(item.getPrices().get(0).getTermUnit(), item.getPrices().get(0).getTerm()) + " - "
                            + TextFormatter.formatCurrency(settings.getSystemLocale(), item.getPrices().get(0).getPrice()));
                    // Clears all flags, then maps the checked id back to an index: id 4 gives j =
                    // 1, so the second price is flagged and copied into the preview item; an id
                    // not in buttonIds leaves every price unchecked.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            for (ProductPrice price : item.getPrices()) {
                                price.setChecked(false);
                            }
                            for (int j = 0; j < buttonIds.size(); j++) {
                                if (buttonIds.get(j) == i) {
                                    item.getPrices().get(j).setChecked(true);
                                    if (item.getPreviewItem() == null) {
                                        item.setPreviewItem(new PreviewSubscriptionItem());
                                    }
                                    item.getPreviewItem().setPrice(item.getPrices().get(j).getPrice());
                                    item.getPreviewItem().setTerm(item.getPrices().get(j).getTerm());
                                    item.getPreviewItem().setTermUnit(item.getPrices().get(j).getTermUnit());
                                    item.getPreviewItem().setType("Paid");
                                    holder.subtitle.setText(formatTerm(item.getPrices().get(j).getTermUnit(), item.getPrices().get(j).getTerm()) + " - "
                                            + TextFormatter.formatCurrency(settings.getSystemLocale(), item.getPrices().get(j).getPrice()));
                                    break;
                                }
                            }
                        }
                    });
                    TextView confirm = dialog.findViewById(ViewIds.radio_confirm);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The choice is already written to the item by the radio listener, so
                            // the confirm button only needs to close the dialog.
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            });
        }else{
            holder.checkBox.setVisibility(View.GONE);
            // Expects each item to carry a preview item in this mode, since its end date is read
            // without a check.
            holder.subtitle.setText(context.getString(StringResourceIds.Subscription_expires_on) + " " +item.getPreviewItem().getSubscriptionEndDate());
        }
    }


    @NonNull
    @Override
    public ServiceSubscriptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(context).inflate(LayoutIds.item_service_subscription, parent, false);
        ServiceSubscriptionAdapter.ViewHolder viewHolder = new ServiceSubscriptionAdapter.ViewHolder(listItem);
        // Registered once per created holder, not per bind.
        paidSubscriptionHandler.observeCheckboxClicks(viewHolder.checked);
        return viewHolder;
    }

    /**
     * For MTH, multiples of 12 become years (24 gives 2 years), 1 gives a month, 2 to 11 give
     * months, and 18 gives 1 year 6 months; a term of 0 counts as a multiple of 12 and gives 0
     * years. DAYS or DAY give days, and any other unit, null included, shows the raw term as
     * years.
     */
    public String formatTerm(String unit, int term) {
        if ("MTH".equalsIgnoreCase(unit)) {
            if (term % 12 == 0) {
                return (term / 12 + " " + context.getString(StringResourceIds.Common_year));
            } else if (term == 1) {
                return (term + " " + context.getString(StringResourceIds.Common_month));
            } else if (term < 12) {
                return (term + " " + context.getString(StringResourceIds.Common_months));
            } else {
                return term / 12 + " " + context.getString(StringResourceIds.Common_year) + " "
                        + (term - (term / 12) * 12) + " " + context.getString(StringResourceIds.Common_months);
            }
        } else if ("DAYS".equalsIgnoreCase(unit) || "DAY".equalsIgnoreCase(unit)) {
            return term + " " + context.getString(StringResourceIds.Common_days);
        } else {
            return term + " " + context.getString(StringResourceIds.Common_year);
        }
    }
}
