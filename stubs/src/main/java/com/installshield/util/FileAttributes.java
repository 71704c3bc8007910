/* Stand-in for the installer wizard host's file attributes (not served by any registry): Unix mode bits. */
package com.installshield.util;

public class FileAttributes {

    private int attributes;

    public void setAttributes(int attributes) {
        this.attributes = attributes;
    }

    public int getAttributes() {
        return attributes;
    }
}
