/*
 * Copies R.id values, such as those passed to findViewById, into public static non-final ints when
 * the class initializes. Since they aren't constants, they can't label switch cases.
 */
package app.ui.resources;

public final class ViewIds {

    /**
     * Four Code-named IDs, llCodeWrapper, editCodeReal, tvCode and hsvCodeWrapperScroller, are
     * grouped ahead of the rest.
     */
    public static int llCodeWrapper = R.id.llCodeWrapper;
    public static int editCodeReal = R.id.editCodeReal;
    public static int tvCode = R.id.tvCode;
    public static int hsvCodeWrapperScroller = R.id.hsvCodeWrapperScroller;

    public static int trimModeLine = R.id.trimModeLine;
    public static int pop_mock_view = R.id.pop_mock_view;
    public static int pop_cancel = R.id.pop_cancel;
    public static int pop_done = R.id.pop_done;
    public static int wheelView = R.id.wheelView;
    public static int date_picker = R.id.date_picker;
    public static int trimModeLength = R.id.trimModeLength;
    public static int fromBottom = R.id.fromBottom;
    public static int none = R.id.none;
    public static int popIn = R.id.popIn;
    /**
     * LONG and SHORT are ordinary int fields named after their R.id entries, not enum constants.
     */
    public static int LONG = R.id.LONG;
    public static int SHORT = R.id.SHORT;
    public static int top = R.id.top;
    public static int left = R.id.left;
    public static int right = R.id.right;
    public static int center = R.id.center;
}
