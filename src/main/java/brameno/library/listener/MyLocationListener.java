/*
 * Wraps another LocationListener, logging each callback and passing it on to the delegate when one
 * is set. The first location fix unregisters this listener from the application's location manager
 * and drops the delegate, so it acts as a one-shot listener.
 */
package brameno.library.listener;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import brameno.library.base.MyApplication;
import brameno.library.utils.Log;

public class MyLocationListener implements LocationListener {

    /**
     * Package-visible, with no setter here; while null, callbacks are only logged.
     */
    LocationListener delegate;

    @Override
    public void onLocationChanged(Location location) {
        Log.info("LOG >> onLocationChanged : " + location);

        // Updates stop before the delegate runs; any later fix finds the delegate null and is only
        // logged.
        MyApplication.getLocationManager().removeUpdates(this);
        if (this.delegate != null) {
            this.delegate.onLocationChanged(location);
            this.delegate = null;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.info("LOG >> onProviderDisabled : provider : " + provider);
        // Provider and status callbacks forward without clearing the delegate, so several of them
        // can reach it before the first fix.
        if (this.delegate != null) {
            this.delegate.onProviderDisabled(provider);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.info("LOG >> onProviderEnabled : provider : " + provider);
        if (this.delegate != null) {
            this.delegate.onProviderEnabled(provider);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.info("LOG >> onStatusChanged : provider : " + provider + "    status : " + status + "    extras : " + extras);
        if (this.delegate != null) {
            this.delegate.onStatusChanged(provider, status, extras);
        }
    }

}
