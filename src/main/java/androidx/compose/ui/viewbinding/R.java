package androidx.compose.ui.viewbinding;

public final class R {
    private R() {
    }

    /**
     * Resource identifiers.
     */
    public static final class id {
        public static int binding_reference = 2131362455;

        private id() {
        }
    } // id
}
