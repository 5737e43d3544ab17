package work;

import android.os.Build;

import java.util.HashSet;
import java.util.UUID;

import spec.JobSpec;

public abstract class WorkRequestBuilder {

    /**
     * The tags for this request.
     */
    public final HashSet<String> tags = new HashSet<>();

    /**
     * The id of the request being built.
     */
    public UUID uuid;

    /**
     * The spec of the request being built.
     */
    public JobSpec workSpec;

    /**
     * Each builder starts with a random id, a spec named after the worker class, and that class
     * name as its first tag.
     */
    public WorkRequestBuilder(Class workerClass) {
        uuid = UUID.randomUUID();
        workSpec = new JobSpec(uuid.toString(), workerClass.getName());
        tags.add(workerClass.getName());
    }

    /**
     * Builds the {@link CellLayoutParams}
     *
     * @return The built {@link CellLayoutParams}
     */
    public final CellLayoutParams buildRequest() {
        CellLayoutParams workRequest = new CellLayoutParams((DefaultRequestBuilder) this);

        WorkConstraints constraints = workSpec.constraints;
        boolean hasContentUriTriggers;
        // Content-URI triggers count only on API 24 and up, and device-idle only on 23 and up.
        // Below those levels they are treated as absent.
        if (Build.VERSION.SDK_INT >= 24) {
            hasContentUriTriggers = constraints.contentUriTriggers.triggers.size() > 0;
        } else {
            hasContentUriTriggers = false;
        }
        boolean hasSpecialConstraints =
                hasContentUriTriggers
                        || constraints.requiresBatteryNotLow
                        || constraints.requiresCharging
                        || (Build.VERSION.SDK_INT >= 23
                        && constraints.requiresDeviceIdle);

        // Expedited work allows network and storage constraints only. Any other constraint makes
        // build fail.
        if (workSpec.expedited && hasSpecialConstraints) {
            throw new IllegalArgumentException(
                    "Expedited jobs only support network and storage constraints");
        }

        // Create a new id and spec for any subsequent request.
        uuid = UUID.randomUUID();
        workSpec = new JobSpec(this.workSpec);
        workSpec.id = uuid.toString();

        // Tags are not reset, so they carry over to the next request.
        return workRequest;
    }
}
