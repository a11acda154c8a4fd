/*
 * Mixin interface that lets other code call the dragon renderer's rotation-setup method on a given
 * dragon and pose stack.
 */
package com.pelvitix.moredragons.mixin.client;

import com.github.kay9.dragonmounts.client.DragonRenderer;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.mojang.blaze3d.vertex.PoseStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(DragonRenderer.class)
public interface DragonRendererInvoker {

    /**
     * Mixin supplies this method's body, which forwards the arguments unchanged to setupRotations;
     * callers cast a DragonRenderer to this interface first.
     */
    @Invoker("setupRotations")
    void invokeSetupRotations(TameableDragon dragon, PoseStack poseStack, float xPos, float zPos, float pticks);
}
