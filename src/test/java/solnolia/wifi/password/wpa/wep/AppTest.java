/*
 * Drives the app under Robolectric, from the launcher intent through Intro, MainActivity and
 * Multip, and asserts on views, started intents, dialogs, the clipboard and toasts. Each test
 * starts from the state pinClock sets: a fixed Joda clock, an empty scan list on the shadow
 * WifiManager, and a null Intro.startAppAd. resetClock returns the clock to system time
 * afterwards. The helpers chain together: startIntro builds Intro from the launcher intent, and
 * openMain clicks through Intro to build MainActivity from the intent Intro started. The statics
 * Intro.startAppAd and MainActivity.interstitialAd outlive single activities, so tests null them
 * before checking that a step sets them again.
 */
package solnolia.wifi.password.wpa.wep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each screen and action run as a user runs it: from the launcher's Intro, on 2026-12-13 12:00. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Shadowed WifiManager shared by the helpers and tests; scan results set on it before openMain
     * are the ones MainActivity's list shows.
     */
    private WifiManager wifi;

    /**
     * Order matters here. The clock is fixed before any activity is built, so day checks see it.
     * The scan list is emptied so no test inherits another's networks. startAppAd is nulled so the
     * launcher test's assertNotNull proves Intro sets it.
     */
    @Before
    public void pinClock() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 12, 0).getMillis());
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
        Intro.startAppAd = null;
    }

    /**
     * Without this, the fixed Joda clock would stay in force for later test classes in the same
     * JVM.
     */
    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Resolving the launcher intent, rather than building Intro directly, also checks that the
     * manifest names Intro as the launch activity; setup() runs create, start and resume.
     */
    private Intro startIntro() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("solnolia.wifi.password.wpa.wep");
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Intro.class, launch).setup().get();
    }

    /**
     * Reaches MainActivity only through the intent Intro actually started on the meglay click, so
     * a wrong target fails at the class-name check; each call builds a fresh Intro and
     * MainActivity.
     */
    private MainActivity openMain() {
        Intro intro = startIntro();
        intro.findViewById(R.id.meglay).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Returns the first dialog that has an R.id.text view and is still showing, skipping dismissed
     * ones and dialogs without that view such as the scan progress dialog; with no match it
     * returns null, and callers then fail with a NullPointerException.
     */
    private Dialog rateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.text) != null && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * ScanResult's fields are public, so a default-constructed result is filled in directly;
     * frequency and level keep their defaults.
     */
    private static ScanResult network(String ssid, String mac, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = mac;
        result.capabilities = capabilities;
        return result;
    }

    /**
     * Passes a null convertView, so every call inflates a fresh row instead of reusing one.
     */
    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsIntroWhichOpensTheKeyGenerator() {
        Intro intro = startIntro();
        assertEquals(1, ((LinearLayout) intro.findViewById(R.id.banner_container)).getChildCount());
        assertNotNull(Intro.startAppAd);

        MainActivity main = openMain();
        Spinner modes = (Spinner) main.findViewById(R.id.spinnerWifis);
        assertEquals(7, modes.getAdapter().getCount());
    }

    @Test
    public void dayCheckCountsWholeDaysSinceTheStartDate() {
        Intro intro = startIntro();
        assertTrue(intro.getDaysDifference());
        intro.onBackPressed();
        assertTrue(intro.isFinishing());

        // Moving the fixed clock to an earlier instant flips getDaysDifference to false, showing
        // that it reads the current time when called; back must still finish both screens.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2017, 10, 6, 12, 0).getMillis());
        assertFalse(intro.getDaysDifference());
        intro = startIntro();
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
        MainActivity main = openMain();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogOpensTheStorePageOrCloses() {
        MainActivity main = openMain();
        Dialog dialog = rateDialog();
        assertEquals(main.getString(R.string.rate),
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // button1 must start an ACTION_VIEW intent whose URI carries the package name as its id
        // query parameter, and must dismiss the dialog.
        dialog.findViewById(R.id.button1).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("solnolia.wifi.password.wpa.wep", store.getData().getQueryParameter("id"));
        assertFalse(dialog.isShowing());

        // A second MainActivity shows a new rate dialog; rateDialog skips the first one because it
        // is no longer showing.
        openMain();
        dialog = rateDialog();
        // Closing through the image must dismiss the dialog and leave the static interstitialAd
        // set.
        dialog.findViewById(R.id.imageView).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(MainActivity.interstitialAd);
    }

    @Test
    public void locationPermissionIsRequestedOnlyWhenNotGranted() {
        // Coarse location is not granted on the first open, so a request with code 1 is expected;
        // after the grant, a new MainActivity requests nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(openMain()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertNull(shadowOf(openMain()).getLastRequestedPermission());
    }

    @Test
    public void eachModeShowsAKeyOfItsLengthWithEvenPositionsUpperCase() {
        MainActivity main = openMain();
        Spinner modes = (Spinner) main.findViewById(R.id.spinnerWifis);
        TextView password = (TextView) main.findViewById(R.id.textViewPassword);
        // Expected key lengths by spinner position 0 to 6, matching the seven entries the launcher
        // test counts.
        int[] lengths = {5, 13, 16, 29, 8, 20, 63};
        for (int position = 0; position < lengths.length; position++) {
            modes.setSelection(position);
            // Idling the main looper lets the spinner's selection callback run before the key is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            String key = password.getText().toString();
            assertEquals(lengths[position], key.length());
            // Checks positions 0, 2, 4 and so on; a 5-character key has positions 0, 2 and 4
            // checked. Comparing a character with its upper-case form also passes digits and
            // symbols.
            for (int i = 0; i < key.length(); i += 2) {
                assertEquals(key.substring(i, i + 1).toUpperCase(), key.substring(i, i + 1));
            }
        }
    }

    @Test
    public void copyPutsTheShownKeyOnTheClipboard() {
        MainActivity main = openMain();
        // The default selection, position 0, yields a 5-character key once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        String key = ((TextView) main.findViewById(R.id.textViewPassword)).getText().toString();
        assertEquals(5, key.length());
        main.findViewById(R.id.imageViewCopy).performClick();

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiListShowsEachScanResultAndTheScanDialogCloses() {
        // The second network has empty capabilities, which its row shows as "TYPE: ------".
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]"),
                network("cafe", "66:77:88:99:aa:bb", "")));
        MainActivity main = openMain();
        ListView list = (ListView) main.findViewById(R.id.listViewWifis);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("SSID: home", rowText(list, 0, R.id.textViewSsid));
        assertEquals("TYPE: WPA2", rowText(list, 0, R.id.textViewType));
        assertEquals("MAC: 00:11:22:33:44:55", rowText(list, 0, R.id.textViewMac));
        assertEquals("TYPE: ------", rowText(list, 1, R.id.textViewType));

        ProgressDialog scanning = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(scanning.isShowing());
        // The scan progress dialog is open right after setup and must be closed once 2000 ms of
        // main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(scanning.isShowing());
    }

    @Test
    public void wifiOffIsSwitchedOnAndListsNothing() {
        // Wi-Fi is off before MainActivity exists; afterwards it must be on, and the list must be
        // empty even though a scan result was set.
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setScanResults(Arrays.asList(network("home", "00:11:22:33:44:55", "")));
        ListView list = (ListView) openMain().findViewById(R.id.listViewWifis);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void refreshListsTheSameNetworksOnceEach() {
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("home", "00:11:22:33:44:55", ""), network("cafe", "66:77:88:99:aa:bb", "")));
        MainActivity main = openMain();
        // Refreshing after the first scan must not append duplicates: the count stays at 2, and
        // the rows follow the scan order.
        main.findViewById(R.id.imageViewRefresh).performClick();
        ListView list = (ListView) main.findViewById(R.id.listViewWifis);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("SSID: home", rowText(list, 0, R.id.textViewSsid));
        assertEquals("SSID: cafe", rowText(list, 1, R.id.textViewSsid));
    }

    @Test
    public void moreKeysOpensMultipWhichFillsFourFreshCodes() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnWifiList).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Multip.class.getName(), next.getComponent().getClassName());
        Multip multip = Robolectric.buildActivity(Multip.class, next).setup().get();
        assertEquals(1, ((LinearLayout) multip.findViewById(R.id.banner_container)).getChildCount());

        // After each click, every field must hold 15 digits or upper-case letters, and a second
        // click must change all four.
        int[] fields = {R.id.aa, R.id.bb, R.id.cc, R.id.dd};
        multip.findViewById(R.id.btngenera).performClick();
        String[] first = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            first[i] = ((EditText) multip.findViewById(fields[i])).getText().toString();
            assertTrue(first[i], first[i].matches("[0-9A-Z]{15}"));
        }
        multip.findViewById(R.id.btngenera).performClick();
        for (int i = 0; i < fields.length; i++) {
            assertNotEquals(first[i], ((EditText) multip.findViewById(fields[i])).getText().toString());
        }

        // Restored after the process died: Intro did not run, and the ad still fails to load.
        Intro.startAppAd = null;
        // A Multip built without an intent and with startAppAd null must still set up its screen.
        assertNotNull(Robolectric.buildActivity(Multip.class).setup().get().findViewById(R.id.btngenera));
    }

    @Test
    public void menuAdsRunThroughTheStandInsAndBackFinishes() {
        MainActivity main = openMain();
        assertNotNull(main.getActionBar());
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.sendd));
        // Nulling the static first means the later assertNotNull shows that the sendd click itself
        // created an interstitial.
        MainActivity.interstitialAd = null;
        assertTrue(shadowOf(main).clickMenuItem(R.id.sendd));
        assertNotNull(MainActivity.interstitialAd);

        main.onBackPressed();
        assertTrue(main.isFinishing());

        Intro.startAppAd = null;
        // A MainActivity built without Intro running, and with startAppAd null, must still handle
        // the sendd menu click.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(restored).clickMenuItem(R.id.sendd));
    }
}
