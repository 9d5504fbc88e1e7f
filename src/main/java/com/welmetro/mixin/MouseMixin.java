package com.welmetro.mixin;

import com.welmetro.WelmeTroConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Scales mouse deltas by a smoothed multiplier that drops while the aim is near a valid target.
 */
@Mixin(class_312.class)
public class MouseMixin {

    @Shadow
    private double field_1789;
    @Shadow
    private double field_1787;

    /**
     * Smoothed value carried across updates, where 1.0 means no slowdown.
     */
    @Unique
    private double welmetro$currentMultiplier = 1.0;

    /**
     * Updates the multiplier and applies it to X. The Y hook reuses that value and does not
     * recompute it.
     */
    @ModifyVariable(method = "updateMouse", at = @At("STORE"), ordinal = 2)
    private double welmetro$scaleDeltaX(double originalDx) {
        welmetro$updateMultiplier(originalDx, field_1787);
        return originalDx * welmetro$currentMultiplier;
    }

    @ModifyVariable(method = "updateMouse", at = @At("STORE"), ordinal = 3)
    private double welmetro$scaleDeltaY(double originalDy) {
        // Interpolates between 1 and the multiplier: a scale of 0 leaves Y untouched and 1 applies
        // the full slowdown.
        double vertMul = 1.0 + (welmetro$currentMultiplier - 1.0) * WelmeTroConfig.verticalScale;
        return originalDy * vertMul;
    }

    @Unique
    private void welmetro$updateMultiplier(double dx, double dy) {
        // When disabled or out of state, the multiplier resets straight to 1 with no easing.
        if (!WelmeTroConfig.enabled) {
            welmetro$currentMultiplier = 1.0;
            return;
        }
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null || mc.field_1687 == null || mc.field_1755 != null) {
            welmetro$currentMultiplier = 1.0;
            return;
        }
        class_746 player = mc.field_1724;
        class_243 eyePos = player.method_33571();

        // Convert the raw mouse delta into this frame's yaw/pitch change in degrees
        double sensitivity = mc.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        // Example: an option value of 0.5 gives 0.5, cubed times 8 is 1.0, so a dx of 10 becomes
        // 1.5 degrees.
        double mouseMult = sensitivity * sensitivity * sensitivity * 8.0;
        double deltaYaw = dx * mouseMult * 0.15;
        double deltaPitch = dy * mouseMult * 0.15;
        double deltaLenSq = deltaYaw * deltaYaw + deltaPitch * deltaPitch;

        float pYaw = player.method_36454();
        float pPitch = player.method_36455();
        double bestAngle = Double.MAX_VALUE;
        boolean foundTarget = false;

        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!welmetro$isValidTarget(player, entity))
                continue;
            class_243 targetEye = (entity instanceof class_1309 living)
                    ? living.method_33571()
                    : entity.method_19538().method_1031(0, entity.method_17682() / 2.0, 0);
            double dist = eyePos.method_1022(targetEye);
            // Skips targets beyond the range and also those within 0.5 blocks of the eye.
            if (dist > WelmeTroConfig.maxRange || dist < 0.5)
                continue;
            if (WelmeTroConfig.requireLineOfSight) {
                class_3959 ctx = new class_3959(eyePos, targetEye, class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348, player);
                class_3965 result = mc.field_1687.method_17742(ctx);
                // Counts as blocked only when the ray hits something more than 1.0 from the target
                // eye.
                if (result.method_17783() != class_239.class_240.field_1333
                        && result.method_17784().method_1025(targetEye) > 1.0)
                    continue;
            }
            double targetDx = targetEye.field_1352 - eyePos.field_1352;
            double targetDy = targetEye.field_1351 - eyePos.field_1351;
            double targetDz = targetEye.field_1350 - eyePos.field_1350;
            double horizDist = Math.sqrt(targetDx * targetDx + targetDz * targetDz);
            // In this convention, yaw is 0 facing +Z and grows toward -X, and pitch is positive
            // when looking down.
            double targetYaw = Math.toDegrees(Math.atan2(-targetDx, targetDz));
            double targetPitch = -Math.toDegrees(Math.atan2(targetDy, horizDist));
            double relYaw = class_3532.method_15338(targetYaw - pYaw);
            double relPitch = targetPitch - pPitch;
            // Angular distance from the target to the segment swept by this frame's movement
            double t = 0.0;
            // With no movement, t stays 0 and the distance is measured from the current aim.
            // Otherwise t projects the target onto this frame's movement and is clamped to [0,1],
            // so a flick across a target still registers.
            if (deltaLenSq > 0) {
                t = (relYaw * deltaYaw + relPitch * deltaPitch) / deltaLenSq;
                t = Math.max(0.0, Math.min(1.0, t));
            }
            double projX = t * deltaYaw;
            double projY = t * deltaPitch;
            double angleDeg = Math.sqrt((relYaw - projX) * (relYaw - projX) + (relPitch - projY) * (relPitch - projY));
            if (angleDeg < bestAngle) {
                bestAngle = angleDeg;
                foundTarget = true;
            }
        }

        double rawMultiplier = 1.0;
        // Only the closest target counts. Example: a bubble of 10, an angle of 2.5 and a strength
        // of 0.5 give t = 0.25 and a raw multiplier of 0.625.
        if (foundTarget && bestAngle < WelmeTroConfig.bubbleAngle) {
            double t = class_3532.method_15350(bestAngle / WelmeTroConfig.bubbleAngle, 0.0, 1.0);
            rawMultiplier = 1.0 - (1.0 - t) * WelmeTroConfig.slowdownStrength;
            rawMultiplier = Math.max(rawMultiplier, WelmeTroConfig.minMultiplier);
        }

        // Eases per update. Example: moving from 1.0 toward 0.625 at speed 0.2 gives 0.925, while
        // a speed of 1 jumps straight there.
        double lerpSpeed = (rawMultiplier < welmetro$currentMultiplier) ? WelmeTroConfig.lerpSpeedIn
                : WelmeTroConfig.lerpSpeedOut;
        welmetro$currentMultiplier += (rawMultiplier - welmetro$currentMultiplier) * lerpSpeed;
    }

    @Unique
    private boolean welmetro$isValidTarget(class_746 player, class_1297 entity) {
        if (entity == player)
            return false;
        // Only living entities qualify, and dead or zero-health ones are dropped.
        if (!(entity instanceof class_1309 living))
            return false;
        if (living.method_29504() || living.method_6032() <= 0.0f)
            return false;
        if (WelmeTroConfig.playersOnly && !(entity instanceof class_1657))
            return false;
        if (WelmeTroConfig.ignoreTeammates && player.method_5781() != null
                && entity.method_5722(player))
            return false;
        return true;
    }
}
