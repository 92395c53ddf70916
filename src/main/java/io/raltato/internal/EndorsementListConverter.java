package io.raltato.internal;

import com.eclipsesource.v8.V8Array;

import java.util.ArrayList;
import java.util.List;

import mop.bridge.AssetPersonaTask;

public class EndorsementListConverter
        implements JsRuntime.ResultConverter<Object, List<AssetPersonaTask>> {
    private final EndorsementConverter converter = new EndorsementConverter();

    @Override
    public List<AssetPersonaTask> convert(Object result) {
        V8Array array = (V8Array) result;
        List<AssetPersonaTask> results = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            results.add(converter.convert(array.getObject(i)));
        }
        return results;
    }
}
