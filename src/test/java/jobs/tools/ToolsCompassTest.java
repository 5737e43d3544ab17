/*
 * Tests the compass screen opened from its icon on Home. The controller is only created at first,
 * so start() can register fake sensors of the requested types with the shadow SensorManager before
 * starting and resuming the activity. It then finds the CompassView in the window. send() delivers
 * one reading to the registered listeners, and the tests read the heading text, check listener
 * removal on pause and inspect the paints used to draw the letters.
 */
package jobs.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bo.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.bobek.compass.view.CompassView;

import java.util.HashMap;
import java.util.Map;

import jobs.settings.SettingsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass screen, opened from its icon on Home, turns the device's sensor readings into the heading it shows. */
@RunWith(RobolectricTestRunner.class)
// Native graphics: LauncherActivityInfo.getLabel drops labels whose glyphs Paint cannot find
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SettingsApp.class)
public class ToolsCompassTest {
    private final ActivityController<CompassActivityExt> controller = ToolsHome.open("Compass", CompassActivityExt.class).create();
    /**
     * Sensors are added to this shadow, and readings are sent through it.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));

    private CompassView start(int... types) {
        // The sensors exist before start, resume and visible run.
        for (int type : types) sensors.addSensor(ShadowSensor.newInstance(type));
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return find(controller.get().getWindow().getDecorView());
    }

    private void send(int type, float... values) {
        // Each event carries a new ShadowSensor of the given type, a fixed timestamp of 1, and the
        // values exactly as passed.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).setTimestamp(1).build());
    }

    /**
     * This is a depth-first search from the decor view that returns null when no CompassView is
     * present.
     */
    private static CompassView find(View view) {
        if (view instanceof CompassView) return (CompassView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompassView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rotationVectorOfADeviceLyingFlatFacingEastShowsEast() {
        CompassView compass = start(Sensor.TYPE_ROTATION_VECTOR);
        // A turn of −90° about the vertical axis points the device's top at east.
        float half = (float) Math.sqrt(0.5);
        // The rotation-vector values are x, y, z and w. Here z = −sin 45° and w = cos 45°, which
        // is a 90° turn about −z.
        send(Sensor.TYPE_ROTATION_VECTOR, 0f, 0f, -half, half);
        assertEquals("90° E", compass.getHeadingText());
    }

    @Test
    public void withoutRotationVectorAccelerometerAndMagnetometerAreCombined() {
        CompassView compass = start(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        // Flat, top towards north-west: north lies between the device's top and right edges.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // A gravity reading alone leaves the heading at its initial 0° N.
        assertEquals("0° N", compass.getHeadingText());
        // The field's horizontal part points equally along the device's x and y axes, so north
        // lies 45° clockwise of the top. That makes the heading −45°, which is shown as 315.
        send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 20f, -40f);
        assertEquals("315° NW", compass.getHeadingText());
        // Leaving the screen stops the readings.
        controller.pause();
        // Pausing unregisters every sensor listener.
        assertEquals(0, sensors.getListeners().size());
    }

    @Test
    public void northLetterTakesTheSizeAndCentreOfTheOtherLettersInItsOwnColour() {
        CompassView compass = start(Sensor.TYPE_ROTATION_VECTOR);
        Map<String, Paint> letters = new HashMap<>();
        // This canvas only records drawText calls, keyed by text. The paint is copied because its
        // state may change between calls, and a later draw of the same text overwrites the earlier
        // entry.
        compass.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                letters.put(text, new Paint(paint));
            }
        });
        assertEquals(letters.get("E").getTextSize(), letters.get("N").getTextSize(), 0f);
        assertEquals(Paint.Align.CENTER, letters.get("N").getTextAlign());
        assertNotEquals(letters.get("E").getColor(), letters.get("N").getColor());
    }
}
