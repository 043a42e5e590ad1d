/*
 * Runs as a WorkManager worker whose doWork does nothing and reports success at once, so enqueuing
 * it completes without side effects.
 */
package com.jalnorex.karaoke.debug.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class RenderWork extends Worker {
    public RenderWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
