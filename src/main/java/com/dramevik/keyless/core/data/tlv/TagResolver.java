/*
 * Maps raw tag bytes read by the parser to a Tag.
 */
package com.dramevik.keyless.core.data.tlv;

@FunctionalInterface
public interface TagResolver {

    Tag resolve(byte[] tag);
}
