package com.mellevex.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Start: Android launches MainActivity, then this plays the Unity scripts' part
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void play() {
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = (MainActivity) MainActivity.getInstance();
		for (String pid : System.getProperty("pids", "car1,fullPrize").split(","))
			game.Buy(pid);
		game.ShowTest();
		game.ExitGame();
	}
}
