/*
 * One test follows the whole path: the home menu's privcy item asks to start PrivcyPolicy, and
 * that screen is then built by hand. The test checks the policy's title and its text, and that the
 * up arrow finishes it.
 */
package weldevan.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home menu opens the privacy policy, and its up arrow goes back. */
@RunWith(RobolectricTestRunner.class)
public class PrivcyPolicyTest {

    @Test
    public void menuItemOpensThePolicy() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(R.id.privcy));
        assertEquals(PrivcyPolicy.class.getName(), BrowseTest.nextStarted(home));
        // Robolectric only records the started intent and does not launch it, so the policy screen
        // is built here.
        PrivcyPolicy policy = Robolectric.buildActivity(PrivcyPolicy.class).setup().get();
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle());
        ViewGroup content = policy.findViewById(android.R.id.content);
        // Expects a ScrollView as the content's first child and the policy TextView inside it; a
        // change to that nesting breaks the casts.
        ScrollView page = (ScrollView) content.getChildAt(0);
        assertEquals(policy.getString(R.string.privcy_policy), ((TextView) page.getChildAt(0)).getText().toString());
        assertTrue(shadowOf(policy).clickMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());
    }
}
