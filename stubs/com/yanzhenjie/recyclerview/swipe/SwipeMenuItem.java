// Stand-in for the swipe-menu list library 1.x (com.yanzhenjie recyclerview-swipe, built on the old support
// RecyclerView, so not usable with androidx): one menu item, shown as a text view.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public class SwipeMenuItem {
    private final Context context;
    private int backgroundColor;
    private String text;
    private int textSize;
    private int textAppearance;
    private int textColor;
    private boolean hasTextColor;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundColorResource(int color) {
        this.backgroundColor = ContextCompat.getColor(context, color);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setTextAppearance(int textAppearance) {
        this.textAppearance = textAppearance;
        return this;
    }

    public SwipeMenuItem setTextColorResource(int textColor) {
        this.textColor = ContextCompat.getColor(context, textColor);
        this.hasTextColor = true;
        return this;
    }

    /** Width in pixels; MATCH_PARENT fills, WRAP_CONTENT wraps the text. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Height in pixels; MATCH_PARENT takes the row's height. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /**
     * Builds only a centered text view, so an item can show text but no icon here, whereas the
     * real library's menu item can also carry an image.
     */
    TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(android.view.Gravity.CENTER);
        view.setBackgroundColor(backgroundColor);
        view.setText(text);
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(view, textAppearance);
        }
        if (textSize > 0) {
            view.setTextSize(textSize);
        }
        if (hasTextColor) {
            view.setTextColor(textColor);
        }
        return view;
    }
}
