/*
 * Robolectric tests that drive AdvertiserActionsActivity, AdvertiserTestActivity and ThemeDialog
 * through clicks and typed text, then check what was written to the device log under the "AdSDK"
 * tag. The helpers build a resumed screen, fill its fields and read the log fresh on each call.
 * Where one test checks two inputs in turn, ShadowLog.clear runs between them, so the second
 * half's checks see only the second click's output.
 */
package com.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.nativex.monetization.dialogs.custom.CTADialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Drives each screen as a user does and reads what it and the SDK stand-in write to the log. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** What the app and the SDK stand-in wrote to the device log. */
	private static String log() {
		// Messages are joined with a newline, so one contains check can demand several consecutive
		// entries in order.
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdSDK")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/** Waits up to five seconds for text in the log, for work on a thread of its own. */
	private static String awaitLog(String text) throws InterruptedException {
		// Polls 100 times at 50 ms, about five seconds, and returns the log even if the text never
		// came, so the caller's assertion reports the failure.
		for (int i = 0; i < 100 && !log().contains(text); i++) {
			Thread.sleep(50);
		}
		return log();
	}

	private static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	private static AdvertiserActionsActivity actions() {
		// setup() takes the activity through create, start and resume, so the screen is live and
		// its session start has already been logged.
		return Robolectric.buildActivity(AdvertiserActionsActivity.class).setup().get();
	}

	@Test
	public void appWasRunSendsTheTypedAppIdOnItsOwnThread() throws Exception {
		AdvertiserActionsActivity activity = actions();
		type(activity, R.color.common_signin_btn_dark_text_default, "42");
		activity.findViewById(R.color.com_facebook_picker_search_bar_text).performClick();
		String log = awaitLog("Running AppWasRun request with AppId 42");
		assertTrue(log.contains("Request AppWasRun appId=42\nW3iAdvertiser: Action successful.\n"));

		// Without this, the first click's "Request" entry would make the assertFalse below fail.
		ShadowLog.clear();
		type(activity, R.color.common_signin_btn_dark_text_default, "");
		activity.findViewById(R.color.com_facebook_picker_search_bar_text).performClick();
		// An empty app id must fail before any request reaches the SDK, so the exception entry
		// appears and no "Request" line does.
		log = awaitLog("Unexpected exception caught in onAppWasRun");
		assertTrue(log.contains("Unexpected exception caught in onAppWasRun"));
		assertFalse(log.contains("Request"));
	}

	@Test
	public void actionTakenSendsTheTypedActionId() {
		AdvertiserActionsActivity activity = actions();
		type(activity, R.color.common_signin_btn_light_text_default, "7");
		// No waiting here: the action-taken path runs on the calling thread, and the expected
		// order is SDK request, listener result, then the activity's own message.
		activity.findViewById(R.color.common_signin_btn_dark_text_focused).performClick();
		assertTrue(log().contains("Request ActionTaken actionId=7\nW3iAdvertiser: Action successful.\n"
				+ "AdvertiserActionsActivity: Running ActionTaken request with ActionId 7\n"));

		ShadowLog.clear();
		type(activity, R.color.common_signin_btn_light_text_default, "seven");
		activity.findViewById(R.color.common_signin_btn_dark_text_focused).performClick();
		assertTrue(log().contains("Unexpected exception caught in onActionTaken"));
		assertFalse(log().contains("Request"));
	}

	@Test
	public void trackPurchaseSendsTheSamplePurchaseWhateverIsTyped() {
		AdvertiserActionsActivity activity = actions();
		type(activity, R.color.com_facebook_usersettingsfragment_connected_text_color, "cheap");
		type(activity, R.id.edtTracPurchaseQuentity, "many");
		activity.findViewById(R.id.btnTracPurchase).performClick();
		String log = log();
		// Both typed values fail to parse and are logged, yet the purchase below still carries the
		// fixed sample values.
		assertTrue(log.contains("Caught unexpected exception in stringToFloat()"));
		assertTrue(log.contains("Caught unexpected exception in stringToInteger()"));
		// (?s) lets .* span lines, and \d+ matches the time, which comes from the clock and
		// changes on every run.
		assertTrue(log.matches("(?s).*\nPurchase productId=ls transactionId=123 time=/Date\\(\\d+\\)/"
				+ " cost=1.2 locale=BGN quantity=5 title=Long Sword\n.*"));
	}

	@Test
	public void aFailedActionIsLogged() {
		// Calls the listener directly with false, a result the logging SDK classes never report
		// themselves.
		actions().onActionComplete(false);
		assertTrue(log().contains("W3iAdvertiser: Action failed.\n"));
	}

	@Test
	public void aSessionLastsWhileTheScreenIsResumed() {
		ActivityController<AdvertiserActionsActivity> screen =
				Robolectric.buildActivity(AdvertiserActionsActivity.class).setup();
		assertTrue(log().contains("Session started"));
		assertFalse(log().contains("Session ended"));
		// Pausing the resumed screen is what ends the session.
		screen.pause();
		assertTrue(log().contains("Session ended"));
	}

	@Test
	public void testScreenSendsFixedIdsAndShowsTheCustomDialog() {
		ActivityController<AdvertiserTestActivity> screen =
				Robolectric.buildActivity(AdvertiserTestActivity.class).setup();
		screen.get().findViewById(R.id.btn1).performClick();
		screen.get().findViewById(R.id.button6).performClick();
		// These ids are fixed by the test screen and do not come from any field.
		assertTrue(log().contains("Request AppWasRun appId=5010\n"));
		assertTrue(log().contains("Request ActionTaken actionId=0\n"));

		screen.get().findViewById(R.id.button1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CTADialog && dialog.isShowing());
		assertEquals("Custom Alert Dialog", shadowOf(dialog).getTitle());
		screen.destroy();
		// Destroying the activity must also take down the dialog it showed.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void themeDialogSetsTheTappedThemeAndCloses() {
		Activity activity = actions();
		tapTheme(activity, R.drawable.com_facebook_button_blue);
		// endsWith holds only if setting the theme is the last thing logged after the tap.
		assertTrue(log().endsWith("Theme set to OriginalTheme\n"));
		tapTheme(activity, R.drawable.close);
		assertTrue(log().endsWith("Theme set to DarkTheme\n"));
	}

	private static void tapTheme(Activity activity, int thumbnail) {
		ThemeDialog dialog = new ThemeDialog(activity);
		dialog.show();
		// Running the main looper's pending work lets the grid lay out its children before they
		// are counted and searched.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = dialog.findViewById(R.id.grv_themes);
		assertEquals(2, grid.getChildCount());
		View view = grid.findViewWithTag(thumbnail);
		// Thumbnails are found by their drawable id as the view tag, and the click goes through
		// the grid so its item listener runs.
		grid.performItemClick(view, grid.getPositionForView(view), 0);
		assertFalse(dialog.isShowing());
	}
}
