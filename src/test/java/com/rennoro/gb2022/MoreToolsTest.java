/*
 * Drives the extra tool screens under Robolectric: the fancy-font list and its display screen,
 * direct chat, the empty-message sender, the shake-to-open toggle, and the shake service fed by a
 * shadow accelerometer. Each test builds its activity through Robolectric, acts on views, and then
 * drains the main looper before it reads started activities, dialogs, toasts or the shared
 * preferences file. The app-choice dialogs are read with ShadowDialog.getLatestDialog, so the
 * click helper must run after the action that opens them. setUp resets the ad gate's last show
 * time so that taps are not throttled.
 */
package com.rennoro.gb2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.service.USRShakeService;
import com.rennoro.gb2022.ui.activities.USRDirectChat;
import com.rennoro.gb2022.ui.activities.moretools.USREmptyMessageActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRFontDisplayActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRShakeToOpenWA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import app.listeners.AdManager;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the conscrypt-android AAR's classes have no native library on the JVM
public class MoreToolsTest
{
    /**
     * The Robolectric application, fresh for each test. It serves as the package manager, the
     * preferences source and the record of started activities and services.
     */
    private Application app;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        // No showAd call in the last 700 ms; with no ad config the ad gate calls back at once.
        AdManager.getInstance().lastShowTime = 0;
    }

    /** Installs a package with a launcher activity. */
    private void install(String packageName)
    {
        // The launcher component is the package name plus ".Main", for example com.whatsapp.Main.
        // The shake test only checks that the launched component's package equals packageName.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        // The filter needs both ACTION_MAIN and CATEGORY_LAUNCHER so that the package manager can
        // resolve a launcher intent for the package. The shake test relies on that to find
        // something to start.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private SharedPreferences prefs()
    {
        // Uses the same file name as the app's preferences, so the values the shake toggle writes
        // ("ser", "servicePackage") can be read back here.
        return app.getSharedPreferences("GbVersion_2022", Context.MODE_PRIVATE);
    }

    /**
     * Clicks a view inside a dialog, then idles the main looper so that posted work has run before
     * the caller asserts. That work includes the dismissal and the start of the activity or
     * service.
     */
    private static void click(Dialog dialog, int id)
    {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fancyFontStylesTheTextAndOpensTheTappedRow()
    {
        USRFancyFontActivity activity = Robolectric.setupActivity(USRFancyFontActivity.class);
        // Setting the text fires the input's watcher. Idling lets any posted list update finish
        // before the clear button and the rows are checked.
        activity.getBinding().editText.setText("Ab1");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.getBinding().clearButton.getVisibility());
        RecyclerView list = activity.findViewById(R.id.rvFontList);
        // Robolectric does not lay out views by itself. measure(0, 0) passes UNSPECIFIED specs,
        // and a 2000 px tall layout gives all nine rows child views, since getChildAt only sees
        // rows that have been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        assertEquals(9, activity.myrvFontList.getItemCount());
        TextView bold = list.getChildAt(0).findViewById(R.id.fontText);
        assertEquals("\uD835\uDC00\uD835\uDC1B\uD835\uDFCF", bold.getText().toString()); // bold A, b, 1
        // Index 7 is the eighth style in the list. Only rows 0 and 7 are checked against exact
        // strings.
        TextView fullwidth = list.getChildAt(7).findViewById(R.id.fontText);
        assertEquals("\uFF21\uFF42\uFF11", fullwidth.getText().toString());

        // Tapping a row starts the display screen with the styled string in the "text" extra. That
        // same intent then builds the display activity, to prove the activity shows exactly that
        // string.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(USRFontDisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(bold.getText().toString(), started.getStringExtra("text"));
        USRFontDisplayActivity display = Robolectric.buildActivity(USRFontDisplayActivity.class, started).setup().get();
        assertEquals(bold.getText().toString(),
                ((TextView) display.findViewById(R.id.fontDisplayText)).getText().toString());

        // Clear empties the input, drops every row and hides itself again, which is the reverse of
        // the visible state asserted at the top.
        activity.getBinding().clearButton.performClick();
        assertEquals("", activity.getBinding().editText.getText().toString());
        assertEquals(0, activity.myrvFontList.getItemCount());
        assertEquals(View.GONE, activity.getBinding().clearButton.getVisibility());
    }

    @Test
    public void blankFontTextAndEmptyNumberAreRefused()
    {
        USRFancyFontActivity fonts = Robolectric.setupActivity(USRFancyFontActivity.class);
        EditText editText = fonts.getBinding().editText;
        // Three spaces count as blank. Pressing Done shows the "Enter Text" error and builds no
        // rows.
        editText.setText("   ");
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Enter Text", editText.getError().toString());
        assertEquals(0, fonts.myrvFontList.getItemCount());

        USRDirectChat chat = Robolectric.setupActivity(USRDirectChat.class);
        EditText number = chat.findViewById(R.id.phoneNumber);
        // Input made only of spaces and sign characters is refused like an empty number: an error
        // is set on the field and no chat is started.
        number.setText(" + - ");
        chat.findViewById(R.id.openChatButton).performClick();
        assertEquals("Enter Number", number.getError().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void directChatAsksWhichAppAndOpensTheNumberInIt()
    {
        USRDirectChat chat = Robolectric.setupActivity(USRDirectChat.class);
        ((EditText) chat.findViewById(R.id.phoneNumber)).setText("+1 555-0100");
        chat.findViewById(R.id.openChatButton).performClick();
        // The open button shows a choice dialog first. secondButton selects the com.whatsapp.w4b
        // package, as the package assertion confirms, and the dialog closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.secondButton);
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=15550100", intent.getDataString());
        assertEquals("com.whatsapp.w4b", intent.getPackage());
    }

    @Test
    public void emptyMessageAsksWhichAppAndToastsWhenItIsNotThere()
    {
        USREmptyMessageActivity empty = Robolectric.setupActivity(USREmptyMessageActivity.class);
        empty.findViewById(R.id.sendButton).performClick();
        // firstButton selects com.whatsapp. The ACTION_SEND intent carries the fixed text asserted
        // below in EXTRA_TEXT.
        click(ShadowDialog.getLatestDialog(), R.id.firstButton);
        Intent intent = shadowOf(empty).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("\u2800", intent.getStringExtra(Intent.EXTRA_TEXT));

        // No activity answers the intent: the app is not there.
        shadowOf(app).checkActivities(true);
        // With checkActivities(true), Robolectric makes startActivity throw when nothing resolves
        // the intent. The screen answers that with a toast, and no activity is recorded.
        empty.findViewById(R.id.sendButton).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.firstButton);
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void shakeToggleStartsAndStopsTheService()
    {
        USRShakeToOpenWA activity = Robolectric.setupActivity(USRShakeToOpenWA.class);
        ImageView toggle = activity.getBinding().toggleImage;
        // A fresh preferences file has no "ser" value, so the toggle starts with the off drawable.
        assertEquals(R.drawable.off, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        // Turning the toggle on asks which app to use. secondButton stores com.whatsapp.w4b as
        // servicePackage, sets "ser" to true, starts the shake service and swaps the icon to on.
        click(ShadowDialog.getLatestDialog(), R.id.secondButton);
        assertTrue(prefs().getBoolean("ser", false));
        assertEquals("com.whatsapp.w4b", prefs().getString("servicePackage", ""));
        assertEquals(USRShakeService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.on, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        // Turning it off opens the dialog again. Here firstButton clears "ser", stops the service
        // and restores the off icon.
        click(ShadowDialog.getLatestDialog(), R.id.firstButton);
        assertFalse(prefs().getBoolean("ser", true));
        assertEquals(USRShakeService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onlyAShakeAboveTheThresholdOpensTheChosenApp()
    {
        install("com.whatsapp");
        // The service reads servicePackage to decide what to launch. The package was installed
        // with a launcher activity above, so a launch intent can resolve.
        prefs().edit().putString("servicePackage", "com.whatsapp").commit();
        // The shadow sensor manager lists no sensors until one is added. The sensor must be added
        // before create() so that the service can register on it, which hasListener confirms.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        ServiceController<USRShakeService> controller = Robolectric.buildService(USRShakeService.class).create();
        USRShakeService service = controller.get();
        assertTrue(sensors.hasListener(service, accelerometer));

        // Twice gravity, along two axes: a firm move, not a shake.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{13.9f, 0f, 13.9f}).build());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The magnitude of (30, 5, 9.8) is sqrt(900 + 25 + 96.04), about 31.95 m/s², roughly 3.3
        // g. The earlier event was about 19.7 m/s², roughly 2 g. So the threshold lies between the
        // two.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 5f, 9.8f}).build());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", launch.getComponent().getPackageName());
        // The launch comes from a service and not from an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Destroying the service unregisters it from every sensor, not only from the
        // accelerometer.
        controller.destroy();
        assertFalse(sensors.hasListener(service));
    }
}
