// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageView (GPUImage 2.1.0), an OpenGL view that can't
// run here: it shows the image it is given, unfiltered, and capture() returns a copy of that image.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void requestRender() {
        invalidate();
    }

    public Bitmap capture() throws InterruptedException {
        // Returns the image as it was set, at its own size and unfiltered, where GPUImageView
        // captures what its surface rendered.
        return image.copy(Bitmap.Config.ARGB_8888, false);
    }
}
