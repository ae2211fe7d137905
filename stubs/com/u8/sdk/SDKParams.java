/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {

    private final Properties params;

    public SDKParams(Properties params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.getProperty(key);
    }

    /** Throws NumberFormatException when the key is missing or not a number. */
    public int getInt(String key) {
        return Integer.parseInt(params.getProperty(key));
    }
}
