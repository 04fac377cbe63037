/*
 * Forge builds this class as the mod with id "sbs". Its constructor passes the mod event bus to
 * TestBlocks.register, and LOGGER is a static logger for the mod.
 */
package com.IXSARIX.sbs;

import com.IXSARIX.sbs.test.TestBlocks;
import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(SBSMod.MOD_ID)
@SuppressWarnings("unused")
public final class SBSMod {

    //Meta Data
    public static final String MOD_ID = "sbs";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SBSMod() {
        //Add Test Blocks
        TestBlocks.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
