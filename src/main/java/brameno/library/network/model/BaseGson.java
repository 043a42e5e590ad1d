/*
 * Base of the Gson models. It turns the object, subclass fields included, into pretty JSON,
 * compact JSON, or compact JSON passed through MyBase64Utils.encode. Serializable lets instances
 * travel as Intent extras.
 */
package brameno.library.network.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

import brameno.library.utils.MyBase64Utils;

public abstract class BaseGson implements Serializable {
    public String toPrettyJson() {
        Gson gson = new GsonBuilder().setPrettyPrinting()
                .create();
        return gson.toJson(this);
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String toBase64Json() {
        String json = toJson();
        return MyBase64Utils.encode(json);
    }
}
