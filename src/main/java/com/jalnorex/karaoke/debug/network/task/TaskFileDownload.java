/*
 * Task that fetches the file at a request's URL through FileDownloadService and parses the reply
 * as ResponseSongs. The constructor takes the request as given and wraps the headers from
 * BaseNetwork.getHeaders(); performRequest later builds the service from the supplied Retrofit.
 */
package com.jalnorex.karaoke.debug.network.task;

import com.jalnorex.karaoke.debug.network.adapter.FileDownloadService;
import com.jalnorex.karaoke.debug.network.request.RequestFileDownload;
import com.jalnorex.karaoke.debug.network.response.ResponseSongs;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskFileDownload extends BaseTask<RequestFileDownload, Response, ResponseSongs> {
    // Constructors
    public TaskFileDownload(RequestFileDownload request) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(request);
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestFileDownload request) throws Exception {
        // execute() is synchronous: it blocks until the server replies, and a network failure
        // throws IOException out through the throws clause.
        return retrofit.create(FileDownloadService.class).downloadFileWithDynamicUrlSync(request.getUrl()).execute();
    }

}
