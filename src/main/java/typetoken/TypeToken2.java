package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken2<T> {
    private final Class<? super T> rawType;
    private final Type type;
    private final int cachedHash;
/**
 * Constructs a new type literal. Derives represented class from type
 * parameter.
 *
 * <p>Clients create an empty anonymous subclass. Doing so embeds the type
 * parameter in the anonymous class's type hierarchy so we can reconstitute it
 * at runtime despite erasure.
 */
@SuppressWarnings("unchecked")
protected TypeToken2() {
    this.type = getSuperclassTypeParameter();
    this.rawType = (Class<? super T>) com.nimbusds.jose.shaded.gson.internal.$Gson$Types.getRawType(type);
    // The hash is computed once from the canonical type. Tokens built this way and through get or
    // of then hash alike when equal.
    this.cachedHash = type.hashCode();
}

/**
 * Unsafe. Constructs a type literal manually.
 */
@SuppressWarnings("unchecked")
private TypeToken2(Type type) {
    this.type = com.nimbusds.jose.shaded.gson.internal.$Gson$Types.canonicalize(Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) com.nimbusds.jose.shaded.gson.internal.$Gson$Types.getRawType(this.type);
    this.cachedHash = this.type.hashCode();
}

/**
 * Returns the type from super class's type parameter.
 */
private Type getSuperclassTypeParameter() {
    // The type argument is only readable when generic signatures are kept. Without them, this is a
    // plain Class.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Only direct subclasses qualify. A deeper subclass sees its parent here instead of
        // TypeToken2, so it falls through to the error below.
        if (parameterized.getRawType() == TypeToken2.class) {
            return com.nimbusds.jose.shaded.gson.internal.$Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    } else if (superclass == TypeToken2.class) {
        // Subclass created without a type argument.
        throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
    }
    // The superclass is not what we expect.
    throw new IllegalStateException("Must only create direct subclasses of TypeToken");
}

/**
 * Returns the raw (non-generic) type for this type.
 */
public final Class<? super T> getRawType() {
    return rawType;
}

/**
 * Gets underlying {@code Type} instance.
 */
public final Type getType() {
    return type;
}

/**
 * Returns an instance of type token with specified type.
 */
public static <T> TypeToken2<T> get(Class<T> type) {
    // The class itself is the type, so no generic arguments are carried.
    return new TypeToken2<>(type);
}

/**
 * Returns an instance of type token with specified type.
 */
public static TypeToken2<?> of(Type type) {
    // The result is wildcarded because the type's compile-time parameter is unknown.
    return new TypeToken2<>(type);
}

@Override
public final boolean equals(Object o) {
    // Types are compared structurally, so an anonymous subclass and a token from get or of can be
    // equal.
    return o instanceof TypeToken2<?>
            && com.nimbusds.jose.shaded.gson.internal.$Gson$Types.equals(type, ((TypeToken2<?>) o).type);
}

@Override
public final int hashCode() {
    return this.cachedHash;
}

@Override
public final String toString() {
    return com.nimbusds.jose.shaded.gson.internal.$Gson$Types.typeToString(type);
}
}
