/*
 * Runs the mod's chat commands through Game.command, which returns the last chat line, for an
 * operator made fresh per test. The tests check replies, persistent data and JujutsuCraft
 * variables. Failures show up as a 0 from Host.command, with the error as the last chat line. One
 * test uses a permission-0 player to show that operator commands are hidden from it while maxce
 * stays open.
 */
package com.cyrodex.farleyyjci;

import static com.cyrodex.farleyyjci.Game.command;
import static com.cyrodex.farleyyjci.Game.newPlayer;
import static com.cyrodex.farleyyjci.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.cyrodex.farleyyjci.player.PlayerData;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

import standin.Host;

class CommandsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own numbered player at
     * permission level 4.
     */
    private final ServerPlayer op = newPlayer(4);
    /**
     * This string is the target argument of the commands below.
     */
    private final String name = op.m_7755_().getString();

    @Test
    void setMaxCEStoresTheUnroundedValueAndTheNextTickFollowsIt() {
        vars(op).PlayerLevel = 20;
        assertEquals(name + "'s Max CE set to 8000.5", command(op, "setmaxce " + name + " 8000.5"));
        // The raw 8000.5 is stored, not a rounded value.
        assertEquals(8000.5, op.getPersistentData().getDouble("CustomMaxCE"));
        // One tick later the applied max drops the fraction: 8000.5 becomes 8000.
        Host.tick(1);
        assertEquals(8000, vars(op).PlayerCursePowerMAX);
    }

    @Test
    void aValueBelowTheMinimumIsASyntaxError() {
        // The argument's minimum of 1.0 rejects 0.5 while parsing, so the command body never runs
        // and nothing is stored.
        assertEquals("Double must not be less than 1.0, found 0.5", command(op, "setmaxce " + name + " 0.5"));
        assertFalse(op.getPersistentData().contains("CustomMaxCE"));
    }

    @Test
    void aPlayerWithoutPermissionIsRefusedTheOpCommands() {
        ServerPlayer player = newPlayer(0);
        String self = player.m_7755_().getString();
        for (String refused : new String[] {"setmaxce " + self + " 8000", "debug_getdata"}) {
            // The dispatcher skips nodes the source cannot use, so to this player the operator
            // commands look unknown rather than denied.
            assertEquals(0, Host.command(player, refused));
            assertEquals("Unknown or incomplete command", Game.lastChat(player));
        }
        // maxce needs no permission and reads the caller's own max, printed as a double.
        vars(player).PlayerCursePowerMAX = 600;
        assertEquals("Max Cursed Energy: 600.0", command(player, "maxce"));
    }

    @Test
    void getMaxCEReportsTheTargetAndFailsForAnUnknownName() {
        vars(op).PlayerCursePowerMAX = 1234;
        assertEquals(name + " Max CE: 1234.0", command(op, "getmaxce " + name));
        // An unknown target name makes the command return 0, with the error as the last line.
        assertEquals(0, Host.command(op, "getmaxce Nobody"));
        assertEquals("No player was found", Game.lastChat(op));
    }

    @Test
    void getGradeLevelReportsPlayerLevel() {
        vars(op).PlayerLevel = 13;
        assertEquals(name + " Level: 13.0", command(op, "getgradelevel " + name));
    }

    @Test
    void setDomainSizeTruncatesToAWholeNumber() {
        // 3.9 gives 3, not 4, so the size is truncated rather than rounded. It is stored as the
        // double 3.0.
        assertEquals(name + "'s Domain Size set to 3", command(op, "setdomainsize " + name + " 3.9"));
        assertEquals(3.0, op.getPersistentData().getDouble("CustomDomainSize"));
    }

    @Test
    void removeBindingVowRemovesAHeldVowAndFailsForOneNotHeld() {
        BindingVowHandler.addVow(op, "Overtime");
        assertEquals(1, Host.command(op, "removebindingvow " + name + " Overtime"));
        assertEquals("Removed Overtime from " + name, Game.lastChat(op));
        assertTrue(PlayerData.getStringList(op.getPersistentData(), "BindingVows").isEmpty());

        // The vow was already removed above, so this second attempt, with the name given as a
        // quoted string, finds nothing. The reply shows the name without quotes.
        assertEquals(0, Host.command(op, "removebindingvow " + name + " \"Overtime\""));
        assertEquals("Couldn't find binding vow 'Overtime'.", Game.lastChat(op));
    }

    @Test
    void debugCommandsShowTheCallersVariables() {
        vars(op).PlayerCurseTechnique = 5;
        vars(op).PlayerSelectCurseTechnique = 3;
        vars(op).PlayerSelectCurseTechniqueName = "Blue";
        // Both debug commands read the caller's own variables and print numbers as doubles.
        assertEquals("Technique #: 5.0", command(op, "debug_gettechniquenumber"));
        assertEquals("Skill #: 3.0 Skill name: Blue", command(op, "debug_getselectedskill"));
    }

    @Test
    void debugDataIsWrittenWithItsTypeAndListed() {
        // The type word is matched without regard to case, so INT works as int.
        assertEquals("Count set to int: 7", command(op, "debug_setdata Count INT 7"));
        // A string value takes the rest of the input, spaces included.
        assertEquals("Note set to string: two words", command(op, "debug_setdata Note string two words"));
        // Only true sets a boolean, so "yes" stores false.
        assertEquals("Flag set to boolean: false", command(op, "debug_setdata Flag boolean yes"));
        // An unsupported type returns 0 and writes no key.
        assertEquals(0, Host.command(op, "debug_setdata Other long 7"));
        assertEquals("Invalid type! Use: double, int, boolean, string", Game.lastChat(op));
        assertFalse(op.getPersistentData().contains("Other"));

        // The chat length before the dump marks where the dump's header line will land.
        int start = op.chat.size();
        Host.command(op, "debug_getdata");
        assertEquals("- Persistent Data Dump -", op.chat.get(start));
        assertTrue(op.chat.contains("Count: 7"));
        // In the dump, string values are shown in quotes and ints are shown bare.
        assertTrue(op.chat.contains("Note: \"two words\""));
        assertEquals("- End Dump -", Game.lastChat(op));
    }

    @Test
    void debugOutputAddsZoneStepsAndTakesStrengthSteps() {
        assertEquals("Output: 100.0", command(op, "debug_getoutput"));
        op.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.ZONE.get(), 100, 1, false, false));
        op.addEffect(new MobEffectInstance(MobEffects.f_19600_, 100, 0, false, false));
        // With Zone at amplifier 1 and the second effect at amplifier 0, the output reads 120
        // instead of the 100 baseline.
        assertEquals("Output: 120.0", command(op, "debug_getoutput"));
    }
}
