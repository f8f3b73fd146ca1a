/*
 * Holds four style resource ids as compile-time constants for other classes.
 */
package app.resourceids;

public final class StyleIds {
    public static final int styleFirst = 2132017489;
    public static final int styleSecond = 2132017490;
    public static final int styleThird = 2132017492;
    public static final int styleFourth = 2132017494;
}
