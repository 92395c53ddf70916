// Stand-in for the wheel-view library's (com.contrarywind wheelview, not served) WheelView: draws the
// current item with its label; a tap above the middle steps back one item, below it steps on one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private String label;
    private int currentItem;
    private boolean cyclic;
    private boolean isOptions;
    private int gravity = Gravity.CENTER;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    /**
     * Gravity is only stored here and never used; the library's WheelView places the item text by
     * it, while this stub always centres the text.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTypeface(Typeface font) {
        paint.setTypeface(font);
        invalidate();
    }

    /**
     * This stub scales the size as sp and applies sizes of zero or less; the library scales by
     * screen density and ignores such sizes.
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        String text = String.valueOf(adapter.getItem(currentItem));
        if (label != null && isOptions) {
            text = text + " " + label;
        }
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.getItemsCount() > 0) {
            int count = adapter.getItemsCount();
            int next = currentItem + (event.getY() < getHeight() / 2f ? -1 : 1);
            if (cyclic) {
                next = (next + count) % count;
            } else {
                next = Math.max(0, Math.min(count - 1, next));
            }
            if (next != currentItem) {
                currentItem = next;
                invalidate();
                // The listener fires at once from the tap here, while the library's WheelView
                // reports a selection after its scrolling settles.
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
            }
        }
        return true;
    }
}
