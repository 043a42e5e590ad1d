/*
 * Empty package-private class that declares no fields or methods.
 */
package com.jalnorex.karaoke.debug.base;

class Placeholder { }
