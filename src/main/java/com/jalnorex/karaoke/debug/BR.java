package com.jalnorex.karaoke.debug;

/**
 * DataBinding Class
 * Used in DataBinding
 */
public class BR {
}
