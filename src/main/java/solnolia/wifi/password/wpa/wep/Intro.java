package solnolia.wifi.password.wpa.wep;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.gappshot.ads.GappShot;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Launch screen: shows a banner, starts the ad SDKs when getDaysDifference is true, and opens
 * MainActivity on tap.
 */
public class Intro extends ActionBarActivity {


    private AdView adView;

	public static StartAppAd startAppAd;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        adView = new AdView(this, "YOUR_FB_BANNER_90_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();



        // Only this block assigns startAppAd. MainActivity and Multip call it from their onError
        // handlers when this has run with the same check true.
        if(getDaysDifference()==true){

            StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
			startAppAd =new StartAppAd(this);
            GappShot.init(this, "YOUR_GAPPSHOT_APP_KEY", "1", "0", "1");
            StartAppAd.showSplash(this, savedInstanceState);}

        LinearLayout meglay = (LinearLayout) findViewById(R.id.meglay);
        meglay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(Intro.this, MainActivity.class);

                // Intro is not finished and stays on the back stack beneath MainActivity.
                Intro.this.startActivity(myIntent);


            }
        });

        ImageView ivie = (ImageView) findViewById(R.id.ivie);
        ivie.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(getDaysDifference()==true){

                    GappShot.showInterstitial(Intro.this, new GappShot.CallbackResponse() {
                        @Override
                        public void onClose(boolean adNotDisplayed) {


                        }
                    });



                }


            }
        });
    }

    /**
     * The period since the fixed start time is counted in whole days only, so the result is true
     * once at least one whole day has passed.
     */
    public boolean getDaysDifference() {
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




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_intro, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

	  @Override
    public void onBackPressed() {


        // While the check holds, the activity finishes inside the interstitial's close callback;
        // otherwise back goes to super.
        if(getDaysDifference()==true){


            GappShot.showInterstitial(Intro.this, new GappShot.CallbackResponse() {
                @Override
                public void onClose(boolean adNotDisplayed) {finish();


                }
            });



        } else {
            super.onBackPressed();
        }

    }


}
