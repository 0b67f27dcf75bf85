/*
 * Stand-in for Play Games Services v2 (no registry here serves it): the leaderboards of one load.
 */
package com.google.android.gms.games.leaderboard;

import java.util.List;

public final class LeaderboardBuffer extends DataBuffer<Leaderboard> {
    public LeaderboardBuffer(List<Leaderboard> leaderboards) {
        super(leaderboards);
    }
}
