package brameno.library.network.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.adapter.FileDownloadService;
import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.model.App;

import java.net.ConnectException;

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
 * A task against the server stand-in on a free loopback port, the way the app's tasks run (the app's
 * own tasks and observers come in with the requests' device form and the data layer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseTaskTest {

    private KaraokeServer server;
    private boolean running;

    @Before
    public void startServer() throws Exception {
        server = new KaraokeServer();
        server.start(0);
        running = true;
        ConstNetwork.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        if (running) {
            server.stop();
        }
    }

    @Test
    public void homeReplyIsParsedFromTheResultKey() throws Exception {
        Task task = new Task(null);
        Recorder recorder = run(task);

        assertTrue(recorder.next.isSuccessful());
        App app = recorder.getResponse().home.app;
        assertEquals(server.getBaseUrl() + "media/", app.getUrlMP4());
        assertEquals(server.getBaseUrl() + "files/" + app.getDbName(), app.getDb());
    }

    @Test
    public void unsuccessfulResponseReachesOnNextUnparsed() throws Exception {
        Recorder recorder = run(new Task(server.getBaseUrl() + "media/unknown.mp4"));

        assertEquals(404, recorder.next.code());
        assertNull(recorder.getResponse());
        assertNull(recorder.error);
    }

    @Test
    public void stoppedServerTakesTheErrorPath() throws Exception {
        server.stop();
        running = false;

        Recorder recorder = run(new Task(null));

        assertTrue(recorder.error instanceof ConnectException);
        assertNull(recorder.next);
        assertNull(recorder.getResponse());
    }

    private static Recorder run(Task task) throws InterruptedException {
        Recorder recorder = new Recorder(task);
        task.execute(recorder);
        long end = System.currentTimeMillis() + 20_000;
        while (recorder.next == null && recorder.error == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(recorder.next == null && recorder.error == null);
        return recorder;
    }

    static class Request extends BaseGson {
        String url;
    }

    static class HomeReply extends BaseResponse {
        @SerializedName("$r")
        Home home;
    }

    static class Home {
        App app;
    }

    /** Asks for the home page, or downloads a file when given its url. */
    static class Task extends BaseTask<Request, Response, HomeReply> {
        Task(String url) {
            super(new HttpHeader(BaseNetwork.getHeaders()));
            setRequest(new Request());
            getRequest().url = url;
        }

        @Override
        protected Response performRequest(Retrofit retrofit, Request request) throws Exception {
            if (request.url != null) {
                return retrofit.create(FileDownloadService.class).downloadFileWithDynamicUrlSync(request.url).execute();
            }
            return retrofit.create(KaraokeService.class).home(request.toBase64Json()).execute();
        }
    }

    static class Recorder extends BaseNetwork<Request, Response, HomeReply>.SimpleObserver {
        Response next;
        Throwable error;

        Recorder(Task task) {
            task.super();
        }

        @Override
        public Class<?> getResponseClass() {
            return HomeReply.class;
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
