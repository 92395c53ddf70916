package keyinfo;

/**
 * Marker interface.
 */
public interface KeyInfoMarker {}
