/*
 * Drives the text repeater, decorative text, emoticon and quote screens under Robolectric,
 * checking what each shows, copies to the clipboard and shares through a chooser. Each test builds
 * a screen with open and acts through view clicks. It then runs queued main-looper work with idle,
 * so toasts, clips and started activities exist before the asserts read them. setUp resets the
 * static selection positions, the ad manager singleton and the shared preferences before every
 * test, because static values would otherwise carry from one test into the next. withText, row,
 * clip and sharedText find views, lay out list rows, read the clipboard and unpack a share
 * chooser.
 */
package com.rennoro.gb2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.Act.DecorativeTextActivity;
import com.rennoro.gb2022.Act.EmotIconActivity;
import com.rennoro.gb2022.Act.QuotesActivity;
import com.rennoro.gb2022.Act.QuotesCategoryActivity;
import com.rennoro.gb2022.Act.Text_Repeater_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import adapters.DecorativeTextAdapter;
import adapters.DecorativeTextSelectAdapter;
import app.listeners.AdManager;
import app.quote.QuoteUtils;

/** Text repeater, decorative text, emoticons and quotes, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the conscrypt-android AAR's classes have no native library on the JVM
public class TextToolsTest {
    /**
     * Four copies of one character, the decoration held at row 19 of both decoration lists. The
     * decorative test expects it before the text when picked on the left and after the text when
     * picked on the right.
     */
    static final String STAR = "\u272c\u272c\u272c\u272c";

    @Before
    public void setUp() {
        // commit rather than apply, so the cleared preferences are written before the screen under
        // test reads them.
        ApplicationClassHero.prefs.edit().clear().commit();
        // With the singleton nulled, the next getInstance builds a fresh ad manager, so no ad
        // timing carries over between tests.
        AdManager.instance = null;
        // These selection positions are static and survive between tests, so each is put back to 0
        // before every test.
        DecorativeTextAdapter.selectedPosition = 0;
        DecorativeTextSelectAdapter.selectedPosition = 0;
        EmotIconActivity.CategoryAdapter.selectedPosition = 0;
    }

    /**
     * setup() runs create, start and resume, so the returned activity is live and laid out; the
     * tests pass null where a screen needs no extras.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task due by
        // then; idle(0) only drains work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view that shows the given text (buttons wired with android:onClick). */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        // The assert message names the text that was not found, so a missing button is reported by
        // its label.
        assertNotNull(text, view);
        // performClick returns true only when a click listener ran, so this also proves the view
        // is wired to a handler.
        assertTrue(view.performClick());
        // Runs what the click posted, such as toasts and activity starts, before the caller
        // asserts on them.
        idle(0);
    }

    static View withText(View view, String text) {
        // Depth-first and exact-match: buttons are TextViews, so they match too, and the first
        // view in tree order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view in this subtree matched; the caller keeps searching the remaining siblings.
        return null;
    }

    /** Scrolls a list to a row, lays it out and clicks it (or its child with the given id). */
    static View row(RecyclerView list, int position) {
        // Scrolls first so the row can get a view holder. It then forces a 320 by 2000 pixel
        // measure and layout, because holders exist only after a layout pass. The row view is
        // returned for the caller to click or inspect.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static ClipData clip(Activity activity) {
        // Null while nothing has been copied, which the empty-preview checks rely on.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
    }

    /** The chooser the screen started, and the text it shares. */
    static String sharedText(Activity activity, String title) {
        // getNextStartedActivity pops the oldest started intent, so each call checks the next
        // start. The chooser wraps the real send intent under EXTRA_INTENT, and that inner intent
        // carries the shared plain text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    // ---- J1 text repeater ----

    static String repeat(Text_Repeater_Activity a, boolean space, boolean newLine) {
        // Ticks the optional space and new-line boxes and always ticks add-text. It then fills
        // message "hi", count 2 and extra "!", generates, and returns the output view's text.
        View root = a.getWindow().getDecorView();
        if (space) {
            a.spaceCheckLayout.performClick();
        }
        if (newLine) {
            a.nextLineCheckLayout.performClick();
        }
        a.addCharCheckLayout.performClick();
        // The extra-text field appears only once add-text is ticked, so it must be visible before
        // it is filled.
        assertEquals(View.VISIBLE, a.addCharInput.getVisibility());
        a.messageInput.setText("hi");
        a.countInput.setText("2");
        a.addCharInput.setText("!");
        clickText(root, "Generate");
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        return a.outputView.getText().toString();
    }

    @Test
    public void repeaterOptionCombinations() {
        // Each call opens a new screen so every tick box starts cleared; with no space the two
        // repeats run together as "hi!hi!".
        assertEquals("hi!hi!", repeat(open(Text_Repeater_Activity.class, null), false, false));
        assertEquals("hi ! hi ! ", repeat(open(Text_Repeater_Activity.class, null), true, false));
        Text_Repeater_Activity a = open(Text_Repeater_Activity.class, null);
        // With space and new line, each repeat is message, space, extra text and then a line
        // break, so a count of 2 gives "hi !\nhi !\n".
        assertEquals("hi !\nhi !\n", repeat(a, true, true));
        // The test expects the three flags to read false after generating, while the space box's
        // background still shows the check icon.
        assertFalse(a.spaceChecked || a.nextLineChecked || a.addCharChecked);
        assertEquals(R.drawable.check_icon, shadowOf(a.spaceCheck.getBackground()).getCreatedFromResId());

        // Unticking "add text" hides and clears the extra text; unticking space drops the space.
        a.addCharCheckLayout.performClick();
        // Both boxes are clicked again to untick them; new line stays ticked, so the next output
        // is "hi" plus a line break, twice.
        a.spaceCheckLayout.performClick();
        assertEquals(View.GONE, a.addCharInput.getVisibility());
        assertEquals("", a.addCharInput.getText().toString());
        assertEquals(R.drawable.border_round_bg, shadowOf(a.spaceCheck.getBackground()).getCreatedFromResId());
        clickText(a.getWindow().getDecorView(), "Generate");
        assertEquals("hi\nhi\n", a.outputView.getText().toString());

        // Copy stores the output under the label "Text" and toasts; Share must open a chooser
        // titled "Share using".
        clickText(a.getWindow().getDecorView(), "Copy");
        assertEquals("hi\nhi\n", clip(a).getItemAt(0).getText().toString());
        assertEquals("Text", clip(a).getDescription().getLabel().toString());
        assertEquals("Text Copied!", ShadowToast.getTextOfLatestToast());
        clickText(a.getWindow().getDecorView(), "Share");
        assertEquals("hi\nhi\n", sharedText(a, "Share using"));
    }

    @Test
    public void repeaterValidation() {
        Text_Repeater_Activity a = open(Text_Repeater_Activity.class, null);
        View root = a.getWindow().getDecorView();
        a.countInput.setText("3");
        // A message of only spaces counts as empty, so Generate sets an error on the field and the
        // result layout stays hidden.
        a.messageInput.setText("   ");
        clickText(root, "Generate");
        assertEquals("Enter Message first!", a.messageInput.getError().toString());
        assertEquals(View.GONE, a.resultLayout.getVisibility());

        a.messageInput.setText("hey");
        // An empty count fails its own check even when the message is valid.
        a.countInput.setText("");
        clickText(root, "Generate");
        assertEquals("Enter Count", a.countInput.getError().toString());
        assertEquals(View.GONE, a.resultLayout.getVisibility());

        // The count field takes 1 to 200 only.
        EditText count = a.countInput;
        // Text outside 1 to 200 is dropped as it is set, leaving the field empty, while 200 is
        // kept.
        count.setText("201");
        assertEquals("", count.getText().toString());
        count.setText("0");
        assertEquals("", count.getText().toString());
        count.setText("200");
        assertEquals("200", count.getText().toString());
        clickText(root, "Generate");
        // "hey" is three characters and no option is ticked, so 200 repeats give 200 * 3 = 600
        // characters.
        assertEquals(200 * 3, a.outputView.getText().length());

        // Nothing generated yet on a fresh screen: copy and share refuse.
        Text_Repeater_Activity fresh = open(Text_Repeater_Activity.class, null);
        // The click handlers are called directly on a fresh screen; with an empty output view,
        // copy leaves the clipboard null and share starts nothing.
        fresh.copy_click(fresh.outputView);
        assertEquals("Can't Copy. Preview is Empty!", ShadowToast.getTextOfLatestToast());
        assertNull(clip(fresh));
        fresh.share_click(fresh.outputView);
        assertEquals("Empty message can't send!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fresh).getNextStartedActivity());
    }

    // ---- J2 decorative text ----

    @Test
    public void decorativeTextPrefixSuffixAndDeselect() {
        DecorativeTextActivity a = open(DecorativeTextActivity.class, null);
        TextView preview = a.findViewById(R.id.tv_decorative_preview);
        // The preview starts as the default text padded with one space on each side.
        assertEquals(" Hello ", preview.getText().toString());
        assertEquals(21, a.leftRecycler.getAdapter().getItemCount());

        // Picking a left decoration puts it before the padded text and gives its row a background.
        // The row is fetched again after each click so that the rebound holder is what gets
        // checked.
        View star = row(a.leftRecycler, 19);
        star.performClick();
        assertEquals(19, DecorativeTextAdapter.selectedPosition);
        assertEquals(STAR + " Hello ", preview.getText().toString());
        assertNotNull(row(a.leftRecycler, 19).findViewById(R.id.decore_lay).getBackground());

        // Tapping the selected decoration again deselects it.
        row(a.leftRecycler, 19).performClick();
        // -1 marks no selection: the row loses its background and the preview falls back to the
        // plain padded text.
        assertEquals(-1, DecorativeTextAdapter.selectedPosition);
        assertNull(row(a.leftRecycler, 19).findViewById(R.id.decore_lay).getBackground());
        assertEquals(" Hello ", preview.getText().toString());

        // The right tab swaps which list is visible; decorations chosen there go after the text.
        a.findViewById(R.id.right_text).performClick();
        assertEquals(View.GONE, a.leftRecycler.getVisibility());
        assertEquals(View.VISIBLE, a.rightRecycler.getVisibility());
        row(a.rightRecycler, 19).performClick();
        ((EditText) a.findViewById(R.id.et_input)).setText("Yo");
        assertEquals(" Yo " + STAR, preview.getText().toString());

        // The copy and share icons act on the preview text, decoration included.
        a.copyIcon.performClick();
        assertEquals(" Yo " + STAR, clip(a).getItemAt(0).getText().toString());
        assertEquals("Text Copied!", ShadowToast.getTextOfLatestToast());
        a.shareIcon.performClick();
        assertEquals(" Yo " + STAR, sharedText(a, "Share Via"));

        a.findViewById(R.id.left_text).performClick();
        assertEquals(View.VISIBLE, a.leftRecycler.getVisibility());
    }

    // ---- J3 emoticons ----

    @Test
    public void emoticonsSwitchCategoryPickCopyShare() {
        EmotIconActivity a = open(EmotIconActivity.class, null);
        // The preview starts empty, so copy and share only toast: no clip is stored and no
        // activity starts.
        a.copyIcon.performClick();
        assertEquals("Can't Copy. Preview is Empty!", ShadowToast.getTextOfLatestToast());
        assertNull(clip(a));
        a.shareIcon.performClick();
        assertEquals("Can't Share. Preview is Empty!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        RecyclerView list = a.findViewById(R.id.emot_data_rec);
        // 10 categories, and the first one shows 21 emoticons.
        assertEquals(10, a.categoryRecycler.getAdapter().getItemCount());
        assertEquals(21, list.getAdapter().getItemCount());
        // Picking category 2 replaces the data adapter's items with the third group from
        // QuoteUtils.emoticonGroups, which has 18 entries.
        row(a.categoryRecycler, 2).performClick();
        assertEquals(2, EmotIconActivity.CategoryAdapter.selectedPosition);
        // emotAdapter is static, so the shown items are read straight from it.
        ArrayList<String> angry = EmotIconActivity.emotAdapter.items;
        assertEquals(QuoteUtils.emoticonGroups().get(2), angry);
        assertEquals(18, list.getAdapter().getItemCount());

        String music = "\u266c\u266a\u266b \u30fe(*\u30fb\u3002\u30fb)\uff89 \u266c\u266a\u266b";
        // The row is found by content, then clicked to put that emoticon into the preview and give
        // its row a background.
        int at = angry.indexOf(music);
        row(list, at).performClick();
        assertEquals(music, a.previewText.getText().toString());
        assertNotNull(row(list, at).findViewById(R.id.decore_lay).getBackground());

        a.copyIcon.performClick();
        assertEquals(music, clip(a).getItemAt(0).getText().toString());
        assertEquals("Text Copied!", ShadowToast.getTextOfLatestToast());
        a.shareIcon.performClick();
        assertEquals(music, sharedText(a, "Share Via"));
    }

    // ---- J4 quotes ----

    @Test
    public void quoteCategoryOpensQuotesToCopyAndShare() {
        // lastShowTime is zeroed so the first tap is not inside the gate's window.
        AdManager.getInstance().lastShowTime = 0; // the gate's 700 ms runs on the wall clock
        QuotesCategoryActivity cats = open(QuotesCategoryActivity.class, null);
        // Nine categories are listed; the animation view shows and txtHead1 stays hidden.
        assertEquals(9, cats.categoryRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cats.findViewById(R.id.previewLotti).getVisibility());
        assertEquals(View.GONE, cats.findViewById(R.id.txtHead1).getVisibility());

        row(cats.categoryRecycler, 0).performClick();
        // The tap's start is posted, so the looper is drained before the started intent is read.
        // The intent carries position 0, the header "Love" and the image resource.
        idle(0);
        Intent intent = shadowOf(cats).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("pos", -1));
        assertEquals("Love", intent.getStringExtra("header"));
        assertEquals(R.drawable.q_love, intent.getIntExtra("img", 0));

        // Robolectric only records started activities, so the captured intent is fed to a newly
        // built QuotesActivity by hand.
        QuotesActivity quotes = open(QuotesActivity.class, intent);
        assertEquals("Love", quotes.headerText.getText().toString());
        assertEquals(17, quotes.quotesRecycler.getAdapter().getItemCount());
        View first = row(quotes.quotesRecycler, 0);
        String quote = "I want to be with you until my last page.";
        assertEquals(quote, ((TextView) first.findViewById(R.id.quote_text)).getText().toString());

        // Each row has its own copy and share icons; copying uses the label "Quote".
        first.findViewById(R.id.iv_copy).performClick();
        assertEquals(quote, clip(quotes).getItemAt(0).getText().toString());
        assertEquals("Quote", clip(quotes).getDescription().getLabel().toString());
        assertEquals("Quote Copied!", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.iv_share).performClick();
        assertEquals(quote, sharedText(quotes, "Share Via"));
        // Back finishes the quotes screen instead of starting another.
        clickText(quotes.getWindow().getDecorView(), "Back");
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void syncFrameSizeForEachSampleRate() {
        assertEquals(128, QuoteUtils.syncFrameSize(0, 0)); // 48 kHz, 32 kbit/s
        assertEquals(140, QuoteUtils.syncFrameSize(1, 1)); // 44.1 kHz: an odd code adds a word
        assertEquals(3840, QuoteUtils.syncFrameSize(2, 37)); // 32 kHz, 640 kbit/s
        // Bit-rate code 37 is accepted and 38 returns -1, so -1 marks a code past the accepted
        // range.
        assertEquals(-1, QuoteUtils.syncFrameSize(0, 38));
    }
}
