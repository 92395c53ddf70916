// Stand-in for the swipe-menu list library 1.x (com.yanzhenjie recyclerview-swipe, built on the old support
// RecyclerView, so not usable with androidx): the open menu handed to the listener when one of its items is tapped.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView list;
    private final int direction;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView list, int direction, int adapterPosition) {
        this.list = list;
        this.direction = direction;
        this.adapterPosition = adapterPosition;
    }

    /** The adapter position of the row whose menu was open. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    /** 1 for the left menu, -1 for the right menu. */
    public int getDirection() {
        return direction;
    }

    public void closeMenu() {
        list.closeMenu();
    }
}
