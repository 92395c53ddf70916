package com.dramevik.keyless.core.data;

/**
 * Thrown when data does not follow the structure it is parsed as (for example a TLV element whose length runs past
 * the end of the input).
 */
public class ParseException extends RuntimeException {

    public ParseException(String message) {
        super(message);
    }
}
