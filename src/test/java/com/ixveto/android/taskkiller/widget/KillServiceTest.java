package com.ixveto.android.taskkiller.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixveto.android.a.a.device.DeviceController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/**
 * Drives the kill service through its activity, its widget, its binder and its raw IPC codes on a
 * simulated device.
 */
@RunWith(RobolectricTestRunner.class)
public class KillServiceTest {

	private static final String DESCRIPTOR = "com.ixveto.android.gmipc.IGmTaskillerWidgetService";

	private ServiceController<TaskKillService> service;

	@Before
	public void setUp() {
		// Each test starts with 100 MB available and a service whose binder answers bindService.
		Host.device(100L * 1024 * 1024);
		service = Host.service();
	}

	private SharedPreferences saved() {
		// Settings persist in the package-named preferences file. The restart test reads them back
		// through a new service instance.
		return Host.app().getSharedPreferences(Host.app().getPackageName(), Context.MODE_PRIVATE);
	}

	/**
	 * Waits for the kill thread to end, then runs the handler messages it posted, so the result
	 * toast appears.
	 */
	private void killDone() throws InterruptedException {
		service.get().killThread.join();
		Host.idle();
	}

	@Test
	public void shakeModeCheckBoxRegistersTheAccelerometerAndAShakeKills() throws Exception {
		MainActivity activity = Host.launch().get();
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.main_detectdelayseekbar);
		// The sensitivity bar is enabled only while shake mode is on.
		assertFalse(seekBar.isEnabled());

		((CheckBox) activity.findViewById(R.id.main_enablecheckbox)).performClick();
		assertTrue(service.get().settings.isShakeModeEnabled());
		assertEquals(1, shadowOf(Host.sensors()).getListeners().size());
		assertTrue(saved().getBoolean("ShakeModeEnabled", false));
		assertEquals("Shake to kill enabled", ShadowToast.getTextOfLatestToast());
		assertTrue(seekBar.isEnabled());

		// A still reading, then a strong one 300 ms later, counts as a shake.
		Host.accelerate(300, 0);
		Host.accelerate(300, 50);
		assertEquals("Killing tasks…", ShadowToast.getTextOfLatestToast());
		killDone();

