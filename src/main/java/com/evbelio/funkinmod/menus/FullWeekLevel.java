/*
 * The full week level: no logic of its own is given, so it plays the spine game.
 */
package com.evbelio.funkinmod.menus;

import com.evbelio.funkinmod.l.spine.SpineGameActivity;

public class FullWeekLevel extends SpineGameActivity {
}
