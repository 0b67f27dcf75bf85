/*
 * The engine's part, under Robolectric: defines two leaderboards in the Play Games stand-in,
 * submits scores for a few players through the plug-in, then calls each entry point as the engine
 * would. The engine stand-in prints every callback that comes back. Started by the README's
 * start command; the test command leaves it out.
 */
package com.melvorix.playgamesservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.leaderboard.Leaderboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardsExample {
    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        LeaderboardsClient playGames = PlayGames.getLeaderboardsClient(game);
        playGames.defineLeaderboard("high_score", "High score", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER);
        playGames.defineLeaderboard("fastest_lap", "Fastest lap", Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER);

        String[][] players = {{"p1", "Ada", "1200", "61500"}, {"p2", "Brook", "3400", "58250"}, {"p3", "Cyd", "2100", "64000"}};
        for (String[] p : players) {
            playGames.signIn(p[0], p[1]);
            LeaderboardsModule.SubmitScore(game, "high_score", Long.parseLong(p[2]));
            LeaderboardsModule.SubmitScoreImmediate(game, "fastest_lap", Long.parseLong(p[3]), "submit-" + p[0]);
            idle();
        }
        LeaderboardsModule.SubmitScoreImmediate(game, "fastest_lap", 66000, "submit-p3-again");

        LeaderboardsModule.GetAllLeaderboards(game, false, "all");
        LeaderboardsModule.GetLeaderboard(game, "fastest_lap", false, "one");
        LeaderboardsModule.GetLeaderboard(game, "no_such_board", false, "unknown");
        LeaderboardsModule.GetCurrentPlayerScore(game, "high_score", 3, 0, "mine");
        LeaderboardsModule.GetPlayerCenteredScores(game, "high_score", 3, 0, 2, false, "around");
        LeaderboardsModule.GetTopScores(game, "fastest_lap", 1, 0, 10, false, "top");
        idle();

        LeaderboardsModule.ShowAllLeaderboardsUI(game);
        openAndClose(game);
        LeaderboardsModule.ShowLeaderboardUI(game, "high_score", 2, 2);
        openAndClose(game);
    }

    /** Launches the LeaderboardsActivity that the plug-in started, then closes the Play Games screen. */
    private static void openAndClose(Activity game) {
        Intent started = shadowOf(game).getNextStartedActivity();
        ActivityController<LeaderboardsActivity> screen = Robolectric.buildActivity(LeaderboardsActivity.class, started).setup();
        idle();
        Intent playGamesScreen = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        System.out.println("Play Games screen: " + playGamesScreen.getAction() + " " + playGamesScreen.getExtras());
        shadowOf(screen.get()).receiveResult(playGamesScreen, Activity.RESULT_CANCELED, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
