/*
 * Shows a picked photo scaled to a target resolution, lets the user save it as a JPEG to shared
 * storage or share it through a chooser or straight to Instagram or Facebook, and fills the screen
 * with ads. On create, the views are bound, ads are started, and PhotoLoaderTask reads the
 * intent's URI and resolution, resolves a file path, measures and EXIF-rotates the image, and
 * hands the decoded bitmap to both the ImageView and the GPUImage instance. Every save or share
 * then takes its pixels from that GPUImage, not from the bitmap field. A save is preceded by the
 * loaded interstitial when one is ready, and the saved flag decides whether leaving asks first.
 * computeTargetSize must run before decodeScaledBitmap because they share the target width and
 * height fields.
 */
package com.velvarix.sketch.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.velvarix.sketch.ads.AdConfig;
import com.velvarix.sketch.ads.CustomAd;
import com.velvarix.sketch.ads.CustomAdManager;
import com.velvarix.sketch.ads.NativeAdLoader;
import com.velvarix.sketch.photo.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import helpers.NativeAdHelper;

public class PhotoSaveShareActivity extends Activity
{
    /**
     * Read only in onDestroy, where true takes the branch that recycles the bitmap and clears
     * imageUri; nothing in this class sets it to true.
     */
    public Boolean keepImage = false;
    /**
     * Holds the decoded photo once PhotoLoaderTask finishes; the save, share and exit paths all
     * read the filtered bitmap from here, so none of them has an image before loading completes.
     */
    public GPUImage imageEditor;
    /**
     * Decoded, scaled and rotated photo written by PhotoLoaderTask on its background thread and
     * recycled in onDestroy.
     */
    Bitmap bitmap;
    ImageView finalImage;
    String imagePath;
    ImageButton saveButton;
    ImageButton shareButton;
    ImageButton facebookButton;
    ImageButton instagramButton;
    ConstraintLayout adLayout;
    ImageView adIconView;
    ImageView adFeatureView;
    TextView adTitleView;
    TextView adDescView;
    TextView installButton;
    /**
     * Makes initMobileAds run its setup once per activity instance even if it is called again.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set to true only after saveToGallery writes and scans a file; onBackPressed and the exit
     * dialog read it to decide whether to ask before leaving.
     */
    private boolean saved = false;
    /**
     * Longer side in pixels that the photo is scaled to; starts as the screen width and can be
     * replaced by the intent extra "picresolution" in readIntent.
     */
    int resolution;
    int screenWidth;
    int sdkVersion;
    Uri imageUri = null;
    /**
     * Output size written by computeTargetSize and read by decodeScaledBitmap, so the two must run
     * in that order.
     */
    int targetWidth;
    int targetHeight;
    /**
     * One-shot interstitial: set when a load succeeds and set back to null after it is dismissed
     * or fails to show.
     */
    private InterstitialAd interstitialAd;
    CustomAdManager customAdManager;

    /**
     * Kept true while a request is in flight so loadInterstitial never starts a second one; both
     * load callbacks reset it.
     */
    private boolean adLoading;

private static void onAdInitialized(InitializationStatus initialization) {
}

/**
 * Called on the UI thread from initAds, which runs on a worker thread.
 */
private void reloadAd() {
        loadInterstitial();
    }

/**
 * Runs on the thread started by initMobileAds; the interstitial request is posted back to the UI
 * thread without waiting for the initialization callback.
 */
private void initAds() {
        MobileAds.initialize
                (this, status -> onAdInitialized(status));

        runOnUiThread(this::reloadAd);
    }

private void onMediaScanned(String path, Uri uri) {
        if (uri != null) {
            getApplicationContext().getContentResolver().delete(uri, null, null);
        }
    }

/**
 * Tries the AdMob native ad first and falls back to the app's own custom ad; the custom ad views
 * must already be bound in onCreate because both callbacks use them.
 */
private void loadNativeAd() {
        final ConstraintLayout layout =findViewById(R.id.native_ad_parent);
        NativeAdLoader loader = new NativeAdLoader(this);
        loader.setListener(new NativeAdLoader.NativeAdListener() {
            @Override public void onNativeAdLoaded(NativeAd nativeAd) {
                // A native ad hides the custom ad block and is rendered into the native_ad_parent
                // container.
                adLayout.setVisibility(View.GONE);
                NativeAdHelper.showNativeAd(nativeAd, R.layout.admob_native_splash, layout);

            }

            @Override public void onNativeAdFailed() {
                // INVISIBLE rather than GONE keeps the native container's space in the layout.
                layout.setVisibility(View.INVISIBLE);

                // The custom ad block is made visible only when a network connection is reported,
                // but the custom ad is requested either way.
                if (isNetworkAvailable(PhotoSaveShareActivity.this)) {
                    adLayout.setVisibility(View.VISIBLE);
                } else {
                    adLayout.setVisibility(View.INVISIBLE);
                }
                customAdManager.loadCustomAd(new CustomAdManager.CustomAdListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("CustomAdCheck", "Error:" + error);
                    }

                    @Override
                    public void onAdLoaded(final CustomAd ad) {


                        // Glide loads both images asynchronously, so the text fields can be filled
                        // before the pictures appear.
                        Glide.with(PhotoSaveShareActivity.this).load(ad.getIconUrl())
                                .into(adIconView);

                        Glide.with(PhotoSaveShareActivity.this).load(ad.getFeatureUrl())
                                .into(adFeatureView);

                        adTitleView.setText(ad.getTitle());
                        adDescView.setText(ad.getDescription());
                        installButton.setText(ad.getInstallText());
                        installButton.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // The ad's app URL is passed as a package id to the store link.
                                openStoreListing(ad.getAppUrl());
                            }
                        });



                    }


                });
            }
        });
        loader.loadAd(AdConfig.nativeId());
    }

