package unnamed;

public final class StringUtil {
    /** prefix, the code, suffix: concat(3, "NO_FILL[", "]") is "NO_FILL[3]". */
    public static String concat(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }
}
