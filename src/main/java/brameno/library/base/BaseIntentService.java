/*
 * Exposes the service as a public Context field, so helpers handed the service can read it without
 * a cast.
 */
package brameno.library.base;

import android.app.IntentService;
import android.content.Context;

/**
 * IntentService whose context field is the service itself, for the observers it hands work to.
 */
public abstract class BaseIntentService extends IntentService {
    public Context context = this;

    public BaseIntentService(String name) {
        super(name);
    }
}
