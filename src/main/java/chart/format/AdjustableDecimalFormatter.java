/*
 * Formats float chart values with grouping separators and a count of decimals that can be changed
 * after construction.
 */
package chart.format;

import java.text.DecimalFormat;

/**
 * A formatter that can be assigned an amount of decimals to show.
 */
public class AdjustableDecimalFormatter extends ValueFormatter {

    protected DecimalFormat formatter;
    protected int decimals;

    public AdjustableDecimalFormatter(int decimals) {
        setDecimals(decimals);
    }

    @Override
    public String format(float value) {
        return formatter.format(value);
    }

    /**
     * Rebuilds the pattern each time: 2 gives "###,###,###,##0.00", while 0 or a negative count
     * adds nothing, so values round to whole numbers.
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;

        StringBuffer b = new StringBuffer();
        for (int i=0; i<decimals; i++) {
            if (i==0) b.append(".");
            b.append("0");
        }

        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }
}
