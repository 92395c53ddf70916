package io.raltato.internal;

import com.eclipsesource.v8.V8Array;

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
            accesses.add(converter.convert(array.getObject(i)));
        }
        return accesses;
    }
}
