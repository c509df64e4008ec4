/*
 * Robolectric tests that start the app from its launcher activity and check the video list, the
 * YouTube app check, the ads, the more-apps grid and the exit screen. Each test polls the main
 * looper with awaitReplies until its condition holds, then inspects views, dialogs, toasts and
 * started intents through shadows. Activities the app starts are only recorded, so next builds the
 * one named by the latest intent. withData swaps one reply file under stubs/data for a single test
 * and restores it afterwards.
 */
package com.BelbeNia.carsforkidsTV;

import static com.BelbeNia.carsforkidsTV.Start.awaitReplies;
import static com.BelbeNia.carsforkidsTV.Start.idleFor;
import static com.BelbeNia.carsforkidsTV.Start.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.BelbeNia.carsforkidsTV.activities.ClosedActivity;
import com.BelbeNia.carsforkidsTV.activities.MoreAppActivity;
import com.BelbeNia.carsforkidsTV.fragments.FragmentChannelVideos;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void opensTheChannelsVideosAndPlaysTheTappedOne() throws Exception {
        AppCompatActivity main = (AppCompatActivity) launch();
        assertEquals("Cars for Kids TV", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentChannelVideos);
        ListView list = main.findViewById(android.R.id.list);
        // Rows appear only after the Retrofit callback has run on the main looper, so the count is
        // polled rather than read once.
        awaitReplies(() -> list.getCount() == 3);
        assertEquals("Fire truck to the rescue", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(main).getNextStartedActivity();
        // The played id belongs to the item at the tapped position, which shows that the titles
        // and the items keep the same order.
        assertEquals("vid-fire-truck", play.getStringExtra("video_id"));
        assertEquals("sample-developer-key", play.getStringExtra("developer_key"));
    }

    @Test
    public void checksTheYouTubeAppOnTheDevice() throws Exception {
        Activity main = launch();
        // No YouTube package is installed at first, so the stubbed check reports SERVICE_MISSING
        // and a recoverable-error dialog is expected.
        assertTrue(youTubeDialogShown());
        ((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog buttons deliver their clicks through a Handler message, so the looper must run
        // before the started intent can be read.
        idleFor(0);
        Intent install = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.google.android.youtube", install.getDataString());
        shadowOf(main).receiveResult(install, Activity.RESULT_OK, null);
        idleFor(0);
        assertTrue(main.isDestroyed());

        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(main.getPackageManager()).installPackage(youtube);
        ShadowDialog.reset();
        launch();
        // Installed without signatures, the package gives SERVICE_INVALID, which is not
        // user-recoverable; the app is expected to show a toast naming it instead of a dialog.
        assertEquals("There was an error initializing the YouTube player (SERVICE_INVALID)", ShadowToast.getTextOfLatestToast());
        assertFalse(youTubeDialogShown());

        youtube.signatures = new Signature[] {new Signature("00")};
        shadowOf(main.getPackageManager()).installPackage(youtube);
        ShadowToast.reset();
        launch();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(youTubeDialogShown());
    }

    /**
     * Picks out the dialog by the prefix the stubbed getErrorDialog writes, so ad dialogs from the
     * same launch are not counted; every shown dialog is cast to AlertDialog.
     */
    private static boolean youTubeDialogShown() {
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> shadowOf((AlertDialog) d).getMessage().toString().startsWith("YouTube app"));
    }

    @Test
    public void showsTheFetchedBannerAndInterstitial() throws Exception {
        ViewGroup lineBanner = launch().findViewById(R.id.lineBanner);
        // Two dialogs are awaited: with no YouTube package installed one comes from the YouTube
        // check, and the other is the interstitial, which latestMessage expects to be the last
        // shown.
        awaitReplies(() -> ShadowDialog.getShownDialogs().size() == 2);
        AdView banner = (AdView) lineBanner.getChildAt(0);
        assertEquals("stub-banner-0001", banner.getAdUnitId());
        assertSame(AdSize.BANNER, banner.getAdSize());
        assertEquals("Interstitial ad stub-inters-0002", latestMessage());
    }

    @Test
    public void listsTheDevelopersAppsFromTheMenu() throws Throwable {
        RecyclerView grid = openMoreApps();
        awaitReplies(() -> grid.getChildCount() == 2);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, ((View) grid.getParent()).findViewById(R.id.prgLoading).getVisibility());
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.trains",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // An empty JSON object and a deleted file, which the stub server answers with 404, must
        // both leave the grid without an adapter.
        for (String reply : new String[] {"{}", null}) {
            withData("apps/belbenia.json", reply, () -> {
                RecyclerView empty = openMoreApps();
                // A condition that never holds makes awaitReplies run its full five seconds, since
                // an adapter that never appears cannot be polled for.
                awaitReplies(() -> false);
                assertNull(empty.getAdapter());
            });
        }
    }

    @Test
    public void keepsTheSpinnerWhenTheDeveloperIdFails() throws Throwable {
        for (String reply : new String[] {"<html>", null}) {
            withData("dev/sampledev15.json", reply, () -> {
                RecyclerView grid = openMoreApps();
                awaitReplies(() -> false);
                assertNull(grid.getAdapter());
                assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.prgLoading).getVisibility());
            });
        }
    }

    private static RecyclerView openMoreApps() throws Exception {
        Activity main = launch();
        shadowOf(main).clickMenuItem(R.id.moreapp);
        return next(main, MoreAppActivity.class).findViewById(R.id.rvMore);
    }

    @Test
    public void exitScreenShowsBannerThenControlsGivesTheGiftAndStartEndsTheApp() throws Exception {
        ClosedActivity closed = openExitScreen();
        View caption = closed.findViewById(R.id.textView);
        awaitReplies(() -> caption.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, closed.findViewById(R.id.start).getVisibility());
        idleFor(5000);
        assertEquals(View.GONE, closed.findViewById(R.id.progressBar1).getVisibility());
        closed.findViewById(R.id.gift_img).performClick();
        // The looper runs between the two taps; after the second, the stubbed Unity Ads dialog is
        // expected to be the latest one.
        idleFor(0);
        closed.findViewById(R.id.gift_img).performClick();
        assertEquals("Unity ad", latestMessage());
        closed.findViewById(R.id.start).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void exitScreenHidesAFailedBanner() throws Throwable {
        // An empty banner id makes the stubbed AdView report a failed load; the app is expected to
        // hide the ad view, the spinner and the caption.
        withData("ads/sampledev15.json", "{\"adsdata\":{\"banner\":\"\"}}", () -> {
            ClosedActivity closed = openExitScreen();
            View spinner = closed.findViewById(R.id.progressBar1);
            awaitReplies(() -> spinner.getVisibility() == View.GONE);
            assertEquals(View.GONE, ((ViewGroup) closed.findViewById(R.id.adBannerView)).getChildAt(0).getVisibility());
            assertEquals(View.GONE, closed.findViewById(R.id.textView).getVisibility());
        });
        withData("ads/sampledev15.json", null, () -> {
            ClosedActivity closed = openExitScreen();
            awaitReplies(() -> false);
            assertEquals(0, ((ViewGroup) closed.findViewById(R.id.adBannerView)).getChildCount());
        });
    }

    private static ClosedActivity openExitScreen() throws Exception {
        Activity main = launch();
        main.onBackPressed();
        return next(main, ClosedActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next recorded start from the given activity and runs a new instance of the
        // given type through setup, which creates, starts and resumes it with that intent.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static CharSequence latestMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage();
    }

    /** Runs the test while a data file of the stubs/ server says something else, or is gone (null). */
    private static void withData(String name, String content, ThrowingRunnable test) throws Throwable {
        Path file = Paths.get("stubs/data", name);
        // The original bytes are read first, so a file that does not exist fails the test before
        // anything is changed.
        byte[] kept = Files.readAllBytes(file);
        Files.delete(file);
        if (content != null) {
            Files.write(file, content.getBytes());
        }
        try {
            test.run();
        } finally {
            Files.write(file, kept);
        }
    }
}
