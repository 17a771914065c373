// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup (GPUImage 2.1.0): keeps its filters.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the given list and throws on null, unlike GPUImage, which keeps the caller's list and
 * treats null as empty.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
