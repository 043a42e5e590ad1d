/*
 * Starts a KaraokeServer on a free loopback port, points ConstNetwork at it and runs a BaseTask
 * that downloads a file the server does not have. A Recorder, bound to the task as its observer,
 * keeps what reaches onNext and onError. run executes the task and polls for either callback,
 * idling the main looper between checks. The test shows that a 404 reaches onNext as the raw
 * Retrofit response, with no parsed reply and no error.
 */
package brameno.library.network.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnorex.karaoke.debug.network.adapter.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.ConstNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.model.BaseGson;
import brameno.library.network.response.BaseResponse;

import retrofit2.Response;
import retrofit2.Retrofit;
import server.KaraokeServer;

/**
 * A task against the server stand-in on a free loopback port: the base's rule for unsuccessful
 * responses (the app's home request and its error path: HomeIntentServiceTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseTaskTest {

    private KaraokeServer server;

    @Before
    public void startServer() throws Exception {
        server = new KaraokeServer();
        // Port 0 lets the system pick a free port; getBaseUrl then reports it.
        server.start(0);
        // Set for each test, since the base url is static and the port changes every run.
        ConstNetwork.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        // Runs after every test, failed or not, so no server is left listening.
        server.stop();
    }

    @Test
    public void unsuccessfulResponseReachesOnNextUnparsed() throws Exception {
        Recorder recorder = run(new Task(server.getBaseUrl() + "media/unknown.mp4"));

        assertEquals(404, recorder.next.code());
        // An unsuccessful response is passed on unparsed, so no Reply is built.
        assertNull(recorder.getResponse());
        assertNull(recorder.error);
    }

    private static Recorder run(Task task) throws InterruptedException {
        Recorder recorder = new Recorder(task);
        task.execute(recorder);
        // Up to twenty seconds of real time, since the request runs on another thread.
        long end = System.currentTimeMillis() + 20_000;
        while (recorder.next == null && recorder.error == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Runs whatever the task has handed to the main thread meanwhile, so the observer's
            // callbacks can fire.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here, rather than later on a null, when neither callback came in time.
        assertFalse(recorder.next == null && recorder.error == null);
        return recorder;
    }

    static class Request extends BaseGson {
        String url;
    }

    static class Reply extends BaseResponse {
    }

    /** Downloads the file at its url. */
    static class Task extends BaseTask<Request, Response, Reply> {
        Task(String url) {
            // Uses the library's default headers.
            super(new HttpHeader(BaseNetwork.getHeaders()));
            setRequest(new Request());
            getRequest().url = url;
        }

        @Override
        protected Response performRequest(Retrofit retrofit, Request request) throws Exception {
            // Retrofit's execute returns a 404 as a Response rather than throwing, so
            // performRequest hands it on.
            return retrofit.create(FileDownloadService.class).downloadFileWithDynamicUrlSync(request.url).execute();
        }
    }

    /**
     * SimpleObserver is an inner class of BaseNetwork, so each Recorder needs a task as its
     * enclosing instance.
     */
    static class Recorder extends BaseNetwork<Request, Response, Reply>.SimpleObserver {
        Response next;
        Throwable error;

        Recorder(Task task) {
            // Makes the given task the enclosing instance of this observer.
            task.super();
        }

        @Override
        public Class<?> getResponseClass() {
            // Names the class that a successful body would be parsed into.
            return Reply.class;
        }

        @Override
        public void onNext(Response response) {
            next = response;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }
}
