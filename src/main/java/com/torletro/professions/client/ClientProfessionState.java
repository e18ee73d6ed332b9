/*
 * Static client-side holder for the current profession, level and XP figures. set() overwrites all
 * four, and the HUD and ProfessionScreen read the fields directly.
 */
package com.torletro.professions.client;

import com.torletro.professions.profession.Profession;

public class ClientProfessionState {
    public static Profession profession = Profession.NONE;
    public static int level = 0;
    public static int xpInto = 0;
    public static int xpNext = 0;

    public static void set(Profession p, int lvl, int into, int next) {
        // A null profession is stored as NONE, so readers see a non-null value.
        profession = (p == null) ? Profession.NONE : p;
        level = lvl;
        xpInto = into;
        xpNext = next;
    }
}
