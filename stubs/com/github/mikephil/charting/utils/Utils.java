// Stand-in for MPAndroidChart's utilities: dp and pixels, text size and drawing of axis labels.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** Dp to pixels. */
    public static float convertDpToPixel(float dp) {
        return dp * density();
    }

    /** Pixels to dp. */
    public static float convertPixelsToDp(float px) {
        return px / density();
    }

    /** Height of [text] in [paint]. */
    public static int calcTextHeight(Paint paint, String text) {
        if (text == null) {
            return 0;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Width of [text] in [paint]. */
    public static int calcTextWidth(Paint paint, String text) {
        return text == null ? 0 : (int) paint.measureText(text);
    }

    /** Draws [text] at (x, y), placed by [anchor] (fractions of its size) and turned by [angleDegrees]. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (c == null || text == null) {
            return;
        }
        float width = paint.measureText(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        float ax = anchor == null ? 0f : anchor.x;
        float ay = anchor == null ? 0f : anchor.y;
        Paint.Align savedAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees);
        }
        c.drawText(text, -width * ax, -metrics.ascent - height * ay, paint);
        c.restore();
        paint.setTextAlign(savedAlign);
    }
}
