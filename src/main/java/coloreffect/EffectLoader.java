/*
 * Builds a two-step GPUImage filter group, sketch first and false colour second, and hands it to
 * the listener before load returns.
 */
package coloreffect;

import android.content.Context;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * The colour sketch effects: a sketch whose dark lines take the colour of the index (0 green, 1 blue,
 * 2 red) on a white ground.
 */
public class EffectLoader {
    /**
     * RGB triplets in 0..1, one per index; an index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final float[][] COLORS = {{0f, 0.5f, 0f}, {0f, 0.2f, 0.8f}, {0.8f, 0f, 0f}};

    public interface EffectLoadListener {
        void onEffectLoaded(GPUImageFilter effect);
    }

    public static void load(int index, Context context, EffectLoadListener listener) {
        float[] color = COLORS[index];
        ArrayList<GPUImageFilter> filters = new ArrayList<>();
        filters.add(new GPUImageSketchFilter());
        // Maps dark tones to the chosen colour and light tones to white, so the sketch's lines
        // take that colour.
        filters.add(new GPUImageFalseColorFilter(color[0], color[1], color[2], 1f, 1f, 1f));
        listener.onEffectLoaded(new GPUImageFilterGroup(filters));
    }
}
