package paths;

/**
 * Joins text onto a builder the caller hands in: a folder path that already ends in "/" and a
 * file name, or a prefix, a value and a suffix.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return join(builder, first, second);
    }
}
