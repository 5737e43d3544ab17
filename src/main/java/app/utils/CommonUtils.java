/*
 * Collects static helpers used across the launcher, together with a set of instance callbacks that
 * subclasses implement. The static side covers theme and style checks, PNG icon files kept under
 * the app files directory, device probes (emulator, root, debugger, total RAM), home and settings
 * intents, index validation, SQLite table checks and reformatting of numbers inside text. The only
 * mutable static state is animationCounter, used by animateNudge, and cachedTotalMemory, filled
 * once by getTotalMemory. saveIconBitmap, loadIconDrawable and deleteIconFile all build the same
 * filesDir/icons/<name>.png path, so an icon written by one is found by the others.
 * obtainCheckedStyledAttributes runs both theme checks before it obtains the attributes, so a
 * badly themed component fails with IllegalArgumentException instead of reading unset values. Of
 * the instance methods, scheduleUpdate and postFontUpdate post work to the main looper.
 */
package app.utils;

import android.view.Gravity;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.contract.ActivityResultContract;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.util.HomeReset;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.k81;
import com.google.android.gms.internal.ads.kx0;
import com.google.android.gms.internal.ads.s90;
import com.google.android.gms.internal.ads.sp0;
import com.home.base.manager.BaseSettings;
import com.home.base.view.EditTextExt;

import core.AppContext;
import app.callback.StorageSettingsCallback;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.ExceptionsKt;
import com.google.android.gms.common.Feature;
import kotlin.jvm.functions.Function1;
import app.home.view.AppItemView;
import app.launcher.model.AnimConstants;
import app.launcher.model.EndActionListener;
import app.launcher.model.IndexListener;
import app.launcher.model.LauncherSettings;
import logging.Logger2;
import com.google.android.gms.common.internal.Preconditions;
import tasks.TaskRunner;
import app.scope.EvaluationScope;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import app.styles.ThemeStyleables;
import app.task.DispatchRunnable;
import app.task.VibrationCompat;
import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.tasks.TasksKt;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.UndeliveredElementException;

import app.debug.DebugFlags;

import app.database.DatabaseErrorReporter;
import app.database.DatabaseHelperBase;

public abstract class CommonUtils {

  /**
   * Shared by every call to animateNudge and never reset, so the skip pattern depends on all
   * earlier calls from anywhere in the app.
   */
  public static int animationCounter = 0;

  /**
   * Returns null rather than throwing when the URI cannot be parsed; the error is only logged.
   * Strings made by intentToUriString can be passed back in here.
   */
  public static Intent parseIntentUri(String uri) {
    try {
      return Intent.parseUri(uri, 0);
    } catch (final Exception e) {
      Logger2.logError(e);
      return null;
    }
  }

  /**
   * The Crashlytics mapping-file id is tried first and the older build id only when that resource
   * is missing; null means neither string resource exists.
   */
  public static String getMappingFileId(Context context) {
    int resourceIdentifier = getResourceIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
    if (resourceIdentifier == 0) {
      resourceIdentifier = getResourceIdentifier(context, "com.crashlytics.android.build_id", "string");
    }
    if (resourceIdentifier != 0) {
      return context.getResources().getString(resourceIdentifier);
    }
    return null;
  }

  /**
   * Returns 0 when no resource of that name and type exists, which callers treat as "not found".
   */
  public static int getResourceIdentifier(Context context, String name, String type) {
    Resources resources = context.getResources();
    // The package that owns the app icon resource is taken as the one holding the app's resources,
    // which can differ from getPackageName(). The context package is used instead when there is no
    // icon, when the icon lookup fails, or when the icon belongs to the "android" framework
    // package.
    int icon = context.getApplicationContext().getApplicationInfo().icon;
    String packageName;
    if (icon > 0) {
      try {
        packageName = context.getResources().getResourcePackageName(icon);
        if ("android".equals(packageName)) {
          packageName = context.getPackageName();
        }
      } catch (final Resources.NotFoundException ex) {
        packageName = context.getPackageName();
      }
    } else {
      packageName = context.getPackageName();
    }
    return resources.getIdentifier(name, type, packageName);
  }

  /**
   * Picks the shake animation from the larger span of an Item: a 2x4 item has max 4 and falls to
   * the default case. Spans of 0 or above 3 also use shake_4, and any object that is not an Item
   * gets shake_1.
   */
  public static Animation getItemShakeAnimation(final Object obj) {
    if (obj instanceof Item) {
      final Item item = (Item) obj;

      switch (Math.max(item.getSpanX(), item.getSpanY())) {
        case 3: {
          return AnimationUtils.loadAnimation(AppContext.instance, R.anim.app_item_shake_3);
        }
        case 2: {
          return AnimationUtils.loadAnimation(AppContext.instance, R.anim.app_item_shake_2);
        }
        case 1: {
          return AnimationUtils.loadAnimation(AppContext.instance, R.anim.app_item_shake_1);
        }
        default: {
          return AnimationUtils.loadAnimation(AppContext.instance, R.anim.app_item_shake_4);
        }
      }
    } else {
      return AnimationUtils.loadAnimation(AppContext.instance, R.anim.app_item_shake_1);
    }
  }

  /**
   * Synchronized so that /proc/meminfo is parsed only once, even with concurrent first calls. The
   * result is in bytes and is 0 when the value is missing or cannot be parsed. That 0 is also
   * cached, so a failed read is never retried.
   */
  public static synchronized long getTotalMemory() {
    long cachedTotalMemory = -1L;
    // -1 is the "not computed yet" marker. The local variable of the same name only carries the
    // value into the static field.
    if (-1L == CommonUtils.cachedTotalMemory) {
      final String memTotal = readMemTotal(new File("/proc/meminfo"));
      long memValueFromBytes = 0L;
      Label_0249:
      {
        // Example: "3882464 kB" becomes "3882464 KB", ends with KB and yields 3882464 * 1024
        // bytes. A suffix other than KB, MB or GB is logged and gives 0. A non-numeric prefix
        // throws NumberFormatException, which is logged, and memValueFromBytes stays 0.
        if (!TextUtils.isEmpty((CharSequence) memTotal)) {
          final String upperCase = memTotal.toUpperCase(Locale.US);
          Label_0222:
          {
            try {
              if (upperCase.endsWith("KB")) {
                memValueFromBytes = parseMemValue(1024, upperCase, "KB");
                break Label_0249;
              }
              if (upperCase.endsWith("MB")) {
                memValueFromBytes = parseMemValue(1048576, upperCase, "MB");
                break Label_0249;
              }
              if (upperCase.endsWith("GB")) {
                memValueFromBytes = parseMemValue(1073741824, upperCase, "GB");
                break Label_0249;
              }
              Log.w("FirebaseCrashlytics", "Unexpected meminfo format while computing RAM: " + upperCase, (Throwable) null);
              break Label_0222;
            } catch (final NumberFormatException ex) {
              Log.e("FirebaseCrashlytics", "Unexpected meminfo format while computing RAM: " + upperCase, (Throwable) ex);
            }
            break Label_0249;
          }
          memValueFromBytes = 0L;
        }
      }
      cachedTotalMemory = memValueFromBytes;
      CommonUtils.cachedTotalMemory = cachedTotalMemory;
    }
    return CommonUtils.cachedTotalMemory;
  }

