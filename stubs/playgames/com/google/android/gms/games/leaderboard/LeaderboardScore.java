/*
 * Stand-in for Play Games Services v2 (no registry here serves it): one player's ranked score.
 * The stand-in has no player images, so both image URIs are null.
 */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

public final class LeaderboardScore {
    private final long rank;
    private final long rawScore;
    private final String scoreHolderDisplayName;
    private final long timestampMillis;

    public LeaderboardScore(long rank, long rawScore, String scoreHolderDisplayName, long timestampMillis) {
        this.rank = rank;
        this.rawScore = rawScore;
        this.scoreHolderDisplayName = scoreHolderDisplayName;
        this.timestampMillis = timestampMillis;
    }

    public String getDisplayRank() {
        return String.valueOf(rank);
    }

    public String getDisplayScore() {
        return String.valueOf(rawScore);
    }

    public long getRank() {
        return rank;
    }

    public long getRawScore() {
        return rawScore;
    }

    public String getScoreHolderDisplayName() {
        return scoreHolderDisplayName;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public Uri getScoreHolderHiResImageUri() {
        return null;
    }

    public Uri getScoreHolderIconImageUri() {
        return null;
    }
}
