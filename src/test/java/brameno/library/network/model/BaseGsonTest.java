/*
 * Parses an App from JSON, encodes it with toBase64Json and decodes the result with MyBase64Utils,
 * checking that the fields come back under their serialized names. The watermark field is absent
 * from the input, so its value comes from App itself and must survive the round trip too.
 */
package brameno.library.network.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnorex.karaoke.debug.network.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import brameno.library.utils.MyBase64Utils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseGsonTest {

    @Test
    public void base64JsonDecodesBackToTheFieldsUnderTheirSerializedNames() {
        App app = new Gson().fromJson("{\"emailFeedback\":\"fb@example.com\",\"urlMP4\":\"http://127.0.0.1/v/\"}", App.class);

        String base64 = app.toBase64Json();

        // A brace would mean the JSON came back unencoded.
        assertFalse(base64.contains("{"));
        JsonObject json = new Gson().fromJson(MyBase64Utils.decode(base64), JsonObject.class);
        assertEquals("fb@example.com", json.get("emailFeedback").getAsString());
        assertEquals("http://127.0.0.1/v/", json.get("urlMP4").getAsString());
        assertEquals("http://watermark.example", json.get("watermark").getAsString());
    }
}
