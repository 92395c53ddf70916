/*
 * Maps each element of a JavaScript array of credential objects to an AssetAccess with
 * EvreZaConverter, keeping array order, so null or undefined elements become null entries.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import io.raltato.AssetAccess;

import java.util.ArrayList;
import java.util.List;

public class EvreZaListConverter implements JsRuntime.ResultConverter<Object, List<AssetAccess>> {
    private final EvreZaConverter converter = new EvreZaConverter();

    @Override
    public List<AssetAccess> convert(Object result) {
        V8Array array = (V8Array) result;
        List<AssetAccess> accesses = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            V8Object element = array.getObject(i);
            accesses.add(converter.convert(element));
            // Each element handle goes to V8Helper.closeAll after conversion, since getObject
            // creates one per index.
            V8Helper.closeAll(element);
        }
        return accesses;
    }
}
