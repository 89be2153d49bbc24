/*
 * A song's level: no logic of its own is given, so it plays the spine game.
 */
package com.evbelio.funkinmod.l.ataei2;

import com.evbelio.funkinmod.l.spine.SpineGameActivity;

public class Ataei2Level extends SpineGameActivity {
}
