package com.torletro.professions.profession;

public enum Profession {
    NONE,
    LUMBERJACK,
    MINER,
    BLACKSMITH,
    HUNTER,
    FARMER,
    FISHER;

    /**
     * Reads a stored name() back; null, empty or unknown names give NONE.
     */
    public static Profession fromString(String name) {
        // Exact, case-sensitive match on name(), so "miner" gives NONE.
        for (Profession p : values()) {
            if (p.name().equals(name)) return p;
        }
        return NONE;
    }
}
