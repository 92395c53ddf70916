/*
 * Parameter value that adds a subtype and a label to TypeBase's value. Two instances are equal
 * only when they have the same class and equal value, label and subtype, with null matching only
 * null; hashCode mixes the same three fields so equal objects hash alike.
 */
package vcard.types;

/**
 * Represents a parameter value with a subtype and a label.
 */
public class LabeledType extends TypeBase {
    protected final String subtype;
    protected final String label;

    /**
     * Constructor
     * @param value the value (e.g. "HOME")
     * @param subtype the value subtype
     * @param label the label text
     */
    public LabeledType(String value, String subtype, String label) {
        super(value);
        this.subtype = subtype;
        this.label = label;
    }

    public String getSubtype() {
        return subtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals already rejects null and a different class, so obj is non-null past this
        // point.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LabeledType other = (LabeledType) obj;
        if (label == null) {
            if (other.label != null) {
                return false;
            }
        } else if (!label.equals(other.label)) {
            return false;
        }
        if (subtype == null) {
            if (other.subtype != null) {
                return false;
            }
        } else if (!subtype.equals(other.subtype)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        // With label and subtype both null, the result is 31 * 31 * super.hashCode(), that is 961
        // times it, wrapping on int overflow.
        result = prime * result + ((subtype == null) ? 0 : subtype.hashCode());
        return result;
    }
}
