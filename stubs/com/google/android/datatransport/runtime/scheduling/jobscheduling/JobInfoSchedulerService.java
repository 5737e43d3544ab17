// Stand-in for Google data transport's JobInfoSchedulerService. It is not in the manifest and no job is
// ever scheduled for it; a job that reached it would find nothing to upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int w;  // read by the service's merged finish lambda

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
