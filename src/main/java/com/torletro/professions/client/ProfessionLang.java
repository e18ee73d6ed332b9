/*
 * Maps a Profession to its translation key, treating null as NONE, and wraps that key in a
 * translatable Component.
 */
package com.torletro.professions.client;

import com.torletro.professions.profession.Profession;

import net.minecraft.network.chat.Component;

public class ProfessionLang {

    public static String key(Profession p) {
        if (p == null) p = Profession.NONE;
        // The switch has no default, so adding a Profession constant will not compile until a case
        // is added here.
        return switch (p) {
            case NONE        -> "profession.professions.none";
            case LUMBERJACK  -> "profession.professions.lumberjack";
            case MINER       -> "profession.professions.miner";
            case BLACKSMITH  -> "profession.professions.blacksmith";
            case HUNTER      -> "profession.professions.hunter";
            case FARMER      -> "profession.professions.farmer";
            case FISHER      -> "profession.professions.fisher";
        };
    }

    public static Component name(Profession p) {
        return Component.m_237115_(key(p));
    }
}
