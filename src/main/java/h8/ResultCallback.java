package h8;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity-result callbacks of the app's screens in one class; kind picks the callback and the
 * type target is cast to.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 3:
                // Compass: a screen it started came back with a change, so the compass is rebuilt
                // to read its settings and sensors afresh
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((Activity) target).recreate();
                }
                break;
        }
    }
}
