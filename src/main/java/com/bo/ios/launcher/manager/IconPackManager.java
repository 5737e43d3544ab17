/*
 * Maps launcher apps to icons from an icon pack chosen in LauncherSettings, or composes a stylized
 * icon when the pack has none. customIconPack() picks one of three modes on every call, while the
 * appfilter data (component-to-drawable maps, back/mask/upon layers and scale) is read once, when
 * get() first builds the singleton. getIconIP(App, boolean) tries a day-specific calendar
 * drawable, then the mapped drawable, then a bundled asset in default mode, and finally composites
 * the app's own icon. release() drops the singleton so that the next get() parses the currently
 * selected pack again.
 */
package com.bo.ios.launcher.manager;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bo.ios.launcher.model.App;

import app.launcher.drawable.BaseIconDrawable;
import app.launcher.model.LauncherSettings;
import app.utils.CommonUtils;

import androidx.core.content.res.ResourcesCompat;

import core.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;

import logging.Logger2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackManager {

    public static final int ICONPACK_SYSTEM = 0; // dùng theo thiết lập của hệ thống
    public static final int ICONPACK_DEFAULT = 1; // dùng theo thiết lập của riêng launcher
    public static final int ICONPACK_CUSTOM = 2; // dùng theo thiết lập của gói icon được chọn trong pref

    /**
     * Built lazily by get(); it stays null after release() until get() runs again.
     */
    private static IconPackManager instance = null;

    private Resources iconPackResources = null;
    /**
     * Maps a component name string to a drawable name, filled from "item" tags.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Maps a component name string to a drawable name prefix, filled from "calendar" tags; the day
     * of the month is added to it at lookup time.
     */
    private HashMap<String, String> hashMapCalendar = new HashMap<>();
    /**
     * Size factor for the app icon inside the mask, taken from a "scale" tag's factor attribute;
     * 1.0 means full size.
     */
    private float scale = 1.0f;
    /**
     * Background layer drawn under the composed icon; null when the pack declares no iconback.
     */
    public Bitmap back = null;
    private Bitmap mask = null;
    private Bitmap upon = null;

    /**
     * Synchronized so that concurrent first calls build one instance; later preference changes
     * take effect only after release().
     */
    public static synchronized IconPackManager get() {
        if (instance == null) {
            instance = new IconPackManager();
        }
        return instance;
    }

    /**
     * In system mode nothing is loaded, so the maps stay empty and the layer bitmaps stay null.
     */
    public IconPackManager() {
        if (customIconPack() == ICONPACK_SYSTEM) {
            Logger2.info("không dùng iconPack");
            return;
        }

        try {
            // This also runs in default mode, where the package may be the launcher itself; if
            // resources cannot be obtained, construction stops with empty maps.
            iconPackResources = AppContext.context.getPackageManager().getResourcesForApplication(LauncherSettings.getInstance().getIconPackPackage());
        } catch (Exception e) {
            Logger2.error(e);
            return;
        }

        XmlResourceParser xmlParser = null;
        InputStream appfilterStream = null;
        try {
            XmlPullParser xpp = null;

            // A compiled XML resource named appfilter is preferred; a raw resource of the same
            // name is only tried when that lookup returns 0.
            int resourceId = iconPackResources.getIdentifier("appfilter", "xml", LauncherSettings.getInstance().getIconPackPackage());
            if (resourceId != 0) {
                xmlParser = iconPackResources.getXml(resourceId);
                xpp = xmlParser;
            } else {
                resourceId = iconPackResources.getIdentifier("appfilter", "raw", LauncherSettings.getInstance().getIconPackPackage());
                if (resourceId != 0) {
                    appfilterStream = iconPackResources.openRawResource(resourceId);
                    xpp = XmlPullParserFactory.newInstance().newPullParser();
                    // Raw resources are plain XML text, so they need a separate pull parser fed
                    // from the stream.
                    xpp.setInput(appfilterStream, "UTF-8");
                }
            }

            // A pack without any appfilter leaves the maps empty and the bitmaps null.
            if (xpp == null) {
                return;
            }

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // inScaled = false keeps the pack's bitmaps at their pixel size instead of scaling
            // them for screen density.
            decodeOptions.inScaled = false;
            decodeOptions.inDither = false;

            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    String name = xpp.getName();
                    try {
                        if (name.equals("iconback")) {
                            // The first attribute is taken as the drawable name whatever it is
                            // called.
                            int drawableId = iconPackResources.getIdentifier(xpp.getAttributeValue(0), "drawable", LauncherSettings.getInstance().getIconPackPackage());
                            back = BitmapFactory.decodeResource(iconPackResources, drawableId, decodeOptions);

                        } else if (name.equals("iconmask")) {
                            int drawableId = iconPackResources.getIdentifier(xpp.getAttributeValue(0), "drawable", LauncherSettings.getInstance().getIconPackPackage());
                            mask = BitmapFactory.decodeResource(iconPackResources, drawableId, decodeOptions);

                        } else if (name.equals("iconupon")) {
                            int drawableId = iconPackResources.getIdentifier(xpp.getAttributeValue(0), "drawable", LauncherSettings.getInstance().getIconPackPackage());
                            upon = BitmapFactory.decodeResource(iconPackResources, drawableId, decodeOptions);

                        } else if (name.equals("scale") && xpp.getAttributeCount() > 0) {
                            /*bỏ qua thẻ scale không có thuộc tính factor*/
                            if (xpp.getAttributeName(0).equals("factor")) {
                                // For example, factor="0.8" makes getIconIP draw the app icon at
                                // 80% of the icon size.
                                scale = Float.parseFloat(xpp.getAttributeValue(0));
                            }
                        } else if (name.equals("item")) {
                            // Attributes are read by position: the first must be the component and
                            // the second the drawable; a later entry for the same component
                            // replaces an earlier one.
                            String componentName = xpp.getAttributeValue(0);
                            String drawable = xpp.getAttributeValue(1);
                            hashMap.put(componentName, drawable);

                        } else if (name.equals("calendar")) {
                            String componentName = xpp.getAttributeValue(0);
                            String drawable = xpp.getAttributeValue(1);
                            hashMapCalendar.put(componentName, drawable);
                        }
                    } catch (Exception e) {
                        // An error in one tag is logged and parsing continues with the next event.
                        Logger2.error(e);
                    }

                }

                // next() advances to the next parse event; an error here ends the loop through the
                // outer catch.
                xpp.next();
            }
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            // Either the XML parser or the raw stream is open, never both, and whichever was
            // opened is closed here.
            if (xmlParser != null) {
                xmlParser.close();
            }
            if (appfilterStream != null) {
                try {
                    appfilterStream.close();
                } catch (IOException e) {
                    Logger2.error(e);
                }
            }
        }
    }

    private static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // Callers in this class always pass equal target sizes, so the X factor is target/width
        // and the Y factor is target/height; for example, a 512x512 bitmap to 256 gives 0.5 on
        // both axes.
        matrix.postScale((float) newHeight / (float) width, (float) newWidth / (float) height);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns only the scaling matrix, used to draw the back, mask and upon layers straight onto a
     * canvas without making an extra bitmap.
     */
    private static Matrix getResizedMatrix(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        matrix.postScale((float) newHeight / (float) width, (float) newWidth / (float) height);

        return matrix;
    }

    /**
     * Clears the maps and layers and drops the singleton; the next get() runs the constructor
     * again with the current settings.
     */
    public static void release() {
        if (instance == null) {
            return;
        }
        instance.hashMap.clear();
        instance.hashMap = null;
        instance.hashMapCalendar.clear();
        instance.hashMapCalendar = null;
        instance.iconPackResources = null;
        instance.back = null;
        instance.mask = null;
        instance.upon = null;
        instance = null;
    }

    /**
     * Returns a download address for an icon the pack lacks, only in default mode; "" means no
     * download is needed or nothing matched.
     */
    public String checkExtended(App app, HashMap<String, String> comp_akbon, HashMap<String, String> comp_ios_16) {
        if (customIconPack() != ICONPACK_DEFAULT) {
            return "";
        }

        try {
            String drawableDateItem = hashMapCalendar.get(app.getComponentName().toString());
            if (!TextUtils.isEmpty(drawableDateItem)) {

                // For example, a calendar entry "cal_" on the 7th of the month looks up "cal_7";
                // Calendar.DATE is not zero-padded.
                if (iconPackResources.getIdentifier(drawableDateItem + Calendar.getInstance().get(Calendar.DATE), "drawable", LauncherSettings.getInstance().getIconPackPackage()) != 0) {
                    return "";
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        try {
            String drawable = hashMap.get(app.getComponentName().toString());
            if (!TextUtils.isEmpty(drawable)) {

                // A drawable that exists locally needs no download, so "" is returned.
                if (iconPackResources.getIdentifier(drawable, "drawable", LauncherSettings.getInstance().getIconPackPackage()) != 0) {
                    return "";
                }
                // The mapped drawable name becomes the image file name in the address.
                return "https://api.iconstore.example/launcher/iconPacks/akbon/" + drawable + ".png";
            }

            // The two map parameters are only checked when the pack's own item map has no entry,
            // the first map before the second.
            drawable = comp_akbon.get(app.getComponentName().toString());
            if (!TextUtils.isEmpty(drawable)) {
                return "https://api.iconstore.example/launcher/iconPacks/com.inova.ios_14_iconpack/" + drawable + ".png";
            }

            drawable = comp_ios_16.get(app.getComponentName().toString());
            if (!TextUtils.isEmpty(drawable)) {
                return "https://api.iconstore.example/launcher/iconPacks/ru.pt.iconpack.ios16pack/" + drawable + ".png";
            }

        } catch (Exception e) {
            Logger2.error(e);
        }
        return "";
    }

    public int customIconPack() {
        if (TextUtils.isEmpty(LauncherSettings.getInstance().getIconPackPackage())) {
            return ICONPACK_SYSTEM;
        }
        // Choosing the launcher's own package selects its built-in icon handling.
        if (LauncherSettings.getInstance().getIconPackPackage().equals(AppContext.context.getPackageName())) {
            return ICONPACK_DEFAULT;
        }

        boolean isInstalled;
        try {
            // getPackageInfo throws when the package is not installed; that case falls back to
            // default mode.
            AppContext.context.getPackageManager().getPackageInfo(LauncherSettings.getInstance().getIconPackPackage(), PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (Exception e) {
            isInstalled = false;
        }
        if (isInstalled) {
            return ICONPACK_CUSTOM;
        } else {
            return ICONPACK_DEFAULT;
        }


    }

    /**
     * In default mode the icon is only wrapped; in custom mode it is composed from back, the
     * scaled icon cut by mask, and upon, in that order.
     */
    public Drawable getIconIP(Drawable drawable) {
        if (customIconPack() == ICONPACK_SYSTEM) {
            return drawable;
        }
        if (customIconPack() == ICONPACK_DEFAULT) { // dùng mặc định riêng cho launcher
            return new BaseIconDrawable(drawable);
        }
        // getIntrinsicWidth returns -1 for drawables without a fixed size; for example, -1 with an
        // icon size setting of 144 gives 144, and an intrinsic width of 512 is capped to 256.
        int defaultWidth = drawable.getIntrinsicWidth() == -1 ? LauncherSettings.getInstance().getIconSize() : drawable.getIntrinsicWidth();

        // kích thước tối đa là 256
        final int width = Math.min(defaultWidth, 256);
        final int height = width;

        try {
            Paint paintMask = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintMask.setAntiAlias(true);
            Paint paintUpon = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintUpon.setAntiAlias(true);
            Paint paintMiniBitmap = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintMiniBitmap.setAntiAlias(true);
            // DST_OUT removes the icon's pixels wherever the mask is opaque, so the mask cuts the
            // icon's shape.
            paintMiniBitmap.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            Bitmap bitmapToDraw;
            try {
                bitmapToDraw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                // If the work bitmap cannot be allocated, the unchanged input is returned.
                return drawable;
            }

            Canvas canvasToDraw = new Canvas(bitmapToDraw);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvasToDraw);

            final Bitmap miniBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            // The back layer is painted first so that every later layer is drawn over it.
            if (back != null) {
                canvas.drawBitmap(back, getResizedMatrix(back, width, height), paintMask);
            }

            Canvas miniBitmapCanvas = new Canvas(miniBitmap);
            // For example, width 200 with scale 0.8 gives w = h = 160.
            int w = (int) (width * scale);
            int h = (int) (height * scale);

            Bitmap scaled = getResizedBitmap(bitmapToDraw, w, h);

            miniBitmapCanvas.drawBitmap(scaled, miniBitmap.getWidth() - scaled.getWidth() / 2 - miniBitmap.getWidth() / 2, (miniBitmap.getWidth() - scaled.getWidth() / 2) - miniBitmap.getWidth() / 2, paintUpon);

            if (mask != null) {
                // The mask is applied on miniBitmap, which holds only the scaled icon, so back
                // stays untouched.
                miniBitmapCanvas.drawBitmap(mask, getResizedMatrix(mask, width, height), paintMiniBitmap);
            }

            // With equal sizes the matrix is the identity, so this copies miniBitmap at full size.
            Bitmap roundedBm = getResizedBitmap(miniBitmap, width, height);

            canvas.drawBitmap(roundedBm, 0, 0, paintMask);
            if (upon != null) {
                // upon is painted last, above the masked icon.
                canvas.drawBitmap(upon, getResizedMatrix(upon, width, height), paintMask);
            }
            return new BitmapDrawable(AppContext.context.getResources(), finalBitmap);

        } catch (Exception e) {
            Logger2.error(e);
        }

        return drawable;
    }

    /**
     * isCurrent set to true returns null when the pack has no icon for the app, instead of
     * building a composed icon.
     */
    public Drawable getIconIP(App app, boolean isCurrent) {
        if (customIconPack() == ICONPACK_SYSTEM) {
            return app.getIconAppDefault(false);
        }
        try {
            String drawableDateItem = hashMapCalendar.get(app.getComponentName().toString());
            if (!TextUtils.isEmpty(drawableDateItem)) {

                // A day-specific drawable wins over the normal mapping, so calendar icons can
                // change with the date.
                int id_drawable = iconPackResources.getIdentifier(drawableDateItem + Calendar.getInstance().get(Calendar.DATE), "drawable", LauncherSettings.getInstance().getIconPackPackage());
                if (id_drawable != 0) {
                    return ResourcesCompat.getDrawable(iconPackResources, id_drawable, null);
                }
            }

        } catch (Exception e) {
            Logger2.error(e);
        }

        try {
            String drawable = hashMap.get(app.getComponentName().toString());

            if (!TextUtils.isEmpty(drawable)) {
                // An entry that names a drawable missing from the pack falls through to the
                // bundled asset, but only in default mode.
                int id_drawable = iconPackResources.getIdentifier(drawable, "drawable", LauncherSettings.getInstance().getIconPackPackage()); // lấy từ iconpack được choice trong setting
                if (id_drawable != 0) {
                    return ResourcesCompat.getDrawable(iconPackResources, id_drawable, null);
                } else {
                    // Bundled assets are named "iconPacks/" + package + "_" + class name.
                    if (customIconPack() == ICONPACK_DEFAULT) {
                        BitmapDrawable iconPack = CommonUtils.loadIconDrawable(AppContext.context, "iconPacks/" + app.getPackageName() + "_" + app.getClassName());
                        if (iconPack != null) {
                            return iconPack;
                        }
                    }
                }

            } else {
                // Apps with no entry use the bundled asset only in default mode; custom mode goes
                // on to the fallback.
                if (customIconPack() == ICONPACK_DEFAULT) {
                    BitmapDrawable iconPack = CommonUtils.loadIconDrawable(AppContext.context, "iconPacks/" + app.getPackageName() + "_" + app.getClassName());
                    if (iconPack != null) {
                        return iconPack;
                    }
                }
            }

        } catch (Exception e) {
            Logger2.error(e);
        }

        if (isCurrent) {
            return null;
        }

        // The last fallback composes the app's default icon with the pack's layers through
        // getIconIP(Drawable).
        return getIconIP(app.getIconAppDefault(false));
    }

}
