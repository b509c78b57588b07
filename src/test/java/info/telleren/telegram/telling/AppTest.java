/*
 * Robolectric tests that drive the splash, the menu and the five Tele screens through their
 * lifecycles and check which activities they start and what the ad and analytics classes record.
 * They read those records back through logged, which matches exact log messages under the tags
 * Appodeal and AppMetrica, so every count depends on the precise wording logged. Ad loads report
 * their results in tasks posted to the main looper, so tests idle that looper before counting.
 */
package info.telleren.telegram.telling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Counts entries under tag whose message equals message exactly; a message with any extra text
     * is not counted.
     */
    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void launchOpensMenuAfterItsWaitAndFinishes() throws InterruptedException {
        long start = System.currentTimeMillis();
        // The device turns during the wait: only the new splash opens the menu.
        Loading loading = buildActivity(Loading.class).setup().recreate().get();
        // Polls for at most 100 times 100 ms, about 10 seconds, so a splash that never finishes
        // fails the next assertion instead of hanging the test.
        for (int i = 0; i < 100 && !loading.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(loading.isFinishing());
        // Wall-clock time from before the splash was built, so the splash must have held the menu
        // back for at least 5000 ms.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        Intent menu = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        // A second started intent would mean the menu opened more than once, for instance from
        // both the old and the new splash.
        assertNull(shadowOf(loading).getNextStartedActivity());
        buildActivity(MainActivity.class, menu).setup();
        // Runs the menu's tasks waiting on the main looper, such as posted ad-load results, so an
        // exception in them fails this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuButtonsOpenTheirOwnScreens() {
        MainActivity menu = buildActivity(MainActivity.class).setup().get();
        // Buttons and screens pair by index: the first button must start Tele1, the fifth Tele5.
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        Class<?>[] screens = {Tele1.class, Tele2.class, Tele3.class, Tele4.class, Tele5.class};
        for (int i = 0; i < 5; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The screen opens, then the user goes back to the menu.
            Activity screen = buildActivity(screens[i].asSubclass(Activity.class), intent).setup().pause().get();
            // For i = 0 the opened screen's title must be Tele1.
            assertEquals("Tele" + (i + 1), screen.getTitle().toString());
        }
        View button = menu.findViewById(R.id.button);
        // The listener gets a new View whose id matches none of the five buttons, and nothing may
        // start, so it must choose its screen from the view it receives.
        shadowOf(button).getOnClickListener().onClick(new View(menu));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void menuShowsRewardedVideoOnceLoaded() {
        buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // 128 is Appodeal.REWARDED_VIDEO; the show can only follow once the posted load result has
        // run.
        assertTrue(logged("Appodeal", "shown 128") > 0);
    }

    @Test
    public void failedMenuLoadShowsTheVideoTheSplashLoaded() {
        Appodeal.setRewardedVideoCallbacks(null); // a new process: no menu has opened yet
        buildActivity(Loading.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MainActivity> menu = buildActivity(MainActivity.class);
        // With no active network, every load the menu asks for fails in the Appodeal class.
        shadowOf((ConnectivityManager) menu.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        menu.setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's two cache calls both fail; the first failure shows the video the splash
        // loaded and clears it, so the second finds nothing loaded.
        assertEquals(2, logged("Appodeal", "failed to load 128"));
        assertEquals(1, logged("Appodeal", "shown 128"));
        assertEquals(1, logged("Appodeal", "show 128: nothing loaded"));
    }

    @Test
    public void adSetupRunsOnEverySecondResume() {
        ActivityController<MainActivity> menu = buildActivity(MainActivity.class).setup();
        // Setup counts as the first resume and gives 2 cache lines, the second resume adds none
        // and the third adds one, giving 3.
        assertEquals(2, logged("Appodeal", "cache 128"));
        menu.pause().resume();
        assertEquals(2, logged("Appodeal", "cache 128"));
        menu.pause().resume();
        assertEquals(3, logged("Appodeal", "cache 128"));
    }

    @Test
    public void analyticsReportsActivationAndScreenResumesAndPauses() {
        MainActivity menu = buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.button3).performClick();
        buildActivity(Tele3.class, shadowOf(menu).getNextStartedActivity()).setup().pause();
        // Activation is logged once although both the menu and Tele3 were created.
        assertEquals(1, logged("AppMetrica", "activated with key YOUR_APPMETRICA_API_KEY"));
        // Only lines naming Tele3 are counted, so the menu's own resume and pause lines do not
        // affect these counts.
        assertEquals(1, logged("AppMetrica", "YOUR_APPMETRICA_API_KEY: resumed Tele3"));
        assertEquals(1, logged("AppMetrica", "YOUR_APPMETRICA_API_KEY: paused Tele3"));
    }
}
