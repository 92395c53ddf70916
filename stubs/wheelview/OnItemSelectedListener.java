// Stand-in for the wheel-view library's (com.contrarywind wheelview, not served) selection listener.
package wheelview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
