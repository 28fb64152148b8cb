package solnolia.wifi.password.wpa.wep;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.security.SecureRandom;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Screen that fills four fields with random 15-character codes and shows Facebook ads when
 * getDaysDifference is true.
 */
public class Multip extends ActionBarActivity implements InterstitialAdListener {


    private AdView adView;
    public static InterstitialAd interstitialAd;
    EditText aa ;
    EditText bb ;
    EditText cc ;
    EditText dd ;

    int count = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multip);

        adView = new AdView(this, "YOUR_FB_BANNER_50_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();



        Button btngenera = (Button) findViewById(R.id.btngenera);

        Button btngetfreeapp = (Button) findViewById(R.id.btngetfreeapp);


        aa = (EditText) findViewById(R.id.aa);
        bb = (EditText) findViewById(R.id.bb);
        cc = (EditText) findViewById(R.id.cc);
        dd = (EditText) findViewById(R.id.dd);
        // The interstitial shows itself from onAdLoaded, so it appears shortly after the screen
        // opens.
        if(getDaysDifference()==true){loadInterstitialAd();}

        btngenera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = count + 1;
				if(count==5){
				
				
				}
            // Each character is one of 36 symbols, about 5.17 bits, so a 15-character code carries
            // about 77.5 bits.
            SecureRandom rnd = new SecureRandom();
         // Capacity 15 matches the loop count, so the builder never has to grow.
         StringBuilder sb2 = new StringBuilder( 15 );
                for( int i = 0; i < 15; i++ )
                    sb2.append( "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                            .charAt( rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()) ) );
                aa.setText(sb2.toString());

                // The same pattern repeats for bb, cc and dd. Each field gets its own independent
                // code.
                SecureRandom rnd2 = new SecureRandom();
                StringBuilder sb22 = new StringBuilder( 15 );
                for( int i = 0; i < 15; i++ )
                    sb22.append( "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                            .charAt( rnd2.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()) ) );
                bb.setText(sb22.toString());


                SecureRandom rnd3 = new SecureRandom();
                StringBuilder sb23 = new StringBuilder( 15 );
                for( int i = 0; i < 15; i++ )
                    sb23.append( "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                            .charAt( rnd3.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()) ) );
                cc.setText(sb23.toString());


                SecureRandom rnd4 = new SecureRandom();
                StringBuilder sb25 = new StringBuilder( 15 );
                for( int i = 0; i < 15; i++ )
                    sb25.append( "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                            .charAt( rnd4.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()) ) );
                dd.setText(sb25.toString());

            }
            });


        btngetfreeapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                }

					  });

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_multip, menu);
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

    public void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_FB_MULTIP_INTERSTITIAL_PLACEMENT_ID");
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
}
