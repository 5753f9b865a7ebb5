/*
 * Opens one screen whose whole content is a MyTwokansu1 view built for this activity.
 */
package jp.raltarex.wuena.mytwokansu1;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    //グラフの画面を表示する
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MyTwokansu1(this));
    }
}
