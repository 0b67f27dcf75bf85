/*
 * Stand-in for Play Games Services v2 (no registry here serves it): the outcome of one score
 * submission, a Result for each time span.
 */
package com.google.android.gms.games.leaderboard;

import java.util.Map;

public final class ScoreSubmissionData {
    private final String playerId;
    private final Map<Integer, Result> results;

    public ScoreSubmissionData(String playerId, Map<Integer, Result> results) {
        this.playerId = playerId;
        this.results = results;
    }

    public String getPlayerId() {
        return playerId;
    }

    /** The result for a LeaderboardVariant time span, or null when there is none. */
    public Result getScoreResult(int timeSpan) {
        return results.get(timeSpan);
    }

    public static final class Result {
        public final long rawScore;
        public final String formattedScore;
        public final boolean newBest;
        public final String scoreTag;

        public Result(long rawScore, String formattedScore, boolean newBest, String scoreTag) {
            this.rawScore = rawScore;
            this.formattedScore = formattedScore;
            this.newBest = newBest;
            this.scoreTag = scoreTag;
        }
    }
}
