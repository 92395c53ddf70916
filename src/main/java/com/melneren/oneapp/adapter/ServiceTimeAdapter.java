/*
 * Lists service time slots as cards with month, day, weekday and time text plus a radio button.
 * Selection lives on the ServiceTime objects: tapping a row calls selectPosition, which flags only
 * that slot and redraws the list, then tells the listener which slot was picked. findSelectedTime
 * reads the flag back, and dates are formatted by a DateFormatter fetched lazily from Koin on the
 * first bind.
 */
package com.melneren.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.model.ServiceTime;

import app.datetime.DateFormatter;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ServiceTimeAdapter extends RecyclerView.Adapter<ServiceTimeAdapter.ViewHolder> {
    /**
     * Holds its own copy of the caller's list, so later changes to that list are not seen, though
     * the ServiceTime objects and their selected flags are shared.
     */
    private ArrayList<ServiceTime> times = new ArrayList<>();
    /**
     * Resolved only on the first getValue() in onBindViewHolder, so Koin must be set up before the
     * first row is bound.
     */
    private final Lazy<DateFormatter> dateFormatter = KoinJavaComponent.inject(DateFormatter.class);
    private Context context;
    private OnTimeSelectedListener listener;
    public interface OnTimeSelectedListener{
        void onTimeSelected(ServiceTime service);
    }
    public ServiceTimeAdapter(Context context, List<ServiceTime> list,OnTimeSelectedListener listener) {
        this.context = context;
        if(list != null) {
            this.times.addAll(list);
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return times != null ? times.size() : 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        RadioButton radio;
        TextView month;
        TextView day;
        TextView week;
        TextView time;

        public ViewHolder(View view) {
            super(view);
            card = view.findViewById(ViewIds.cvTime);
            radio = view.findViewById(ViewIds.rd_time);
            // Taps go to the row instead of the radio, so its checked state comes only from
            // binding.
            radio.setClickable(false);
            month = view.findViewById(ViewIds.tv_month);
            day = view.findViewById(ViewIds.tv_day);
            week = view.findViewById(ViewIds.tv_week);
            time = view.findViewById(ViewIds.tv_time);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the listener and
                    // findSelectedTime already see the new slot flagged.
                    getAdapter().selectPosition(getLayoutPosition());
                    if(listener != null){
                        listener.onTimeSelected(times.get(getLayoutPosition()));
                    }
                }
            });
        }

        final ServiceTimeAdapter getAdapter() {
            return ServiceTimeAdapter.this;
        }
    }

    /**
     * Returns the internal list itself; changes made through it need a notify call to show.
     */
    public ArrayList<ServiceTime> getTimes() {
        return times;
    }

    /**
     * Returns the first slot flagged selected, or null when none is or the list is empty.
     */
    public ServiceTime findSelectedTime(){
        if(times != null && !times.isEmpty()){
            for (ServiceTime time : times){
                if(time.isSelected()) return time;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceTimeAdapter.ViewHolder holder, int position) {
        if (times == null || times.get(position) == null) {
            return;
        }
        ServiceTime serviceTime = times.get(position);
        // Month, weekday and time pass the formatter's fallback locale, while the day text uses
        // formatDate with no locale argument.
        holder.month.setText(dateFormatter.getValue().getFullTime(serviceTime.getCalendar().getTime(),
                dateFormatter.getValue().getFormatSettings().getFallbackLocale(),null));
        holder.day.setText(dateFormatter.getValue().formatDate(serviceTime.getCalendar().getTime(),null));
        holder.week.setText(dateFormatter.getValue().getLongTime(serviceTime.getCalendar().getTime(),
                dateFormatter.getValue().getFormatSettings().getFallbackLocale(),null));
        holder.time.setText(dateFormatter.getValue().getFullTimeOfDate(serviceTime.getCalendar().getTime(),
                dateFormatter.getValue().getFormatSettings().getFallbackLocale(),null));
        holder.radio.setChecked(serviceTime.isSelected());
    }

    @NonNull
    @Override
    public ServiceTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_available_time, parent, false);
        return new ServiceTimeAdapter.ViewHolder(view);
    }

    /**
     * Every slot except the one at position is unflagged, so an out-of-range position such as -1
     * clears all selections; the whole list is redrawn even when empty.
     */
    public void selectPosition(int position) {
        if (times != null && !times.isEmpty()) {
            for (int i = 0; i < times.size(); i++) {
                times.get(i).setSelected(i == position);
            }
        }
        notifyDataSetChanged();
    }
}
