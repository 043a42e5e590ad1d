/*
 * Request body carrying a file URL, serialized as "url", alongside the device form BaseParam
 * builds from the context.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class RequestFileDownload extends BaseParam {
    @SerializedName("url")
    private String url;

    public RequestFileDownload(Context context, String url) {
        super(context);
        setUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
