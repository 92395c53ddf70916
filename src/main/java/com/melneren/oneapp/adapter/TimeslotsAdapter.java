/*
 * Shows service time slots as rows with a long date, a time of day and a radio button that mirrors
 * each ServiceTime's selected flag. Tapping a row calls selectPosition to make that slot the only
 * selected one and redraw every row, then passes the whole list to the listener. Selection is
 * stored on the ServiceTime objects in the list given to the constructor, so that list is changed
 * in place.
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

import com.melneren.oneapp.model.ServiceTime;

import app.datetime.DateFormatter;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class TimeslotsAdapter extends RecyclerView.Adapter<TimeslotsAdapter.ViewHolder> {

    private final Context context;
    private final List<ServiceTime> times;
    private final OnTimeslotSelectedListener listener;
    private final DateFormatter formatter;

    public interface OnTimeslotSelectedListener {
        void onTimeslotsSelected(ArrayList<ServiceTime> times);
    }

    public TimeslotsAdapter(Context context, List<ServiceTime> times, OnTimeslotSelectedListener listener,
                            @NonNull final DateFormatter formatter) {
        this.context = context;
        this.times = times;
        this.listener = listener;
        this.formatter = formatter;
    }

    @Override
    public int getItemCount(){
        return times != null ? times.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(times==null) return;
        if(times.get(position)==null) return;

        ServiceTime item = times.get(position);
        // Both texts come from the same Calendar instant and use the formatter's fallback locale.
        holder.dateView.setText(formatter.getLongDateTime(item.getCalendar().getTime(),
                formatter.getFormatSettings().getFallbackLocale(), null));
        holder.timeView.setText(formatter.getFullTimeOfDate(item.getCalendar().getTime(),
                formatter.getFormatSettings().getFallbackLocale(), null));
        holder.selectedView.setChecked(item.isSelected());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.schedule_calendar_item_timeslot, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets selected on index p only and clears it on every other item; for example, p = 2 in four
     * slots gives false, false, true, false. A p outside the list clears every slot.
     * notifyDataSetChanged runs even when the list is null or empty.
     */
    public void selectPosition(int p) {
        if(times!=null && !times.isEmpty()) {
            for (int i = 0; i < times.size(); i++) {
                times.get(i).setSelected(i == p);
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView timeView;
        RadioButton selectedView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(ViewIds.tv_date);
            this.timeView = itemView.findViewById(ViewIds.tv_time);
            this.selectedView = itemView.findViewById(ViewIds.rb_selected);
            // The radio button is not clickable, so taps reach the row's click listener and its
            // checked state comes only from binding.
            selectedView.setClickable(false);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Layout position identifies the tapped row as it currently appears on screen.
            selectPosition(getLayoutPosition());
            if (listener != null) {
                listener.onTimeslotsSelected((ArrayList<ServiceTime>) times);
            }
        }
    }
}
