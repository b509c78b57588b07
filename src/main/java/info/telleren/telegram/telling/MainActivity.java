/*
 * Main menu: five buttons open the static pages Tele1 to Tele5. On creation it activates
 * AppMetrica, then sets up Appodeal rewarded video and registers callbacks that show an ad as soon
 * as one loads, with no user action needed. onResume repeats that setup on every second resume,
 * using resumeToggle to alternate.
 */
package info.telleren.telegram.telling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.yandex.metrica.YandexMetrica;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared by onCreate, onResume and the load-failure callbacks, which all call
     * Appodeal.initialize again with it.
     */
    String appKey = "YOUR_APPODEAL_APP_KEY";
    /**
     * Flips between 0 and 1 on each onResume, and the ad setup runs only when it reads 0.
     */
    int resumeToggle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Инициализация библиотеки AppMetrica
        YandexMetrica.activate(getApplicationContext(), "YOUR_APPMETRICA_API_KEY");
        // Включение автоматического отслеживания активности пользователей
        YandexMetrica.enableActivityAutoTracking(this.getApplication());


        // With auto caching off, only the explicit cache call that follows loads an ad.
        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO);

        // The loaded callback shows the ad at once, so it appears when caching finishes, not when
        // the user acts.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {



            @Override
            public void onRewardedVideoLoaded() {
                Appodeal.show( MainActivity.this, Appodeal.REWARDED_VIDEO);
            }

            @Override
            public void onRewardedVideoFailedToLoad() {

                // After a failed load this initializes again and calls show straight away, without
                // a new cache call.
                Appodeal.initialize( MainActivity.this, appKey, Appodeal.REWARDED_VIDEO );
                Appodeal.show( MainActivity.this, Appodeal.REWARDED_VIDEO );
            }

            @Override
            public void onRewardedVideoShown() {

            }

            @Override
            public void onRewardedVideoFinished(int amount, String currency) {

            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {

            }
        });

        // One listener serves all five buttons and dispatches on the view id. A view whose id
        // matches no case does nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.button:

                        startActivity(new Intent(MainActivity.this,Tele1.class));
                        break;
                    case R.id.button2:

                        startActivity(new Intent(MainActivity.this,Tele2.class));
                        break;

                    case R.id.button3:

                        startActivity(new Intent(MainActivity.this,Tele3.class));
                        break;

                    case R.id.button4:

                        startActivity(new Intent(MainActivity.this,Tele4.class));
                        break;

                    case R.id.button5:

                        startActivity(new Intent(MainActivity.this,Tele5.class));
                        break;

                }

            }
        };
        // These lookups only work after setContentView. A button missing from activity_main gives
        // null here, and the setOnClickListener call below then throws.
        Button B1 = findViewById(R.id.button);
        Button B2 = findViewById(R.id.button2);
        Button B3 = findViewById(R.id.button3);
        Button B4 = findViewById(R.id.button4);
        Button B5 = findViewById(R.id.button5);
        B1.setOnClickListener(onClickListener);
        B2.setOnClickListener(onClickListener);
        B3.setOnClickListener(onClickListener);
        B4.setOnClickListener(onClickListener);
        B5.setOnClickListener(onClickListener);




    }

    @Override
    public void onResume(){
        super.onResume();



        // Trace: the first resume after onCreate turns 0 into 1 and runs the setup. Returning from
        // a Tele page turns 1 into 0 and runs nothing. The next return turns it back to 1 and runs
        // the setup again.
        if (resumeToggle == 0){resumeToggle = 1;

            Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
            Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
            Appodeal.cache(this, Appodeal.REWARDED_VIDEO);
            // Registers the same show-on-load and retry-on-failure handlers that onCreate set.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {




                @Override
                public void onRewardedVideoLoaded() {
                    Appodeal.show( MainActivity.this, Appodeal.REWARDED_VIDEO);

                }

                @Override
                public void onRewardedVideoFailedToLoad() {

                    Appodeal.initialize( MainActivity.this, appKey, Appodeal.REWARDED_VIDEO );
                    Appodeal.show( MainActivity.this, Appodeal.REWARDED_VIDEO );
                }


                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoFinished(int amount, String currency) {

                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {

                }
            });
        }else {resumeToggle = 0;}

    }



}
