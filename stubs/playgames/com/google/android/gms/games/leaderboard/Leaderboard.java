/*
 * Stand-in for Play Games Services v2 (no registry here serves it): one leaderboard's metadata.
 * The stand-in has no icons, so getIconImageUri gives null.
 */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import java.util.ArrayList;

public final class Leaderboard {
    public static final int SCORE_ORDER_SMALLER_IS_BETTER = 0;
    public static final int SCORE_ORDER_LARGER_IS_BETTER = 1;

    private final String leaderboardId;
    private final String displayName;
    private final int scoreOrder;
    private final ArrayList<LeaderboardVariant> variants;

    public Leaderboard(String leaderboardId, String displayName, int scoreOrder, ArrayList<LeaderboardVariant> variants) {
        this.leaderboardId = leaderboardId;
        this.displayName = displayName;
        this.scoreOrder = scoreOrder;
        this.variants = variants;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getIconImageUri() {
        return null;
    }

    public int getScoreOrder() {
        return scoreOrder;
    }

    public ArrayList<LeaderboardVariant> getVariants() {
        return variants;
    }
}
