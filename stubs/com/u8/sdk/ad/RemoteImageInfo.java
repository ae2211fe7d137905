/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk.ad;

public class RemoteImageInfo {

    private final String url;

    public RemoteImageInfo(String url) {
        this.url = url;
    }
}
