package io.raltato.internal;

import com.eclipsesource.v8.V8Array;

import java.util.ArrayList;
import java.util.List;

/** Turns a JS array of permission names into a list of strings. */
public class PermissionListConverter
        implements JsRuntime.ResultConverter<Object, List<String>> {
    @Override
    public List<String> convert(Object result) {
        V8Array array = (V8Array) result;
        List<String> permissions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            permissions.add(array.getString(i));
        }
        return permissions;
    }
}
