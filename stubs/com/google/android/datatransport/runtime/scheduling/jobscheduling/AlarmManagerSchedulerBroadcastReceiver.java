// Stand-in for Google data transport's AlarmManagerSchedulerBroadcastReceiver. It is not in the manifest and
// no alarm is ever set for it; an alarm that reached it would find nothing to upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;  // read by the receiver's merged no-op lambda

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
