/*
 * Opens each guide screen under Robolectric and checks its view tree as a whole rather than view
 * by view. check builds the screen and lets a simulated second of main looper time pass, so posted
 * work such as ad loads has run. It then flattens the tree with collect and tallies text views,
 * Hindi texts, linked texts and filled ad slots. Finally it compares the tallies with the counts
 * each test passes and presses home. A screen fails on any empty text or any leftover raw HTML
 * tag.
 */
package com.obberex.obberexGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.obberexGuide.activity.DownloadApkActivity;
import com.obberex.obberexGuide.activity.InstallApkActivity;
import com.obberex.obberexGuide.activity.LaunchOnTvActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    /**
     * Pre-order depth-first walk: a view is added before its children, so the list also holds
     * every ViewGroup.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** Checks a screen's texts, links, ad slots and home item. */
    private static void check(Class<? extends Activity> screen, int texts, int links, int slots) {
        // setup runs the activity through create, start and resume, so its layout is built before
        // the looper is idled.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<View> views = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), views);
        int textCount = 0, hindi = 0, linkCount = 0, filledSlots = 0;
        for (View view : views) {
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String plain = text.getText().toString();
                assertFalse(plain.isEmpty());
                // Fails on an opening or closing h1, strong, br or a tag left in the text, which
                // would mean the markup was shown instead of rendered; (?s) lets the match span
                // line breaks.
                assertFalse(plain, plain.matches("(?s).*</?(h1|strong|br|a)\\b.*"));
                textCount++;
                // A text counts as Hindi when it holds any character of the Devanagari block
                // U+0900 to U+097F.
                if (plain.matches("(?s).*[\\u0900-\\u097F].*")) hindi++;
                // A view with several URL spans still counts as one link, and only the first
                // span's URL is checked.
                URLSpan[] spans = ((Spanned) text.getText()).getSpans(0, plain.length(), URLSpan.class);
                if (spans.length > 0) {
                    linkCount++;
                    assertTrue(spans[0].getURL().startsWith("http"));
                    assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
                }
            } else if (view instanceof LinearLayout && view.getId() != View.NO_ID) {
                if (((LinearLayout) view).getChildCount() > 0) filledSlots++;
            }
        }
        assertEquals(screen.getSimpleName(), texts, textCount);
        // Half the texts, rounded down, must be Hindi: the 22 texts on the install screen need 11.
        assertEquals(texts / 2, hindi);
        assertEquals(links, linkCount);
        assertEquals(slots, filledSlots);
        // The home (up) item must finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadApkScreen() {
        // Four texts, two of them Hindi, two links and three filled slots.
        check(DownloadApkActivity.class, 4, 2, 3);
    }

    @Test
    public void installApkScreen() {
        check(InstallApkActivity.class, 22, 2, 5);
    }

    @Test
    public void launchOnTvScreen() {
        check(LaunchOnTvActivity.class, 10, 2, 3);
    }
}
