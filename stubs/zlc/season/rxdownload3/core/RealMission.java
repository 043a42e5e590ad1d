package zlc.season.rxdownload3.core;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Part of the rxdownload3 stand-in: one mission's download over HTTP (OkHttp) into a ".download"
 * file beside the target, renamed to savePath/saveName when complete. Its statuses: Normal,
 * Downloading from the start with the sizes (at most every 100 ms), then Succeed, Failed on an
 * error, or Suspend when stopped (the partial file is dropped: a new start begins again). A
 * target file that already exists is a mission that has succeeded.
 */
public class RealMission {
    private static final OkHttpClient client = new OkHttpClient();

    private final Mission mission;
    private final FlowableProcessor<Status> processor;
    private Status status;
    private Call call = null;

    public RealMission(Mission mission) {
        this.mission = mission;
        File file = mission.getFile();
        status = file.exists() ? new Succeed(file.length(), file.length()) : new Normal(0, -1);
        processor = BehaviorProcessor.createDefault(status).toSerialized();
    }

    public Flowable<Status> getFlowable() {
        return processor.onBackpressureLatest();
    }

    public synchronized void start() {
        // a download whose file has since been deleted starts again
        if (status instanceof Succeed && !mission.getFile().exists()) status = new Normal(0, -1);
        if (call != null || status instanceof Succeed) return;
        Request request;
        try {
            request = new Request.Builder().url(mission.getUrl()).build();
        } catch (IllegalArgumentException e) {
            setStatus(new Failed(0, -1, e));
            return;
        }
        call = client.newCall(request);
        Call current = call;
        // a started mission is no longer Normal, even before its first bytes
        setStatus(new Downloading(status.getDownloadSize(), status.getTotalSize()));
        Schedulers.io().scheduleDirect(() -> download(current));
    }

    public synchronized void stop() {
        if (call == null) return;
        call.cancel();
        call = null;
        setStatus(new Suspend(status.getDownloadSize(), status.getTotalSize()));
    }

    private void download(Call current) {
        File file = mission.getFile();
        File part = new File(file.getPath() + ".download");
        long done = 0;
        long total = -1;
        try (Response response = current.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            total = body.contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long shown = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (System.nanoTime() - shown >= 100_000_000L) {
                        shown = System.nanoTime();
                        update(current, new Downloading(done, total), false);
                    }
                }
            }
            update(current, new Downloading(done, total), false);
            if (!part.renameTo(file)) throw new IOException("Cannot rename " + part + " to " + file);
            update(current, new Succeed(done, total < 0 ? done : total), true);
        } catch (IOException | RuntimeException e) {
            part.delete();
            update(current, new Failed(done, total, e), true);
        }
    }

    /**
     * A download that was stopped (or replaced by a new start) reports nothing more.
     */
    private synchronized void update(Call current, Status next, boolean last) {
        if (call != current) return;
        if (last) call = null;
        setStatus(next);
    }

    private void setStatus(Status next) {
        status = next;
        if (DownloadConfig.INSTANCE.debug) Log.d("RxDownload", mission.getUrl() + " " + next);
        processor.onNext(next);
    }
}
