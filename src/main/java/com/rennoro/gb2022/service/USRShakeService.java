/*
 * Detects shakes from the accelerometer and launches the app whose package is stored in AppPrefs
 * under servicePackage. onCreate registers the listener and onDestroy removes it, so listening
 * lasts exactly as long as the service. START_STICKY asks the system to recreate the service after
 * it is killed. Each reading is scaled to multiples of gravity, compared with the threshold, then
 * debounced by elapsed realtime before the stored package is turned into a launch intent.
 */
package com.rennoro.gb2022.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.SystemClock;

import app.util.AppPrefs;

/**
 * Listens to the accelerometer while running; a shake opens the app stored under "servicePackage".
 */
public class USRShakeService extends Service implements SensorEventListener
{
    /** Acceleration, in multiples of gravity, that counts as a shake (resting is 1). */
    public static final float SHAKE_THRESHOLD_G = 2.7f;
    /** One shake is several readings over the threshold: they open the app once. */
    public static final long SHAKE_GAP_MS = 1000;

    private SensorManager sensorManager;
    /**
     * Starts one gap in the past so the first strong reading is not swallowed by the debounce:
     * elapsedRealtime is never negative, so now - lastShake is at least SHAKE_GAP_MS (0 - (-1000)
     * = 1000, which is not below 1000).
     */
    private long lastShake = -SHAKE_GAP_MS;

    @Override
    public void onCreate()
    {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer gets no listener; the service then runs but never
        // fires.
        if (accelerometer != null)
        {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // Dividing each axis by gravity makes the magnitude 1 at rest. For example, readings (20,
        // 15, 9.81) give about (2.04, 1.53, 1), whose magnitude sqrt(4.16 + 2.34 + 1) ≈ 2.74 is
        // just over the 2.7 threshold.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        if (Math.sqrt(x * x + y * y + z * z) <= SHAKE_THRESHOLD_G)
        {
            return;
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so a
        // clock set by the user cannot skew the gap.
        long now = SystemClock.elapsedRealtime();
        if (now - lastShake < SHAKE_GAP_MS)
        {
            return;
        }
        lastShake = now;
        // Read on every shake instead of once, so a package chosen later takes effect without
        // restarting the service. An empty or uninstalled package gives no launch intent, and
        // nothing opens.
        String packageName = new AppPrefs(this).prefs.getString("servicePackage", "");
        Intent launch = packageName.isEmpty() ? null : getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null)
        {
            // A service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        // Accuracy does not change what counts as a shake.
    }

    @Override
    public void onDestroy()
    {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
