package com.ixveto.android.taskkiller.widget;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (application, launcher intent, bound service, home-screen widget)
 * and prints what the main screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * This prints rather than asserts: a run only shows what the screen and widget produce.
	 */
	@Test
	public void start() {
		// The L makes the product a long: 512 × 1024 × 1024 = 536,870,912.
		Host.device(512L * 1024 * 1024);
		Host.service();
		MainActivity activity = Host.launch().get();
		// Adding the widget lets the provider handle its first update, which may start a service.
		shadowOf(AppWidgetManager.getInstance(Host.app())).createWidget(WidgetUpdateReceiver.class, R.layout.widget);

		CheckBox shake = (CheckBox) activity.findViewById(R.id.main_enablecheckbox);
		System.out.println("Title:         " + activity.getTitle());
		System.out.println("Check box:     " + shake.getText() + (shake.isChecked() ? " [x]" : " [ ]"));
		System.out.println("Seek bar:      " + ((TextView) activity.findViewById(R.id.main_detectdelaylabel)).getText());
		System.out.println("Start text:    " + ((TextView) activity.findViewById(R.id.main_startkilltext)).getText());
		System.out.println("End text:      " + ((TextView) activity.findViewById(R.id.main_endkilltext)).getText());
		for (int id : new int[] { R.id.main_resetbutton, R.id.main_taskmanagerbutton, R.id.main_savebutton }) {
			System.out.println("Button:        " + ((Button) activity.findViewById(id)).getText());
		}
		// Prints null if nothing started a service.
		System.out.println("Widget start:  " + shadowOf(Host.app()).getNextStartedService());
	}
}
