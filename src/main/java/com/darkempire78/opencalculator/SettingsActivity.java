/*
 * Wires the two controls of the calculator settings layout. The back arrow uses a shared
 * ClickActionListener, and the clear button overwrites the saved history with an empty list, then
 * confirms with a toast.
 */
package com.darkempire78.opencalculator;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.listener.ClickActionListener;

import calculator.CalculatorActivity;

import com.future.ios.launcher.R;

import java.util.ArrayList;

/**
 * The calculator's settings: a back arrow (ClickActionListener mode 28 finishes the screen) and
 * clearing the stored calculation history.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_settings);
        findViewById(R.id.settingsBack).setOnClickListener(new ClickActionListener(28, this));
        findViewById(R.id.settingsClearHistory).setOnClickListener(v -> {
            // History is cleared by storing an empty list through the same method the calculator
            // uses to save it.
            CalculatorActivity.saveHistory(this, new ArrayList<>());
            Toast.makeText(this, R.string.calculator_history_cleared, Toast.LENGTH_SHORT).show();
        });
    }
}
