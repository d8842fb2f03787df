// Stand-in for Mojang's libraries used by Minecraft 1.21.1, written from the mod's calls; not their code.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of transforms for drawing. */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    public void pushPose() { stack.push(new Matrix4f(stack.peek())); }

    public void popPose() { stack.pop(); }

    public void translate(float x, float y, float z) { stack.peek().translate(x, y, z); }

    public void scale(float x, float y, float z) { stack.peek().scale(x, y, z); }

    public void mulPose(Quaternionf q) { stack.peek().rotate(q); }

    public Matrix4f last() { return stack.peek(); }
}
