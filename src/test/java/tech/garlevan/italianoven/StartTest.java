/*
 * Checks MainActivity's first screen: three tabs with fixed labels, the first page selected by
 * default, and the category list filled from the bundled data in its order. The second test stores
 * a page index under "page" in default shared preferences before launch, and expects both the
 * pager and the tab strip to open on it.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import tech.garlevan.italianoven.activities.MainActivity;

public class StartTest extends AppTestCase {

    @Test
    public void opensOnCategoryTabWithBundledCategories() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();

        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Category", tabs.getTabAt(0).getText());
        assertEquals("Favourites", tabs.getTabAt(1).getText());
        assertEquals("Cart", tabs.getTabAt(2).getText());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());

        assertEquals(List.of("Pasta", "Pizza", "Desserts"),
                BrowseTest.texts((RecyclerView) activity.findViewById(R.id.catrcview), R.id.catrcview_txt));
    }

    @Test
    public void opensOnStoredPage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("page", 2).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }
}
