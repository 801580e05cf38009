/*
 * Robolectric tests drive the real activity: they type IMEIs, click buttons and menu items, and
 * check the intents that were started, the history list and the dialogs. JUnit builds a new
 * instance of the class for each test method, so every test gets fresh fields and a fresh
 * activity.
 */
package com.elrator.imeisorgulama;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.support.v4.view.ViewPager;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A is fifteen characters, the only length accepted; ID is the end of the store link built
     * from the package name.
     */
    String A = "111111111111111", ID = "details?id=com.elrator.imeisorgulama";
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    ShadowActivity shadow = shadowOf(activity);
    ViewPager pager = activity.findViewById(R.id.pager);
    ListView list = activity.findViewById(R.id.listQueries);

    /**
     * Returns the error shown on the field after the click, if any.
     */
    CharSequence query(String imei) {
        EditText txtImei = activity.findViewById(R.id.txtImei);
        txtImei.setText(imei);
        activity.findViewById(R.id.btnQuery).performClick();
        return txtImei.getError();
    }

    /**
     * Takes the next started intent off the queue, so each call checks one launch, in order.
     */
    String opened() {
        return shadow.getNextStartedActivity().getDataString();
    }

    /**
     * Moves to the history page, presses refresh and runs pending main-thread work, then returns
     * the count and the first item, such as "2 111111111111111".
     */
    String refresh() {
        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.btnRefresh).performClick();
        ShadowLooper.idleMainLooper();
        return list.getCount() + " " + list.getItemAtPosition(0);
    }

    @Test
    public void queriesListsAndDeletes() {
        assertEquals("Queries", pager.getAdapter().getPageTitle(1));
        assertEquals("IMEI must be 15 digits", query("12345"));
        query(A);
        assertEquals(activity.getString(R.string.query_url) + A, opened());
        // With A, B, then A again, REPLACE leaves two rows and moves A to the top, hence "2 " + A.
        query("222222222222222");
        query(A);
        assertEquals("2 " + A, refresh());
        // The second row is B; the first context menu item removes it, leaving only A.
        list.showContextMenuForChild(list.getChildAt(1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("1 " + A, refresh());
        shadow.clickMenuItem(R.id.action_delete_all);
        // button1 is the positive button; confirming should empty the history and show the
        // not-found view.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.not_found).isShown());
    }

    @Test
    public void menuStartsEachItem() {
        refresh();
        shadow.clickMenuItem(R.id.action_rate);
        assertEquals("market://" + ID, opened());
        shadow.clickMenuItem(R.id.action_other_apps);
        assertEquals("market://search?q=pub:Elrator", opened());
        shadow.clickMenuItem(R.id.action_lirafix);
        assertEquals("market://search?q=Lirafix", opened());
        shadow.clickMenuItem(R.id.action_app_share);
        // The share intent carries text rather than a data URI, so only the ending of that text is
        // compared.
        assertTrue(shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(ID));
        shadow.clickMenuItem(R.id.action_about);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadow.clickMenuItem(R.id.action_settings);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(".SettingsActivity", settings.getComponent().getShortClassName());
        ((EditTextPreference) Robolectric.buildActivity(SettingsActivity.class, settings).setup().get()
                .findPreference("query_url")).setText("https://example.org/?imei=");
        query(A);
        assertEquals("https://example.org/?imei=" + A, opened());
    }
}
