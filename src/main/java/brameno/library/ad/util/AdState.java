/*
 * A request in progress, an ad ready to show, and a request that failed.
 */
package brameno.library.ad.util;

/**
 * Load state of an ad listener.
 */
public enum AdState {
    LOADING,
    AD_LOADED,
    FAILED
}
