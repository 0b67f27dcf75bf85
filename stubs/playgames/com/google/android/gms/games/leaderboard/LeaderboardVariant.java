/*
 * Stand-in for Play Games Services v2 (no registry here serves it): one time span and collection
 * of a leaderboard, with its score count and the signed-in player's score there, if any. The
 * friends collection is raw value 3; 1 was the retired social collection.
 */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    public static final int TIME_SPAN_DAILY = 0;
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int COLLECTION_PUBLIC = 0;
    public static final int COLLECTION_FRIENDS = 3;

    private final int timeSpan;
    private final int collection;
    private final long numScores;
    private final LeaderboardScore playerScore;

    /** playerScore is the signed-in player's score in this variant, or null when there is none. */
    public LeaderboardVariant(int timeSpan, int collection, long numScores, LeaderboardScore playerScore) {
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.numScores = numScores;
        this.playerScore = playerScore;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public int getCollection() {
        return collection;
    }

    public long getNumScores() {
        return numScores;
    }

    public boolean hasPlayerInfo() {
        return playerScore != null;
    }

    public String getDisplayPlayerRank() {
        return playerScore.getDisplayRank();
    }

    public String getDisplayPlayerScore() {
        return playerScore.getDisplayScore();
    }

    public long getPlayerRank() {
        return playerScore.getRank();
    }

    public long getRawPlayerScore() {
        return playerScore.getRawScore();
    }
}
