/*
 * Supplies the two pages of a recipe detail pager: position 0 builds an ingredients fragment and
 * position 1 a preparation fragment. Both fragments get the same Bundle, which carries the recipe
 * id under "RID". The constructor builds the titles array from string resources, and both the page
 * count and the titles come from it. Adding a page means extending that array and the switch in
 * getItem together.
 */
package tech.garlevan.italianoven.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.fragments.IngredientsFragment;
import tech.garlevan.italianoven.fragments.PreparationFragment;

public class DetailPagerAdapter extends FragmentPagerAdapter {

    Context context;
    /**
     * One Bundle instance is shared by both fragments created here; the constructor fills it once
     * with the id passed in.
     */
    Bundle args = new Bundle();
    String[] titles;

    public DetailPagerAdapter(FragmentManager fragmentManager, Context context, int rid){
        super(fragmentManager);
        args.putInt("RID", rid);
        this.context = context;
        titles = new String[]{
                context.getResources().getString(R.string.Ingredients),
                context.getResources().getString(R.string.Directions)};
    }

    private Fragment createDirectionsFragment() {
        PreparationFragment fragment = new PreparationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Fragment createIngredientsFragment() {
        IngredientsFragment fragment = new IngredientsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions follow the order of titles: 0 is Ingredients, 1 is Directions.
        switch (position) {
            case 0:
                return createIngredientsFragment();

            case 1:
                return createDirectionsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Always two, the length of titles; getItem handles only positions below this.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
