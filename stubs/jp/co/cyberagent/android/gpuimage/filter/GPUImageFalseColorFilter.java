// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter (GPUImage 2.1.0): keeps the
// colours for the dark (first) and light (second) areas.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFalseColorFilter extends GPUImageFilter {
    public final float[] firstColor;
    public final float[] secondColor;

    public GPUImageFalseColorFilter(float firstRed, float firstGreen, float firstBlue,
                                    float secondRed, float secondGreen, float secondBlue) {
        firstColor = new float[]{firstRed, firstGreen, firstBlue};
        secondColor = new float[]{secondRed, secondGreen, secondBlue};
    }
}
