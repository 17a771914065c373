// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter (GPUImage 2.1.0): keeps the value set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVignetteFilter extends GPUImageFilter {
    public float vignetteStart;

    public void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
    }
}
