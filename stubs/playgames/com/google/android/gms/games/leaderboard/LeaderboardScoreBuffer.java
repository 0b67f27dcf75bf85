/*
 * Stand-in for Play Games Services v2 (no registry here serves it): the ranked scores of one load.
 */
package com.google.android.gms.games.leaderboard;

import java.util.List;

public final class LeaderboardScoreBuffer extends DataBuffer<LeaderboardScore> {
    public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
        super(scores);
    }
}
