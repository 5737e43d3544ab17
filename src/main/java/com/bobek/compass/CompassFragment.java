/*
 * Turns device sensor readings into a compass heading for CompassView, which this fragment creates
 * as its whole view. onResume picks a source: the rotation-vector sensor if present, else the
 * accelerometer and magnetometer as a pair, else nothing, so the dial keeps its last heading. Each
 * event becomes a rotation matrix, which azimuth remaps for the current display rotation before
 * reading the heading. With the paired sensors, the latest reading of each is kept, and a heading
 * is produced only once both have arrived since the last resume.
 */
package com.bobek.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.bobek.compass.view.CompassView;

/**
 * Start destination of the compass screen's navigation graph: shows the heading worked out from
 * the rotation-vector sensor, or from the accelerometer and magnetometer where there is none.
 */
public final class CompassFragment extends Fragment implements SensorEventListener {

    private CompassView compassView;
    private SensorManager sensorManager;
    /**
     * Latest accelerometer and magnetometer values, overwritten in place by each event. They are
     * meaningful only while the matching has flag is true.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        compassView = new CompassView(inflater.getContext(), null);
        return compassView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses this field without a check; the fragment lifecycle always runs onResume
        // before onPause.
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        // The rotation vector already fuses orientation, so the two-sensor path is used only when
        // it is absent.
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        } else {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // If either sensor is missing, nothing is registered and no heading updates arrive.
            if (accelerometer != null && magnetometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        // Clearing the flags makes the next resume wait for fresh readings of both sensors.
        // Otherwise a new reading could be paired with one left from before the pause.
        hasGravity = false;
        hasGeomagnetic = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = new float[9];
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
                // Both readings must be present. getRotationMatrix returns false when it cannot
                // build a matrix, for example in free fall, and that event is dropped.
                if (!hasGeomagnetic || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                    return;
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
                if (!hasGravity || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                    return;
                }
                break;
            // Events from other sensor types are ignored.
            default:
                return;
        }
        // The display rotation is read on every event, so turning the screen takes effect with the
        // next reading.
        compassView.setAzimuth(azimuth(rotationMatrix, displayRotation()));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int displayRotation() {
        WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Degrees clockwise from magnetic north of the device's top edge as the user sees it: the
     * rotation matrix is remapped for the display rotation before the azimuth is read.
     */
    public static float azimuth(float[] rotationMatrix, int displayRotation) {
        // ROTATION_0 and any unknown value leave the matrix as it is.
        int axisX = SensorManager.AXIS_X;
        int axisY = SensorManager.AXIS_Y;
        switch (displayRotation) {
            // At ROTATION_90 the screen's x runs along device Y and its y along device −X. The
            // heading then refers to the top of the rotated picture, not the physical top edge.
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                break;
        }
        float[] remapped = new float[9];
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remapped);
        float[] orientation = new float[3];
        // orientation[0] is the azimuth in radians, from −π to π. For example, −π/2 becomes −90°
        // and normalizes to 270, which is west.
        SensorManager.getOrientation(remapped, orientation);
        return CompassView.normalize((float) Math.toDegrees(orientation[0]));
    }
}
