/*
 * Runs the helpers on a Robolectric Activity and checks what reaches one fake game object. A
 * dynamic proxy implements every listener interface at once and records each call as a string in
 * events, so tests check the last entry or a whole sequence. setUp starts the game SDK in debug
 * mode with nothing stored and registers the proxy for account events. Dialogs are answered by
 * clicking their buttons. Callbacks posted to the main looper only arrive after idle().
 */
package com.galvafen.wdd.lib.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.galvafen.wdd.lib.vivo.listener.OnAccountCallbackListener;
import com.galvafen.wdd.lib.vivo.listener.OnAdInitListener;
import com.galvafen.wdd.lib.vivo.listener.OnDialogListener;
import com.galvafen.wdd.lib.vivo.listener.OnLogoutCallbackListener;
import com.galvafen.wdd.lib.vivo.listener.OnPersonalRecommendListener;
import com.galvafen.wdd.lib.vivo.listener.OnRewardVideoAdListener;
import com.galvafen.wdd.lib.vivo.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The helpers called as a game calls them, with an Activity as its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoHelpersTest {

    /**
     * Joins all six listener types, so one proxy can be passed wherever any of them is expected.
     */
    interface Game extends OnAccountCallbackListener, OnLogoutCallbackListener, OnAdInitListener,
            OnPersonalRecommendListener, OnRewardVideoAdListener, OnDialogListener {
    }

    /** Each call the game's listeners get: the method's name, then its arguments if any. */
    private final List<String> events = new ArrayList<>();

    /**
     * Records rather than acts: each call appends one string and returns null, which suits
     * listener methods that are all void.
     */
    private final Game game = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(),
            new Class<?>[]{Game.class}, (proxy, method, args) -> {
                // Example: onAccountLogout(0) is recorded as "onAccountLogout [0]"; a method with
                // no parameters gets null args and is recorded by name alone.
                events.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                return null;
            });

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Debug on makes the helper write the X_IVO log lines that logged() searches; the first
        // test shows that debug off silences them.
        XViVoUtils.initApplication(activity, "105000001", true);
        XViVoUtils.initSDKCallback(activity, game);
    }

    private String last() {
        // Throws IndexOutOfBoundsException while events is empty, so call it only after an event
        // is expected.
        return events.get(events.size() - 1);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including callbacks the helpers post instead
        // of calling directly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // Null when no AlertDialog has been shown yet in this test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a button of the dialog shown last and lets the posted callbacks run. */
    private static void click(int button) {
        // AlertDialog sends both the button's listener call and its own dismissal through the main
        // looper, so nothing happens until the idle below.
        dialog().getButton(button).performClick();
        idle();
    }

    private static boolean logged(String message) {
        // Needs an exact match of the whole message under the X_IVO tag.
        return ShadowLog.getLogsForTag("X_IVO").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void initApplicationHandsStoredConsentToSdkAndLogsInDebug() {
        // setUp ran initApplication with debug on and no consent stored, so the helper logged
        // false.
        assertTrue(logged("isPassPrivacy: false"));
        assertFalse(XViVoUtils.getIsPassPrivacy());

        // The SDK got no consent: login is cancelled at once.
        XViVoUtils.login(activity);
        // The cancel arrives synchronously, with no dialog and no looper idle needed.
        assertEquals("onAccountLoginCancel", last());
        assertNull(dialog());

        // Debug off: from here on setLog writes nothing.
        XViVoUtils.initApplication(activity, "105000001", false);
        XViVoUtils.setLog("quiet");
        assertFalse(logged("quiet"));
    }

    @Test
    public void passGamePrivacyIsStoredToldToSdkAndKeptOverInit() {
        // Stores consent and tells the SDK at once, so the login below shows the account dialog
        // instead of cancelling.
        XViVoUtils.passGamePrivacy(activity);
        XViVoUtils.login(activity);
        assertTrue(dialog().isShowing());

        // A second init reads the stored consent back and logs it as true.
        XViVoUtils.initApplication(activity, "105000001", true);
        assertTrue(XViVoUtils.getIsPassPrivacy());
        assertTrue(logged("isPassPrivacy: true"));
    }

    @Test
    public void privacyDialogAgreeStoresConsent() {
        XDialogUtils.showDialog(activity, game);
        AlertDialog dialog = dialog();
        // A back press leaves the dialog up, so the user must pick one of the buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("agreedClicked", last());
        assertTrue(XViVoUtils.getIsPassPrivacy());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyDialogRefuseOrNoListener() {
        // With a null listener no dialog is shown at all.
        XDialogUtils.showDialog(activity, null);
        assertNull(dialog());

        XDialogUtils.showDialog(activity, game);
        AlertDialog dialog = dialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        // Refusing shows a toast and notifies the listener, but consent stays false.
        assertEquals("游戏退出", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelClicked", last());
        assertFalse(dialog.isShowing());
        assertFalse(XViVoUtils.getIsPassPrivacy());
    }

    @Test
    public void loginAfterConsentThenSwitchAndCancel() {
        XViVoUtils.passGamePrivacy(activity);

        // With consent, login shows the account dialog; its positive button logs in.
        XViVoUtils.login(activity);
        click(AlertDialog.BUTTON_POSITIVE);
        // The values differ from run to run, so only their shape is checked: three strings without
        // spaces.
        assertTrue(last().matches("onAccountLogin \\[\\S+, \\S+, \\S+]"));

        // Logging in again first logs the current account out with code 0, before any button is
        // clicked.
        XViVoUtils.login(activity);
        assertEquals("onAccountLogout [0]", last());
        // Cancelling the second dialog leaves the account logged out.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("onAccountLoginCancel", last());
    }

    @Test
    public void exitPromptAnswersReachListener() {
        // Each answer reaches the listener only after the idle inside click.
        XViVoUtils.onBackPressed(activity, game);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("onExitCancel", last());

        XViVoUtils.onBackPressed(activity, game);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("onExitConfirm", last());
    }

    @Test
    public void adInitReportsOnMainThread() {
        XViVoAdUtils.initApplication(activity, "media01", true, game);
        // The SDK answers during the call, yet nothing is recorded yet, because the helper posts
        // the result to the main looper.
        assertTrue(events.isEmpty());
        idle();
        assertEquals("onAdInitSuccess", last());

        // An empty media id makes the SDK fail; the message is VivoAdError's text with code and
        // msg.
        XViVoAdUtils.initApplication(activity, "", true, game);
        idle();
        assertTrue(last().startsWith("onAdInitFailed [VivoAdError{"));
    }

    @Test
    public void adInitWithoutActivityOrListenerOnlyLogs() {
        // Each missing argument is only logged under X_IVO; no listener hears of it, even after
        // idle.
        XViVoAdUtils.initApplication(null, "media01", true, game);
        XViVoAdUtils.initApplication(activity, "media01", true, null);
        idle();
        assertTrue(events.isEmpty());
        // Each message is the prefix SDKInit joined to the reason with no space between.
        assertTrue(logged("SDKInitactivity is null"));
        assertTrue(logged("SDKInitOnAdInitListener is null"));
    }

    /** Starts the ad SDK, then loads a reward video and shows it. */
    private void showVideo() {
        XViVoAdUtils.initApplication(activity, "media01", true, game);
        // The ad SDK must already be started, and the init above set its config before returning.
        XViVoAdUtils.initRewardVideo(activity, "reward01", game);
        // show works before idle because the load finished during the call; only its callbacks
        // wait in the queue.
        XViVoAdUtils.show();
        // Delivers the posted init, load and show callbacks in that order.
        idle();
    }

    @Test
    public void rewardVideoLoadShowRewardClickClose() {
        showVideo();
        assertEquals(Arrays.asList("onAdInitSuccess", "onVideoAdLoaded", "onAdShow"), events);

        // Watching to the end gives the reward, and the dismissal that follows closes the ad.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onAdReward", "onAdClosed"), events.subList(3, 5));

        XViVoAdUtils.show();
        // The neutral button clicks through, then the dismissal closes it; these are entries 5 to
        // 7 because the first round left five.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Arrays.asList("onAdShow", "onAdClicked", "onAdClosed"), events.subList(5, 8));
    }

    @Test
    public void rewardVideoFailsOrIsReleased() {
        XViVoAdUtils.initApplication(activity, "media01", true, game);
        // An empty ad id makes the load fail; the error reaches onAdError after idle.
        XViVoAdUtils.initRewardVideo(activity, "", game);
        idle();
        assertTrue(last().startsWith("onAdError [VivoAdError{"));

        XViVoAdUtils.initRewardVideo(activity, "reward01", game);
        // After release, show puts up no dialog.
        XViVoAdUtils.releaseVideo();
        XViVoAdUtils.show();
        assertNull(dialog());
    }

    @Test
    public void personalRecommendChoiceReachesAdSdk() {
        showVideo();
        // Nothing is stored yet, so the ad is personalised by default.
        assertEquals("个性化广告", shadowOf(dialog()).getMessage());

        // The choice is confirmed through the main looper, and later loads ask the SDK for
        // non-personalised ads.
        XViVoAdUtils.isPersonalRecommend(false, game);
        idle();
        assertEquals("closeListener", last());
        // showVideo initialises the SDK and loads the ad again, so the new choice is read.
        showVideo();
        assertEquals("非个性化广告", shadowOf(dialog()).getMessage());

        XViVoAdUtils.isPersonalRecommend(true, game);
        idle();
        assertEquals("openListener", last());
        // The choice is kept in SpUtil under the key personal_recommend.
        assertTrue(SpUtil.getInstance().getBoolean("personal_recommend", false));
    }
}
