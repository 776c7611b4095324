package com.ixveto.android.taskkiller.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixveto.android.lib.core.Cancellable;
import com.ixveto.android.shake.ShakeDetector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskKillerSettingsTest {

	private TaskKillerSettings settings;

	private int shakes;

	@Before
	public void setUp() {
		Host.device(0);
		settings = new TaskKillerSettings(Host.app());
		settings.setListener(new ShakeListener() {
			@Override
			public void onShake() {
				shakes++;
			}
		});
	}

	/**
	 * The threshold is clamped to 30..300, so 10 becomes 30 and 500 becomes 300. An interval under
	 * 60,000 ms falls back to 1,800,000 ms rather than to the minimum.
	 */
	@Test
	public void sensitivityIsClampedAndTheRepeatIntervalHasAMinimum() {
		settings.setThreshold(10);
		assertEquals(30, settings.getThreshold());
		settings.setThreshold(500);
		assertEquals(300, settings.getThreshold());

		settings.setRepeatInterval(59999L);
		assertEquals(1800000L, settings.getRepeatModeInterval());
		settings.setRepeatInterval(60000L);
		assertEquals(60000L, settings.getRepeatModeInterval());
	}

	/**
	 * The list round-trips through save and load on a new instance. Both empty and null give "".
	 */
	@Test
	public void favouritesAreSplitOnSemicolonsAndSaved() {
		settings.setFavoritePackages("com.a;com.b");
		settings.saveSettings();
		TaskKillerSettings loaded = new TaskKillerSettings(Host.app());
		loaded.loadSettings();
		assertEquals("com.a;com.b", loaded.getFavoritePackagesList());

		settings.setFavoritePackages("");
		assertEquals("", settings.getFavoritePackagesList());
		settings.setFavoritePackages(null);
		assertEquals("", settings.getFavoritePackagesList());
	}

	/**
	 * A kill that is already cancelled returns false before killing anything.
	 */
	@Test
	public void aCancelledKillStopsBeforeKilling() {
		assertFalse(settings.killTasks(new Cancellable() {
			@Override
			public boolean isCancelled() {
				return true;
			}
		}));
	}

	/**
	 * A second shake right after the first is swallowed. After the three-second pause the next
	 * shake is still swallowed, and only the one after it is passed on.
	 */
	@Test
	public void aShakeKillsOnceThenReArmsAfterThreeSeconds() throws Exception {
		settings.onShake();
		settings.onShake();
		assertEquals(1, shakes);
		Thread.sleep(3100);
		settings.onShake();
		assertEquals(1, shakes);
		settings.onShake();
		assertEquals(2, shakes);
	}

	/**
	 * The detector calls settings.onShake, and settings passes its first shake straight on, so the
	 * shakes counter counts detected shakes here.
	 */
	@Test
	public void theDetectorNeedsTheThresholdAndAQuarterSecondBetweenReadings() throws Exception {
		ShakeDetector detector = new ShakeDetector(Host.app());
		detector.addListener(settings);
		detector.setThreshold(100);
		detector.register();

		Host.accelerate(260, 0);
		Host.accelerate(260, 10);
		assertEquals("below the threshold", 0, shakes);
		Host.accelerate(0, 60);
		assertEquals("within 250 ms", 0, shakes);
		Host.accelerate(260, 60);
		assertEquals(1, shakes);
	}
}
