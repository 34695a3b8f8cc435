/*
 * Tests that walk from the home grid through a category to one recipe against the shipped
 * database, so they depend on its rows. For example, category "2" holds two recipes, and there are
 * six recipes in all. cell builds a fresh view for a grid position straight from the adapter, and
 * cellText and cellPicture read that view. tap sends an item click the way a finger would.
 * openCategory fills the same Global fields a home tap fills, and nextStarted reads the activity a
 * screen asked to start.
 */
package weldevan.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the home grid to a recipe, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static View cell(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid);
        // A null convertView makes the adapter build a new cell, so this works even before the
        // grid has laid out any children.
        return grid.getAdapter().getView(position, null, grid);
    }

    static String cellText(Activity activity, int position) {
        return ((TextView) cell(activity, position).findViewById(R.id.text)).getText().toString();
    }

    static boolean cellPicture(Activity activity, int position) {
        // A non-null drawable means the cell's picture resource was found.
        return ((ImageView) cell(activity, position).findViewById(R.id.image)).getDrawable() != null;
    }

    static void tap(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid);
        // Calls the grid's item click listener with this cell and position, as a real tap would.
        grid.performItemClick(cell(activity, position), position, 0L);
    }

    static void openCategory(String catId, String catImage, String catName) {
        Global.cat_id = catId;
        Global.cat_image = catImage;
        Global.cat_name = catName;
    }

    static String nextStarted(Activity activity) {
        // Robolectric returns the oldest start it has recorded and removes it. With none recorded
        // it returns null, and reading the component then throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void homeShowsEachCategoryWithItsPicture() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = home.getResources().getStringArray(R.array.recipeslist);
        GridView grid = home.findViewById(R.id.grid);
        // One cell for each name in recipeslist, checked in the same order.
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], cellText(home, i));
            assertTrue(cellPicture(home, i));
        }
    }

    @Test
    public void tappingACategoryOpensItsRecipes() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1, the second category, maps to id "2", image "b" and name "Rasam".
        tap(home, 1);
        assertEquals("2", Global.cat_id);
        assertEquals("b", Global.cat_image);
        assertEquals("Rasam", Global.cat_name);
        assertEquals(RecipesItem.class.getName(), nextStarted(home));
    }

    @Test
    public void categoryListsItsOwnRecipesAndGoesBack() {
        openCategory("2", "b", "Rasam");
        RecipesItem item = Robolectric.buildActivity(RecipesItem.class).setup().get();
        assertEquals("Rasam", item.getSupportActionBar().getTitle());
        GridView grid = item.findViewById(R.id.grid);
        // The shipped database holds exactly these two recipes for category "2", in this order.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Tomato Rasam", cellText(item, 0));
        assertEquals("Pepper Rasam", cellText(item, 1));
        assertTrue(cellPicture(item, 0));
        assertTrue(cellPicture(item, 1));
        // clickMenuItem returns true only when the tap is handled; isFinishing shows that up acts
        // as back.
        assertTrue(shadowOf(item).clickMenuItem(android.R.id.home));
        assertTrue(item.isFinishing());
    }

    @Test
    public void categoryWithNoRecipesShowsAnEmptyGrid() {
        // An id that matches no rows gives an empty grid, not an error.
        openCategory("99", "z", "Nothing");
        RecipesItem item = Robolectric.buildActivity(RecipesItem.class).setup().get();
        GridView grid = item.findViewById(R.id.grid);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void tappingARecipeOpensItsDetails() {
        openCategory("1", "a", "Sambar and Kuzhambu");
        RecipesItem item = Robolectric.buildActivity(RecipesItem.class).setup().get();
        // Tapping copies the row into Global: the picture number as text, and ingredients that
        // still carry their bold tags.
        tap(item, 1);
        assertEquals("Vathal Kuzhambu", Global.name);
        assertEquals("2", Global.image);
        assertTrue(Global.ingredients.startsWith("<b>Sundakkai vathal</b>"));
        assertTrue(Global.step.startsWith("1. Fry the vathal"));
        assertEquals(RecipesDetails.class.getName(), nextStarted(item));
    }

    @Test
    public void recipeShowsPictureIngredientsAndSteps() {
        openCategory("3", "c", "Sweets");
        Global.name = "Rava Kesari";
        Global.image = "1";
        // The Java literal "\\n" is a backslash followed by n, not a newline. The check on
        // Global.ingredients further down shows the screen swaps it for System.lineSeparator().
        Global.ingredients = "<b>Rava</b> - 1/2 cup\\nSugar - 3/4 cup";
        Global.step = "1. Roast the rava.<br>2. Add the sugar.";
        RecipesDetails details = Robolectric.buildActivity(RecipesDetails.class).setup().get();
        assertEquals("Rava Kesari", details.getSupportActionBar().getTitle());
        assertNotNull(((ImageView) details.findViewById(R.id.image)).getDrawable());
        assertEquals("<b>Rava</b> - 1/2 cup" + System.lineSeparator() + "Sugar - 3/4 cup", Global.ingredients);
        CharSequence ingredients = ((TextView) details.findViewById(R.id.text2)).getText();
        assertFalse(ingredients.toString().contains("<b>"));
        // The single <b> pair becomes exactly one StyleSpan, and the tags themselves no longer
        // appear in the text.
        assertEquals(1, ((Spanned) ingredients).getSpans(0, ingredients.length(), StyleSpan.class).length);
        // Each <br> in the steps is shown as a "\n" newline.
        assertEquals("1. Roast the rava.\n2. Add the sugar.", ((TextView) details.findViewById(R.id.text4)).getText().toString());
    }

    @Test
    public void catitemReturnsEveryRecipe() {
        // open() returns the adapter itself, so it can be chained. Catitem() with no argument
        // covers all six recipes, and the cursor is closed once counted.
        MessagesAdapter adapter = new MessagesAdapter(RuntimeEnvironment.getApplication()).open();
        Cursor all = adapter.Catitem();
        assertEquals(6, all.getCount());
        all.close();
    }
}
