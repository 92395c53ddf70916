/*
 * Holds a single reassignable static int constant that names a theme id.
 */
package mop.bridge;

public final class ThemeIds {

    public static int main = 0x7f1301ed;


}
