/*
 * Runs one of four jobs on the target object, picked by kind, with flag carrying a different
 * meaning for each. Kind 0 requests weather data for a WeatherFragment, kind 1 animates an opening
 * FolderView to the screen centre, kind 2 picks a random device image for a photo widget, and
 * every other kind recolours a CalculatorActivity's text for its error state. The target must be
 * of the type its kind expects, or the cast in run fails.
 */
package app.weather;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.FolderOpenAnimationListener;

import app.home.weather.TimeDialogD;
import app.home.weather.TimeDialogTask;
import app.launcher.model.LauncherSettings;
import androidx.appcompat.app.AppCompatActivity;

import calculator.CalculatorActivity;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.FolderView;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;

import androidx.core.content.ContextCompat;

import core.AppContext;

import java.util.Random;

import logging.Logger2;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final boolean flag;

    /**
     * kind must match the runtime type of target, for example 0 with a WeatherFragment and 1 with
     * a FolderView.
     */
    public TaskRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Fixes kind at 3, which run handles in its default branch as the calculator case.
     */
    public TaskRunnable(CalculatorActivity target, boolean flag) {
        this.kind = 3;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                TimeDialogD timeDialogD = (TimeDialogD) target;

                // With flag false and a photo already chosen, only the existing choice is shown by
                // posting task 1; flag true always goes on to pick a new image.
                if (!flag) {
                    if (timeDialogD.photoUri != null) {
                        timeDialogD.post(new TimeDialogTask(timeDialogD, 1));
                        return;
                    }
                }

                if (!PermissionManager.filesAndMediaCheck(timeDialogD.getContext())) {
                    Logger2.log("chưa có quyền, không update wgc photos");

                } else {
                    // The update time is stored before the query, so it is recorded even when no
                    // image is found or the query throws.
                    LauncherSettings.getInstance().setPhotoUpdateTime(timeDialogD.widget.getId(), System.currentTimeMillis());

                    try {
                        Context context = timeDialogD.getContext();

                        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA};

                        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "", null, null);

                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                // Chooses a row uniformly: with 5 images nextInt(5) yields 0 to 4,
                                // and the cursor moves to that row.
                                cursor.moveToPosition(new Random().nextInt(cursor.getCount()));

                                long mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                // Builds the content URI from the row's _ID, and task 2 is posted
                                // only after the URI has been stored.
                                timeDialogD.photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);

                                timeDialogD.post(new TimeDialogTask(timeDialogD, 2));
                            }
                            // An empty result leaves photoUri unchanged and posts nothing.
                            cursor.close();
                        }
                    } catch (Exception ex) {
                        Logger2.logException(ex);
                    }
                }
                break;
            case 1:
                // The panel first jumps to its stored location, then animates from there to the
                // centre.
                FolderView folderView = (FolderView) target;

                ((RelativeLayout) folderView.binding.layout).setX(folderView.location[0]);
                ((RelativeLayout) folderView.binding.layout).setY(folderView.location[1]);

                // In landscape the screen's width and height swap places.
                AppContext appContext = Application.appContext;
                // When no Home instance exists the screen is treated as portrait.
                AppCompatActivity home = Home.instance;
                // Centre example: a 1080 px wide portrait screen and an 800 px wide panel give x =
                // (1080 - 800) / 2 = 140.
                boolean landscape = home != null
                        && home.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                ((RelativeLayout) folderView.binding.layout).animate().
                        x(((landscape ? appContext.getScreenHeight() : appContext.getScreenWidth()) - ((RelativeLayout) folderView.binding.layout).getWidth()) / 2f).
                        y(((landscape ? appContext.getScreenWidth() : appContext.getScreenHeight()) - ((RelativeLayout) folderView.binding.layout).getHeight()) / 2f).
                        scaleX(1).scaleY(1).alpha(1).setListener(null).start();
                ((EditTextExt) folderView.binding.ext).animate().alpha(1).setListener(new FolderOpenAnimationListener(folderView, flag)).start();
                // Passing a null listener on the panel animation clears any earlier one; the open
                // listener carrying flag is attached only to the second, fade-in animation.
                break;
            case 0:
                // The fragment's dbId is passed with flag inverted.
                WeatherManager.requestData(((WeatherFragment) target).dbId, !flag);
                break;
            default:
                CalculatorActivity calculator = (CalculatorActivity) target;

                // Colours change only when flag differs from the stored state, so repeated calls
                // with the same flag do nothing.
                if (flag != calculator.showingError) {
                    if (flag) {
                        calculator.getBinding().mainText.setTextColor(ContextCompat.getColor(calculator, R.color.calculation_error_color));
                        calculator.getBinding().secondText.setTextColor(ContextCompat.getColor(calculator, R.color.calculation_error_color));
                    } else {
                        calculator.getBinding().mainText.setTextColor(ContextCompat.getColor(calculator, R.color.text_color));
                        calculator.getBinding().secondText.setTextColor(ContextCompat.getColor(calculator, R.color.text_second_color));
                    }
                    // Stores the new state so the comparison above sees it next time.
                    calculator.showingError = flag;
                }
        }
    }
}
