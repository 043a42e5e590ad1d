/*
 * Gson model of an app entry with package name, title, description, action, URL and image, all
 * strings. Each field starts null and stays null when the JSON omits it, so any getter can return
 * null.
 */
package brameno.library.network.model;

import com.google.gson.annotations.SerializedName;

public class NewApp extends BaseGson {

    @SerializedName("packageName")
    private String packageName = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("action")
    private String action = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("image")
    private String image = null;

    /**
     * Gson uses this no-argument constructor when one exists, so the null initializers run before
     * the JSON values are applied.
     */
    public NewApp() {
    }

    /**
     * Get packageName
     *
     * @return packageName
     **/
    public String getPackageName() {
        return packageName;
    }

    /**
     * Get title
     *
     * @return title
     **/
    public String getTitle() {
        return title;
    }

    /**
     * Get description
     *
     * @return description
     **/
    public String getDescription() {
        return description;
    }

    /**
     * Get url
     *
     * @return url
     **/
    public String getUrl() {
        return url;
    }

    /**
     * Get image
     *
     * @return image
     **/
    public String getImage() {
        return image;
    }
}
