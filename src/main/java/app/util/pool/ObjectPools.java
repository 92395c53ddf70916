package app.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides instances of {@link Pools.Pool} that create items on demand and optionally reset them on release.
 */
public final class ObjectPools {

    /**
     * Pools made here only toggle the Poolable released flag; items are otherwise returned
     * unchanged.
     */
    @NonNull
    private static <T extends Poolable> Pools.Pool<T> createPool(
        @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return wrap(pool, factory, noopResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> wrap(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * Create a new pool with a synchronization lock.
     *
     * @param initialPoolSize The maximum number of instances kept in the pool.
     * @param factory         The factory to create instances of a pool if the pool is empty.
     * @param <T>             The item type.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(final int initialPoolSize,
                                                                            @NonNull final Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<>(initialPoolSize), factory);
    }

    /**
     * Create a new default pool instance of {@link java.util.List} with a synchronization lock.
     *
     * @param <T> The type of items to be stored in the lists inside the pool.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // Keeps at most 20 lists.
        return createListPool(20);
    }

    /**
     * Create a new pool instance of {@link java.util.List} with a synchronization lock.
     *
     * @param initialPoolSize The maximum number of instances kept in the pool.
     * @param <T>             The type of items to be stored in the lists inside the pool.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(final int initialPoolSize) {
        // Lists are cleared on release, so each acquirer gets an empty list.
        // Pools.SynchronizedPool locks around acquire and release.
        return wrap(
            new Pools.SynchronizedPool<>(initialPoolSize),
            new Factory<List<T>>() {
                @NonNull
                @Override
                public List<T> create() {
                    return new ArrayList<>();
                }
            },
            new Resetter<List<T>>() {
                @Override
                public void reset(@NonNull List<T> object) {
                    object.clear();
                }
            });
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> Resetter<T> noopResetter() {
        // One instance serves every type; the cast cannot fail in use because reset never touches
        // its argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    private static final Resetter<Object> NOOP_RESETTER =
        new Resetter<Object>() {
            @Override
            public void reset(@NonNull Object object) {
                // Do nothing.
            }
        };

    /**
     * Factory to create new pool items when the pool is empty.
     *
     * @param <T> The item type.
     */
    public interface Factory<T> {
        /**
         * Create a new pool item.
         */
        T create();
    }

    /**
     * Resets a pool item. The function is called on {@link Pools.Pool#release(Object)} before the item is
     * returned to the pool. Pools created with {@link #createSynchronizedPool(int, Factory)} use a resetter
     * that does nothing.
     *
     * @param <T> The item type.
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * Interface for poolable items
     */
    public interface Poolable {
        /**
         * Non null poolable state.
         */
        @NonNull
        ComposeBottomSheetState getPoolState();
    }

    private static final class ResettingPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(
            @NonNull Pools.Pool<T> pool,
            @NonNull Factory<T> factory,
            @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool returns null, so acquire returns null only if the factory does.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder()
                        .append("Created new ").append(result.getClass());
                }
            }
            // The flag is cleared on acquire and set on release, so a holder can tell whether its
            // item was handed back.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T value) {
            if (value instanceof Poolable) {
                ((Poolable) value).getPoolState().setReleased(true);
            }
            // Reset runs before the item is stored. If the pool is full, release returns false and
            // the item is dropped, already reset and marked released. Releasing an item still in
            // the pool throws IllegalStateException.
            resetter.reset(value);
            return pool.release(value);
        }
    }

}
