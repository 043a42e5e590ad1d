/*
 * Describes one query condition: a field name and a string value fixed by the constructor, a
 * contain flag and a value class. contain starts false and valueClass null until their setters
 * run; valueClass has no @SerializedName key, unlike the other three fields.
 */
package brameno.library.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class RealmBlockQuery extends BaseGson {

    @SerializedName("fieldName")
    private String fieldName = null;
    @SerializedName("value")
    private String value = null;
    @SerializedName("contain")
    private boolean contain = false;

    private Class<?> valueClass = null;

    public RealmBlockQuery(String fieldName, String value){

        this.fieldName = fieldName;
        this.value = value;
    }

    public void setContain(boolean contain) {
        this.contain = contain;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Class<?> getValueClass() {
        return valueClass;
    }

    public String getValue() {
        return value;
    }

    public boolean isContain() {
        return contain;
    }

    public void setValueClass(Class<?> valueClass) {
        this.valueClass = valueClass;
    }

}
