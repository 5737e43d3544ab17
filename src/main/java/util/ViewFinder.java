package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import core.AppContext;

/**
 * Small static helpers for views and files: finding a view bound by id, dp to pixel conversion,
 * dates, text files and search keys. Several names stand for one job, as the callers use them.
 */
public final class ViewFinder {
    private static final Pattern MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private static final Pattern SPACES = Pattern.compile("\\s+");

    private ViewFinder() {
    }

    /**
     * Looks for the id among the children of root only, not root itself, as generated view
     * bindings do. Returns null when root is not a group or no child has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static <T extends View> T findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // Whole pixels, rounded to the nearest
    public static int dpToPx(Context context, int dp) {
        return Math.round(dpToPx(context, (float) dp));
    }

    public static int dpToPxInt(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dpToPxF(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static float dipToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    // The time in the device's zone and language, in the given SimpleDateFormat pattern
    public static String formatDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(String pattern, long millis) {
        return formatDate(pattern, millis);
    }

    public static String formatFileSize(long bytes) {
        return Formatter.formatShortFileSize(AppContext.context, bytes);
    }

    /**
     * The whole file as UTF-8 text, or null when it is missing or can't be read.
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readText(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Replaces the file with the text, making its folders first. False when it can't be written.
     */
    public static boolean writeFile(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * The search key of a text: accents dropped (Vietnamese đ becomes d), then lower case and
     * trimmed when lowerCase is set, and with no spaces at all when removeSpaces is set. A null
     * text gives "".
     */
    public static String normalizeSearch(String text, boolean lowerCase, boolean removeSpaces) {
        if (text == null) {
            return "";
        }
        String key = MARKS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
        key = key.replace('đ', 'd').replace('Đ', 'D');
        if (lowerCase) {
            key = key.toLowerCase(Locale.ROOT).trim();
        }
        if (removeSpaces) {
            key = SPACES.matcher(key).replaceAll("");
        }
        return key;
    }

    public static String normalizeText(String text, boolean lowerCase, boolean removeSpaces) {
        return normalizeSearch(text, lowerCase, removeSpaces);
    }

    public static String normalizeQuery(String text, boolean lowerCase, boolean removeSpaces) {
        return normalizeSearch(text, lowerCase, removeSpaces);
    }

    public static String normalizeForSearch(String text, boolean lowerCase, boolean removeSpaces) {
        return normalizeSearch(text, lowerCase, removeSpaces);
    }
}
