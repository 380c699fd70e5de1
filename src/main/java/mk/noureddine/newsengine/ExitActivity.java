/*
 * Shows an exit confirmation dialog over its own layout.
 */
package mk.noureddine.newsengine;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        final AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        exitDialog.setTitle(getString(R.string.app_exit_title));
        exitDialog.setMessage(getString(R.string.app_exit_msg));

        // Cancelling and both buttons all just finish this activity, so no choice is reported back
        // through a result.
        exitDialog.setOnCancelListener(dialogInterface -> finish());
        exitDialog.setNegativeButton(getString(R.string.alert_negative_button),
                (dialog, which) -> finish());
        exitDialog.setPositiveButton(getString(R.string.alert_positive_exit_button),
                (dialog, which) -> finish());
        exitDialog.create().show();
    }
}
