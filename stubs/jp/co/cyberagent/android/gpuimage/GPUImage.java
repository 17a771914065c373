// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (GPUImage 2.1.0), an OpenGL renderer that can't
// run here: the "rendered" bitmap is a copy of the image, unchanged.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(image);
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // The filter set on this object is never read here, so every filter gives the same pixels.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
