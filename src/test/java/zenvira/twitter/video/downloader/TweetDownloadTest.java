/*
 * Drives the tweet-to-video flow through MainActivity under Robolectric against a TweetApiServer
 * on loopback. Each test starts the server at the port of the app's API base URL, and it serves
 * the fixtures under src/test/resources/tweets. The title view carries each outcome, a file name
 * or an error text, and download() waits on it; saved videos are read back through the media
 * store. Other tests cover link validation, share intents and the storage-permission rationale
 * below Android Q.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import tweetapi.TweetApiServer;
import zenvira.twitter.video.downloader.databinding.FragmentTwitterBinding;
import zenvira.twitter.video.downloader.fragment.StoragePermissionRationaleFragment;

@RunWith(RobolectricTestRunner.class)
public class TweetDownloadTest extends AppHarness {
    /**
     * The server resolves {id}.json and media names under this path, and the save test reads
     * expected bytes from it.
     */
    private static final Path TWEETS = Paths.get("src/test/resources/tweets");
    private TweetApiServer server;

    @Before
    public void startServer() throws Exception {
        // Uri.getPort gives -1 when the base URL names no port, and InetSocketAddress rejects -1,
        // so the URL must carry an explicit one.
        int port = Uri.parse(org.robolectric.RuntimeEnvironment.getApplication()
                .getString(R.string.app_api_base_url)).getPort();
        server = new TweetApiServer(port, TWEETS);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static TextView title(MainActivity activity) {
        return activity.findViewById(R.id.tvVideoTitle);
    }

    /**
     * The wait ends only once the title differs from its text before the click and the progress
     * bar is hidden. Each call in one test must therefore end on a new title; the returned text is
     * the saved file name or the error shown.
     */
    private static String download(MainActivity activity, String link) {
        String before = title(activity).getText().toString();
        ((TextView) activity.findViewById(R.id.etTweetLink)).setText(link);
        activity.findViewById(R.id.btnDownloadVideo).performClick();
        await(() -> !title(activity).getText().toString().equals(before)
                && !activity.findViewById(R.id.pbDownload).isShown());
        return title(activity).getText().toString();
    }

    @Test
    public void aValidLinkSavesTheTweetsVideoInTheMediaStore() throws Exception {
        MainActivity activity = start();
        // The expected name is the status id plus .mp4; the ?s=20 query leaves it unchanged.
        assertEquals("1234567890.mp4", download(activity, "https://twitter.com/someone/status/1234567890?s=20"));

        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(Files.readAllBytes(TWEETS.resolve("1234567890.mp4")), in.readAllBytes());
            }
        }
    }

    @Test
    public void eachWrongLinkShowsItsErrorOnTheField() {
        MainActivity activity = start();
        String[][] cases = {
                {"  ", activity.getString(R.string.twitter_error_invalid_url)},
                {"not a link", activity.getString(R.string.twitter_error_invalid_url)},
                {"twitter.com/someone/status/1", activity.getString(R.string.twitter_error_malformed_url)},
                {"https://example.com/someone/status/1", activity.getString(R.string.twitter_error_invalid_twitter_url)},
                {"https://twitter.com", activity.getString(R.string.twitter_error_empty_tweet_id)},
        };
        com.google.android.material.textfield.TextInputLayout layout = activity.findViewById(R.id.tilTweetLink);
        for (String[] link : cases) {
            ((TextView) activity.findViewById(R.id.etTweetLink)).setText(link[0]);
            activity.findViewById(R.id.btnDownloadVideo).performClick();
            // The error is read right after the click with no wait, so it must be set within the
            // click. String.valueOf turns a missing error into "null", and link[0] names the
            // failing input.
            assertEquals(link[0], link[1], String.valueOf(layout.getError()));
        }
    }

    @Test
    public void anUnknownTweetOneWithoutVideoOrNoServerShowsAnError() {
        MainActivity activity = start();
        // No 999.json exists, so the server answers 404 whose message is NOT_FOUND, and the app is
        // expected to show that text.
        assertEquals("NOT_FOUND", download(activity, "https://twitter.com/someone/status/999"));
        assertEquals(activity.getString(R.string.twitter_error_no_video),
                download(activity, "https://twitter.com/someone/status/222"));
        server.close();
        assertTrue(download(activity, "https://twitter.com/someone/status/1234567890").contains("127.0.0.1"));
    }

    @Test
    public void aSharedLinkIsDownloadedAndClearedFromTheIntent() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://twitter.com/someone/status/1234567890");
        // The share intent is given when the activity is built, so setup alone is expected to
        // start the download, with no typing or click.
        controller = Robolectric.buildActivity(MainActivity.class, share).setup();
        MainActivity activity = controller.get();
        await(() -> "1234567890.mp4".contentEquals(title(activity).getText()));
        assertEquals("", activity.getIntent().getAction());
        assertTrue(activity.getIntent().getStringExtra(Intent.EXTRA_TEXT) == null);
    }

    @Test
    public void belowQTheRationaleSheetOpensAndItsAllowAsksForThePermission() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static, so the change holds for the whole JVM until the finally block
        // restores it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            MainActivity activity = start();
            idle();
            assertEquals(R.id.storagePermissionRationaleFragment, nav(activity).getCurrentDestination().getId());
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
            // Index 1 relies on the child fragment list keeping add order: the start screen's
            // fragment first and the sheet second.
            StoragePermissionRationaleFragment sheet =
                    (StoragePermissionRationaleFragment) host.getChildFragmentManager().getFragments().get(1);
            sheet.binding.btnAllow.performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

            // Denied for good: the permission is asked for once and not again.
            shadowOf(activity.getPackageManager())
                    .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
            activity = controller.recreate().get();
            idle();
            // This must be non-null, so the recreated activity asks on start; its request code and
            // permissions are fed back with a denial.
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            idle();
            // assertSame checks identity: any further request, even for the same permission, would
            // leave a new PermissionsRequest object.
            assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
