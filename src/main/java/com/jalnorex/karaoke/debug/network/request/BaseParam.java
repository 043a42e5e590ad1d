/*
 * Base for every request body here: it builds a device form from the context and stores it in its
 * own field, serialized as "od", through the overridden setter.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import brameno.library.model.DeviceForm;
import brameno.library.utils.DeviceFormUtil;

public class BaseParam extends brameno.library.network.request.BaseParam {
    @SerializedName("od")
    private DeviceForm deviceForm2;

    public BaseParam(@NonNull Context context) {
        // The parent receives null; the device form is built afterwards from the context.
        super(null);
        setDeviceForm(DeviceFormUtil.buildDeviceForm(context));
    }

    @Override
    public void setDeviceForm(DeviceForm deviceForm) {
        this.deviceForm2 = deviceForm;
    }
}
