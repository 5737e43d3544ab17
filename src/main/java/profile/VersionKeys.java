package profile;

/**
 * Version keys of the ART baseline-profile format per SDK level, as androidx.profileinstaller's
 * ProfileVersion has them (that class keeps them package-private): three ASCII digits and a NUL.
 */
public final class VersionKeys {
    public static final byte[] sdk24 = {'0', '0', '1', 0};
    public static final byte[] sdk26 = {'0', '0', '5', 0};
    public static final byte[] sdk27 = {'0', '0', '9', 0};
    public static final byte[] sdk28 = {'0', '1', '0', 0};
    public static final byte[] sdk31 = {'0', '1', '5', 0};

    private VersionKeys() {
    }
}
