/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk.ad;

public class NativeAdData {

    private int id;
    private String title;
    private String description;
    private RemoteImageInfo icon;
    private RemoteImageInfo image;
    private int interactionType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(RemoteImageInfo icon) {
        this.icon = icon;
    }

    public void setImage(RemoteImageInfo image) {
        this.image = image;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }
}
