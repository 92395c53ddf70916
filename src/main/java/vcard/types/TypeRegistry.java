package vcard.types;

import ezvcard.VCardVersion;
import ezvcard.util.CaseClasses;

import java.lang.reflect.Constructor;

/**
 * Creates instances of a parameter type class through its (possibly private)
 * constructor and matches them case-insensitively.
 *
 * @param <T> the object class
 */
public class TypeRegistry<T extends TypeBase>
        extends CaseClasses<T, String> {

    public TypeRegistry(Class<T> clazz) {
        super(clazz);
    }

    @Override
    protected T create(String value) {
        // Tries a (String) constructor first. setAccessible is needed because AddressType's
        // constructor is private. Any failure here is swallowed and the fallback runs.
        try {
            Constructor<T> c = clazz.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            return c.newInstance(value);
        } catch (Exception e) {//try again
        }

        try {
            // The fallback passes an empty version array. If it also fails, the error is rethrown
            // unchecked.
            Constructor<T> c = clazz.getDeclaredConstructor(String.class, VCardVersion[].class);
            c.setAccessible(true);
            return c.newInstance(value, new VCardVersion[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected boolean matches(T type, String value) {
        // Ignores case, so "HOME" matches the stored "home".
        return type.getValue().equalsIgnoreCase(value);
    }
}