  /**
   * Focus is cleared before the input method is asked to hide the window's soft keyboard.
   */
  public static void hideKeyboard(Context context, EditTextExt editTextExt) {
    if (editTextExt.hasFocus()) {
      editTextExt.clearFocus();
    }
    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextExt.getWindowToken(), 0);
  }

  /**
   * Does nothing when the haptic preference is off; the preference defaults to on. API 26 and
   * above vibrate with the effect from VibrationCompat, older versions with a fixed 100 ms pulse.
   */
  public static void vibrateHaptic() {
    final BaseSettings launcherSettings = LauncherSettings.getInstance();
    final int key = R.string.pref_key__haptic_feedback;
    final Boolean defaultValue = Boolean.TRUE;
    if (!launcherSettings.get(key, defaultValue).booleanValue()) {
      return;
    }
    final Vibrator vibrator = (Vibrator) AppContext.instance.getSystemService("vibrator");
    if (Build.VERSION.SDK_INT >= 26) {
      vibrator.vibrate(VibrationCompat.createEffect());
    }
    else {
      vibrator.vibrate(100L);
    }
  }

  /**
   * Each byte becomes two lowercase hex digits, high nibble first. For example, byte -1 is masked
   * to 0xFF and gives "ff", and byte 10 gives "0a". An empty array gives an empty string.
   */
  public static String bytesToHex(final byte[] array) {
    final char[] hexChars = new char[array.length * 2];
    for (int i = 0; i < array.length; ++i) {
      // The mask turns a negative signed byte into 0..255, so the shift does not pull in sign
      // bits.
      final int value = array[i] & 0xFF;
      final char[] digits = CommonUtils.HEX_DIGITS;
      hexChars[i * 2] = digits[value >>> 4];
      hexChars[i * 2 + 1] = digits[value & 0xF];
    }
    return new String(hexChars);
  }

  /**
   * True when Build.PRODUCT contains "sdk" or Build.HARDWARE contains "goldfish" or "ranchu".
   */
  public static boolean isEmulator() {
    if (!Build.PRODUCT.contains("sdk")) {
      final String hardware = Build.HARDWARE;
      if (!hardware.contains("goldfish")) {
        if (!hardware.contains("ranchu")) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Three checks are joined by OR. test-keys in Build.TAGS and /system/xbin/su count only on a
   * non-emulator, while /system/app/Superuser.apk counts on any device.
   */
  public static boolean isRooted() {
    final boolean emulator = isEmulator();
    final String tags = Build.TAGS;
    return ((!emulator && tags != null && tags.contains("test-keys")) ||
            new File("/system/app/Superuser.apk").exists())
    || (!emulator && new File("/system/xbin/su").exists());
  }

  /**
   * The caller owns the returned TypedArray and must recycle it. Either check may throw
   * IllegalArgumentException before anything is obtained.
   */
  public static TypedArray obtainCheckedStyledAttributes(final Context context, final AttributeSet set, final int[] attrs, final int defStyleAttr, final int defStyleRes, final int... textAppearanceResIndices) {
    checkAppCompatTheme(context, set, defStyleAttr, defStyleRes);
    checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices);
    return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Does nothing when the file is absent. The boolean result of delete is ignored, so a failed
   * delete is not reported.
   */
  public static void deleteIconFile(final Context context, final String str) {
    final File file = new File(context.getFilesDir() + "/icons/" + str + ".png");
    if (file.exists()) {
      try {
        file.delete();
      } catch (final Exception ex) {
        Logger2.logError(ex);
      }
    }
  }

  /**
   * The reset branch runs only while the stored counter is below 4, so it can happen at most four
   * times per install. Each run increments the counter first.
   */
  public static void openHomeSettings(final Context context, final boolean resetDefault) {
    if (resetDefault && LauncherSettings.getInstance().get(R.string.pref_key__request_default_reset_count, 0) < 4) {
      final BaseSettings instance = LauncherSettings.getInstance();
      instance.put(R.string.pref_key__request_default_reset_count, instance.get(R.string.pref_key__request_default_reset_count, 0) + 1);
      final PackageManager packageManager = context.getPackageManager();
      final ComponentName component = new ComponentName(context, (Class)HomeReset.class);
      // HomeReset is enabled only for as long as it takes to fire the home intent, and then
      // disabled again.
      packageManager.setComponentEnabledSetting(component, 1, 1);
      final Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.HOME");
      intent.setFlags(268435456);
      context.startActivity(intent);
      packageManager.setComponentEnabledSetting(component, 2, 1);
    }
    else {
      try {
        // Falls back to the default-apps settings screen on API 24 and above when no activity
        // handles the home settings action. Nothing is started if neither action resolves.
        Intent settingsIntent = new Intent("android.settings.HOME_SETTINGS");
        if (settingsIntent.resolveActivity(context.getPackageManager()) == null && Build.VERSION.SDK_INT >= 24) {
          settingsIntent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
        }
        settingsIntent.setFlags(268435456);
        if (settingsIntent.resolveActivity(context.getPackageManager()) != null) {
          context.startActivity(settingsIntent);
        }
      } catch (final Exception ex) {
        Logger2.logError(ex);
      }
    }
  }

  /**
   * resolveRefs is true, so references are followed to the final value. null means the theme does
   * not define the attribute.
   */
  public static TypedValue resolveThemeAttribute(final Context context, final int attr) {
    final TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
      return typedValue;
    }
    return null;
  }

  /**
   * A task that has already completed is handled without suspending. Its exception is rethrown, a
   * cancelled task becomes a CancellationException, and otherwise the result is returned. An
   * incomplete task is handed to the coroutine await.
   */
  public static final Object awaitTaskResult(final Task task, final Continuation continuation) {
    try {
      if (task.isComplete()) {
        final Exception exception = task.getException();
        if (exception != null) {
          throw exception;
        }
        if (!task.isCanceled()) {
          return task.getResult();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Task ");
        sb.append(task);
        sb.append(" was cancelled normally.");
        final CancellationException cancellation = new CancellationException(sb.toString());
        throw cancellation;
      }
      else {
        return TasksKt.await(task, continuation);
      }
    } catch (final Throwable t) {
      // Every throwable, checked ones included, leaves unchanged through rethrowUnchecked. The
      // throw keyword only satisfies the compiler's flow check.
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Returns defaultValue unless the attribute resolves to a boolean-typed value; any other type,
   * such as an int, is ignored.
   */
  public static boolean resolveBooleanAttribute(final Context context, final int attr, boolean defaultValue) {
    final TypedValue typedValue = resolveThemeAttribute(context, attr);
    // 18 is TypedValue.TYPE_INT_BOOLEAN
    if (typedValue != null && typedValue.type == 18) {
      defaultValue = typedValue.data != 0;
    }
    return defaultValue;
  }

  /**
   * Runs the handler on one element and merges any failure into ex. With no earlier exception, or
   * one whose cause is this same throwable, a new UndeliveredElementException wrapping t is
   * returned. Otherwise t is attached to ex as suppressed. If the handler succeeds, ex is returned
   * unchanged and may be null.
   */
  public static final UndeliveredElementException callUndeliveredHandler(final Function1 handler, final Object o, final UndeliveredElementException ex) {
    try {
      handler.invoke(o);
    } catch (final Throwable t) {
      if (ex == null || ex.getCause() == t) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Exception in undelivered element handler for ");
        sb.append(o);
        return new UndeliveredElementException(sb.toString(), t);
      }
      ExceptionsKt.addSuppressed((Throwable)ex, t);
    }
    return ex;
  }

  /**
   * Throws IllegalArgumentException naming the component str and the attribute's resource name
   * when the theme lacks the attribute.
   */
  public static TypedValue requireThemeAttribute(final int attr, final Context context, final String str) {
    final TypedValue resolveThemeAttribute = resolveThemeAttribute(context, attr);
    if (resolveThemeAttribute != null) {
      return resolveThemeAttribute;
    }
    final Object[] formatArgs = { str, context.getResources().getResourceName(attr) };
    final StringBuilder sb = new StringBuilder();
    sb.append("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).");
    final String format = String.format(sb.toString(), formatArgs);
    throw new IllegalArgumentException(format);
  }

  /**
   * Null or recycled bitmaps are skipped without writing anything. Any previous file for the same
   * name is deleted before the new PNG is written.
   */
  public static void saveIconBitmap(final Context context, final Bitmap bitmap, final String str) {
    if (bitmap != null) {
      if (!bitmap.isRecycled()) {
        final File iconDir = new File(context.getFilesDir() + "/icons/");
        if (!iconDir.exists()) {
          // mkdir creates a single level, which is enough here because getFilesDir already exists.
          iconDir.mkdir();
        }
        final File file = new File(context.getFilesDir() + "/icons/" + str + ".png");
        deleteIconFile(context, str);
        try {
          file.createNewFile();
        } catch (final Exception ex) {
          // ignored, the stream below creates the file as well
        }
        try {
          final FileOutputStream fileOutputStream = new FileOutputStream(file);
          // PNG is lossless, so the quality argument of 100 has no effect on the output.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
          fileOutputStream.close();
        } catch (final Exception ex) {
          Logger2.logError(ex);
        }
      }
    }
  }

  /**
   * Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
   * characters. An empty string is returned only when the SHA-1 algorithm is unavailable.
   */
  public static String sha1Hex(final String s) {
    final byte[] bytes = s.getBytes();
    MessageDigest instance;
    try {
      instance = MessageDigest.getInstance("SHA-1");
    } catch (final NoSuchAlgorithmException e) {
      Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", (Throwable)e);
      return "";
    }
    instance.update(bytes);
    return bytesToHex(instance.digest());
  }

  /**
   * The boolean at index 1 of THEME_ENFORCEMENT, when set, requires colorPrimaryVariant unless the
   * theme declares isMaterialTheme as a nonzero boolean. colorPrimary is required in every case.
   */
  public static void checkAppCompatTheme(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
    final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ThemeStyleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
    final boolean enforceMaterialTheme = obtainStyledAttributes.getBoolean(1, false);
    obtainStyledAttributes.recycle();
    if (enforceMaterialTheme) {
      final TypedValue typedValue = new TypedValue();
      if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
        checkStyleAttributes(context, CommonUtils.primaryColorVariantAttrs, "Theme.MaterialComponents");
      }
    }
    checkStyleAttributes(context, CommonUtils.primaryColorAttrs, "Theme.AppCompat");
  }

  /**
   * Focus is requested first because showSoftInput only takes effect for a view that has input
   * focus.
   */
  public static void showKeyboard(final Context context, final EditTextExt editTextExt) {
    if (!editTextExt.hasFocus()) {
      editTextExt.requestFocus();
    }
    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput((View)editTextExt, 2);
  }

  /**
   * Hands the context and listener to TaskRunner wrapped in a SharedActionRunnable, rather than
   * running them on the calling thread.
   */
  public static void postOnBackground(final Context context, final IndexListener indexListener) {
    TaskRunner.execute(new androidx.appcompat.widget.SharedActionRunnable(context, indexListener, 16));
  }

  /**
   * The home intent is limited to this package, so it reopens the launcher itself rather than
   * letting another home app answer. If starting it throws, the Home activity is started
   * explicitly, and a second failure is only logged.
   */
  public static void goToHomeScreen(final Context context) {
    try {
      final Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.HOME");
      intent.setPackage(context.getPackageName());
      intent.setFlags(268435456);
      context.startActivity(intent);
    } catch (final Exception ex) {
      Logger2.logError(ex);
      try {
        final Intent fallbackIntent = new Intent(context, (Class)Home.class);
        fallbackIntent.addFlags(268435456);
        context.startActivity(fallbackIntent);
      } catch (final Exception fallbackEx) {
        Logger2.logError(fallbackEx);
      }
    }
  }

  /**
   * Returns without checking when the boolean at index 2 of THEME_ENFORCEMENT is off. With no
   * indices given, index 0 of THEME_ENFORCEMENT must hold a resource id. Otherwise every listed
   * index of attrs must hold one, with -1 marking "unset".
   */
  public static void checkTextAppearance(final Context context, final AttributeSet set, final int[] attrs, final int defStyleAttr, final int defStyleRes, final int... textAppearanceResIndices) {
    final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ThemeStyleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
    final boolean enforceTextAppearance = obtainStyledAttributes.getBoolean(2, false);
    boolean valid = false;
    if (!enforceTextAppearance) {
      obtainStyledAttributes.recycle();
      return;
    }
    if (textAppearanceResIndices.length == 0) {
      if (obtainStyledAttributes.getResourceId(0, -1) != -1) {
        valid = true;
      }
      else {
        valid = false;
      }
    }
    else {
      // A second TypedArray is needed because the indices refer to the caller's attrs array, not
      // to THEME_ENFORCEMENT.
      final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
      valid = true;
      for (final int index : textAppearanceResIndices) {
        if (obtainStyledAttributes2.getResourceId(index, -1) == -1) {
          valid = false;
          break;
        }
      }
      obtainStyledAttributes2.recycle();
    }
    obtainStyledAttributes.recycle();
    if (valid) {
      return;
    }
    throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
  }

  /**
   * The "\A" delimiter matches only at the start of input, so the whole stream comes back as one
   * token. An empty stream gives "". The stream is not closed here; the caller keeps ownership.
   */
  public static String readStream(final FileInputStream fileInputStream) {
    final Scanner useDelimiter = new Scanner(fileInputStream).useDelimiter("\\A");
    String next;
    if (useDelimiter.hasNext()) {
      next = useDelimiter.next();
    }
    else {
      next = "";
    }
    return next;
  }

  /**
   * Every attribute must have a value in the context's theme, and the first missing one stops the
   * loop. An empty array passes. The TypedArray is recycled on both exits before the exception is
   * thrown.
   */
  public static void checkStyleAttributes(final Context context, final int[] themeAttrs, final String str) {
    final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(themeAttrs);
    int i = 0;
    boolean hasAllValues = false;
    while (true) {
      if (i < themeAttrs.length) {
        if (!obtainStyledAttributes.hasValue(i)) {
          obtainStyledAttributes.recycle();
          break;
        }
        ++i;
      }
      else {
        obtainStyledAttributes.recycle();
        hasAllValues = true;
        break;
      }
    }
    if (hasAllValues) {
      return;
    }
    throw new IllegalArgumentException("The style on this component requires your app theme to be " + str +
            " (or a descendant).");
  }

  /**
   * 0..8 map to the next number, and everything else, including 9 and negatives, maps to 0. For
   * example, 8 gives 9 and 9 gives 0.
   */
  public static int mapToNextLevel(int n) {
    switch (n) {
      default: {
        n = 0;
        break;
      }
      case 8: {
        n = 9;
        break;
      }
      case 7: {
        n = 8;
        break;
      }
      case 6: {
        n = 7;
        break;
      }
      case 5: {
        n = 6;
        break;
      }
      case 4: {
        n = 5;
        break;
      }
      case 3: {
        n = 4;
        break;
      }
      case 2: {
        n = 3;
        break;
      }
      case 1: {
        n = 2;
        break;
      }
      case 0: {
        n = 1;
        break;
      }
    }
    return n;
  }

  /**
   * When N accepts the name, the value from O must be an h_2 and its a(scope, list) result is
   * returned; any other value throws "is not a function". Otherwise only "hasOwnProperty" is
   * handled. Its argument is checked against a count of 1 and evaluated in scope, and its g()
   * result is passed to N, choosing between n_2.n and n_2.o.
   */
  public static com.google.android.gms.internal.measurement.n_2 evaluateObjectCall(final com.google.android.gms.internal.measurement.j_2 target, final com.google.android.gms.internal.measurement.q_2 call, final EvaluationScope scope, final ArrayList list) {
    final String name = call.w;
    if (target.N(name)) {
      final com.google.android.gms.internal.measurement.n_2 o = target.O(name);
      if (o instanceof com.google.android.gms.internal.measurement.h_2) {
        return ((com.google.android.gms.internal.measurement.h_2)o).a(scope, list);
      }
      throw new IllegalArgumentException(String.format("%s is not a function", name));
    }
    else {
      if ("hasOwnProperty".equals(name)) {
        DebugFlags.checkArgCount("hasOwnProperty", 1, list);
        com.google.android.gms.internal.measurement.n_2 result;
        if (target.N(scope.evaluate((com.google.android.gms.internal.measurement.n_2)list.get(0)).g())) {
          result = com.google.android.gms.internal.measurement.n_2.n;
        }
        else {
          result = com.google.android.gms.internal.measurement.n_2.o;
        }
        return result;
      }
      throw new IllegalArgumentException(String.format("Object has no function %s", name));
    }
  }

  /**
   * A null closeable is ignored. Only IOException is caught and logged with the given message;
   * runtime exceptions from close still propagate.
   */
  public static void closeQuietly(final Closeable closeable, final String str) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (final IOException e) {
        Log.e("FirebaseCrashlytics", str, (Throwable)e);
      }
    }
  }

  /**
   * Builds a C-style escaped text from the byte values. Quote, apostrophe and backslash get a
   * backslash prefix, codes 7 to 13 get their letter escapes, printable ASCII is copied as is, and
   * every other byte becomes three octal digits.
   */
  public static String escapeProtoString(final k81 bytes) {
    final StringBuilder sb = new StringBuilder(bytes.p());
    for (int i = 0; i < bytes.p(); ++i) {
      final byte h = bytes.h(i);
      Label_0249:
      {
        if (h != 34) {
          if (h != 39) {
            if (h != 92) {
              switch (h) {
                default: {
                  // Bytes are signed, so every value from 0x80 upward is negative and lands in
                  // this branch. For example, 0xC3 (-61) gives the digits 3, 0, 3 and the escape
                  // "\303".
                  if (h < 32 || h > 126) {
                    sb.append('\\');
                    sb.append((char)((h >>> 6 & 0x3) + 48));
                    sb.append((char)((h >>> 3 & 0x7) + 48));
                    sb.append((char)((h & 0x7) + 48));
                    break Label_0249;
                  }
                  sb.append((char)h);
                  break Label_0249;
                }
                case 13: {
                  sb.append("\\r");
                  break Label_0249;
                }
                case 12: {
                  sb.append("\\f");
                  break Label_0249;
                }
                case 11: {
                  sb.append("\\v");
                  break Label_0249;
                }
                case 10: {
                  sb.append("\\n");
                  break Label_0249;
                }
                case 9: {
                  sb.append("\\t");
                  break Label_0249;
                }
                case 8: {
                  sb.append("\\b");
                  break Label_0249;
                }
                case 7: {
                  sb.append("\\a");
                  break Label_0249;
                }
              }
            }
            else {
              sb.append("\\\\");
            }
          }
          else {
            sb.append("\\'");
          }
        }
        else {
          sb.append("\\\"");
        }
      }
    }
    return sb.toString();
  }

  /**
   * With either input null, the other is returned as is. Otherwise the second drawable is layered
   * over the first and scaled to fit inside it, keeping its aspect ratio.
   */
  public static Drawable combineDrawables(final Drawable drawable, final Drawable drawable2) {
    if (drawable == null) {
      return drawable2;
    }
    if (drawable2 == null) {
      return drawable;
    }
    final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { drawable, drawable2 });
    int height;
    int width;
    // Example with a 100x100 base: a 50x80 overlay fits and keeps its size. A 200x100 overlay has
    // ratio 2.0, which is not below the base's 1.0, so it becomes 100 wide and 100/2.0 = 50 high.
    // An overlay without an intrinsic size (-1) takes the base's full size.
    if (drawable2.getIntrinsicWidth() != -1 && drawable2.getIntrinsicHeight() != -1) {
      if (drawable2.getIntrinsicWidth() <= drawable.getIntrinsicWidth() && drawable2.getIntrinsicHeight() <= drawable.getIntrinsicHeight()) {
        width = drawable2.getIntrinsicWidth();
        height = drawable2.getIntrinsicHeight();
      }
      else {
        final float ratio = (float)drawable2.getIntrinsicWidth() / (float)drawable2.getIntrinsicHeight();
        if (ratio >= drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight()) {
          width = drawable.getIntrinsicWidth();
          height = (int)(width / ratio);
        }
        else {
          height = drawable.getIntrinsicHeight();
          width = (int)(height * ratio);
        }
      }
    }
    else {
      width = drawable.getIntrinsicWidth();
      height = drawable.getIntrinsicHeight();
    }
    // API 23 and above can size and center a layer directly. Older versions get the same centering
    // from insets, so the 100x50 overlay above gets insets of 0 horizontally and (100-50)/2 = 25
    // vertically.
    if (Build.VERSION.SDK_INT >= 23) {
      layerDrawable.setLayerSize(1, width, height);
      layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }
    else {
      final int insetX = (drawable.getIntrinsicWidth() - width) / 2;
      final int insetY = (drawable.getIntrinsicHeight() - height) / 2;
      layerDrawable.setLayerInset(1, insetX, insetY, insetX, insetY);
    }
    return (Drawable)layerDrawable;
  }

  // Converts seconds counted from 1904-01-01 UTC to a Date.
  public static Date ntpToDate(final long n) {
    // For example, n = 2082844800 gives Date(0), the Unix epoch; the sum is converted from seconds
    // to milliseconds.
    return new Date((n + -2082844800L) * 1000L);
  }

  /**
   * Everything before the first unit suffix is parsed and multiplied by the unit size n. For
   * example, "2048 KB" with n = 1024 gives 2097152. The product is computed in long, so
   * multi-gigabyte values do not overflow.
   */
  public static long parseMemValue(final int n, final String s, final String regex) {
    return n * Long.parseLong(s.split(regex)[0].trim());
  }

  /**
   * A null view is ignored without counting. Each other call increments the shared counter and
   * animates, except calls that bring it to a multiple of 5: calls 1 to 4 lift the view 24 pixels,
   * and call 5 does nothing.
   */
  public static void animateNudge(final View view) {
    if (view == null) {
      return;
    }
    animationCounter++;
    if (animationCounter % 5 != 0){
      view.animate().translationY(-24F)
              .setInterpolator(new AccelerateDecelerateInterpolator())
              .setListener(new androidx.appcompat.widget.AnimationEndActionListener(16, view)).start();
    }
  }

  /**
   * Requires 0 <= i < j. A negative index is reported before the size is checked, and a negative
   * size with a non-negative index throws IllegalArgumentException instead of
   * IndexOutOfBoundsException.
   */
  public static void checkElementIndex(final int i, final int j) {
    if (i >= 0 && i < j) {
      return;
    }
    String error;
    if (i < 0) {
      error = GmsHelpers.format("%s (%s) must not be negative", "index", (Object)i);
    }
    else {
      if (j < 0) {
        throw new IllegalArgumentException("negative size: " + j);
      }
      error = GmsHelpers.format("%s (%s) must be less than size (%s)", "index", (Object)i, (Object)j);
    }
    throw new IndexOutOfBoundsException(error);
  }

  /**
   * Shrinks the target to 84 percent over half of AnimConstants.defaultDuration. The listener
   * receives endAction and the same half duration.
   */
  public static void animatePress(final View target, final Runnable endAction) {
    final long halfDuration = AnimConstants.defaultDuration / 2L;
    target.animate()
            .scaleX(0.84f)
            .scaleY(0.84f)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(new EndActionListener(target, endAction, halfDuration))
            .setDuration(halfDuration)
            .start();
  }

  /**
   * Checks a table's schema against what the caller expects. The table is created from createSql
   * when sqlite_master has no row for it. Each name in the comma-separated requiredColumns must
   * then exist, optional columns are added by their paired statements, and any columns left over
   * are only logged.
   */
  public static void verifyTable(final DatabaseHelperBase databaseHelperBase, final SQLiteDatabase sqLiteDatabase, final String tableName, final String createSql, final String requiredColumns, final String[] columnStatements) {
    final DatabaseErrorReporter reporter = databaseHelperBase.errorReporter;
    boolean tableExists = false;
    Cursor cursor = null;
    try {
      // A failed lookup is logged and leaves tableExists false, so createSql is still executed.
      cursor = sqLiteDatabase.query("SQLITE_MASTER", new String[] { "name" }, "name=?", new String[] { tableName }, (String)null, (String)null, (String)null);
      tableExists = cursor.moveToFirst();
    } catch (final SQLiteException ex) {
      reporter.logWithValues(tableName, ex, "Error querying for table");
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    if (!tableExists) {
      sqLiteDatabase.execSQL(createSql);
    }
    try {
      final HashSet<String> set = new HashSet<>();

      // LIMIT 0 fetches no rows but still exposes the column names.
      final Cursor rawQuery = sqLiteDatabase.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", (String[])null);
      try {
        Collections.addAll(set, rawQuery.getColumnNames());
      }
      finally {
        rawQuery.close();
      }
      // The split does not trim, so "a, b" looks for " b". Names are removed from the set as they
      // match, so a name listed twice fails on its second occurrence.
      for (final String column : requiredColumns.split(",")) {
        if (!set.remove(column)) {
          final StringBuilder sb = new StringBuilder();
          sb.append("Table ");
          sb.append(tableName);
          sb.append(" is missing required column: ");
          sb.append(column);
          throw new SQLiteException(sb.toString());
        }
      }
      if (columnStatements != null) {
        // pairs of column name and the statement that adds it
        for (int j = 0; j < columnStatements.length; j += 2) {
          if (!set.remove(columnStatements[j])) {
            sqLiteDatabase.execSQL(columnStatements[j + 1]);
          }
        }
      }
      if (!set.isEmpty()) {
        reporter.logWithValues(tableName, TextUtils.join(", ", set), "Table has extra columns. table, columns");
      }
    }
    catch (final SQLiteException ex) {
      // Any SQLiteException from the column checks, including the missing-column one, is reported
      // through failureReporter and then rethrown to the caller.
      databaseHelperBase.failureReporter.logWithValue("Failed to verify columns on table that was just created", tableName);
      throw ex;
    }
  }

  /**
   * A null drawable gives null. With a tint list, the drawable is wrapped and mutated so that
   * later tinting does not reach other users of the same constant state, and the mode is set when
   * one is given. Without a tint list, b only mutates the drawable in place, and the same instance
   * is returned.
   */
  public static Drawable tintDrawable(Drawable mutate, final ColorStateList imageTintList, final PorterDuff.Mode imageTintMode, final boolean b) {
    if (mutate == null) {
      return null;
    }
    if (imageTintList != null) {
      mutate = DrawableCompat.wrap(mutate).mutate();
      if (imageTintMode != null) {
        DrawableCompat.setTintMode(mutate, imageTintMode);
      }
    }
    else if (b) {
      mutate.mutate();
    }
    return mutate;
  }

  /**
   * Null-safe equality: two nulls are equal, and null is never equal to a non-null value.
   */
  public static boolean objectsEqual(final Object o, final Object o2) {
    if (o != o2) {
      if (o == null || !o.equals(o2)) {
        return false;
      }
    }
    return true;
  }

  /**
   * A BitmapDrawable with a live bitmap returns that bitmap directly, without drawing a new one.
   * Drawables without a positive intrinsic size give null. All others are drawn into a new
   * ARGB_8888 bitmap of their intrinsic size.
   */
  public static Bitmap drawableToBitmap(final Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    if (drawable instanceof BitmapDrawable) {
      final BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
      if (bitmapDrawable.getBitmap() != null && !bitmapDrawable.getBitmap().isRecycled()) {
        return bitmapDrawable.getBitmap();
      }
    }
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      return null;
    }
    Bitmap bitmap;
    int width;
    int height;
    Canvas canvas;
    try {
      width = drawable.getIntrinsicWidth();
      height = drawable.getIntrinsicHeight();
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    } catch (final Throwable t) {
      // If allocation at the intrinsic size fails, a square of the configured icon size is used
      // instead, and the drawable is scaled into it through setBounds. This second createBitmap is
      // not caught.
      Logger2.logError(t);
      width = LauncherSettings.getInstance().getIconSize();
      height = LauncherSettings.getInstance().getIconSize();
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
    canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw((Canvas)canvas);
    return bitmap;
  }

  /**
   * Returns the text after "MemTotal:", such as "3882464 kB". The split on the first colon eats
   * the spaces around it. Returns null when the file is missing, when no such line exists, or when
   * reading fails, and the reader is closed on every path.
   */
  public static String readMemTotal(final File file) {
    if (file.exists()) {
      BufferedReader bufferedReader = null;
      try {
        bufferedReader = new BufferedReader(new FileReader(file), 1024);
        String s;
        do {
          s = bufferedReader.readLine();
          if (s == null) {
            return null;
          }
          final String[] split = s.split("\\s*:\\s*", 2);
          if (split.length > 1 && split[0].equals("MemTotal")) {
            return split[1];
          }
        } while(true);
      }
      catch (final Exception ex) {
        Log.e("FirebaseCrashlytics", "Error parsing " + file, (Throwable)ex);
      }
      finally {
        closeQuietly(bufferedReader, "Failed to close system file reader.");
      }
    }
    return null;
  }

  /**
   * Treats keys and values as parallel arrays and returns the value at the first key equal to
   * value, with null matching a null key. Only the first min(lengths) pairs are searched, and a
   * miss gives null.
   */
  public static String indexOfValue(final String value, final String[] keys, final String[] values) {
    final int min = Math.min(keys.length, values.length);
    for (int i = 0; i < min; ++i) {
      final String key = keys[i];
      if (value == null && key == null || value != null && value.equals(key)) {
        return values[i];
      }
    }
    return null;
  }

  /**
   * The alternatives are tried in order, so a full decimal wins over its parts. For example, with
   * separator ".", "12.5 and .3 7 8." gives "12.5", ".3", "7" and "8.". The separator is escaped
   * by prefixing a backslash, so it is meant to be a single non-letter character.
   */
  public static List splitDecimalNumbers(final String text, final String decimalSeparator) {
    Intrinsics.checkParamNotNull("decimalSeparatorSymbol", (Object)decimalSeparator);
    final Regex matcher = new Regex("(\\d+\\" + decimalSeparator + "\\d+)|(\\d+\\" + decimalSeparator + ")|(\\" + decimalSeparator + "\\d+)|(\\" + decimalSeparator + ")|(\\d+)");
    if (0 > text.length()) {
      final StringBuilder sb = new StringBuilder();
      sb.append("Start index out of bounds: ");
      sb.append(0);
      sb.append(", input length: ");
      sb.append(text.length());
      throw new IndexOutOfBoundsException(sb.toString());
    }
    return SequencesKt.toList(SequencesKt.map(matcher.findAll(text, 0), (Function1<MatchResult, String>) MatchResult::getValue));
  }

  public static void restrictDatabaseFilePermissions(final DatabaseHelperBase databaseHelperBase, final SQLiteDatabase sqLiteDatabase) {
    final File file = new File(sqLiteDatabase.getPath());
    final boolean readable = file.setReadable(false, false);
    final DatabaseErrorReporter reporter = databaseHelperBase.errorReporter;
    if (!readable) {
      reporter.logMessage("Failed to turn off database read permission");
    }
    if (!file.setWritable(false, false)) {
      reporter.logMessage("Failed to turn off database write permission");
    }
    if (!file.setReadable(true, true)) {
      reporter.logMessage("Failed to turn on database read permission for owner");
    }
    if (!file.setWritable(true, true)) {
      reporter.logMessage("Failed to turn on database write permission for owner");
    }
  }

  /**
   * Grouping separators are first removed from the whole text, including non-number parts, so
   * "a,b" becomes "ab". Each number's integer part is then regrouped with a DecimalFormat for the
   * default locale, and the fraction is kept as written. Under an English locale,
   * "1234567.89+1000" with "." and "," becomes "1,234,567.89+1,000".
   */
  public static String formatLocalizedNumbers(final String text, final String decimalSeparator, final String groupingSeparator) {
    Intrinsics.checkParamNotNull("text", (Object)text);
    Intrinsics.checkParamNotNull("decimalSeparatorSymbol", (Object)decimalSeparator);
    Intrinsics.checkParamNotNull("groupingSeparatorSymbol", (Object)groupingSeparator);
    String result = StringsKt.replace(text, groupingSeparator, "", false);
    final Iterable iterable = (Iterable) splitDecimalNumbers(result, decimalSeparator);
    final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    final Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      String number = (String) iterator.next();
      if (StringsKt.contains(number, decimalSeparator, false)) {
        // Tokens that start with the separator, such as ".3" or a lone ".", are kept unchanged.
        // "12." splits into "12" and an empty fraction and becomes "12.".
        if (StringsKt.first(number) != decimalSeparator.charAt(0)) {
          final String substring = number.substring(0, StringsKt.indexOf(number, decimalSeparator, 0, false));
          Intrinsics.checkValueNotNull("this as java.lang.String\u2026ing(startIndex, endIndex)", (Object)substring);
          final String substring2 = number.substring(StringsKt.indexOf(number, decimalSeparator, 0, false) + 1);
          Intrinsics.checkValueNotNull("this as java.lang.String).substring(startIndex)", (Object)substring2);
          number = new DecimalFormat().format(new BigDecimal(substring)) + decimalSeparator + substring2;
        }
      }
      else {
        number = new DecimalFormat().format(new BigDecimal(number));
      }
      list.add(number);
    }
    // Each original token is located from the end of the previous one, and the text between tokens
    // is copied before the replacement. This keeps non-number text in place even when the same
    // token occurs more than once.
    final Iterator matchIterator = iterable.iterator();
    final StringBuilder sb = new StringBuilder();
    int cursor = 0;
    int n = 0;
    while (matchIterator.hasNext()) {
      final int next = n + 1;
      if (n < 0) {
        Intrinsics.throwIndexOverflow();
        throw null;
      }
      final String match = (String)matchIterator.next();
      final int start = result.indexOf(match, cursor);
      sb.append(result, cursor, start).append((String)list.get(n));
      cursor = start + match.length();
      n = next;
    }
    sb.append(result.substring(cursor));
    return sb.toString();
  }

  /**
   * When packageName is null or empty, the package comes from GmsHelpers.getResourcePackage. The
   * result is null when google_app_id is not defined there.
   */
  public static String getGoogleAppId(final Context context, final String packageName) {
    Preconditions.checkNotNull(context);
    final Resources resources = context.getResources();
    final int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty((CharSequence)packageName) ? GmsHelpers.getResourcePackage(context) : packageName);
    if (identifier != 0) {
      try {
        return resources.getString(identifier);
      }
      catch (Resources.NotFoundException ex) {
        return null;
      }
    }
    return null;
  }

  /**
   * For an AppItemView, the launch animation starts from an icon-sized square offset by the view's
   * padding; other views use their whole measured size from the origin. API 23 and above use a
   * clip reveal, older versions a scale-up. A null view gives null.
   */
  public static Bundle getActivityOptionsBundle(final View view) {
    if (view == null) {
      return null;
    }
    int measuredWidth = view.getMeasuredWidth();
    int measuredHeight = view.getMeasuredHeight();
    int left;
    int top;
    if (view instanceof AppItemView) {
      final AppItemView appItemView = (AppItemView)view;
      measuredWidth = appItemView.getIconSize();
      measuredHeight = appItemView.getIconSize();
      left = (int)appItemView.getPaddingLR();
      top = (int)appItemView.getPaddingTB();
    }
    else {
      left = 0;
      top = 0;
    }
    ActivityOptions activityOptions;
    if (Build.VERSION.SDK_INT >= 23) {
      activityOptions = ActivityOptions.makeClipRevealAnimation(view, left, top, measuredWidth, measuredHeight);
    }
    else {
      activityOptions = ActivityOptions.makeScaleUpAnimation(view, left, top, measuredWidth, measuredHeight);
    }
    Bundle optsBundle = null;
    if (activityOptions != null) {
      optsBundle = activityOptions.toBundle();
    }
    return optsBundle;
  }

  /**
   * Requires 0 <= start <= end <= size. A bad start is reported first. Example: start 3, end 2,
   * size 5 gives "end index (2) must not be less than start index (3)".
   */
  public static void checkFromToIndex(final int start, final int end, final int size) {
    if (start >= 0 && end >= start && end <= size) {
      return;
    }
    String s;
    if (start >= 0 && start <= size) {
      if (end < 0 || end > size) {
        s = outOfBoundsMessage("end index", end, size);
      }
      else {
        s = GmsHelpers.format("end index (%s) must not be less than start index (%s)", (Object)end, (Object)start);
      }
    }
    else {
      s = outOfBoundsMessage("start index", start, size);
    }
    throw new IndexOutOfBoundsException(s);
  }

  /**
   * Zero entries are treated as free slots at the end of a state array. If state_checked is found
   * before any zero, the same array comes back. Otherwise the first zero is replaced in a clone,
   * so {a, 0, 0} becomes {a, checked, 0}, or the array grows by one, so {a} becomes {a, checked}.
   */
  public static int[] addCheckedState(final int[] array) {
    for (int i = 0; i < array.length; ++i) {
      final int state = array[i];
      if (state == android.R.attr.state_checked) {
        return array;
      }
      if (state == 0) {
        final int[] elementData = (int[])array.clone();
        elementData[i] = android.R.attr.state_checked;
        return elementData;
      }
    }
    final int[] copy = Arrays.copyOf(array, array.length + 1);
    copy[array.length] = android.R.attr.state_checked;
    return copy;
  }

  /**
   * A negative index is reported regardless of size. A negative size throws
   * IllegalArgumentException only when the index itself is valid.
   */
  public static String outOfBoundsMessage(final String desc, final int index, final int size) {
    if (index < 0) {
      return GmsHelpers.format("%s (%s) must not be negative", (Object)desc, (Object)index);
    }
    if (size >= 0) {
      return GmsHelpers.format("%s (%s) must not be greater than size (%s)", (Object)desc, (Object)index, (Object)size);
    }
    throw new IllegalArgumentException("negative size: " + size);
  }

  /**
   * The result is a bit set: 1 for emulator, 2 for rooted, 4 for a debugger that is attached or
   * awaited. An emulator under a debugger gives 5.
   */
  public static int getEnvironmentFlags() {
    int n = 0;
    if (isEmulator()) {
      n = 0 | 0x1;
    }
    if (isRooted()) {
      n |= 0x2;
    }
    if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
      n |= 0x4;
    }
    return n;
  }

  // UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes.
  public static boolean isNotContinuationByte(final byte b) {
    // True for ASCII bytes and for UTF-8 lead bytes 0xC0 to 0xFF, which are -64 to -1 here.
    return b > -65;
  }

  /**
   * Reads the PNG written by saveIconBitmap. The first decode only fills the bounds, and a sample
   * size of 1 then decodes at full resolution. Any throwable during decoding, out-of-memory
   * included, gives null, as does a missing file.
   */
  public static BitmapDrawable loadIconDrawable(final AppContext appContext, final String str) {
    final String path = appContext.getFilesDir() + "/icons/" + str + ".png";
    if (!new File(path).exists()) {
      return null;
    }
    LauncherSettings.getInstance().getIconSize();
    LauncherSettings.getInstance().getIconSize();
    Bitmap bitmap;
    try {
      final BitmapFactory.Options inOut = new BitmapFactory.Options();
      inOut.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, inOut);
      inOut.inSampleSize = 1;
      inOut.inJustDecodeBounds = false;
      bitmap = BitmapFactory.decodeFile(path, inOut);
    } catch (final Throwable t) {
      Logger2.logError(t);
      bitmap = null;
    }
    if (bitmap != null) {
      return new BitmapDrawable(appContext.getResources(), bitmap);
    }
    return null;
  }

  /**
   * A null intent gives "" instead of throwing. Other intents are encoded in the form
   * parseIntentUri reads back.
   */
  public static String intentToUriString(final Intent intent) {
    if (intent == null) {
      return "";
    }
    return intent.toUri(0);
  }

  /**
   * Checks only that context is non-null and returns null, so by default there is never a
   * synchronous result.
   */
  public ActivityResultContract.SynchronousResult onCreateFragment(final Context context, final Object o) {
    Intrinsics.checkParamNotNull("context", context);
    return null;
  }

  public int getViewPriority(final View view) {
    return 0;
  }

  public int getDefaultFlags() {
    return 0;
  }

  public abstract void onStateChanged(final int reason);

  public abstract void onFontLoaded(final Typeface typeface);

  public abstract void onFontApplied(final Typeface typeface, final boolean changed);

  public abstract void registerBinding(final Object target, final androidx.databinding.ViewDataBinding binding);

  public void onViewCaptured(final View view, final int n) {
  }

  public abstract void onEdgeDragStarted(final int edge);

  public abstract void onViewPositionChanged(final View view, final int left, final int top);

  public abstract void onViewReleased(final View view, final float xVelocity, final float yVelocity);

  public abstract Object createActivityResult(final Intent intent, final int resultCode);

  /**
   * Posting to the main looper runs the callback on the main thread after the current message,
   * even when called from the main thread itself.
   */
  public void scheduleUpdate(final int n){
    new Handler(Looper.getMainLooper()).post(new StorageSettingsCallback(this, n, 0));
  }

  /**
   * Like scheduleUpdate, the font update is posted to run later on the main thread rather than run
   * inline.
   */
  public void postFontUpdate(final Typeface typeface) {
    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 1, typeface));
  }

  public abstract boolean tryCaptureView(final View view, final int pointerId);

  public abstract int clampViewPositionHorizontal(final View view, final int left);

  public abstract int clampViewPositionVertical(final View view, final int top);

  public abstract Map getCapturedViews();

  public abstract com.google.android.gms.dynamic.IObjectWrapper getAppConfig();

  public abstract Intent createLaunchIntent(final Context context, final Object input);

  /**
   * A new kx0 is constructed with this instance on every call; nothing is cached.
   */
  public kx0 createDelegate(){
    return new kx0(this);
  }

  // Throws any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
    // return type exists only so callers can write "throw rethrowUnchecked(t)".
    throw (T) thrown;
  }

  /**
   * Lowercase digits, which is why bytesToHex and sha1Hex produce lowercase output.
   */
  public static final char[] HEX_DIGITS;
  /**
   * -1 marks "not read yet". getTotalMemory replaces it with the byte count, or with 0 on failure.
   */
  public static long cachedTotalMemory = -1L;
  public static final sp0 smallCache;
  public static final sp0 largeCache;
  public static final s90 shortDelay;
  public static final s90 mediumDelay;
  public static final s90 longDelay;
  public static final Feature ADDITIONAL_VIDEO_CSI_FLAG;
  public static final Feature[] additionalVideoCsiFlags;
  /**
   * Checked by checkAppCompatTheme for every component; the variant list is checked only when
   * Material theming is enforced.
   */
  public static final int[] primaryColorAttrs;
  public static final int[] primaryColorVariantAttrs;

  static {
    HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    smallCache = new sp0(8);
    largeCache = new sp0(20);
    shortDelay = new s90(3);
    mediumDelay = new s90(15);
    longDelay = new s90(27);
    ADDITIONAL_VIDEO_CSI_FLAG = new Feature("additional_video_csi", 1L);
    additionalVideoCsiFlags = new Feature[]{ADDITIONAL_VIDEO_CSI_FLAG};
    primaryColorAttrs = new int[]{R.attr.colorPrimary};
    primaryColorVariantAttrs = new int[]{R.attr.colorPrimaryVariant};
  }
}
