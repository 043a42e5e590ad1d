package com.jalnorex.karaoke.debug;

import androidx.databinding.BindingBuildInfo;

/**
 * DataBinding Class.
 * Used in DataBinding
 */
@BindingBuildInfo
public class DataBindingInfo {
}
