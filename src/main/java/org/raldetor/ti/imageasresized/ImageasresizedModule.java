package org.raldetor.ti.imageasresized;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiBlob;

/**
 * Resizes and crops images, from a file path or from a blob, and returns them as JPEG blobs.
 * Errors from decoding, the region or the quality are left to Android and reach the script
 * through the prototype.
 */
public class ImageasresizedModule extends KrollModule
{
    private String exampleProp;

    public String example()
    {
        return exampleProp;
    }

    public String getExampleProp()
    {
        return exampleProp;
    }

    public void setExampleProp(String exampleProp)
    {
        this.exampleProp = exampleProp;
    }

    public TiBlob imageAsResized(int width, int height, String path, int quality)
    {
        return toJpeg(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path), width, height, true), quality);
    }

    public TiBlob imageAsCropped(int x, int y, String path, int width, int height, int quality)
    {
        return toJpeg(Bitmap.createBitmap(BitmapFactory.decodeFile(path), x, y, width, height), quality);
    }

    public TiBlob cameraImageAsResized(TiBlob image, int width, int height, int quality)
    {
        return toJpeg(Bitmap.createScaledBitmap(image.getImage(), width, height, true), quality);
    }

    public TiBlob cameraImageAsCropped(TiBlob image, int x, int y, int width, int height, int quality)
    {
        return toJpeg(Bitmap.createBitmap(image.getImage(), x, y, width, height), quality);
    }

    private static TiBlob toJpeg(Bitmap bitmap, int quality)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return new TiBlob(out.toByteArray(), "image/jpeg");
    }
}
