/*
 * Pairs a property name with a value to look for. EmulatorCheck treats a null expectedValue as
 * meaning the property must be unset or empty.
 */
package integrity;

public final class SystemProperty {

    public String name;
    public String expectedValue;

    public SystemProperty(String name, String expectedValue) {
        this.name = name;
        this.expectedValue = expectedValue;
    }
}
