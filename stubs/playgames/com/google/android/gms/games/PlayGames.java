/*
 * Stand-in for Play Games Services v2 (no registry here serves it): hands out the one in-memory
 * leaderboard service of the process, whichever Activity asks.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    private static final LeaderboardsClient CLIENT = new LeaderboardsClient();

    private PlayGames() {
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return CLIENT;
    }
}
