/*
 * Backs the main screen's three-page pager: category list, saved recipes and grocery list, in that
 * order. The constructor reads the titles from string resources. getCount and getPageTitle read
 * the titles array, so its order must match the switch in getItem.
 */
package tech.garlevan.italianoven.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.fragments.CategoryFragment;
import tech.garlevan.italianoven.fragments.GroceriesFragment;
import tech.garlevan.italianoven.fragments.MyRecipesFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    Context context;
    private String titles[];

    public MainPagerAdapter(FragmentManager fm, Context con) {
        super(fm);
        context = con;
        titles = new String[]{context.getResources().getString(R.string.Category),
                context.getResources().getString(R.string.Favourites),
                context.getResources().getString(R.string.Cart)};
    }

    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment; the base FragmentPagerAdapter asks for one only when it
        // has no fragment for that position yet.
        switch (position) {
            case 0:
                return new CategoryFragment();

            case 1:
                return new MyRecipesFragment();

            case 2:
                return new GroceriesFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
