/*
 * Maps each element of a JavaScript array to a Persona with PersonaConverter, keeping array order
 * in the returned list.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import io.raltato.Persona;

import java.util.ArrayList;
import java.util.List;

public class PersonaListConverter
        implements JsRuntime.ResultConverter<Object, List<Persona>> {
    private final PersonaConverter converter = new PersonaConverter();

    @Override
    public List<Persona> convert(Object result) {
        V8Array array = (V8Array) result;
        List<Persona> personas = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            V8Object element = array.getObject(i);
            personas.add(converter.convert(element));
            // Each handle from getObject is passed to V8Helper.closeAll once PersonaConverter
            // returns.
            V8Helper.closeAll(element);
        }
        return personas;
    }
}
