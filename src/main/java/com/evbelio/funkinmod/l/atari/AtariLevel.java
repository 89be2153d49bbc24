/*
 * A song's level: no logic of its own is given, so it plays the spine game.
 */
package com.evbelio.funkinmod.l.atari;

import com.evbelio.funkinmod.l.spine.SpineGameActivity;

public class AtariLevel extends SpineGameActivity {
}
