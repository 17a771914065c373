/*
 * FilterKind makes a fresh filter of its kind, and FilterControl holds that filter and turns a
 * slider value into its one parameter by linear interpolation. The two must agree, because adjust
 * casts the filter to the class that createFilter returns for the same kind.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class FilterType {

    public enum FilterKind {
        VIGNETTE, SWIRL, BRIGHTNESS, RGB, PIXELATION, CONTRAST, SHARPEN, SATURATION, BULGE_DISTORTION, VIBRANCE;

        GPUImageFilter createFilter() {
            // Every constant except VIBRANCE has a case, so default is reached only for VIBRANCE.
            switch (this) {
                case VIGNETTE: return new GPUImageVignetteFilter();
                case SWIRL: return new GPUImageSwirlFilter();
                case BRIGHTNESS: return new GPUImageBrightnessFilter();
                case RGB: return new GPUImageRGBFilter();
                case PIXELATION: return new GPUImagePixelationFilter();
                case CONTRAST: return new GPUImageContrastFilter();
                case SHARPEN: return new GPUImageSharpenFilter();
                case SATURATION: return new GPUImageSaturationFilter();
                case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
                default: return new GPUImageVibranceFilter();
            }
        }
    }

    /**
     * Maps a slider value 0..100 onto the parameter of one filter. The ranges put the start values
     * the editor uses at "no change", except Vibrance, which starts at its strongest.
     */
    public static class FilterControl {
        private final FilterKind kind;
        private final GPUImageFilter filter;

        /**
         * The filter must come from kind.createFilter(), or adjust throws ClassCastException on
         * the cast.
         */
        FilterControl(FilterKind kind, GPUImageFilter filter) {
            this.kind = kind;
            this.filter = filter;
        }

        public void adjust(int percentage) {
            switch (kind) {
                // The vignette starts further out as the value grows; at 100 only the corners darken.
                case VIGNETTE: ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0f, 0.7f)); break;
                case SWIRL: ((GPUImageSwirlFilter) filter).setAngle(range(percentage, 0f, 2f)); break;
                // Brightness runs from -1 to 1, so 50 maps to 0 and 75 maps to 0.5.
                case BRIGHTNESS: ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1f, 1f)); break;
                case RGB: ((GPUImageRGBFilter) filter).setRed(range(percentage, 0f, 1f)); break;
                // Pixel size runs from 1 to 100, so 0 gives 1 and 50 gives 50.5.
                case PIXELATION: ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1f, 100f)); break;
                // Contrast, and saturation below, run from 0 to 2, so 50 gives 1.
                case CONTRAST: ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0f, 2f)); break;
                // Sharpness runs from -4 to 4: 50 gives 0 and 0 gives -4.
                case SHARPEN: ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4f, 4f)); break;
                case SATURATION: ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0f, 2f)); break;
                case BULGE_DISTORTION: ((GPUImageBulgeDistortionFilter) filter).setScale(range(percentage, 0f, 1f)); break;
                // Vibrance runs from -1.2 to 1.2: 100 gives 1.2 and 50 gives 0.
                case VIBRANCE: ((GPUImageVibranceFilter) filter).setVibrance(range(percentage, -1.2f, 1.2f)); break;
            }
        }

        /**
         * Linear from start at 0 to end at 100, with no clamping, so 150 on -1..1 gives 2. The
         * float divisor keeps the fraction: range(25, 0, 2) is 0 + 2 * 25 / 100 = 0.5.
         */
        private static float range(int percentage, float start, float end) {
            return start + (end - start) * percentage / 100f;
        }
    }
}
