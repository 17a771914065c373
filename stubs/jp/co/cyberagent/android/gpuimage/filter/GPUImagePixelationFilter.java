// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter (GPUImage 2.1.0): keeps the value set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePixelationFilter extends GPUImageFilter {
    public float pixel;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}
