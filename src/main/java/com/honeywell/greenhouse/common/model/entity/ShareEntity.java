/*
 * Carries the icon resource id, share text and ShareMedia target for one share option, all set
 * together by the constructor and changeable afterwards through setters.
 */
package com.honeywell.greenhouse.common.model.entity;

import com.honeywell.greenhouse.common.component.share.ShareMedia;

public class ShareEntity {
    private int iconId;
    private String shareText;
    private ShareMedia media;

    /**
     * No no-argument constructor exists, so all three values must be supplied up front; none is
     * checked for null.
     */
    public ShareEntity(int iconId, String shareText, ShareMedia media) {
        this.iconId = iconId;
        this.shareText = shareText;
        this.media = media;
    }


    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public ShareMedia getMedia() {
        return media;
    }

    public void setMedia(ShareMedia media) {
        this.media = media;
    }


}