/**
 * Opens the store app through the market scheme and, when no activity handles that, falls back to
 * the Google Play web page for the same id.
 */
private void openStoreListing(String pkg) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

/**
 * Writes the bitmap as a JPEG at quality 100 and closes the stream; returns false on a null stream
 * or any exception, otherwise the result of compress.
 */
private boolean compressToStream(Bitmap bitmap, OutputStream out) {
        if (out != null) {
            try {
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                return written;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

private void scanMediaFile(String path) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, (scanPath, uri) -> onMediaScanned(scanPath, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * share picks the target: 1 limits the intent to Instagram, 2 to Facebook, any other value (0 from
 * the share button) leaves it open to every app that accepts image/jpeg.
 */
private void shareImage(Uri imageUri, int share) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the receiving app read the content or FileProvider URI, which it could not open
        // with its own permissions.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/jpeg");

        if (share == 1) {
            intent.setPackage("com.instagram.android");
        }
        if (share == 2) {
            intent.setPackage("com.facebook.katana");
        }
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * Applies the current filter, writes the result where other apps can read it, then opens the
     * share chooser with its URI.
     */
    private void saveAndShare(final int share) {
        Bitmap bitmapChanged = imageEditor.getBitmapWithFilterApplied();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // These bytes are used only by the pre-Android 10 branch; the Android 10 branch compresses
        // the bitmap again straight into the MediaStore stream.
        bitmapChanged.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            //scoped Storage enabled @Android 10(Q)
            ContentValues values = createImageValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures");
            // Marks the new MediaStore row pending so other apps do not see a half-written image
            // until IS_PENDING is cleared after the write.
            values.put(MediaStore.Images.Media.IS_PENDING, true);
            Uri u = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (u != null)
            {

                try
                {
                    // When the write fails the method returns without clearing the pending flag or
                    // sharing.
                    if (!compressToStream(bitmapChanged, getContentResolver().openOutputStream(u))) return;
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                    getContentResolver().update(u, values, null, null);
                    //Start the share intent with u
                    shareImage(u,share);

                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
            }

        }
        else
        {
            // Every share on older versions overwrites the same file, deleting the previous one
            // first, so only the latest shared image is kept there.
            File f = new File(Environment.getExternalStorageDirectory() +File.separator +"temporary_file.jpg");
            FileOutputStream fo;
            try
            {
                if(f.exists())
                {f.delete();}
                f.createNewFile();

                fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // The file is handed out through a FileProvider content URI with the authority
            // packageName plus ".fileprovider", which the manifest must declare with a path
            // covering external storage.
            Uri uri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider",
                    f);
            shareImage(uri,share);

        }
    }
    /**
     * Returns true when the package manager knows the package; a NameNotFoundException means it is
     * not installed.
     */
    private boolean isPackageInstalled(String pkg) {
        try {
            getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

/**
 * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, as MediaStore expects for those
 * columns.
 */
private ContentValues createImageValues() {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        v.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        return v;
    }

/**
 * Reads only the image bounds, then fits the longer side to newHeight and keeps the aspect ratio.
 * Example: a 4000x3000 landscape photo with newHeight 1080 gives ratio 1.333, so width 1080 and
 * height 810; a 3000x4000 portrait photo gives ratio 0.75, so width 810 and height 1080.
 */
private void computeTargetSize(final String path, float newHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        float ratio = opt.outWidth / (float) opt.outHeight;
        float h = newHeight;
        float w = 0f;
        if (ratio > 1.0f) {
            w = newHeight;
            h = newHeight / ratio;
        } else {
            w = ratio * newHeight;
        }
        // Casting truncates, so 1080 / 1.333 = 810.2 becomes 810.
        targetWidth = (int) w;
        targetHeight = (int) h;
    }

/**
 * Maps the EXIF orientation tag to a clockwise angle of 0, 90, 180 or 270 degrees; mirrored
 * orientations, a missing tag and a read error all give 0.
 */
private float getExifRotation(final String path) {
        float rotate = 0.0f;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270.0f;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Runs from PhotoLoaderTask.onPreExecute on the UI thread, so imageUri and resolution are set
     * before doInBackground reads them; screenWidth must already be known because it is the
     * default resolution.
     */
    private void readIntent() {
        Intent intent = getIntent();
        imageUri = intent.getData();
        resolution = intent.getIntExtra("picresolution", screenWidth);
    }

    /**
     * Resolves a URI to a file path through the DATA column. A null cursor falls back to the URI's
     * own path, while an empty cursor or a missing column returns null, which the loader treats as
     * an unsupported file.
     */
    private String getRealPath(final Uri localUri) {
        String result;
        Cursor cursor = getContentResolver().query(localUri, null, null, null, null);
        if (cursor == null) {
            result = localUri.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = hasRow && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result;
    }



    /**
     * The flag guards the setup so a second call returns at once; SDK initialization is then moved
     * to a new thread.
     */
    private void initMobileAds() {
        if (initStarted.getAndSet(true)) return;

// Test device
        RequestConfiguration cfg = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                .build();
        MobileAds.setRequestConfiguration(cfg);

        new Thread(this::initAds).start();
    }
    private boolean isSaved() {
        return saved;
    }

/**
 * Both guards make repeated calls cheap: nothing is requested while a load is running or while an
 * unused ad is held.
 */
public void loadInterstitial() {
        if (adLoading) return;               // don’t fire another request
        if (interstitialAd != null) return;  // already loaded

        adLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AdConfig.interstitialId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        adLoading = false;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("ContentValues", adError.getMessage());
                        interstitialAd = null;
                        adLoading = false;
                    }
                });
    }

@Override
public void onBackPressed() {
        // Leaving without a saved image first asks through the exit dialog; after a successful
        // save the activity just finishes.
        if (!saved) {
            showExitDialog();
        } else {
            finish();
        }
    }

   /**
    * Writes the bitmap as a JPEG at quality 90 into a "Sketch Photo" folder under Documents on
    * Android 10 and later, or under the storage root before that, showing a non-cancelable
    * progress dialog while it runs on the calling thread.
    */
   public void saveToGallery(Bitmap bitmap){

    final Dialog d = ProgressDialog.show(this, "Please Wait", "Saving Sketch to gallery");
    d.setCancelable(false);


    File storageDir;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    {
         storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), File.separator + "Sketch Photo");
    }
    else
    {
         storageDir = new File(Environment.getExternalStorageDirectory(), File.separator + "Sketch Photo");
    }
    storageDir.mkdirs();

    // The millisecond timestamp in the name makes each save a new file, so the delete below only
    // matters when two saves land in the same millisecond.
    String filename = "Sketch_" + System.currentTimeMillis() + ".jpg";
    File file = new File(storageDir, filename);


    if(file.exists())
    {
        file.delete();
    }
    FileOutputStream outputStream;
        try {
        outputStream = new FileOutputStream(file);
        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        outputStream.flush();
        outputStream.close();
        // compress can return false without throwing, so the failure is turned into an exception
        // to reach the same error toast.
        if (!written) throw new IOException("Image not saved");
        //refresh Gallery
        MediaScannerConnection.scanFile(this, new String[] { file.toString() }, new String[] { "image/jpeg" }, null);                    d.dismiss();
            // Only this line sets saved, so a failed write leaves the exit dialog in place for the
            // next back press.
            saved=true;
        Toast.makeText(PhotoSaveShareActivity.this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
        e.printStackTrace();
        d.dismiss();
        Toast.makeText(PhotoSaveShareActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
    }
}

    /**
     * Asks on leave with an unsaved image: Yes saves, showing the interstitial first when one is
     * loaded, and leaves the activity open afterwards; No closes the activity.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your image will be lost if it is not saved. Do you want to save the image?");

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if(interstitialAd != null)
                        {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                /** Called when fullscreen content is dismissed. */
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    // The ad is cleared before saving because a shown interstitial
                                    // cannot be shown again.
                                    interstitialAd = null;
                                    Bitmap bitmap=imageEditor.getBitmapWithFilterApplied();
                                    saveToGallery(bitmap);
                                    Log.d("TAG", "The ad was dismissed.");
                                }
                                /** Called when fullscreen content failed to show. */
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError aError) {

                                    interstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show still saves, so the user's choice is never
                                    // lost to an ad error.
                                    Bitmap bitmap=imageEditor.getBitmapWithFilterApplied();
                                    saveToGallery(bitmap);
                                }

                                /** Called when fullscreen content is shown. */
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                            interstitialAd.show(PhotoSaveShareActivity.this);

                        }
                        else{
                            Bitmap bitmap=imageEditor.getBitmapWithFilterApplied();
                            saveToGallery(bitmap);
                        }

                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // When no save has happened, a loaded interstitial is shown first and its
                        // callbacks also call finish.
                        if(!isSaved()){

                            if(interstitialAd != null)
                            {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    /** Called when fullscreen content is dismissed. */
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        interstitialAd = null;
                                        finish();
                                        Log.d("TAG", "The ad was dismissed.");
                                    }
                                    /** Called when fullscreen content failed to show. */
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError aError) {

                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                        finish();
                                    }

                                    /** Called when fullscreen content is shown. */
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                                interstitialAd.show(PhotoSaveShareActivity.this);

                            }
                            else{
                                finish();
                            }


                        }
                        dialog.dismiss();
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The order matters: the ad views are bound before loadNativeAd, whose callbacks use them, and
     * the GPUImage and screenWidth are set before PhotoLoaderTask starts, since its steps read
     * both.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photosaveshare_activity);
        customAdManager=CustomAdManager.Companion.getInstance();
        adLayout = findViewById(R.id.customAdLayout);
        adIconView = findViewById(R.id.imgAdIcon);
        adFeatureView = findViewById(R.id.imgFeature);
        adTitleView = findViewById(R.id.adTitle);
        adDescView = findViewById(R.id.tvAdDesc);
        installButton = findViewById(R.id.btnInstallAd);
        initMobileAds();
        loadNativeAd();
        DisplayMetrics metrics = new DisplayMetrics();
        imageEditor = new GPUImage(this);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        resolution = screenWidth;
        sdkVersion = Build.VERSION.SDK_INT;
        finalImage = findViewById(R.id.finalimg);
        saveButton = findViewById(R.id.save_btn);
        shareButton = findViewById(R.id.share_btn);
        facebookButton = findViewById(R.id.fb);
        instagramButton = findViewById(R.id.instag);

        {
            // Starts loading the image from the intent; until it finishes the GPUImage holds no
            // image.
            new PhotoLoaderTask().execute();
            saveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Same flow as the Yes button of the exit dialog: the save runs after the
                    // interstitial closes or fails to show, or right away when none is loaded.
                    if(interstitialAd != null)
                    {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            /** Called when fullscreen content is dismissed. */
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                interstitialAd = null;
                                Bitmap bitmap=imageEditor.getBitmapWithFilterApplied();
                                saveToGallery(bitmap);
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            /** Called when fullscreen content failed to show. */
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError aError) {

                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                Bitmap bitmap=imageEditor.getBitmapWithFilterApplied();
                                saveToGallery(bitmap);
                            }

                            /** Called when fullscreen content is shown. */
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        interstitialAd.show(PhotoSaveShareActivity.this);

                    }
                    else{
                        Bitmap bitmap=imageEditor.getBitmapWithFilterApplied();
                        saveToGallery(bitmap);
                    }

                }});}
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code 0 shares through an unrestricted chooser.
                saveAndShare(0);
            }});
        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The install check runs first so an intent limited to a missing package is never
                // started; 2 selects Facebook in shareImage.
                if(isPackageInstalled("com.facebook.katana")){
                    saveAndShare(2);}
                else{
                    Toast.makeText(PhotoSaveShareActivity.this, "Facebook is not Installed", Toast.LENGTH_SHORT).show();
                }
            }});
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 1 selects Instagram in shareImage.
                if(isPackageInstalled("com.instagram.android")){
                    saveAndShare(1);}
                else{
                    Toast.makeText(PhotoSaveShareActivity.this, "Instagram is not Installed", Toast.LENGTH_SHORT).show();
                }
            }});
    }
    @Override protected void onDestroy() {
        // The first two branches do the same work: recycle the decoded bitmap if it is still live
        // and reset keepImage and imageUri.
        if (keepImage) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                System.gc();
            }
            keepImage = false;
            imageUri = null;
        } else if (imageUri == null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                System.gc();
            }
            keepImage = false;
            imageUri = null;
        } else {
            File destroyFile = new File(imageUri.getPath());
            if (destroyFile.exists()) {
                destroyFile.delete();
            }
            // Newer versions tell the media scanner through MediaScannerConnection, older ones
            // through the scan-file broadcast.
            if (sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                scanMediaFile(imageUri.getPath());
            }
            if (sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(imageUri.getPath())));
                    sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onDestroy();
    }


    /**
     * Decodes the file with the largest power-of-two sample size that keeps the width above half
     * the target, then scales exactly to the target size and rotates. Example: a 4000-pixel width
     * with targetWidth 1080 halves once to 2000 (sample size 2), stops because 1000 is not above
     * 1080, and scales the 2000-wide sample by 1080/2000 = 0.54.
     */
    public Bitmap decodeScaledBitmap(final String imgPath, float rotate) {
        BitmapFactory.Options options;
        int sampleSize;
        int srcWidth;
        int srcHeight;
        try (FileInputStream in = new FileInputStream(imgPath)) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            srcWidth = options.outWidth;
            srcHeight = options.outHeight;
            // These bounds come from the first pass; the second pass opens a new stream because
            // the first one has been read.
            sampleSize = 1;
        } catch (IOException e) {
            return null;
        }
        // Halve the sample size until the decoded width is close to the target width
        while (true) {
            int halfWidth = srcWidth / 2;
            if (halfWidth <= this.targetWidth) {
                // The scales use the halved width and height, which match the size of the sampled
                // bitmap the decoder returns.
                float desiredScaleW = (float) this.targetWidth / srcWidth;
                float desiredScaleH = (float) this.targetHeight / srcHeight;
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inSampleSize = sampleSize;
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                try (FileInputStream in = new FileInputStream(imgPath)) {
                    Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(in, null, options);
                    if (sampledSrcBitmap == null) return null;
                    Matrix matrix = new Matrix();
                    matrix.postScale(desiredScaleW, desiredScaleH);
                    // Rotation comes after scaling, so for 90 or 270 degrees the returned bitmap
                    // has width and height swapped against the target.
                    matrix.postRotate(rotate);
                    return Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The height is halved with the width so the height scale stays right for the next
            // sample size.
            srcHeight /= 2;
            sampleSize *= 2;
            srcWidth = halfWidth;
        }
    }


    /**
     * Reports whether the active network is connected; no connectivity service or no active
     * network gives false.
     */
    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        return false;
    }

    /**
     * Loads the photo off the UI thread: the intent is read in onPreExecute, the file is decoded
     * in doInBackground, and onPostExecute shows it or finishes the activity.
     */
    public class PhotoLoaderTask extends AsyncTask<Void, Void, Void>  {
        ProgressDialog progressDialog;
        Float rotation;
        Boolean loaded;
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                if (imageUri == null) {
                    loaded = false;
                }
            } catch (OutOfMemoryError e) {
                loaded = false;
            } catch (NullPointerException e) {
                loaded = false;
            } catch (Exception e) {
                loaded = false;
            }
            // A null imageUri is passed on here as is, so the loaded flag set above is always
            // decided again below.
            imagePath = getRealPath(imageUri);
            // Only paths ending in .png, .jpg, .jpeg or .bmp are decoded; the test is
            // case-sensitive, so a path ending in .JPG is reported as unsupported.
            if (imagePath != null && ((imagePath.endsWith(".png"))|| (imagePath.endsWith(".jpg"))||(imagePath.endsWith(".jpeg"))||(imagePath.endsWith(".bmp")))) {
                rotation = getExifRotation(imagePath);
                computeTargetSize(imagePath, resolution);
                bitmap = decodeScaledBitmap(imagePath, rotation);
                // loaded only means the file was read; a failed decode leaves bitmap null and is
                // caught in onPostExecute.
                loaded = true;
            } else {loaded = false;}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (loaded) {
                // Anything 5 pixels or smaller on either side is treated as a failed decode.
                if (bitmap != null && bitmap.getHeight() > 5 && bitmap.getWidth() > 5) {
                    finalImage.setImageBitmap(bitmap);
                    // Both the preview and the GPUImage get the same bitmap, and later saves and
                    // shares take their pixels from the GPUImage.
                    imageEditor.setImage(bitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "Image Format not supported .", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Unsupported media file.", Toast.LENGTH_SHORT).show();
                finish();
            }
            progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(PhotoSaveShareActivity.this, "", "Loading...");
            progressDialog.setCancelable(false);
            // Reading the intent here puts the URI and resolution in place before the background
            // work starts.
            readIntent();

            super.onPreExecute();
        }
    }

}
