// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter (GPUImage 2.1.0): keeps the value set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBFilter extends GPUImageFilter {
    public float red;

    public void setRed(float red) {
        this.red = red;
    }
}
