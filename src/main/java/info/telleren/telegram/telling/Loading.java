/*
 * Shows the splash layout, starts the Appodeal rewarded-video SDK with auto caching turned off and
 * asks it to cache one ad, then opens MainActivity after about five seconds. A background thread
 * does the wait so the UI thread stays free. onDestroy interrupts that thread.
 */
package info.telleren.telegram.telling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class Loading extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can interrupt the same thread that onCreate starts.
     */
    Thread logoTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        String appKey = "YOUR_APPODEAL_APP_KEY";
        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO);


        logoTimer = new Thread(){
            public void run(){
                try{
                    int waited = 0;
                    // 50 sleeps of 100 ms add up to the 5000 ms wait.
                    while (waited < 5000){
                        sleep(100);
                        waited = waited + 100;
                    }
                    startActivity(new Intent(Loading.this,MainActivity.class));

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    // Runs after a normal wait and after an interrupt alike, so the splash never
                    // stays on the back stack.
                    finish();
                }
            }
        };
        logoTimer.start();


    }

    // Back or a turn of the screen destroys the splash: its timer stops and opens no menu.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        logoTimer.interrupt();
    }
}
