package androidx.fragment;

public final class R {
    private R() {
    }

    /**
     * Resource identifiers.
     */
    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771999;

        private anim() {
        }
    } // anim

    /**
     * Resource identifiers.
     */
    public static final class animator {
        /**
         * Animator resource for the enter animation for fragment transitions
         */
        public static int fragment_close_enter = 2130837507;

        /**
         * Animator resource for the exit animation for fragment transitions
         */
        public static int fragment_close_exit = 2130837508;

        /**
         * Animator resource for the enter animation for fragment transitions
         */
        public static int fragment_fade_enter = 2130837509;

        /**
         * Animator resource for the exit animation for fragment transitions
         */
        public static int fragment_fade_exit = 2130837510;

        /**
         * Animator resource for the enter animation for fragment transitions
         */
        public static int fragment_open_enter = 2130837511;

        /**
         * Animator resource for the exit animation for fragment transitions
         */
        public static int fragment_open_exit = 2130837512;

        private animator() {
        }
    } // animator

    /**
     * Resource identifiers.
     */
    public static final class id {
        public static int fragment_container_view_tag = 2131362941;

        public static int special_effects_controller_view_tag = 2131363942;

        public static int visible_removing_fragment_view_tag = 2131364454;

        private id() {
        }
    } // id

    /**
     * Attributes that can be used with a Fragment or a FragmentContainerView.
     */
    public static final class styleable {
        /**
         * This symbol is the offset where the {@link android.R.attr#name}
         * attribute's value can be found in the {@link #FragmentContainerView} array.
         *
         * @attr name android:name
         */
        public static int FragmentContainerView_android_name = 0;

        /**
         * This symbol is the offset where the {@link android.R.attr#tag} attribute's
         * value can be found in the {@link #FragmentContainerView} array.
         *
         * @attr name android:tag
         */
        public static int FragmentContainerView_android_tag = 1;

        /**
         * This symbol is the offset where the {@link android.R.attr#id}
         * attribute's value can be found in the {@link #Fragment} array.
         *
         * @attr name android:id
         */
        public static int Fragment_android_id = 1;

        /**
         * This symbol is the offset where the {@link android.R.attr#name}
         * attribute's value can be found in the {@link #Fragment} array.
         *
         * @attr name android:name
         */
        public static int Fragment_android_name = 0;

        /**
         * This symbol is the offset where the {@link android.R.attr#tag} attribute's
         * value can be found in the {@link #Fragment} array.
         *
         * @attr name android:tag
         */
        public static int Fragment_android_tag = 2;

        /**
         * Attributes that can be used with a Fragment.
         */
        public static int [] Fragment = {
                16842755, 16842960, 16842961
        };

        /**
         * Attributes that can be used with a FragmentContainerView.
         */
        public static int [] FragmentContainerView = {
                16842755, 16842961
        };

        private styleable() {
        }
    } // styleable
}
