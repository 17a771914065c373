// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter (GPUImage 2.1.0): keeps the value set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    public float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
