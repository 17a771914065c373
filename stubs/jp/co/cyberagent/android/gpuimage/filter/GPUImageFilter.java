// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter (GPUImage 2.1.0): no shader, only
// the values set on it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
