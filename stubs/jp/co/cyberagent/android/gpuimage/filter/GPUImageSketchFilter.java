// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter (GPUImage 2.1.0): no shader.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSketchFilter extends GPUImageFilter {
}
