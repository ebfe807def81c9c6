/*
 * Shows the saved history of opened chats as a scrolling list. It reads every record from
 * DataBaseHelper once, when the activity is created, and hands that list to HistoryAdapter to
 * display. Records added later only appear after the screen is opened again.
 */
package com.example.instantwhatsapp.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.instantwhatsapp.Adapter.HistoryAdapter;
import com.example.instantwhatsapp.Helper.DataBaseHelper;
import com.example.instantwhatsapp.Helper.WhatsAppModal;
import com.example.instantwhatsapp.R;

import java.util.ArrayList;

public class History extends AppCompatActivity {
    DataBaseHelper db;
    RecyclerView historyListRecycler;
    HistoryAdapter historyAdapter;
    ArrayList<WhatsAppModal> arrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historybtn);
        setTitle("History");
        db = new DataBaseHelper(this);
        // The list is loaded on the main thread before any view is bound.
        arrayList = db.getAllmodal();
        historyListRecycler = findViewById(R.id.historyList);

        historyAdapter = new HistoryAdapter(arrayList,getApplicationContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reversing the layout draws the last element of arrayList at the top. stackFromEnd keeps
        // a short list anchored to the top of the view rather than the bottom.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        historyListRecycler.setLayoutManager(linearLayoutManager);
        historyAdapter.notifyDataSetChanged();
        historyListRecycler.setAdapter(historyAdapter);

    }
}
