/*
 * Supplies a two-page pager in which position 0 builds a NewQueryFragment and position 1 a
 * QueryFragment, each given a title read from string resources through the stored context.
 */
package com.elrator.imeisorgulama;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept so getPageTitle can resolve string resources.
     */
    Context context;

    MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = new NewQueryFragment();
                break;
            case 1:
                fragment = new QueryFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle, since any position beyond them gets
        // null from both.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        switch (position) {
            case 0:
                title = context.getString(R.string.new_query);
                break;
            case 1:
                title = context.getString(R.string.queries);
                break;
        }
        return title;
    }
}
