// Stand-in for the swipe-menu list library 1.x (com.yanzhenjie recyclerview-swipe, built on the old support
// RecyclerView, so not usable with androidx): asked for a row's menus when the row is swiped or long pressed.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
