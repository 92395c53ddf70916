package elbenex.commonlib.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;

// Written from its callers (PickerFragment and fragment_picker.xml): the wheel view that also
// hands back the label it shows.
public class PickerWheelView extends WheelView
{
    private String label;

    public PickerWheelView(Context context)
    {
        super(context);
    }

    public PickerWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setLabel(String label)
    {
        this.label = label;
        super.setLabel(label);
    }

    public String getLabel()
    {
        return label;
    }
}
