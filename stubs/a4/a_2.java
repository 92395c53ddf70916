// Stand-in for MPAndroidChart: told when a value is selected or the selection is cleared.
package a4;

import com.github.mikephil.charting.data.Entry;

import highlight.Highlight;

public interface a_2 {
    /** A value was selected. */
    void b(Entry e, Highlight h);

    /** Nothing is selected. */
    void a();
}
