/*
 * Shows a calendar and a list of service timeslots for picking a maintenance appointment, and
 * returns the timeslot list to the caller as the activity result. onCreate reads the starting list
 * and date from the launching Intent and renders them through showAvailableTimes. It also wires
 * the calendar so each day change goes to the presenter, which can call showAvailableTimes again
 * through the view interface. availableTimes is shared state: showAvailableTimes and the adapter's
 * selection callback both replace it, and whatever it holds at back press is returned under
 * "KEY_AVAILABLE_TIMES".
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.DateFormatter;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.adapter.TimeslotsAdapter;
import com.melneren.oneapp.model.ServiceTime;
import com.melneren.oneapp.ui.MVPBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ScheduleCalendarActivity extends MVPBaseActivity implements ScheduleCalendarPresenter.ScheduleCalendarView, TimeslotsAdapter.OnTimeslotSelectedListener {

    private RecyclerView timeslotsView;

    private ConstraintLayout noTimeslotsLayout;

    ScheduleCalendarPresenter presenter = KoinJavaComponent.<ScheduleCalendarPresenter>inject(ScheduleCalendarPresenter.class).getValue();

    private ArrayList<ServiceTime> availableTimes;

    private Calendar selectedDate;

    private final Lazy<DateFormatter> lazyHelper = KoinJavaComponent.inject(DateFormatter.class);

    @Override
    public void showAvailableTimes(ArrayList<ServiceTime> times) {
        // Stored before the emptiness check, so a null or empty list also becomes the value
        // returned on back.
        availableTimes=times;
        if (times != null && !times.isEmpty() ) {
            timeslotsView.setVisibility(View.VISIBLE);
            noTimeslotsLayout.setVisibility(View.GONE);

            // A new adapter is built on every call instead of updating the existing one, and it
            // gets this activity as the selection listener.
            TimeslotsAdapter adapter = new TimeslotsAdapter(this,times,this, lazyHelper.getValue());
            timeslotsView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            timeslotsView.setVisibility(View.GONE);
            noTimeslotsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimeslotsSelected(final ArrayList<ServiceTime> selectedServiceTimes) {
        // The selection replaces the whole stored list, so a back press returns the selected slots
        // instead of every slot that was shown.
        availableTimes = selectedServiceTimes;
    }

    @NonNull
    @Override
    public EXMVPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError() {
        noTimeslotsLayout.setVisibility(View.VISIBLE);
        timeslotsView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // Result is always RESULT_OK, with a possibly null list, even when nothing was selected.
        returnIntent.putParcelableArrayListExtra("KEY_AVAILABLE_TIMES", availableTimes);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_appointment);

        timeslotsView = findViewById(ViewIds.tv_timeslots);
        noTimeslotsLayout = findViewById(ViewIds.cl_no_avail_times);
        CalendarView calendarView = findViewById(ViewIds.select_appointment_calendarview);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        availableTimes = getIntent().getParcelableArrayListExtra("KEY_AVAILABLE_TIMES");
        selectedDate = (Calendar) getIntent().getSerializableExtra("KEY_APPT_SELECTED_DATE");

        // Without a passed date the calendar keeps its default date and no minimum is set; with
        // one, days before the current moment cannot be picked.
        if (selectedDate != null) {
            calendarView.setDate(selectedDate.getTime().getTime());
            calendarView.setMinDate(System.currentTimeMillis());
        }

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int dayOfMonth) {
                // Starts from the current time and overwrites only year, month and day, so the
                // time of day stays the current one. CalendarView's month is zero-based like
                // Calendar.MONTH, so it passes unchanged, e.g. March arrives as 2.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, month);
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                presenter.onDateSelected(selectedDate);
            }
        });

        // The layout manager is set before the first showAvailableTimes call so the RecyclerView
        // can lay out the adapter it receives.
        timeslotsView.setLayoutManager(new LinearLayoutManager(this));

        showAvailableTimes(availableTimes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as back and returns the result. True is
        // returned for every item, so no item reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
