/*
 * Reads the device's most recent Wi-Fi scan into Wifi items for the list screen. The constructor
 * opens a progress dialog at once. getWifiListInfo then either switches Wi-Fi on and returns an
 * empty list or copies each scan result, and closes the dialog two seconds later. Results are
 * appended to one list per instance, so a second call on the same instance repeats every network.
 * MainActivity builds a new instance for each refresh.
 */
package solnolia.wifi.password.wpa.wep;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtils {

    private WifiManager manager;
    private ConnectivityManager cm;
    private ArrayList<Wifi> wifiList;
    private ProgressDialog pd;

    public NetworkUtils(Activity activity) {
        this.cm = (ConnectivityManager) activity.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        this.manager = (WifiManager) activity.
                getSystemService(Context.WIFI_SERVICE);

        pd = ProgressDialog.show(
                activity, "", activity.getString(R.string.scan));

        wifiList = new ArrayList<>();
    }

    public ArrayList<Wifi> getWifiListInfo() {
        String sid;
        String securityMode;
        String mac;
        String frequency;
        String level;

        if (!manager.isWifiEnabled()) {
            manager.setWifiEnabled(true);
        } else {
            // This class never starts a scan, so the list reflects whatever scan the system last
            // finished.
            List<ScanResult> results = manager.getScanResults();

            for (int i=0; i<results.size(); i++) {
                sid = results.get(i).SSID;
                mac = results.get(i).BSSID;
                securityMode = results.get(i).capabilities;
                frequency = String.valueOf(results.get(i).frequency);
                level = String.valueOf(results.get(i).level);

                wifiList.add(new Wifi(sid, mac, securityMode, frequency, level));
            }
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (pd != null) {
                    pd.dismiss();
                }
            }
        }, 2000);

        return wifiList;

    }
}
