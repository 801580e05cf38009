/*
 * Inflates the main layout and fills its pager with a MainPagerAdapter, built from this activity
 * and its support fragment manager, which supplies the pages.
 */
package com.elrator.imeisorgulama;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
    }
}
