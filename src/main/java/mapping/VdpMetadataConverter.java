package mapping;

/**
 * The converter a VdpMetadataStorage holds; the storage maps its rows itself, and no caller calls a method of it.
 */
public class VdpMetadataConverter {
}
