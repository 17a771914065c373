/*
 * Exercises SketchEdit_Activity on a 200x100 JPEG tagged EXIF rotate-90, or on a file of text,
 * with AsyncTasks run inline. It checks the loaded bitmap size, the filter rows (7 plain, 10
 * coloured) and that a seek bar reaches the GPUImage filter group. It also covers the colour
 * effects and reset, the hand-over to PhotoSaveShareActivity and the failure toast. The tests read
 * the activity's fields originalBitmap, imageView and currentEffect directly.
 */
package com.velvarix.sketch.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.velvarix.sketch.photo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SketchEditActivityTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Names starting with photo get a JPEG and an EXIF orientation; any other name gets text that
     * no decoder accepts.
     */
    private SketchEdit_Activity start(String name, boolean colored) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.startsWith("photo")) {
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write("not an image".getBytes());
            }
        }
        // The tag is added after the stream closes, since ExifInterface rewrites the whole file.
        if (name.startsWith("photo")) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SketchEdit_Activity.class)
                .setData(Uri.fromFile(file)).putExtra("isSketchColored", colored);
        SketchEdit_Activity a = Robolectric.buildActivity(SketchEdit_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static RecyclerView rows(SketchEdit_Activity a) {
        return a.findViewById(R.id.recyclerView_filters);
    }

    @Test
    public void loadsRotatedPictureAtScreenWidth_andFilterRows() throws Exception {
        SketchEdit_Activity a = start("photo.jpg", false);
        // With a screen w pixels wide, 200x100 scales to w x w/2 and the turn makes it w/2 x w;
        // for example, w = 320 gives 160x320.
        int width = a.getResources().getDisplayMetrics().widthPixels;
        // 200x100 scaled to the screen width, then turned by the EXIF 90 degrees
        assertEquals(width / 2, a.originalBitmap.getWidth());
        assertEquals(width, a.originalBitmap.getHeight());
        // Plain sketches get 7 rows and coloured ones 10; the second start is a separate activity
        // on photo2.jpg.
        assertEquals(7, rows(a).getAdapter().getItemCount());
        assertEquals(10, rows(start("photo2.jpg", true)).getAdapter().getItemCount());

        // the third row is Brightness, from 50 (no change) to 100
        View row = rows(a).findViewHolderForAdapterPosition(2).itemView;
        ((SeekBar) row.findViewById(R.id.filter_seekbar)).setProgress(100);
        // The group's filters follow the row order, so row 2's seek bar sets filters.get(2);
        // progress 100 gives brightness 1.0.
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) a.imageView.getFilter()).getFilters();
        assertEquals(1f, ((GPUImageBrightnessFilter) filters.get(2)).brightness, 1e-6);
    }

    @Test
    public void colourEffects_thenReset() throws Exception {
        SketchEdit_Activity a = start("photo.jpg", false);
        View colours = a.findViewById(R.id.top_color_button);
        // The effect button shows the colour bar, which reset hides again.
        a.findViewById(R.id.effect_button).performClick();
        assertEquals(View.VISIBLE, colours.getVisibility());
        int[] buttons = {R.id.green_button, R.id.blue_button, R.id.red_button};
        int[] channel = {1, 2, 0}; // the strongest channel of each line colour: G, B, R
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each effect is a sketch filter followed by a false-colour filter whose firstColor is
            // the line colour as RGB floats.
            List<GPUImageFilter> effect = ((GPUImageFilterGroup) a.currentEffect).getFilters();
            assertTrue(effect.get(0) instanceof GPUImageSketchFilter);
            float[] c = ((GPUImageFalseColorFilter) effect.get(1)).firstColor;
            int k = channel[i];
            // Channel k must be strictly greater than both others; for green, k = 1 checks c[1] >
            // c[2] and c[1] > c[0].
            assertTrue(c[k] > c[(k + 1) % 3] && c[k] > c[(k + 2) % 3]);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.reset_button).getVisibility());

        // Reset drops the effect, bringing back the plain 7 rows and a 7-filter group.
        a.findViewById(R.id.reset_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, colours.getVisibility());
        assertEquals(7, rows(a).getAdapter().getItemCount());
        assertEquals(7, ((GPUImageFilterGroup) a.imageView.getFilter()).getFilters().size());
    }

    @Test
    public void continueSavesSketchAndOpensSaveScreen() throws Exception {
        SketchEdit_Activity a = start("photo.jpg", false);
        a.findViewById(R.id.cardView_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoSaveShareActivity.class.getName(), next.getComponent().getClassName());
        // The Uri handed on is a file Uri in cacheDir/Sketch Photo, the folder that
        // PhotoSaveShareActivityTest writes its input to.
        File saved = new File(next.getData().getPath());
        assertEquals(new File(a.getCacheDir(), "Sketch Photo"), saved.getParentFile());
        assertTrue(saved.getName().matches("Sketch_\\d+\\.jpg") && saved.length() > 0);
        // The editor finishes itself once it hands over.
        assertTrue(a.isFinishing());
    }

    @Test
    public void fileThatIsNoImage_toastsAndFinishes() throws Exception {
        // notes.jpg gets text bytes and no EXIF step in start.
        SketchEdit_Activity a = start("notes.jpg", false);
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