		((CheckBox) activity.findViewById(R.id.main_enablecheckbox)).performClick();
		assertTrue(shadowOf(Host.sensors()).getListeners().isEmpty());
		assertEquals("Shake to kill disabled", ShadowToast.getTextOfLatestToast());
		assertFalse(seekBar.isEnabled());
	}

	@Test
	public void sensitivitySeekBarReachesTheService() {
		MainActivity activity = Host.launch().get();
		((SeekBar) activity.findViewById(R.id.main_detectdelayseekbar)).setProgress(100);
		// Progress 100 maps to a threshold of 130, which is stored under ShakeLevel.
		assertEquals("Shake sensitivity: 130", ((TextView) activity.findViewById(R.id.main_detectdelaylabel)).getText().toString());
		assertEquals(130, service.get().settings.getThreshold());
		assertEquals(130, saved().getInt("ShakeLevel", 0));

		// A connection that was never bound refuses both setters and returns false.
		assertFalse("not connected", new KillServiceConnection().setThreshold(100));
		assertFalse("not connected", new KillServiceConnection().setShakeMode(true));
	}

	@Test
	public void killNowKillsAllButTheSparedPackagesAndReportsTheMemory() throws Exception {
		// 1536 MB is available before the kill.
		Host.device(1536L * 1024 * 1024);
		ActivityManager activityManager = (ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE);
		String own = Host.app().getPackageName();
		ComponentName home = new ComponentName("com.home", "com.home.Launcher");
		IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
		homeFilter.addCategory(Intent.CATEGORY_HOME);
		homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(home);
		shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(home, homeFilter);
		// Only com.victim may be killed. The others are the favourite package, this app, a spared
		// package and the home launcher.
		shadowOf(activityManager).setProcesses(Arrays.asList(process("com.victim"), process("com.favourite"),
				process(own), process("com.noshufou.android.su"), process("com.home")));
		// Likewise, only com.victim's service may be stopped; this app's, the favourite's and
		// com.miui.uac's services stay running.
		shadowOf(activityManager).setServices(Arrays.asList(
				service("com.victim"), service("com.favourite"), service(own), service("com.miui.uac")));
		service.get().settings.setFavoritePackages("com.favourite");

		MainActivity activity = Host.launch().get();
		activity.findViewById(R.id.main_resetbutton).performClick();
		assertEquals("Killing tasks…", ShadowToast.getTextOfLatestToast());
		service.get().killThread.join();

		assertEquals("com.victim", shadowOf(activityManager).getBackgroundPackage());
		assertEquals("com.victim", shadowOf(Host.app()).getNextStoppedService().getComponent().getPackageName());
		// Exactly one service was stopped.
		assertNull(shadowOf(Host.app()).getNextStoppedService());
		// The home component was never started, so stopping it reports false.
		assertFalse("not running", new DeviceController(Host.app()).stopService(home));

		// Memory after the kill is 2560 MB. With 1536 MB before, that gives 2560 - 1536 = 1024 MB
		// released, as the toast shows.
		Host.device(2560L * 1024 * 1024);
		Host.idle();
		assertEquals("Tasks killed. Released: 1024.00MB, available: 2560.00MB", ShadowToast.getTextOfLatestToast());
	}

	private static ActivityManager.RunningAppProcessInfo process(String packageName) {
		// Each fake process lists exactly its own package.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(packageName, 1, null);
		info.pkgList = new String[] { packageName };
		return info;
	}

	private static ActivityManager.RunningServiceInfo service(String packageName) {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(packageName, packageName + ".Service");
		return info;
	}

	@Test
	public void aSecondKillDuringAKillIsRefused() throws Exception {
		// Holds process listing, so the first kill is still running when the second request
		// arrives.
		BusyDevice.busy = new CountDownLatch(1);
		service.get().binder.doKill();
		service.get().binder.doKill();
		assertEquals("A kill is already in progress.", ShadowToast.getTextOfLatestToast());
		// Lets the first kill finish; after it ends, a new kill is accepted again.
		BusyDevice.busy.countDown();
		killDone();
		service.get().binder.doKill();
		assertEquals("Killing tasks…", ShadowToast.getTextOfLatestToast());
		killDone();
	}

	@Test
	public void widgetStartsTheServiceAndItsButtonKills() throws Exception {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(Host.app()));
		int widgetId = widgets.createWidget(WidgetUpdateReceiver.class, R.layout.widget);
		// Creating the widget sends the update that starts the service.
		Intent start = shadowOf(Host.app()).getNextStartedService();
		ServiceController<TaskKillService> widgetService =
				Robolectric.buildService(TaskKillService.class, start).create().startCommand(0, 1);

		widgets.getViewFor(widgetId).findViewById(R.id.widgetButton).performClick();
		// The widget button's intent starts the service again, with the kill extra set.
		Intent kill = shadowOf(Host.app()).getNextStartedService();
		assertTrue(kill.getBooleanExtra("com.ixveto.android.action.DOKILLTASKS", false));
		widgetService.withIntent(kill).startCommand(0, 2);
		assertEquals("Killing tasks…", ShadowToast.getTextOfLatestToast());
		widgetService.get().killThread.join();
	}

	/**
	 * Makes one call the way a remote client would: the interface token, at most one argument,
	 * then a check of the reply for a remote exception.
	 */
	private static Parcel transact(IBinder binder, int code, Object argument) throws Exception {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeInterfaceToken(DESCRIPTOR);
		if (argument instanceof String) {
			data.writeString((String) argument);
		} else if (argument instanceof Integer) {
			data.writeInt((Integer) argument);
		} else if (argument instanceof Long) {
			data.writeLong((Long) argument);
		}
		data.setDataPosition(0);
		// transact() returns false for an unhandled code, so this also checks that each code is
		// recognised.
		assertTrue(binder.transact(code, data, reply, 0));
		reply.setDataPosition(0);
		reply.readException();
		return reply;
	}

	@Test
	public void everyIpcCodeReadsOrWritesTheSettingsAndSurvivesARestart() throws Exception {
		IBinder binder = service.get().onBind(new Intent());
		// The binder is its own local interface under the shared descriptor, which
		// IGmTaskillerWidgetService2.Stub.asInterface relies on.
		assertSame(binder, binder.queryLocalInterface(DESCRIPTOR));
		transact(binder, 1, null);
		assertEquals("Killing tasks…", ShadowToast.getTextOfLatestToast());
		killDone();
		// Setters and getters pair up as 2/3, 5/4, 7/6, 9/8, 11/10 and 13/12. Code 2 also replies
		// 1.
		assertEquals(1, transact(binder, 2, "com.a;com.b").readInt());
		transact(binder, 5, 1);
		transact(binder, 7, 150);
		transact(binder, 9, 1);
		transact(binder, 11, 120000L);
		transact(binder, 13, 0);
		// Destroying the service must unregister the accelerometer listener.
		service.destroy();
		assertTrue(shadowOf(Host.sensors()).getListeners().isEmpty());

		// A fresh instance reads back every value, which shows that each setter persists.
		IBinder restarted = Robolectric.buildService(TaskKillService.class).create().get().onBind(new Intent());
		assertEquals("com.a;com.b", transact(restarted, 3, null).readString());
		assertEquals(1, transact(restarted, 4, null).readInt());
		assertEquals(150, transact(restarted, 6, null).readInt());
		assertEquals(1, transact(restarted, 8, null).readInt());
		assertEquals(120000L, transact(restarted, 10, null).readLong());
		assertEquals(0, transact(restarted, 12, null).readInt());
	}
}
