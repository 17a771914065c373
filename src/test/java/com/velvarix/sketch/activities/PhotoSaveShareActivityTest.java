/*
 * Drives PhotoSaveShareActivity through showing and saving a picture, sharing, unreadable input,
 * the exit dialog and the custom ad. Each start runs AsyncTask work inline and idles the main
 * looper once, so loading begun during setup is done before any assertion. Media is registered
 * under MediaStore's authority only where a content Uri is needed, and it backs each inserted row
 * with a cache file so a shared stream can be read back. assertSaved expects exactly one file in
 * the public Documents folder, so it holds only after a single save.
 */
package com.velvarix.sketch.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarix.sketch.photo.R;
import customadapi.CustomAdServer;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoSaveShareActivityTest {
    /** Stand-in for the system's MediaStore: each inserted row is a file in the cache dir; queries find no row. */
    public static class Media extends ContentProvider {
        int rows;
        @Override public boolean onCreate() { return true; }
        /**
         * Row ids run 1, 2, 3… per provider instance, appended to the collection Uri.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, ++rows); }
        /**
         * Row id n maps to cacheDir/media<n> (row 1 → media1), opened with the caller's mode. A
         * "w" open therefore creates the file and a later "r" open reads it back.
         */
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            File f = new File(getContext().getCacheDir(), "media" + u.getLastPathSegment());
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[]{"_id"}); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }
    }

    /**
     * Writes a 60x40 JPEG to cacheDir/Sketch Photo/s.jpg, creating the folder first, and starts
     * the screen on its file Uri.
     */
    private PhotoSaveShareActivity start() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File f = new File(c.getCacheDir(), "Sketch Photo/s.jpg");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return start(Uri.fromFile(f));
    }

    private PhotoSaveShareActivity start(Uri data) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhotoSaveShareActivity.class).setData(data);
        PhotoSaveShareActivity a = Robolectric.buildActivity(PhotoSaveShareActivity.class, i).setup().get();
        idle();
        return a;
    }

    /**
     * Runs only tasks that are already due; the clock does not move, so delayed posts stay queued.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static void assertSaved() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Sketch Photo");
        String[] names = dir.list();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("Sketch_\\d+\\.jpg"));
        assertNotNull(BitmapFactory.decodeFile(new File(dir, names[0]).getPath()));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a button; returns the intent handed to the chooser, or null when nothing started. */
    private static Intent shared(PhotoSaveShareActivity a, int id) {
        a.findViewById(id).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        if (chooser == null) return null;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test public void showsPictureAndSavesIt() throws Exception {
        PhotoSaveShareActivity a = start();
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.finalimg)).getDrawable()).getBitmap();
        // 60x40 has a ratio of 1.5; the 0.02 tolerance allows for width and height being rounded
        // separately when scaled.
        assertEquals(1.5, shown.getWidth() / (double) shown.getHeight(), 0.02);
        a.findViewById(R.id.save_btn).performClick();
        assertSaved();
    }

    @Test public void sharesThroughChooserAndToInstalledApps() throws Exception {
        // Registered before start so the share path can insert and open a row through the content
        // resolver.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        PhotoSaveShareActivity a = start();
        Intent send = shared(a, R.id.share_btn);
        assertNull(send.getPackage());
        assertEquals("image/jpeg", send.getType());
        // EXTRA_STREAM must open through the resolver and decode, so sharing has to have written
        // an image to that Uri.
        try (InputStream in = a.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        // Each pair is the name in the expected toast and the package the share intent must
        // target.
        String[][] apps = {{"Facebook", "com.facebook.katana"}, {"Instagram", "com.instagram.android"}};
        int[] buttons = {R.id.fb, R.id.instag};
        for (int i = 0; i < 2; i++) {
            // Before installPackage the tap starts nothing and only toasts; after it, the same tap
            // starts a chooser aimed at that package.
            assertNull(shared(a, buttons[i]));
            assertEquals(apps[i][0] + " is not Installed", ShadowToast.getTextOfLatestToast());
            PackageInfo p = new PackageInfo();
            p.packageName = apps[i][1];
            shadowOf(a.getPackageManager()).installPackage(p);
            assertEquals(apps[i][1], shared(a, buttons[i]).getPackage());
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void pictureThatCannotBeReadToastsAndFinishes() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write("not an image".getBytes());
        }
        PhotoSaveShareActivity a = start(Uri.fromFile(f));
        assertEquals("Image Format not supported .", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // A content Uri that Media has no row for gives its own message, different from the one
        // for the undecodable file.
        a = start(Uri.parse("content://media/external/images/media/1"));
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * Presses back, answers the dialog that back shows with the given button, and idles so the
     * answer's work runs.
     */
    private static void answerExitDialog(PhotoSaveShareActivity a, int button) {
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test public void backBeforeSavingAsks() throws Exception {
        PhotoSaveShareActivity a = start();
        answerExitDialog(a, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());

        a = start();
        // Positive saves and keeps the screen open; once the picture is saved, back finishes the
        // screen at once with no dialog.
        answerExitDialog(a, AlertDialog.BUTTON_POSITIVE);
        assertSaved();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * The custom_ad_api property points the app at a local server before start, so the fallback ad
     * comes from there.
     */
    @Test public void showsCustomAdWhenNativeAdFails() throws Exception {
        CustomAdServer server = new CustomAdServer();
        System.setProperty("custom_ad_api", server.getUrl());
        try {
            PhotoSaveShareActivity a = start();
            TextView install = a.findViewById(R.id.btnInstallAd);
            ImageView icon = a.findViewById(R.id.imgAdIcon), feature = a.findViewById(R.id.imgFeature);
            // The images arrive asynchronously, so this polls up to 1000 times 10 ms apart (about
            // 10 s), idling each time, until both are set.
            for (int i = 0; i < 1000 && (icon.getDrawable() == null || feature.getDrawable() == null); i++) {
                Thread.sleep(10);
                idle();
            }
            assertNotNull(icon.getDrawable());
            assertNotNull(feature.getDrawable());
            assertEquals(View.VISIBLE, a.findViewById(R.id.customAdLayout).getVisibility());
            assertEquals("Sketch Pro", ((TextView) a.findViewById(R.id.adTitle)).getText().toString());
            assertEquals("Turn photos into sketches", ((TextView) a.findViewById(R.id.tvAdDesc)).getText().toString());
            assertEquals("Install", install.getText().toString());
            install.performClick();
            assertEquals(Uri.parse("market://details?id=com.example.sketchpro"), shadowOf(a).getNextStartedActivity().getData());
        } finally {
            // Cleared in finally so a failure leaves no property pointing at a stopped server for
            // later tests.
            System.clearProperty("custom_ad_api");
            server.stop();
        }
    }
}
