/*
 * Mod entry point for the "professions" id: the constructor registers
 * ProfessionsConfig.COMMON_SPEC as the COMMON config, then calls ProfessionsNet.init().
 */
package com.torletro.professions;

import com.torletro.professions.config.ProfessionsConfig;
import com.torletro.professions.net.ProfessionsNet;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("professions")
public class ProfessionsMod {

    public ProfessionsMod() {
        // Register common config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ProfessionsConfig.COMMON_SPEC);

        // Init networking
        ProfessionsNet.init();
    }
}
