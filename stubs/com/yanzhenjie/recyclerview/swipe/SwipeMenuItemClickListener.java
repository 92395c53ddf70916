// Stand-in for the swipe-menu list library 1.x (com.yanzhenjie recyclerview-swipe, built on the old support
// RecyclerView, so not usable with androidx): told when an item of an open menu is tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
