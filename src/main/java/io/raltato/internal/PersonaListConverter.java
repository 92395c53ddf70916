package io.raltato.internal;

import com.eclipsesource.v8.V8Array;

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
            personas.add(converter.convert(array.getObject(i)));
        }
        return personas;
    }
}
