/*
 * Two values giving text direction: left-to-right (Ltr) or right-to-left (Rtl).
 */
package unnamed;

public enum TextDirection {
    Ltr,
    Rtl
}
