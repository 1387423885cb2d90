/*
 * Reads the major Java version once at class load, taking the second field for old 1.x version
 * strings.
 */
package app.platform.version;

public class JavaVersion {
    public static final int majorVersion;

    static {
        String[] s = System.getProperty("java.version").split("[._]");
        int v = Integer.parseInt(s[0]);
        majorVersion = v == 1 && s.length > 1 ? Integer.parseInt(s[1]) : v;
    }
}
