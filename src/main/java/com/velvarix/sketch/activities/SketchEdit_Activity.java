/*
 * Loads a picked image, lets the user tune a stack of GPU filters on it and tint it with colour
 * effects, then saves the result as a JPEG. LoadImageTask resolves the intent URI to a file path,
 * reads its EXIF rotation, sizes it to the requested resolution and decodes a scaled, rotated
 * bitmap. That bitmap then goes to both the on-screen GPUImageView and the GPUImage held in
 * effectManager. The view draws the adjustable filter group, while each ApplyEffectTask renders
 * the original through effectManager's colour effect and shows that copy. The continue card
 * captures the view's render and hands it to saveSketch; onDestroy frees the bitmap or removes the
 * source file.
 */
package com.velvarix.sketch.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coloreffect.EffectLoader;

import com.velvarix.sketch.photo.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import filters.FilterAdapter;
import filters.FilterItem;
import filters.FilterType;

import ads.AdManager;

public class SketchEdit_Activity extends Activity {
    /**
     * Control of the slider item touched last; the listener reuses it until a different item's
     * effect changes.
     */
    private FilterType.FilterControl activeFilter = null;
    private GPUImageFilter activeEffect = null;
    private RecyclerView filterRecyclerView = null;

    /**
     * Kept index-aligned with filterItems, so each adapter row's FilterItem owns the filter at the
     * same position in the group.
     */
    private ArrayList<GPUImageFilter> effectList = new ArrayList<>();
    private ArrayList<FilterItem> filterItems = new ArrayList<>();
    GPUImageView imageView;
    Bitmap originalBitmap;
    /**
     * Chooses the onDestroy branch: true only frees the bitmap, while false with a URI set deletes
     * the file at the URI's path.
     */
    public Boolean keepImage = false;
    /**
     * Offscreen GPUImage used only to render colour effects onto originalBitmap, separate from the
     * filter group drawn by imageView.
     */
    public GPUImage effectManager;
    public GPUImageFilter currentEffect;
    ImageButton effectButton;
    ImageButton redButton;
    ImageButton blueButton ;
    ImageButton greenButton;
    ImageButton resetButton;
    LinearLayout topColorLayout ;

    Uri imageUri = null;
    String imagePath;
    /**
     * Longest side in pixels for the decoded image; it starts as the screen width and is replaced
     * by the "picresolution" extra when that is present.
     */
    int resolution;
    int screenWidth;
    int sdkVersion;
    int imageWidth;
    int imageHeight;
    CardView continueCard ;
    private String outputPath = null;
    /** The last coloured bitmap, recycled when the next colour replaces it. */
    Bitmap previousBitmap;

    /**
     * Fits the image's raw bounds inside a maxSize square, keeping the aspect ratio. A 4000x3000
     * photo with maxSize 1080 has ratio 1.333 and gives 1080x810; a 3000x4000 photo has ratio 0.75
     * and gives 810x1080. The result goes to imageWidth and imageHeight for decodeScaledBitmap.
     */
    private void computeTargetSize(final String photoPath, float maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        final float aspectRatio = (float) options.outWidth / options.outHeight;
        float dstWidth;
        float dstHeight;

        if (aspectRatio > 1.0F) {
            dstWidth = maxSize;
            dstHeight = maxSize / aspectRatio;
        } else {
            dstHeight = maxSize;
            dstWidth = aspectRatio * maxSize;
        }

        imageWidth = (int) dstWidth;
        imageHeight = (int) dstHeight;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Mirrored or transposed orientations, a
     * missing tag and a read failure all give 0.
     */
    private float readExifRotation(final String photoPath) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else {
            return 0;
        }
    }

