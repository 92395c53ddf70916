/*
 * Lists subscription offers. Each row shows the offer name with the term of its first price, that
 * price as currency in the provider's fallback locale, and an auto-renew checkbox tied to the
 * offer's preview item. Toggling the checkbox writes the new state back to the preview item.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices;

import app.locale3.LocaleProvider;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.text.NumberFormat;
import java.util.ArrayList;

public class ServicePriceAdapter extends RecyclerView.Adapter<ServicePriceAdapter.ViewHolder> {

  private Context context;
  private ArrayList<SubscriptionPrices> prices;

  private final LocaleProvider localeProvider;

  public ServicePriceAdapter(Context context, ArrayList<SubscriptionPrices> priceOptions, boolean hideRenewableAllTrue, LocaleProvider localeProvider) {
    this.context = context;
    this.prices = priceOptions;
    this.localeProvider = localeProvider;
  }

  @Override
  public int getItemCount() {
    return prices != null ? prices.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    if (prices != null && prices.get(position) != null) {
      SubscriptionPrices subscription = prices.get(position);
      // Only the first price entry is used; for example, name Connect with term 12 and unit MONTH
      // shows "Connect  -  12 MONTH".
      holder.nameText.setText(subscription.getName() + "  -  " + subscription.getPrices().get(0).getTerm() + " " + subscription.getPrices().get(0).getTermUnit());
      // A new currency formatter is built on each bind, using the fallback locale.
      holder.priceText.setText(NumberFormat.getCurrencyInstance(localeProvider.getFallbackLocale()).format(subscription.getPrices().get(0).getPrice()));
      // Only rows with a preview item get a checkbox state and listener set here.
      if (subscription.getPreviewItem() != null) {

        holder.autoRenewCheckBox.setChecked(subscription.getPreviewItem().isRenewable());
        // The listener is replaced on every bind, so a recycled checkbox writes to the preview
        // item of the row it now shows.
        holder.autoRenewCheckBox.setOnClickListener(x ->
                subscription.getPreviewItem().setRenewable(holder.autoRenewCheckBox.isChecked()));
      }
    }
  }


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(LayoutIds.item_service_price, parent, false);
    return new ViewHolder(view);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    TextView priceText;
    CheckBox autoRenewCheckBox;

    public ViewHolder(View view) {
      super(view);
      nameText = view.findViewById(ViewIds.service_name);
      priceText = view.findViewById(ViewIds.service_price);
      autoRenewCheckBox = view.findViewById(ViewIds.service_autorenew_checkbox);
    }
  }
}
