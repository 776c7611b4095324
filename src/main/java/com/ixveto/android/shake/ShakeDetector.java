/*
 * Turns accelerometer readings into shake notifications. register() subscribes at UI rate, and
 * onSensorChanged takes a sample at most every 250 ms and measures how fast the acceleration
 * vector changed. Each added listener's onShake fires when that rate exceeds the threshold.
 * release() unregisters and drops the listener list, so the detector can't be used again
 * afterwards.
 */
package com.ixveto.android.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.FloatMath;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShakeDetector implements SensorEventListener, Releasable {

	private Context context;
	private SensorManager sensorManager;
	/**
	 * Compared with delta, a rate in sensor units per second.
	 */
	private int threshold = 5000;
	private boolean registered = false;
	
	private ArrayList listeners;
	private float lastX;
	private float lastY;
	private float lastZ;
	/**
	 * Starts at zero, so the first event's diff is the whole epoch time in milliseconds and its
	 * delta comes out near zero, never firing a shake.
	 */
	private long lastTimestamp;
	
	public ShakeDetector(Context context) {
		this.context = context;
		this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		this.listeners = new ArrayList();
	}
	
	public final void setThreshold(int newValue) {
		this.threshold = newValue;
	}
	
	public final int getThreshold() {
		return this.threshold;
	}
	
	public final void addListener(ShakeListener listener) {
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}
	
	public final boolean isRegistered() {
		return this.registered;
	}
	
	public final void register() {
		if (!this.registered && (this.sensorManager != null)) {
			final Sensor accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null) {
				// Stays false when registration fails or no accelerometer exists, so register can
				// be called again later.
				this.registered = this.sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
			}
		}
	}
	
	public final void unregister() {
		if (this.sensorManager != null) {
			this.sensorManager.unregisterListener(this);
		}
		this.registered = false;
	}
	
	private synchronized void notifyListeners() {
		Iterator listenerIterator = this.listeners.iterator();
		while (listenerIterator.hasNext()) {
			((ShakeListener) listenerIterator.next()).onShake();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		if (event == null) {
			return;
		} else {
			final long current = System.currentTimeMillis();
			final long diff = (current - this.lastTimestamp);
			// Dropped events leave the last values untouched, so the next delta spans the full
			// time since the last accepted sample.
			if (diff < 250) {
				return;
			} else {
				this.lastTimestamp = current;
				final float x = event.values[0];
				final float y = event.values[1];
				final float z = event.values[2];
				final float deltaX = (x - this.lastX);
				final float deltaY = (y - this.lastY);
				final float deltaZ = (z - this.lastZ);
				this.lastX = x;
				this.lastY = y;
				this.lastZ = z;
				// Example: a change of (3, 4, 0) over 250 ms gives length 5, then 5 / 250 * 1000 =
				// 20 per second, well under the default 5000.
				final float delta = FloatMath.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diff * 1000;
				if (delta > this.threshold) {
					this.notifyListeners();
				}
				Logger.debug(this, "delta=" + delta);
			}
		}
	}

	@Override
	public final void release() {
		this.unregister();
		this.listeners.clear();
		this.listeners = null;
		this.sensorManager = null;
		this.context = null;
	}
}
