package com.ixveto.android.taskkiller.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixveto.android.about.AboutDialog;
import com.ixveto.android.about.WhatsNewDialog;
import com.ixveto.android.license.ui.HelpActivity;
import com.ixveto.android.license.ui.LicenseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private ServiceController<TaskKillService> service;

	/**
	 * Every test starts with the service running, because the main screen reads its settings from
	 * it.
	 */
	@Before
	public void setUp() {
		Host.device(0);
		service = Host.service();
	}

	/**
	 * The dialog's view must be a WebView; the URL it loaded last names the page shown.
	 */
	private static String page(Dialog dialog) {
		return shadowOf((WebView) shadowOf((AlertDialog) dialog).getView()).getLastLoadedUrl();
	}

	@Test
	public void startShowsTheScreenAndTheServiceSettings() {
		// Threshold 120 shows as seek bar progress 90, while the label shows 120 itself.
		service.get().settings.setThreshold(120);
		service.get().settings.setShakeModeEnabled(true);

		MainActivity activity = Host.launch().get();

		assertEquals("Gemini Task Killer Widget", activity.getTitle().toString());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_LEFT_ICON));
		assertTrue(((CheckBox) activity.findViewById(R.id.main_enablecheckbox)).isChecked());
		assertEquals(90, ((SeekBar) activity.findViewById(R.id.main_detectdelayseekbar)).getProgress());
		assertEquals("Shake sensitivity: 120", ((TextView) activity.findViewById(R.id.main_detectdelaylabel)).getText().toString());
		// The start text has a default before anything is saved.
		assertEquals("Killing tasks…", ((EditText) activity.findViewById(R.id.main_startkilltext)).getText().toString());
	}

	@Test
	public void firstStartShowsGettingStartedThenAnUpdateShowsWhatsNewUnlessTurnedOff() {
		// The first start shows the new-user page, not the what's-new page.
		Host.launch();
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first instanceof WhatsNewDialog);
		assertTrue(page(first).endsWith("newuser.htm"));

		// After the reset, a null latest dialog means this launch showed none.
		ShadowDialog.reset();
		Host.launch();
		assertNull("no dialog on a later start of the same version", ShadowDialog.getLatestDialog());

		// Raising versionCode in the package info makes the next launch look like an update.
		PackageInfo info = shadowOf(Host.app().getPackageManager()).getInternalMutablePackageInfo(Host.app().getPackageName());
		info.versionCode = 2;
		Host.launch();
		Dialog whatsNew = ShadowDialog.getLatestDialog();
		assertTrue(whatsNew instanceof WhatsNewDialog);
		assertTrue(page(whatsNew).endsWith("whatisnew.htm"));

		ShadowDialog.reset();
		PreferenceActivity settings = Robolectric.buildActivity(TaskillerSettingsActivity.class).setup().get();
		CheckBoxPreference showWhatsNew = (CheckBoxPreference) settings.findPreference(
				settings.getString(R.string.stateprefs_showwhatsnewatstart_key));
		assertTrue(showWhatsNew.isChecked());
		// With the preference off, even a newer version (3) shows no dialog.
		showWhatsNew.setChecked(false);
		info.versionCode = 3;
		Host.launch();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void killTextsAreSavedAndUsedByTheKillToasts() throws Exception {
		MainActivity activity = Host.launch().get();
		((EditText) activity.findViewById(R.id.main_startkilltext)).setText("Go");
		((EditText) activity.findViewById(R.id.main_endkilltext)).setText("Done 100%");

		// The start toast shows at once. The end toast only appears after the kill thread has
		// finished, so the test joins that thread first.
		activity.findViewById(R.id.main_resetbutton).performClick();
		assertEquals("Go", ShadowToast.getTextOfLatestToast());
		service.get().killThread.join();
		Host.idle();
		// The end text is followed by " Released: " and the amount.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Done 100% Released: "));
	}

	@Test
	public void saveGoesHome() {
		MainActivity activity = Host.launch().get();
		activity.findViewById(R.id.main_savebutton).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	/**
	 * Without the pro app, a confirm dialog offers the market page of the free app. Once the pro
	 * app's launcher activity exists, the button starts it directly.
	 */
	@Test
	public void taskManagerLaunchesTheProAppOrOffersItsMarketPage() {
		MainActivity activity = Host.launch().get();
		activity.findViewById(R.id.main_taskmanagerbutton).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.notes_install), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals("market://details?id=com.seasmind.android.gmappmgr",
				shadowOf(activity).getNextStartedActivity().getDataString());

		ComponentName pro = new ComponentName("com.seasmind.android.gmappmgrpro", "com.seasmind.android.gmappmgrpro.Main");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(pro);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// Without the launcher filter, the pro activity would not resolve as a launchable entry.
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(pro, launcher);
		shadowOf(activity.getPackageManager()).addPackage("com.seasmind.android.gmappmgr");
		activity.findViewById(R.id.main_taskmanagerbutton).performClick();
		assertEquals(pro, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void logoShowsTheHelpToast() {
		MainActivity activity = Host.launch().get();
		activity.findViewById(R.id.main_head_logo).performClick();
		assertEquals(activity.getString(R.string.alertdlg_title_help), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Menu ids 1 to 6 open settings, the apps page, Donate, Help and About, and the last one
	 * exits.
	 */
	@Test
	public void menuOpensEachScreenAndExitFinishes() {
		ActivityController<MainActivity> controller = Host.launch();
		MainActivity activity = controller.get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		// Index 2 is the item with id 3, Donate.
		assertTrue("Donate shows while unlicensed", menu.getItem(2).isVisible());

		shadowOf(activity).clickMenuItem(1);
		assertEquals(TaskillerSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(2);
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("gmapps.htm"));
		shadowOf(activity).clickMenuItem(3);
		assertEquals(LicenseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(4);
		assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		shadowOf(activity).clickMenuItem(5);
		AboutDialog about = (AboutDialog) ShadowDialog.getLatestDialog();
		assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_dialog_version)).getText().toString());
		// Feedback opens a mail intent and also dismisses the dialog.
		about.findViewById(R.id.about_dialog_feedback_bt).performClick();
		assertEquals("mailto:support@mail.example", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(shadowOf(about).hasBeenDismissed());
		// About is opened again each time, because each button dismisses it.
		shadowOf(activity).clickMenuItem(5);
		ShadowDialog.getLatestDialog().findViewById(R.id.about_dialog_rate_bt).performClick();
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(5);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		assertFalse(activity.isFinishing());
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.main_detectdelayseekbar);
		int threshold = service.get().settings.getThreshold();
		// After Exit, seek bar changes no longer reach the service's settings, so the threshold
		// stays as it was.
		shadowOf(activity).clickMenuItem(6);
		assertTrue(activity.isFinishing());
		seekBar.setProgress(seekBar.getProgress() + 10);
		assertEquals("released", threshold, service.get().settings.getThreshold());
	}
}
