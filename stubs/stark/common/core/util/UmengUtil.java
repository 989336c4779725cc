/*
 * Stand-in for the maker's Umeng analytics hook (not served): it reports nothing.
 */
package stark.common.core.util;

import android.content.Context;

public class UmengUtil {
    public static void umEvent(Context context, String eventId) {
    }
}
