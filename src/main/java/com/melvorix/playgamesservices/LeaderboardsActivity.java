/*
 * A screen with nothing of its own that opens a Play Games leaderboards screen for
 * LeaderboardsModule. The intent extra "mode" picks the screen: 0 all leaderboards, 1 the one
 * named by "leaderboard_id", for the plugin codes in "time_span" and "collection". Mode 0 reports
 * through the ShowAllLeaderboardsUI relays, mode 1 through the ShowLeaderboardUI ones: opened once
 * the Play Games screen is started, failed with a message when it cannot be, and closed when it
 * returns. The activity finishes after failed and after closed.
 */
package com.melvorix.playgamesservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.Task;

public class LeaderboardsActivity extends Activity {
    private static final int REQUEST_LEADERBOARD = 9004;

    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        mode = extras.getIntExtra("mode", 0);

        LeaderboardsClient client = PlayGames.getLeaderboardsClient(this);
        // Plugin codes become Play Games constants here, since the module sends them raw.
        Task<Intent> screen = mode == 1
            ? client.getLeaderboardIntent(
                extras.getStringExtra("leaderboard_id"),
                LeaderboardsModule.unmapTimeSpan(extras.getIntExtra("time_span", 3)),
                LeaderboardsModule.unmapCollection(extras.getIntExtra("collection", 0)))
            : client.getAllLeaderboardsIntent();

        screen
            .addOnSuccessListener(intent -> {
                try {
                    startActivityForResult(intent, REQUEST_LEADERBOARD);
                    reportOpened();
                } catch (Exception e) {
                    reportFailed(e);
                }
            })
            .addOnFailureListener(this::reportFailed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LEADERBOARD) return;
        if (mode == 1) {
            LeaderboardsModule.onShowLeaderboardUIClosed();
        } else {
            LeaderboardsModule.onShowAllLeaderboardsUIClosed();
        }
        finish();
    }

    private void reportOpened() {
        if (mode == 1) {
            LeaderboardsModule.onShowLeaderboardUIOpened();
        } else {
            LeaderboardsModule.onShowAllLeaderboardsUIOpened();
        }
    }

    private void reportFailed(Exception e) {
        String error = e.getMessage() != null ? e.getMessage() : "Failed to open the leaderboards screen";
        if (mode == 1) {
            LeaderboardsModule.onShowLeaderboardUIFailed(error);
        } else {
            LeaderboardsModule.onShowAllLeaderboardsUIFailed(error);
        }
        finish();
    }
}
