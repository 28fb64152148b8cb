/*
 * Runs the main screen and acts as the listener for its own full-screen ad. Each onCreate shows a
 * rate dialog that only its two buttons can close, asks for coarse location, and adds
 * PlaceholderFragment on a fresh start. The fragment lists scanned networks through NetworkUtils
 * and WifiAdapter, makes passwords through SecureKey at a length picked by spinner position, and
 * opens Multip. Ads chain: a GappShot interstitial closes, loadInterstitialAd starts a load, then
 * onAdLoaded shows it or onError falls back to the shared ad in Intro. getDaysDifference gates
 * each of these displays except the R.id.sendd menu item.
 */
package solnolia.wifi.password.wpa.wep;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gappshot.ads.GappShot;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MainActivity extends FragmentActivity implements InterstitialAdListener{

    /**
     * Static, so it is shared by every instance of this activity. Each loadInterstitialAd call
     * replaces it, and onAdLoaded and onError act on whichever instance was created last. Multip
     * has a separate field of the same name.
     */
    public static InterstitialAd interstitialAd;
    int contador = 0;
    boolean check1 = false;
    boolean check2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        // Runs on every onCreate, including recreation after a rotation, so the dialog appears
        // again each time.
        ratedialog(getString(R.string.rate));

        // The request is asynchronous and its result is not awaited, so the first list may be
        // filled before the user answers. The refresh button fills it again.
        isWifiPermissionGranted();
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put a second copy in R.id.container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    /**
     * Each call builds and loads a new ad with this activity as listener, so the ad is shown from
     * onAdLoaded once it arrives, not by the caller. Here it runs only from the GappShot close
     * callbacks in ratedialog and onOptionsItemSelected.
     */
    public void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("errorrr",adError.getErrorMessage());
        // Without braces, the whole if/else below is under this check. Intro.startAppAd is
        // assigned only in Intro.onCreate under the same check, and is null when this screen was
        // restored without Intro.
        if(getDaysDifference()==true)

            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else if (Intro.startAppAd != null) {
                Intro.startAppAd.showAd(); // show the ad
                Intro.startAppAd.loadAd(); // load the next ad

            }
    }

    /**
     * Shows the ad as soon as it loads, so a load started from a close callback leads straight
     * into a second full-screen ad. When the check is false, the loaded ad stays in interstitialAd
     * and is not shown.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Show the ad when it's done loading.
        if(getDaysDifference()==true) {
            interstitialAd.show();
        }

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


    /**
     * Static and with a public no-argument constructor, so the fragment manager can recreate it by
     * itself after the activity is rebuilt.
     */
    public static class PlaceholderFragment extends Fragment {

        private ListView lv;
        private TextView tvPassword;
        private WifiAdapter wifiAdapter;
        private Context context;

        public PlaceholderFragment() { }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);

            context = getActivity().getApplicationContext();

            Spinner spinner = (Spinner) rootView.findViewById(R.id.spinnerWifis);

            // getLength maps the entry positions of R.array.wifimodes to password lengths, so
            // reordering the array changes which length each entry gives.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.wifimodes, android.R.layout.simple_list_item_1);

            spinner.setAdapter(adapter);
            // The spinner also reports its initial selection after layout, so a password for
            // position 0 appears without any user action. That callback arrives after onCreateView
            // returns, by which time tvPassword below is assigned.
            spinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> wifimodes, View v, int position, long id) {
                            position = wifimodes.getSelectedItemPosition();
                            tvPassword.setText(null);
                            tvPassword.setText(getPassword(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            return;
                        }
                    });

            tvPassword = (TextView) rootView.findViewById(R.id.textViewPassword);

            ImageView ivCopy = (ImageView) rootView.findViewById(R.id.imageViewCopy);
            ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies whatever the password view shows at the moment of the click.
                    ClipData clipData = ClipData.newPlainText("password", tvPassword.getText().toString());
                    clipboard.setPrimaryClip(clipData);

                    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }
            });

            lv = (ListView) rootView.findViewById(R.id.listViewWifis);
            wifiAdapter = new WifiAdapter(context, R.layout.custom_adapter);
            setList();

            ImageView iview = (ImageView)  rootView.findViewById(R.id.imageView);
            iview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Each refresh goes through setList, which creates a new NetworkUtils; that opens its
            // own progress dialog and reads the latest scan again.
            ImageView ivRefresh = (ImageView) rootView.findViewById(R.id.imageViewRefresh);
            ivRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setList();
                }
            });

            Button btnWifiList = (Button) rootView.findViewById(R.id.btnWifiList);
            btnWifiList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent myIntent = new Intent(getActivity(), Multip.class);

                    getActivity().startActivity(myIntent);

                }
            });

            return rootView;
        }

        // Fill listView with wifis
        private void setList() {
            // Clearing first stops rows from piling up across refreshes. getWifiListInfo returns a
            // fresh list for each NetworkUtils. It returns an empty list when Wi-Fi was off and
            // has just been switched on, so the user must refresh to see networks.
            wifiAdapter.clear();
            wifiAdapter.addAll(new NetworkUtils(getActivity()).getWifiListInfo());
            wifiAdapter.notifyDataSetChanged();
            lv.setAdapter(wifiAdapter);
        }

        // Generate password
        private String getPassword(int position) {
            // getLength picks the key length from the spinner position, and SecureKey supplies the
            // random characters.
            return SecureKey.generateKey(getLength(position));
        }

        // Get password length according the WEP/WPA/WPA2 modes
        private int getLength(int position) {
            int length;

            // Example: position 1 gives 13 characters and position 6 gives 63. Any position
            // outside 0 to 6 falls to 20, the same as position 5.
            switch (position) {
                case 0: length = 5;
                    break;
                case 1: length = 13;
                    break;
                case 2: length = 16;
                    break;
                case 3: length = 29;
                    break;
                case 4: length = 8;
                    break;
                case 5: length = 20;
                    break;
                case 6: length = 63;
                    break;
                default: length = 20;
                    break;
            }

            return length;
        }
    }
    /**
     * Returns true below API 23 or when the permission is already held. Otherwise it sends the
     * request with code 1 and returns false without waiting for the answer.
     */
    public boolean isWifiPermissionGranted() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, 1);
            granted = false;
        }
        return granted;
    }



    /**
     * The dialog ignores back and outside taps, so only the rate button or the close image
     * dismisses it. res becomes its message text.
     */
    public void ratedialog(String res) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText(res);
        Button btnRate = (Button) dialog.findViewById(R.id.button1);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.imageView);

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Builds the store details address from the running package name, so it follows
                // any change of application id.
                String str = "https://play.google.com/store/apps/details?id="
                        + getApplication().getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));

                dialog.dismiss();

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // When the check holds, the interstitial shows, and its close callback starts the
                // next ad through loadInterstitialAd. The dialog is dismissed right away below,
                // without waiting for that callback.
                if(getDaysDifference()==true){

                    GappShot.showInterstitial(MainActivity.this, new GappShot.CallbackResponse() {
                        @Override
                        public void onClose(boolean adNotDisplayed) {
                            loadInterstitialAd();
                        }
                    });}


                dialog.dismiss();

            }
        });

        dialog.show();

    }

    @Override
    public void onPause() {

        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onBackPressed() {


        // While the check holds, finish runs from the interstitial's close callback; otherwise
        // back goes to super.
        if(getDaysDifference()==true){


            // finish does not depend on adNotDisplayed, so it runs whenever the close callback
            // fires.
            GappShot.showInterstitial(MainActivity.this, new GappShot.CallbackResponse() {
                @Override
                public void onClose(boolean adNotDisplayed) {finish();


                }
            });


        } else {
            super.onBackPressed();
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.sendd) {
            // Unlike the other GappShot calls, this one has no getDaysDifference check. The
            // follow-up ad from loadInterstitialAd is still gated in onAdLoaded.
            GappShot.showInterstitial(MainActivity.this, new GappShot.CallbackResponse() {
                @Override
                public void onClose(boolean adNotDisplayed) {
                    loadInterstitialAd();
                }
            });
            return true;
        }
		else {
		return super.onOptionsItemSelected(item);
		}
    }

    /**
     * Same check as Intro.getDaysDifference. It is true once at least one whole day has passed
     * since the fixed start time.
     */
    public boolean getDaysDifference() {
        // The pattern has no zone, so the fixed start is read in the device's default zone and the
        // period counts whole days from it to now. Example: 23 hours after the start gives 0 days
        // and false, 25 hours gives 1 and true, and any time before the start gives a negative
        // count and false.
        String a = "2017-10-06 00:00:00";
        long days;
        final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        final DateTime commentDate = formatter.parseDateTime(a);

        final DateTime nowLocal = new DateTime();
        final Period period = new Period(commentDate, nowLocal, PeriodType.days());
        days = period.getDays();
        if (days >= 1) {
            return true;
        } else {
            return false;
        }
    }

}
