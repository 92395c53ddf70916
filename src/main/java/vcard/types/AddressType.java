package vcard.types;

import ezvcard.VCardVersion;

import ezvcard.SupportedVersions;

/**
 * <p>
 * Values of the <b>type</b> parameter of an <b>address</b> property:
 * <ul>
 * <li>{@link #HOME}</li>
 * <li>{@link #WORK}</li>
 * <li>{@link #DOM} (vCard 2.1 and 3.0 only)</li>
 * <li>{@link #INTL} (vCard 2.1 and 3.0 only)</li>
 * <li>{@link #POSTAL} (vCard 2.1 and 3.0 only)</li>
 * <li>{@link #PARCEL} (vCard 2.1 and 3.0 only)</li>
 * <li>{@link #PREF} (vCard 2.1 and 3.0 only)</li>
 * </ul>
 * </p>
 */
public class AddressType
        extends TypeBase {
    /**
     * Used only by parse; the constants below are built directly through the private constructor.
     */
    private static final TypeRegistry<AddressType> REGISTRY = new TypeRegistry<AddressType>(AddressType.class);

    /**
     * TypeBase lowercases each value, so every constant stores its name in lowercase.
     */
    public static final AddressType HOME = new AddressType("home");
    public static final AddressType WORK = new AddressType("work");
    @SupportedVersions({VCardVersion.V2_1, VCardVersion.V3_0})
    public static final AddressType DOM = new AddressType("dom");
    @SupportedVersions({VCardVersion.V2_1, VCardVersion.V3_0})
    public static final AddressType INTL = new AddressType("intl");
    @SupportedVersions({VCardVersion.V2_1, VCardVersion.V3_0})
    public static final AddressType POSTAL = new AddressType("postal");
    @SupportedVersions({VCardVersion.V2_1, VCardVersion.V3_0})
    public static final AddressType PARCEL = new AddressType("parcel");
    @SupportedVersions({VCardVersion.V2_1, VCardVersion.V3_0})
    public static final AddressType PREF = new AddressType("pref");

    /**
     * @param value the type name (e.g. "HOME")
     */
    private AddressType(String value) {
        super(value);
    }


    /**
     * Gets the type that corresponds to a string value.
     * @param value The string value (e.g. "HOME")
     * @return The address type
     */
    public static AddressType parse(String value) {
        return REGISTRY.get(value);
    }
}
