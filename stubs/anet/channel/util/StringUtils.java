// Stand-in for the networksdk helper bundled in UMeng Push (anet.channel.util.StringUtils).
package anet.channel.util;

public class StringUtils {

    /** null, empty or only white space */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
