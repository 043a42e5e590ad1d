/*
 * Gson exclusion rule that drops the fields declared in RealmObject or Drawable themselves and
 * never skips a whole class.
 */
package brameno.library.base;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.RealmObject;

final class ExcludeRealmDrawableStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Skips a field only when f.getDeclaringClass() equals RealmObject.class or Drawable.class.
        return f.getDeclaringClass()
            .equals(RealmObject.class) || f.getDeclaringClass()
            .equals(Drawable.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Fields that a subclass declares itself are still kept.
        return false;
    }
}
