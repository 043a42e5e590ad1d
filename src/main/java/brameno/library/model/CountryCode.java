/*
 * Value type holding a country's code and name. @SerializedName maps the fields to the JSON keys
 * "code" and "countryName" for Gson, and the class declares no setters.
 */
package brameno.library.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

/**
 * A country: its code and its name.
 */
public class CountryCode extends BaseGson {

    @SerializedName("code")
    private String code = null;

    @SerializedName("countryName")
    private String countryName = null;

    public CountryCode(String code, String countryName) {
        this.code = code;
        this.countryName = countryName;
    }

    public String getCode() {
        return code;
    }

    public String getCountryName() {
        return countryName;
    }
}
