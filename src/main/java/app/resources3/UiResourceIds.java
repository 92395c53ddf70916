package app.resources3;

/**
 * Fields are static but not final, so their values are read at run time rather than copied into
 * calling classes.
 */
public final class UiResourceIds {

    // 修复类型标题的资源 ID。
    public static int repair_type_titles = 2130903046;
    // 以千米每小时（km/h）为单位的速度资源 ID。
    public static int speedKMph = 2130903047;
    // 以英里每小时（mph）为单位的速度资源 ID。
    public static int speedMph = 2130903048;
    
}
