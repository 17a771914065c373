// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter (GPUImage 2.1.0): keeps the value set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    public float scale;

    public void setScale(float scale) {
        this.scale = scale;
    }
}
