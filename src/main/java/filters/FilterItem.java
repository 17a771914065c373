/*
 * Pairs a display name with its own filter and FilterControl. The constructor pushes startValue
 * through the control, so the filter's state matches the slider before any move. value is
 * package-private because FilterAdapter writes slider moves back into it.
 */
package filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One slider of the editor: its name, its filter with the start value applied, and the value the
 * slider shows (kept here so a recycled row shows it again).
 */
public class FilterItem {
    private final String name;
    private final GPUImageFilter effect;
    private final FilterType.FilterControl filterControl;
    int value;

    public FilterItem(Context context, String name, FilterType.FilterKind kind, int startValue) {
        this.name = name;
        effect = kind.createFilter();
        filterControl = new FilterType.FilterControl(kind, effect);
        filterControl.adjust(startValue);
        value = startValue;
    }

    public GPUImageFilter getEffect() {
        return effect;
    }

    public String getName() {
        return name;
    }

    public FilterType.FilterControl getFilterControl() {
        return filterControl;
    }
}
