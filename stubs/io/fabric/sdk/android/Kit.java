package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (io.fabric.sdk.android): the base of the kits that Fabric.with takes.
 */
public abstract class Kit {
}
