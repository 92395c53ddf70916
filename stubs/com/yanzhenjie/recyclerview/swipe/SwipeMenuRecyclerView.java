// Stand-in for the swipe-menu list library 1.x (com.yanzhenjie recyclerview-swipe, built on the old support
// RecyclerView, so not usable with androidx): an androidx RecyclerView whose rows have swipe menus. Swiping a row
// leftwards (or a long press) asks the creator for the row's menus and shows the right menu over the row's right
// end; swiping rightwards shows the left menu over its left end. Tapping an item calls the listener with a bridge
// holding the row's adapter position; tapping elsewhere closes the menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private static final int LEFT_DIRECTION = 1;
    private static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private PopupWindow shownMenu;
    private final GestureDetector gestureDetector;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                return openMenu(down, velocityX < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!openMenu(e, RIGHT_DIRECTION)) {
                    openMenu(e, LEFT_DIRECTION);
                }
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }

    void closeMenu() {
        if (shownMenu != null) {
            shownMenu.dismiss();
            shownMenu = null;
        }
    }

    /** Shows the row's menu of the given side; false when there is no row there or that menu has no items. */
    private boolean openMenu(MotionEvent e, final int direction) {
        if (swipeMenuCreator == null || getAdapter() == null) {
            return false;
        }
        View row = findChildViewUnder(e.getX(), e.getY());
        final int position = row == null ? NO_POSITION : getChildAdapterPosition(row);
        if (position == NO_POSITION) {
            return false;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, getAdapter().getItemViewType(position));
        List<SwipeMenuItem> items = (direction == RIGHT_DIRECTION ? rightMenu : leftMenu).getMenuItems();
        if (items.isEmpty()) {
            return false;
        }
        closeMenu();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (SwipeMenuItem item : items) {
            View view = item.createView(getContext());
            int width = item.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? row.getWidth() / items.size() : item.getWidth();
            int height = item.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT ? row.getHeight() : item.getHeight();
            layout.addView(view, new LinearLayout.LayoutParams(width, height));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipeMenuItemClickListener != null) {
                        swipeMenuItemClickListener.onItemClick(
                                new SwipeMenuBridge(SwipeMenuRecyclerView.this, direction, position));
                    }
                }
            });
        }
        layout.measure(MeasureSpec.makeMeasureSpec(row.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.AT_MOST));
        int[] location = new int[2];
        row.getLocationInWindow(location);
        int x = direction == RIGHT_DIRECTION ? location[0] + row.getWidth() - layout.getMeasuredWidth() : location[0];
        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(this, Gravity.NO_GRAVITY, x, location[1]);
        shownMenu = popup;
        return true;
    }
}
