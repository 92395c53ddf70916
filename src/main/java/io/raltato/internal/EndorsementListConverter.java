/*
 * Converts a JavaScript array of endorsement objects into a list of AssetPersonaTask in array
 * order, giving each element to one shared EndorsementConverter.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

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
            V8Object element = array.getObject(i);
            // The finally block hands each element to V8Helper.closeAll even if conversion throws,
            // because getObject yields a fresh handle for every index.
            try {
                results.add(converter.convert(element));
            } finally {
                V8Helper.closeAll(element);
            }
        }
        return results;
    }
}
