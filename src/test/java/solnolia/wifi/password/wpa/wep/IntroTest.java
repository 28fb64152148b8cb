package solnolia.wifi.password.wpa.wep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Before
    public void pinClock() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 12, 0).getMillis());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
        Intro.startAppAd = null;
    }

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void launcherStartsIntroWhichOpensTheKeyGenerator() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("solnolia.wifi.password.wpa.wep");
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();

        assertEquals(1, ((LinearLayout) intro.findViewById(R.id.banner_container)).getChildCount());
        assertNotNull(Intro.startAppAd);

        intro.findViewById(R.id.meglay).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Spinner modes = (Spinner) main.findViewById(R.id.spinnerWifis);
        assertEquals(7, modes.getAdapter().getCount());
    }

    @Test
    public void dayCheckCountsWholeDaysSinceTheStartDate() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        assertTrue(intro.getDaysDifference());
        intro.onBackPressed();
        assertTrue(intro.isFinishing());

        DateTimeUtils.setCurrentMillisFixed(new DateTime(2017, 10, 6, 12, 0).getMillis());
        assertFalse(intro.getDaysDifference());
    }
}
