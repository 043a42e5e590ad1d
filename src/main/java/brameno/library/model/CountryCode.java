package brameno.library.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import brameno.library.network.model.BaseGson;

/**
 * A country: its ISO 3166 two-letter code (upper case) and its English name.
 */
public class CountryCode extends BaseGson implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("countryName")
    private String countryName;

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

    @Override
    public String toString() {
        return code + " " + countryName;
    }
}
