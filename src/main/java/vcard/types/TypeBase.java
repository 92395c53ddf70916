package vcard.types;

/**
 * Represents the value of a vCard parameter. Examples include {@link AddressType}.
 */
public class TypeBase {
    protected final String value;

    /**
     * Constructor
     *
     * @param value the value (e.g. "HOME")
     */
    public TypeBase(String value) {
        this(value, false);
    }

    /**
     * Constructor
     *
     * @param value    the value (e.g. "HOME")
     * @param keepCase true to keep the value's case as given, false to
     *                 lowercase it
     */
    protected TypeBase(String value, boolean keepCase) {
        // A null value stays null. Otherwise it is lowercased unless keepCase is set, e.g. "HOME"
        // becomes "home" and equality ignores the caller's case.
        this.value = (value == null || keepCase) ? value : value.toLowerCase();
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance with the same value is not equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TypeBase other = (TypeBase) obj;
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null value hashes to 31 * 1 + 0 = 31.
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Returns null when the value is null.
        return value;
    }
}
