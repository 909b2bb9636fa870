package com.nb.level.zanbala.data;

import java.io.Serializable;

/**
 * One product image and whether it is chosen; the detail screens hand a list of these to the share
 * screen as a Serializable extra, and SpxqImageAdapter3 shows and toggles the choice.
 */
public class ImageData implements Serializable {
    private String url;
    private boolean choosed;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
