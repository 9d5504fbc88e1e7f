package com.welmetro;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

/**
 * Settings screen offered through Mod Menu and built with Cloth Config.
 */
public class WelmeTroModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new screen is built on each open, so every entry starts from the current static value,
        // including changes made with the toggle key.
        return parent -> {
            // The save consumers below write the statics first, and then the saving runnable
            // persists them. Edits reach the file only when the screen is saved.
            ConfigBuilder b = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("WelmeTro Settings"))
                    .setSavingRunnable(WelmeTroConfig::save);
            ConfigEntryBuilder eb = b.entryBuilder();
            ConfigCategory general = b.getOrCreateCategory(class_2561.method_43470("General"));

            general.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enabled"), WelmeTroConfig.enabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> WelmeTroConfig.enabled = v)
                    .setTooltip(class_2561.method_43470("Master toggle for WelmeTro."))
                    .build());

            // At 0 the mouse is never slowed. At 1 the multiplier can reach 0 at the bubble
            // centre, where minMultiplier then sets the floor.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Slowdown Strength"), WelmeTroConfig.slowdownStrength)
                    .setDefaultValue(0.5f).setMin(0.0f).setMax(1.0f)
                    .setSaveConsumer(v -> WelmeTroConfig.slowdownStrength = v)
                    .setTooltip(class_2561.method_43470(
                            "How much the mouse slows at the center of the bubble.\n0 = no slowdown, 1 = maximum slowdown."))
                    .build());

            // A target whose angle from the swept aim path is at or beyond this gives no slowdown.
            // Inside the bubble the slowdown falls off linearly toward this edge.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Bubble Angle (degrees)"), WelmeTroConfig.bubbleAngle)
                    .setDefaultValue(10.0f).setMin(1.0f).setMax(30.0f)
                    .setSaveConsumer(v -> WelmeTroConfig.bubbleAngle = v)
                    .setTooltip(class_2561.method_43470("Radius of the slowdown cone in degrees."))
                    .build());

            // Fraction of the gap to the target multiplier that is closed per mouse update while
            // the multiplier is falling.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Lerp Speed In"), WelmeTroConfig.lerpSpeedIn)
                    .setDefaultValue(0.2f).setMin(0.05f).setMax(0.5f)
                    .setSaveConsumer(v -> WelmeTroConfig.lerpSpeedIn = v)
                    .setTooltip(class_2561.method_43470("Speed at which slowdown engages."))
                    .build());

            // Fraction closed per update while the multiplier rises back toward 1.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Lerp Speed Out"), WelmeTroConfig.lerpSpeedOut)
                    .setDefaultValue(0.3f).setMin(0.05f).setMax(0.5f)
                    .setSaveConsumer(v -> WelmeTroConfig.lerpSpeedOut = v)
                    .setTooltip(class_2561.method_43470("Speed at which slowdown releases."))
                    .build());

            // Lower bound on the computed multiplier. For example, strength 1 at the exact centre
            // gives 0, which is raised to this floor.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Min Multiplier"), WelmeTroConfig.minMultiplier)
                    .setDefaultValue(0.2f).setMin(0.0f).setMax(1.0f)
                    .setSaveConsumer(v -> WelmeTroConfig.minMultiplier = v)
                    .setTooltip(class_2561.method_43470("Floor — mouse never slows below this."))
                    .build());

            // Measured from the player's eye to the target eye. The mouse hook also skips targets
            // closer than 0.5 blocks.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Max Range (blocks)"), WelmeTroConfig.maxRange)
                    .setDefaultValue(30.0f).setMin(1.0f).setMax(100.0f)
                    .setSaveConsumer(v -> WelmeTroConfig.maxRange = v)
                    .setTooltip(class_2561.method_43470("Only slow for entities within this distance."))
                    .build());
            // Blends the vertical factor toward 1. With a multiplier of 0.6 and a scale of 0.5,
            // vertical movement is scaled by 0.8.
            general.addEntry(eb.startFloatField(class_2561.method_43470("Vertical Scale"), WelmeTroConfig.verticalScale)
                    .setDefaultValue(1.0f).setMin(0.0f).setMax(1.0f)
                    .setSaveConsumer(v -> WelmeTroConfig.verticalScale = v)
                    .setTooltip(class_2561.method_43470(
                            "Scale vertical (Y) slowdown independently.\n1.0 = same as horizontal, 0.0 = no vertical slowdown."))
                    .build());

            ConfigCategory filters = b.getOrCreateCategory(class_2561.method_43470("Filters"));

            // When this is off, any living entity the hook accepts counts, not only players.
            filters.addEntry(eb.startBooleanToggle(class_2561.method_43470("Players Only"), WelmeTroConfig.playersOnly)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> WelmeTroConfig.playersOnly = v)
                    .setTooltip(class_2561.method_43470("Only slow near player entities."))
                    .build());

            // Tested with a ray from eye to target eye. A hit within 1.0 of the target eye still
            // counts as visible.
            filters.addEntry(
                    eb.startBooleanToggle(class_2561.method_43470("Require Line of Sight"), WelmeTroConfig.requireLineOfSight)
                            .setDefaultValue(true)
                            .setSaveConsumer(v -> WelmeTroConfig.requireLineOfSight = v)
                            .setTooltip(class_2561.method_43470("Don't slow if entity is behind a wall."))
                            .build());

            // The hook applies this only when method_5781 on the local player is non-null.
            filters.addEntry(eb.startBooleanToggle(class_2561.method_43470("Ignore Teammates"), WelmeTroConfig.ignoreTeammates)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> WelmeTroConfig.ignoreTeammates = v)
                    .setTooltip(class_2561.method_43470("Skip entities on the same scoreboard team."))
                    .build());

            return b.build();
        };
    }
}
