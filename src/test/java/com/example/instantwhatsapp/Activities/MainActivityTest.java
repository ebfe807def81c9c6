/*
 * Checks the main screen's two send buttons against stub apps. install registers a package that
 * can view https links, send types a number and clicks a button, saved reads the rows back through
 * DataBaseHelper, and assertOpened checks the next started intent. Each try is expected to be
 * saved whether or not an app opens it. A number of the wrong length is expected to be refused
 * without saving or opening anything.
 */
package com.example.instantwhatsapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import com.example.instantwhatsapp.Helper.DataBaseHelper;
import com.example.instantwhatsapp.Helper.WhatsAppModal;
import com.example.instantwhatsapp.R;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * %s takes the country code with no plus sign, so code 91 gives phone=919876543210, while the
     * saved number is written "+91 9876543210".
     */
    private static final String LINK = "https://api.whatsapp.com/send?phone=%s9876543210&text=Hello";
    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Stands in for an app on the phone that views WhatsApp links. */
    private void install(String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // The filter matches a VIEW intent with the default category and an https link, which is
        // what the buttons start. Without it for a package, that package's button starts nothing,
        // as tryIsSavedButNothingOpensWithoutTheApp shows.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private void send(String number, int button) {
        ((EditText) activity.findViewById(R.id.numberInput)).setText(number);
        activity.findViewById(button).performClick();
    }

    private List<WhatsAppModal> saved() {
        // A fresh helper on the same history.db sees what the activity wrote, and
        // try-with-resources closes it.
        try (DataBaseHelper db = new DataBaseHelper(activity)) {
            return db.getAllmodal();
        }
    }

    private void assertOpened(String packageName, String code) {
        // getNextStartedActivity returns null when nothing was started, so in that case the next
        // line fails with a NullPointerException rather than an assertion message.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(packageName, opened.getPackage());
        assertEquals(String.format(LINK, code), opened.getDataString());
    }

    @Test
    public void whatsAppButtonSavesTheTryAndOpensWhatsApp() {
        install("com.whatsapp");
        send("9876543210", R.id.btnWhatspp);

        WhatsAppModal row = saved().get(0);
        assertEquals("+91 9876543210", row.getNumber());
        // The WhatsApp button's time is expected to be digits only, with no AM or PM suffix,
        // unlike the Business button's time.
        assertTrue(row.getTime(), row.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("WhatsApp", row.getApp());
        assertOpened("com.whatsapp", "91");
    }

    @Test
    public void businessButtonSavesTheTryAndOpensWhatsAppBusiness() {
        install("com.whatsapp.w4b");
        send("9876543210", R.id.btn_WhatsappB);

        WhatsAppModal row = saved().get(0);
        assertEquals("+91 9876543210", row.getNumber());
        assertTrue(row.getTime(), row.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d (AM|PM)"));
        assertEquals("WhatsAppBusiness", row.getApp());
        assertOpened("com.whatsapp.w4b", "91");
    }

    @Test
    public void tryIsSavedButNothingOpensWithoutTheApp() {
        install("com.whatsapp");
        // Only WhatsApp is installed, yet the Business button is clicked, and the try is still
        // saved.
        send("9876543210", R.id.btn_WhatsappB);

        assertEquals("WhatsAppBusiness", saved().get(0).getApp());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void numberOfAnotherLengthIsRefusedByBothButtons() {
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        EditText input = activity.findViewById(R.id.numberInput);
        for (int button : new int[] {R.id.btnWhatspp, R.id.btn_WhatsappB}) {
            // Clearing the error and the toast each round keeps the second button from passing on
            // the first button's leftovers.
            input.setError(null);
            ShadowToast.reset();
            // Nine digits, one fewer than the number the other tests accept.
            send("987654321", button);

            assertEquals("Enter Correct Number", input.getError().toString());
            assertEquals("Enter Correct Number", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(saved().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedCountryGoesIntoTheNumberAndTheLink() {
        install("com.whatsapp");
        ((CountryCodePicker) activity.findViewById(R.id.ccp)).setCountryForPhoneCode(7);
        send("9876543210", R.id.btnWhatspp);

        assertEquals("+7 9876543210", saved().get(0).getNumber());
        assertOpened("com.whatsapp", "7");
    }

    @Test
    public void historyButtonOpensHistory() {
        activity.findViewById(R.id.historybtn).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(History.class.getName(), opened.getComponent().getClassName());
    }
}
