/*
 * Pairs a field name with a string value, both set only by the constructor and read through
 * getters; it holds the same pair as RealmBlockQuery but has no contain flag.
 */
package brameno.library.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class RealmFieldNameAndValue extends BaseGson {

    @SerializedName("fieldName")
    private String fieldName = null;
    @SerializedName("value")
    private String value = null;

    private Class<?> valueClass = null;

    public RealmFieldNameAndValue(String fieldName, String value){

        this.fieldName = fieldName;
        this.value = value;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getValue() {
        return value;
    }

}
