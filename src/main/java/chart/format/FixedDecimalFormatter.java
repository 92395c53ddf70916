/*
 * Formats float chart values with grouping separators and a number of decimals that is fixed once
 * the formatter is built.
 */
package chart.format;

import java.text.DecimalFormat;

public class FixedDecimalFormatter extends ValueFormatter {

    protected int decimals;
    protected DecimalFormat formatter;

    public FixedDecimalFormatter(int decimals) {

        this.decimals = decimals;

        StringBuffer b = new StringBuffer();
        for (int i=0; i<decimals; i++) {
            if (i==0) b.append(".");
            b.append("0");
        }

        // With 3 decimals the pattern is ###,###,###,##0.000, so 1234.5 prints as 1,234.500 under
        // an English default locale.
        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String format(float value) {
        return formatter.format(value);
    }

    public int getDecimals() {
        return decimals;
    }

}
