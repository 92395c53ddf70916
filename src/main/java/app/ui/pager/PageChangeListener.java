package app.ui.pager;

/**
 * Pager movement callbacks. There are no default methods, so implementers must provide all five,
 * including the drag hooks.
 */
public interface PageChangeListener {
    /**
     * Gets called when the page is scrolled.
     *
     * @param position             position
     * @param positionOffset       positionOffset
     * @param positionOffsetPixels positionOffsetPixels
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Gets called when a page is selected.
     *
     * @param position position
     */
    void onPageSelected(int position);

    /**
     * Gets called when the page scroll state changes.
     *
     * @param state state
     */
    void onPageScrollStateChanged(int state);

    void onPageDragStarted();

    void onPageDragEnded();
}
