/*
 * Shows the fixed page from activity_tele5. The fifth menu button opens it, and it holds no logic.
 */
package info.telleren.telegram.telling;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Tele5 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele5);
    }
}
