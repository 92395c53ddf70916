/*
 * Holds four integer values from the device-parameter response, read through generated getters.
 */
package app.auth;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class DeviceParameter {
    private int param1;
    private int param2;
    private int param3;
    private int param4;
}
