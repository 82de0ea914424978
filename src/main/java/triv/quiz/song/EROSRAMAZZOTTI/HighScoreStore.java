/*
 * Keeps high scores in the private SharedPreferences file highScores, keyed by a player id that is
 * made at random once and then reused: name:<id> holds the latest name and score:<id> the best
 * score as a float. submitScore writes both keys, and loadScores reads every score: key, sorts the
 * ids best first and writes "name - score" lines. Both need MainActivity.activityContext to be set
 * first.
 */
package triv.quiz.song.EROSRAMAZZOTTI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the high scores on the device, one entry a player id: the latest name and the best score.
 */
public class HighScoreStore {

	static SharedPreferences prefs(){
		return MainActivity.activityContext.getSharedPreferences("highScores", Context.MODE_PRIVATE);
	}

	/** This install's player id, made once at random and kept. */
	static String getPlayerId(){
		String id = prefs().getString("playerId", null);
		if(id == null){
			id = UUID.randomUUID().toString();
			prefs().edit().putString("playerId", id).commit();
		}
		return id;
	}

	/** Stores the name and keeps the higher of the stored and the submitted score. */
	void submitScore(String name, String score, String playerId){
		// A missing entry reads as 0, so stored 12 with submitted 3 keeps 12. parseFloat throws on
		// text that is not a number, before anything is written.
		float best = Math.max(prefs().getFloat("score:" + playerId, 0), Float.parseFloat(score));
		prefs().edit().putString("name:" + playerId, name).putFloat("score:" + playerId, best).commit();
		if(MainActivity.totalScoreView != null){
			// This shows the submitted score, not the kept best, so the menu can read 3.0 while
			// the store holds 12.0.
			MainActivity.totalScoreView.setText("Total Score: " + score);
		}
	}

	/** Reads the entries, best first, and lists them when the scores screen is up. */
	void loadScores(){
		final Map<String, ?> all = prefs().getAll();
		List<String> ids = new ArrayList<String>();
		for(String key : all.keySet()){
			if(key.startsWith("score:")){
				// Drops the six-character prefix score: to leave the player id.
				ids.add(key.substring(6));
			}
		}
		Collections.sort(ids, (a, b) -> Float.compare((Float) all.get("score:" + b), (Float) all.get("score:" + a)));
		StringBuilder lines = new StringBuilder();
		for(String id : ids){
			lines.append(all.get("name:" + id)).append(" - ").append(all.get("score:" + id)).append('\n');
		}
		TextView scoresView = ((Activity) MainActivity.activityContext).findViewById(R.id.scoresTextView);
		if(scoresView != null){
			scoresView.setText(lines);
		}
	}
}
