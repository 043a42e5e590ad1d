/*
 * Holds one page of search results, with the next and previous paging tokens and a list of video
 * id strings, all bound to JSON keys by Gson.
 */
package youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import brameno.library.network.model.BaseGson;

public class SearchList extends BaseGson {
    @SerializedName("nextPageToken")
    private String nextPageToken = "";

    @SerializedName("prevPageToken")
    private String prevPageToken = "";

    @SerializedName("videosIds")
    private List<String> videoIds;

    {
        // Starts as an empty list, so the field is not null when its key is absent.
        videoIds = new ArrayList<>();
    }
}
