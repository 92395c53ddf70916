/*
 * Glide transition that never animates: transition returns false, which tells Glide that the
 * transition did not set the resource, so the target shows it directly. One shared instance and
 * one factory serve every type parameter through unchecked casts, which hold because neither uses
 * R.
 */
package decision;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NeverDecision<R> implements Transition<R> {
    static final NeverDecision<?> instance = new NeverDecision<>();
    private static final TransitionFactory<?> factory = new NeverFactory<>();

    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) factory;
    }

    @Override
    public boolean transition(Object model, ViewAdapter cb) {
        return false;
    }

    public static class NeverFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // One shared instance serves every R because transition ignores the type.
            return (Transition<R>) instance;
        }
    }
}
