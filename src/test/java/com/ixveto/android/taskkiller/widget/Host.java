package com.ixveto.android.taskkiller.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowSensor;

import java.util.Collections;

/**
 * The host's part that Android plays: the device's sensor and memory, the bound service, the launcher.
 */
final class Host {

	private Host() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle() {
		// Runs pending main-looper work, such as the handler messages that the kill thread posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The device: an accelerometer, this app as the one running process, and the available memory. */
	static void device(long availableMemory) {
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.availMem = availableMemory;
		ShadowActivityManager activityManager = shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE));
		activityManager.setMemoryInfo(memoryInfo);
		// Unless a test replaces these lists, this app is the only running process and no services
		// are running.
		activityManager.setProcesses(Collections.singletonList(
				new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, new String[] { app().getPackageName() })));
		activityManager.setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
	}

	static SensorManager sensors() {
		return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Sends an accelerometer reading to the registered listeners, after the given pause. */
	static void accelerate(long pauseMillis, float value) {
		try {
			// The pause is real time, so readings reach the shake detector spaced apart. The
			// caller waits this long.
			Thread.sleep(pauseMillis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { value, value, value }).build());
	}

	/** Creates the kill service and answers its bind intent with its binder. */
	static ServiceController<TaskKillService> service() {
		ServiceController<TaskKillService> controller = Robolectric.buildService(TaskKillService.class).create();
		ComponentName name = new ComponentName(app(), TaskKillService.class);
		// Robolectric hands this binder to any bindService call for the component, so the activity
		// connects to this very service instance.
		shadowOf(app()).setComponentNameAndServiceForBindService(name,
				controller.get().onBind(new Intent().setComponent(name)));
		return controller;
	}

	/** Launches the main screen from the launcher intent. */
	static ActivityController<MainActivity> launch() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		// setup() runs the activity through create, start and resume; idle() then lets the service
		// connection and any posted work finish.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		idle();
		return controller;
	}
}
