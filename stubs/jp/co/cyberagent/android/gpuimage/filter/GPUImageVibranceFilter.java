// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter (GPUImage 2.1.0): keeps the value set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVibranceFilter extends GPUImageFilter {
    public float vibrance;

    public void setVibrance(float vibrance) {
        this.vibrance = vibrance;
    }
}
