/*
 * Shows a single-column wheel picker over a list of strings, set up from the arguments Bundle that
 * the factory methods build. onCreateView reads those arguments, builds the adapter and wires
 * wheel selection. Taps on the done button, the cancel button or the backdrop view are passed to
 * the PickerListener. selectItem and getCurrentLabel depend on onCreateView having run, because
 * wheelView and adapter are null before then.
 */
package elbenex.commonlib.pickerview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.adapter.WheelAdapter;

import app.ui.resources.ViewIds;

import elbenex.commonlib.pickerview.lib.PickerWheelView;

public class PickerFragment extends Fragment implements View.OnClickListener
{
    private ListWheelAdapter adapter;
    private PickerWheelView wheelView;
    private PickerListener listener;
    private String label;
    private String pluralLabel;
    private ArrayList<String> items;

    /**
     * Copies the input into an ArrayList because Bundle.putStringArrayList needs one. Passing
     * pluralLabel turns on switching between the singular and plural unit label as the selection
     * changes.
     */
    public static PickerFragment newInstanceWithPlural(List<String> list, String label, String pluralLabel)
    {
        final ArrayList<String> listuse = new ArrayList<String>();
        listuse.addAll(list);

        final PickerFragment details = new PickerFragment();
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("List", listuse);
        bundle.putString("Label", label);
        bundle.putString("PluralLabel", pluralLabel);
        details.setArguments(bundle);
        return details;
    }

    /**
     * Leaves out the "PluralLabel" key, so pluralLabel stays null and the unit label never
     * switches.
     */
    public static PickerFragment newInstance(List<String> list, String label)
    {
        final ArrayList<String> listuse = new ArrayList<String>();
        listuse.addAll(list);

        final PickerFragment details = new PickerFragment();
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("List", listuse);
        bundle.putString("Label", label);
        details.setArguments(bundle);
        return details;
    }

    /**
     * Does nothing before the view exists or when s is empty. It strips a " unit" suffix so that a
     * display string matches a stored item: with label "day" and plural "days", "2 days" becomes
     * "2". If no item matches, the wheel keeps its position.
     */
    public void selectItem(String s)
    {
        if (wheelView != null && adapter != null && !TextUtils.isEmpty(s))
        {
            s = s.replace(" " + pluralLabel, "").replace(" " + label, "");
            if (pluralLabel != null)
            {
                try
                {
                    // Compares exactly with 1.0, so "1" and "1.0" both pick the singular label,
                    // while "0" or "2" pick the plural one.
                    double i = Double.valueOf(s);
                    wheelView.setLabel(i == 1.0 ?label :pluralLabel);
                }catch (Exception e)
                {
                    // not a number: keep the current label
                }
            }

            // Matching is an exact string match against the adapter's list; when an item appears
            // twice, the first one wins.
            int index = adapter.indexOfItem(s);
            if (index != -1)
            {
                wheelView.setCurrentItem(index);
            }
        }
    }

    public void setListener(PickerListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The backdrop view and the cancel button both end in onCancelClick, so the listener
        // cannot tell them apart.
        int id = v.getId();
        if (id == ViewIds.pop_done) {
            if (listener != null && adapter != null)
            {
                // Reports the item at the wheel's current position, not the text passed to
                // selectItem.
                listener.onConfirm(adapter.getItem(wheelView.getCurrentItem()));
            }

        } else if (id == ViewIds.pop_mock_view) {
            if (listener != null)
            {
                listener.onCancelClick();
            }
        }   else if (id == ViewIds.pop_cancel) {
            if (listener != null)
            {
                listener.onCancelClick();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fragment_picker, container, false);
        // consume touches so they don't reach views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        view.findViewById(ViewIds.pop_mock_view).setOnClickListener(this);
        view.findViewById(ViewIds.pop_done).setOnClickListener(this);
        view.findViewById(ViewIds.pop_cancel).setOnClickListener(this);
        wheelView = (PickerWheelView) view.findViewById(ViewIds.wheelView);
        wheelView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/ToyotaType-Regular.ttf"));
        wheelView.setTextSize(20);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setCyclic(false);
        wheelView.setIsOptions(true);

        // Reads the arguments only here, so label, pluralLabel and items stay null until the view
        // has been created.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("Label");
            pluralLabel = bundle.getString("PluralLabel");

            if (label != null) {
                wheelView.setLabel(label);
            }
            items = bundle.getStringArrayList("List");
            if (items != null) {
                adapter = new ListWheelAdapter(items);
                wheelView.setAdapter(adapter);
                // On each selection the label is updated first, then the listener is told about
                // the change. invalidate redraws the wheel so the new label shows at once.
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(int index) {
                        if (pluralLabel != null)
                        {
                            String text = adapter.getItem(index);
                            try
                            {
                                double i = Double.valueOf(text);
                                wheelView.setLabel(i == 1.0 ?label :pluralLabel);

                                wheelView.invalidate();
                            }catch (Exception e)
                            {
                                // not a number: keep the current label
                            }
                        }
                        if (listener != null)
                        {
                            // items is the same list the adapter wraps, so items.get(index) gives
                            // the same string as adapter.getItem(index).
                            listener.onItemChanged(items.get(index));
                        }
                    }
                });
            }

        }
        return view;
    }

    public String getCurrentLabel() {
        // Returns an empty string rather than null while there is no view.
        return wheelView != null ? wheelView.getLabel() : "";
    }
    /**
     * Callbacks from the picker. onItemChanged fires on every wheel selection, and onConfirm fires
     * only on the done button.
     */
    public interface PickerListener {
        void onConfirm(String result);

        void onCancelClick();

        void onItemChanged(String result);
    }

    /**
     * Wraps the given list without copying it, so changes to that list show up on the wheel.
     * indexOfItem returns -1 when the string is missing.
     */
    private static class ListWheelAdapter implements WheelAdapter<String> {
        private ArrayList<String> items;

        public ListWheelAdapter(@NonNull ArrayList<String> list) {
            items = list;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int i) {
            return items.get(i);
        }

        public int indexOfItem(String s) {
            return items.indexOf(s);
        }
    }
}
