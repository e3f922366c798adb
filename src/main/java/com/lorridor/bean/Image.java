/*
 * Serializable record of an image's oSrc string and whether it is a GIF, filled only through
 * setters.
 */
package com.lorridor.bean;

import java.io.Serializable;

public class Image implements Serializable {
    private String oSrc;
    private boolean isGif;

    public void setoSrc(String oSrc) {
        this.oSrc = oSrc;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }
}
