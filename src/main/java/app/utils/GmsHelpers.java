package app.utils;

import android.content.Context;

import com.future.ios.launcher.R;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Small helpers of the Google-services code kept inside the app: message formatting, the
 * package of the app's resources and the checks of a location request.
 */
public final class GmsHelpers {
    private GmsHelpers() {
    }

    /**
     * Fills each %s of the template with the next argument in turn; arguments left over are
     * appended in square brackets, so a wrong template never throws.
     */
    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    // The package the app's own resources are compiled under
    public static String getResourcePackage(Context context) {
        return context.getResources().getResourcePackageName(R.string.app_name);
    }

    /**
     * Checks a location request's priority code: 100 high accuracy, 102 balanced, 104 low
     * power, 105 passive.
     */
    public static void setRequestCode(int code) {
        Preconditions.checkArgument(code == 100 || code == 102 || code == 104 || code == 105,
                "priority %d must be a Priority.PRIORITY_* constant", code);
    }

    public static void checkArgument(String message, boolean ok) {
        Preconditions.checkArgument(ok, message);
    }
}
