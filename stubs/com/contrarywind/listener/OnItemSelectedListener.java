// Stand-in for the wheel-view library's (com.contrarywind wheelview, not served) selection listener.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
