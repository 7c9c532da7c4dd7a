package tech.garlevan.italianoven.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tab layout that puts the fonts/Avenir-Heavy.ttf asset on each tab label once it is linked to a
 * pager.
 */
public class TabLayoutPlus extends TabLayout {

    public TabLayoutPlus(Context context) {
        super(context);
    }

    public TabLayoutPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        // The font is read from assets on every call and is never cached.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Avenir-Heavy.ttf");

        super.setupWithViewPager(viewPager);

        if(font != null){
            // The pager must already have an adapter. The loop expects child 0 to hold one tab
            // view per page, in order, with an AppCompatTextView at child 1 of each. Otherwise a
            // cast or a null child throws.
            removeAllTabs();
            //Access the tabStrip of this tabLayout
            ViewGroup tabStrip = (ViewGroup) getChildAt(0);

            //Use the viewPager to get a count of tabs
            PagerAdapter adapter = viewPager.getAdapter();
            //get a tab count
            int tabCount = adapter.getCount();

            //iterate through tabs
            //for each tab in the tab layout change out
            //the font
            for(int i = 0; i < tabCount; i++) {
                //create a tab for index i and add it to the tab layout
                addTab(newTab().setText(adapter.getPageTitle(i)));

                //get the view from the tabStrip for the tab at
                //index i
                ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);

                //get the child views of the  currently iterated
                //tab view
                View tabChildView = tabView.getChildAt(1);

                //apply a font
                ((AppCompatTextView) tabChildView).setTypeface(font, Typeface.NORMAL);
            }
        }
    }
}
