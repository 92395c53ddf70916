package decision;

import com.bumptech.glide.load.DataSource;

public class NeverDecision<R> implements DecisionListener<R> {
    static final NeverDecision<?> instance = new NeverDecision<>();
    private static final DecisionFactory<?> factory = new NeverFactory<>();

    public static <R> DecisionFactory<R> getFactory() {
        return (DecisionFactory<R>) factory;
    }

    @Override
    public boolean handle(Object model, Callback2 cb) {
        // Never handles the model and always reports false.
        return false;
    }

    public static class NeverFactory<R> implements DecisionFactory<R> {
        @Override
        public DecisionListener<R> build(DataSource dataSource, boolean isFirstResource) {
            // One shared instance serves every R because handle ignores the type.
            return (DecisionListener<R>) instance;
        }
    }
}
