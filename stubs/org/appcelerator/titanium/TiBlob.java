// Stand-in for the Titanium SDK's TiBlob: image bytes with their mime type. Scripts read its width,
// height, length and mimeType as Rhino's bean properties.
package org.appcelerator.titanium;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TiBlob {
    private final byte[] data;
    private final String mimeType;

    public TiBlob(byte[] data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
    }

    public Bitmap getImage() {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public int getWidth() {
        return getImage().getWidth();
    }

    public int getHeight() {
        return getImage().getHeight();
    }

    public int getLength() {
        return data.length;
    }

    public String getMimeType() {
        return mimeType;
    }
}
