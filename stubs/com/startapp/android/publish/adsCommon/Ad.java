package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's Ad (old 3.x package): the ad handed to the listeners.
 */
public abstract class Ad {
}