    /**
     * Runs from onPreExecute on the UI thread, so screenWidth must already be set in onCreate for
     * the default to be meaningful.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        imageUri = intent.getData();
        resolution = intent.getIntExtra("picresolution", screenWidth);
    }

    /**
     * A null cursor, as for a file URI, falls back to the URI path; otherwise the DATA column of
     * the first row is used, or null when there is no row or no such column.
     */
    private String resolveImagePath(Uri uri) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int imageIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = hasRow && imageIdx >= 0 ? cursor.getString(imageIdx) : null;
            cursor.close();
            return path;
        }
    }

    /**
     * effectList mirrors filterItems in the same order, and all of them are applied together as
     * one GPUImageFilterGroup. RGB, Saturation and Vibrance are added only when the caller passed
     * isSketchColored.
     */
    private void setupFilters() {
        Boolean isSketchColored = getIntent().getBooleanExtra("isSketchColored",false);

        // Runs from LoadImageTask.onPostExecute, after the image is set on imageView; the group
        // replaces any earlier group on the view.
        filterRecyclerView = findViewById(R.id.recyclerView_filters);
        // Reset runs this again: start from empty lists so the filters are not appended twice.
        filterItems.clear();
        effectList.clear();

        // The list has seven filters, or ten when the sketch is coloured, and the group applies
        // them in this order.
        FilterItem filterItem = new FilterItem(this, "Vignette", FilterType.FilterKind.VIGNETTE, 100);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());

        filterItem = new FilterItem(this, "Swirl", FilterType.FilterKind.SWIRL, 0);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());


        filterItem = new FilterItem(this, "Brightness", FilterType.FilterKind.BRIGHTNESS, 50);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());

        if (isSketchColored== true){
            filterItem = new FilterItem(this, "RGB", FilterType.FilterKind.RGB, 100);
            filterItems.add(filterItem);
            effectList.add(filterItem.getEffect());
        }
        

        filterItem = new FilterItem(this, "Pixelation", FilterType.FilterKind.PIXELATION, 0);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());

        filterItem = new FilterItem(this, "Contrast", FilterType.FilterKind.CONTRAST, 50);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());

        filterItem = new FilterItem(this, "Sharpness", FilterType.FilterKind.SHARPEN, 50);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());

        if (isSketchColored== true) {
            filterItem = new FilterItem(this, "Saturation", FilterType.FilterKind.SATURATION, 50);
            filterItems.add(filterItem);
            effectList.add(filterItem.getEffect());
        }

        filterItem = new FilterItem(this, "Bulge Distortion", FilterType.FilterKind.BULGE_DISTORTION, 0);
        filterItems.add(filterItem);
        effectList.add(filterItem.getEffect());

        if (isSketchColored== true) {
            filterItem = new FilterItem(this, "Vibrance", FilterType.FilterKind.VIBRANCE, 100);
            filterItems.add(filterItem);
            effectList.add(filterItem.getEffect());
        }

        GPUImageFilterGroup group = new GPUImageFilterGroup(effectList);
        imageView.setFilter(group);

        // The adapter is built from filterItems, so it is attached only after the list is
        // complete.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupFilterAdapter();
            }
        });

    }

    private void setupFilterAdapter() {
        FilterAdapter filterAdapter = new FilterAdapter();
        filterAdapter.setData(filterItems, new FilterAdapter.FilterSelectListener() {
            @Override
            public void onValueChanged(FilterItem filterItem, float val) {
                Log.d("MyMessage", "FILTER : " + filterItem.getName() + "   : " + val);
                // Reference comparison: the control is fetched again only when the user moves to a
                // different item's slider.
                if (activeEffect != filterItem.getEffect()) {
                    activeEffect = filterItem.getEffect();
                    activeFilter = filterItem.getFilterControl();
                }

                // The slider value is truncated to int before it reaches the filter, and
                // requestRender makes imageView redraw the whole group with the new parameter.
                activeFilter.adjust((int) val);
                imageView.requestRender();
            }
        });
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filterRecyclerView.setLayoutManager(linearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
    }


    /**
     * Asks the media scanner to index the path; when delete is true and the scan yields a content
     * URI, that media-store row is removed. Exceptions from starting the scan are only printed.
     */
    private void scanAndDelete(String path, final boolean delete) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        // used when media scanner is done scanning file
                        public void onScanCompleted(String path, Uri uri) {

                            if (delete && uri != null) {
                                SketchEdit_Activity.this.getApplicationContext().getContentResolver().delete(uri, null, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from ApplyEffectTask.doInBackground. The loader's callback stores the effect on
     * effectManager, which ApplyEffectTask.onPostExecute then renders.
     */
    protected void applyEffect(int index) {
        EffectLoader.load(index, this, new EffectLoader.EffectLoadListener() {

            @Override
            public void onEffectLoaded(GPUImageFilter effect) {
                setEffect(effect);
                effectManager.requestRender();
            }
        });
    }

    /**
     * Stores and applies the effect; a null effect does not replace an existing one.
     **/
    public void setEffect(GPUImageFilter effect) {
        if (currentEffect == null || effect != null) {
            currentEffect = effect;
            effectManager.setFilter(currentEffect);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sketch_edit_activity);
        topColorLayout = findViewById(R.id.top_color_button);
        effectButton = findViewById(R.id.effect_button);
        redButton = findViewById(R.id.red_button);
        blueButton = findViewById(R.id.blue_button);
        greenButton = findViewById(R.id.green_button);
        resetButton = findViewById(R.id.reset_button);

        DisplayMetrics dm = new DisplayMetrics();
        // Created before LoadImageTask starts, because its onPostExecute sets the loaded bitmap on
        // this instance.
        effectManager = new GPUImage(SketchEdit_Activity.this);
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        resolution = screenWidth;

        sdkVersion = Build.VERSION.SDK_INT;

        imageView = findViewById(R.id.finalimg);
        // execute() runs onPreExecute at once on this thread, so readIntentExtras sees the
        // screenWidth set above.
        new SketchEdit_Activity.LoadImageTask().execute();

        greenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Effect index 0 for green, 1 for blue and 2 for red; each press renders from
                // originalBitmap, so colours replace each other and do not stack.
                new SketchEdit_Activity.ApplyEffectTask().execute(0);
                resetButton.setVisibility(View.VISIBLE);
            }
        });
        blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SketchEdit_Activity.ApplyEffectTask().execute(1);
                resetButton.setVisibility(View.VISIBLE);
            }
        });
        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SketchEdit_Activity.ApplyEffectTask().execute(2);
                resetButton.setVisibility(View.VISIBLE);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset decodes the file again and rebuilds the filter list, dropping the colour
                // and all slider changes.
                new SketchEdit_Activity.LoadImageTask().execute();
                topColorLayout.setVisibility(View.INVISIBLE);
            }
        });
        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topColorLayout.setVisibility(View.VISIBLE);
            }
        });

        continueCard = findViewById(R.id.cardView_continue);
        continueCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageView.capture() can throw InterruptedException; it is shown in a toast and nothing
                // is saved.
                try {
                    imageView.invalidate();
                    // capture() returns the view's current render, with the filter group applied
                    // to whatever bitmap the view shows.
                    Bitmap bitmap = imageView.capture();
                    saveSketch(bitmap);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Toast.makeText(SketchEdit_Activity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Decodes the image off the UI thread behind a non-cancelable dialog, then installs it or
     * closes the screen.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, Void> {
        Float rotation;
        ProgressDialog progressDialog;
        /**
         * Set on every path through doInBackground: true only after a decode attempt on a path
         * ending in .png, .jpg, .jpeg or .bmp.
         */
        Boolean loaded;

        @SuppressWarnings("deprecation")
        @Override
        protected Void doInBackground(Void... voids) {
            if (imageUri == null) {
                loaded = false;
            }
            try {
                imagePath = resolveImagePath(imageUri);
                if (imagePath != null && imagePath.endsWith(".png") || imagePath.endsWith(".jpg") || imagePath.endsWith(".jpeg") || imagePath.endsWith(".bmp")) {
                    rotation = readExifRotation(imagePath);
                    computeTargetSize(imagePath, resolution);

                    // May return null if the file cannot be opened; onPostExecute checks for that.
                    originalBitmap = decodeScaledBitmap(imagePath, rotation);
                    loaded = true;
                } else {
                    loaded = false;
                }
            } catch (OutOfMemoryError e) {
                loaded = false;
            } catch (NullPointerException e) {
                loaded = false;
            } catch (Exception e) {
                loaded = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (loaded) {
                // A bitmap of 5 pixels or less on either side counts as unusable and closes the
                // screen.
                if (originalBitmap != null && originalBitmap.getHeight() > 5 && originalBitmap.getWidth() > 5) {
                    imageView.setImage(originalBitmap);
                    effectManager.setImage(originalBitmap);
                    // Built only once an image exists, because setupFilters sets the group on
                    // imageView and attaches the sliders.
                    setupFilters();
                } else {
                    Toast.makeText(getApplicationContext(), "Image Format not supported .", Toast.LENGTH_SHORT).show();
                    SketchEdit_Activity.this.finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Unsupported media file.", Toast.LENGTH_SHORT).show();
                SketchEdit_Activity.this.finish();
            }
            // Dismissed after finish() is requested on failure paths, so the dialog never outlives
            // the task.
            progressDialog.dismiss();

            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(SketchEdit_Activity.this, "", "Loading...");
            progressDialog.setCancelable(false);
            readIntentExtras();
            super.onPreExecute();
        }
    }


    /**
     * Its work happens in two steps: doInBackground asks for the effect, and onPostExecute renders
     * originalBitmap through effectManager and shows the result.
     */
    public class ApplyEffectTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... effectIndices) {
            applyEffect(effectIndices[0]);
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // Holds the earlier coloured bitmap so it is recycled only after imageView has been
            // given a replacement.
            Bitmap previous = previousBitmap;

            try {
                // A new bitmap from the untouched original each time, which is why colour presses
                // do not stack.
                Bitmap colorBitmap = effectManager.getBitmapWithFilterApplied(originalBitmap);
                previousBitmap = colorBitmap;
                imageView.setImage(colorBitmap);

            } catch (NullPointerException e) {
                // On failure both the view and effectManager go back to the original image.
                imageView.setImage(originalBitmap);
                effectManager.setImage(originalBitmap);
            } catch (OutOfMemoryError e) {
                imageView.setImage(originalBitmap);
                effectManager.setImage(originalBitmap);
                System.gc();
            } catch (Exception e) {

            }

            // On a failed render previousBitmap still points at this bitmap once it is recycled;
            // the isRecycled check skips it next time.
            if (previous != null && !previous.isRecycled()) {
                previous.recycle();
                System.gc();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    @Override
    protected void onDestroy() {

        // keepImage true frees the bitmap and keeps the file. Otherwise, with a URI, the file at
        // the URI's path is deleted from disk and from the media index.
        if (keepImage) {
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
                originalBitmap = null;
                System.gc();
            }
            keepImage = false;
            imageUri = null;
        } else {
            if (imageUri != null) {
                File file = new File(imageUri.getPath());
                if (file.exists()) {
                    file.delete();
                }

                // Above API 18 the scanner callback removes the media-store row. At API 18 and
                // below a scan broadcast lets the index notice that the file is gone.
                if (sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    scanAndDelete(imageUri.getPath(), true);
                }

                if (sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    try {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(imageUri.getPath());
                        Uri contentUri = Uri.fromFile(f);
                        mediaScanIntent.setData(contentUri);
                        this.sendBroadcast(mediaScanIntent);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else {
                // Without a URI there is no file to remove, so only the bitmap is released.
                if (originalBitmap != null && !originalBitmap.isRecycled()) {
                    originalBitmap.recycle();
                    originalBitmap = null;
                    System.gc();
                }
                keepImage = false;
                imageUri = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Finds a power-of-two inSampleSize, then scales and rotates to imageWidth by imageHeight,
     * which computeTargetSize must have set. For a 4000-wide image and dstWidth 1080: 2000 > 1080,
     * so it halves to width 2000 with scale 2; then 1000 <= 1080, so it decodes at sample size 2
     * and scaleX = 1080/2000 = 0.54. Returns null if the file cannot be opened for the bounds
     * pass.
     */
    public Bitmap decodeScaledBitmap(final String path, final float rotation) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }

        int scale = 1;
        int width_tmp = options.outWidth;
        int height_tmp = options.outHeight;
        int dstWidth = imageWidth;
        int dstHeight = imageHeight;
        while (true) {
            // Stops once halving again would drop below the target, so the sampled decode is never
            // smaller than the target width.
            if (width_tmp / 2 <= dstWidth) {
                // Both factors use the sampled size, so the matrix takes the sampled bitmap to the
                // target size.
                final float scaleX = dstWidth / (float) width_tmp;
                final float scaleY = dstHeight / (float) height_tmp;

                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inSampleSize = scale;
                // Off so that density scaling cannot change the size that inSampleSize gives.
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                try (FileInputStream in = new FileInputStream(path)) {
                    Bitmap b = BitmapFactory.decodeStream(in, null, options);

                    // Create a new matrix to transform the original bitmap
                    Matrix m = new Matrix();

                    m.postScale(scaleX,scaleY);

                    // All matrix commands are performed one after another
                    m.postRotate(rotation);
                    b = Bitmap.createBitmap(b , 0,0,b.getWidth(),b.getHeight(),m,true);

                    return b;

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A failed sampled decode falls through here and the next pass tries a sample size
            // twice as large.
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the "Sketch Photo" folder under the cache
     * dir. After the ad callback it opens PhotoSaveShareActivity with the file URI and finishes.
     * An exception while writing is shown in a toast, and the screen does not change.
     */
    public void saveSketch(Bitmap bitmap)
    {
        File f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            f = new File(getCacheDir()  + File.separator + "Sketch Photo");
        }
        else {
            f = new File(getCacheDir()  + File.separator + "Sketch Photo");
        }

        f.mkdirs();

        // The millisecond timestamp makes each save a new file name, and a same-named file is
        // removed first.
        String img = "Sketch" + "_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File imgFile = new File(f, img);

        if(imgFile.exists())
        {
            imgFile.delete();
        }
        try
        {
            FileOutputStream fos = new FileOutputStream(imgFile);
            try {
                // compress returning false is turned into an IOException so it reaches the toast
                // below; the finally block closes the stream in either case.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) throw new IOException("Sketch not saved");
                fos.flush();
            } finally {
                fos.close();
            }

            // Adds the new JPEG to the media index with an explicit image/jpeg type; no completion
            // callback is needed.
            MediaScannerConnection.scanFile(SketchEdit_Activity.this, new String[] { imgFile.toString() }, new String[] { "image/jpeg" }, null);
            // The next screen opens only from the ad callback, so the user stays here until
            // AdManager calls onComplete.
            AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    final Intent it = new Intent(SketchEdit_Activity.this,PhotoSaveShareActivity.class);
                    it.setData(Uri.fromFile(imgFile));
                    startActivity(it);
                    finish();
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(SketchEdit_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
