/*
 * Base of request parameter objects. A non-null context attaches the device form built by
 * DeviceFormUtil, while a null context leaves deviceForm null. getParams encodes the whole object,
 * subclass fields included, as compact JSON before encoding.
 */
package brameno.library.network.request;

import android.content.Context;

import brameno.library.model.DeviceForm;
import brameno.library.network.model.BaseGson;
import brameno.library.utils.DeviceFormUtil;

/**
 * Object containing general params
 */

public class BaseParam extends BaseGson {
    private DeviceForm deviceForm;

    public BaseParam(Context context) {
        if (context != null) {
            DeviceForm deviceForm = DeviceFormUtil.buildDeviceForm(context);
            setDeviceForm(deviceForm);
        }
    }

    public void setDeviceForm(DeviceForm deviceForm) {
        this.deviceForm = deviceForm;
    }

    /**
     * The request body: Base64 of this request's JSON.
     */
    public String getParams() {
        return toBase64Json();
    }
}
