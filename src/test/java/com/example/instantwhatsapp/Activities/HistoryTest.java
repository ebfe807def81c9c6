/*
 * Drives the history screen from the main screen. Tries are made by clicking the send buttons, and
 * openHistory follows the history button into a History activity built from the intent that click
 * started. Rows are then read back through their view holders.
 */
package com.example.instantwhatsapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.instantwhatsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static RecyclerView openHistory(Activity main) {
        // History is built from the exact intent MainActivity started, so whatever that intent
        // carries reaches History.
        main.findViewById(R.id.historybtn).performClick();
        History history = Robolectric.buildActivity(History.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        return history.findViewById(R.id.historyList);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void listsEveryTryNewestAtTheTop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText input = main.findViewById(R.id.numberInput);
        input.setText("9876543210");
        main.findViewById(R.id.btnWhatspp).performClick();
        input.setText("8765432109");
        main.findViewById(R.id.btn_WhatsappB).performClick();

        RecyclerView list = openHistory(main);
        // Without a layout pass the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition returns null and text() would throw.
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 holds the second try, yet its row is expected to sit higher on screen than
        // position 0.
        assertTrue("newest row is on top", list.findViewHolderForAdapterPosition(1).itemView.getTop()
                < list.findViewHolderForAdapterPosition(0).itemView.getTop());
        assertEquals("+91 8765432109", text(list, 1, R.id.historyNumber));
        // The Business try's time is expected to end in AM or PM.
        assertTrue(text(list, 1, R.id.historyTime).endsWith("M"));
        assertEquals("WhatsAppBusiness", text(list, 1, R.id.historyApp));
        assertEquals("+91 9876543210", text(list, 0, R.id.historyNumber));
        assertEquals("WhatsApp", text(list, 0, R.id.historyApp));
    }

    @Test
    public void opensEmptyWithNoTriesSaved() {
        // No button was clicked, so this relies on the database starting empty in each test.
        RecyclerView list = openHistory(Robolectric.buildActivity(MainActivity.class).setup().get());

        assertEquals(0, list.getAdapter().getItemCount());
    }
}
