/*
 * Immutable holder of one try's three strings, set once by the constructor and read by the adapter
 * and DataBaseHelper. None of them is checked, so any may be null.
 */
package com.example.instantwhatsapp.Helper;

/**
 * One saved try: the number as it was sent, the time of the try and the app it was sent to.
 */
public class WhatsAppModal {
    private final String number;
    private final String time;
    private final String app;

    public WhatsAppModal(String number, String time, String app) {
        this.number = number;
        this.time = time;
        this.app = app;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getApp() {
        return app;
    }
}
