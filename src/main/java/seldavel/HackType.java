/*
 * Names each kind of cheat as an enum constant, in a fixed declaration order that values() and
 * ordinal() follow.
 */
package seldavel;

public enum HackType {

   Timer, IceSpeed, SlowLadder, AntiKnockback, NoWeb, InventoryMove, AirLadder,
   AirMove, Tower, ElytraFly, NoClip, Freecam, Scaffold, Sneak,
   NoSlowdown, Ping, Speed, KillAura, Reach, NoFall, LongJump, AirJump, Fly,
   Jesus, Spider, FastLadder, Phase, HighJump, Criticals, Glide, Headless,
   InvalidMove, BedBreak, Step, AimAssist, AutoClicker, InventoryAction, Aimbot;
}
