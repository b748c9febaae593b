/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One firework burst: shape, colours, fade colours, flicker and trail. Immutable. */
public final class FireworkEffect {

    /** The burst shapes the plug-in names. */
    public enum Type {
        BALL,
        BALL_LARGE,
        STAR,
        BURST
    }

    /** Builds a FireworkEffect; at least one colour is required. */
    public static final class Builder {
        private boolean flicker = false;
        private boolean trail = false;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fadeColors = new ArrayList<>();
        private Type type = Type.BALL;

        Builder() {
        }

        public Builder with(Type type) {
            if (type == null) {
                throw new IllegalArgumentException("Cannot have null type");
            }
            this.type = type;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder withColor(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("Cannot have null color");
            }
            colors.add(color);
            return this;
        }

        public Builder withFade(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("Cannot have null color");
            }
            fadeColors.add(color);
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Firework effect must have at least one color");
            }
            return new FireworkEffect(flicker, trail, colors, fadeColors, type);
        }
    }

    private final boolean flicker;
    private final boolean trail;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        this.flicker = flicker;
        this.trail = trail;
        this.colors = Collections.unmodifiableList(new ArrayList<>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<>(fadeColors));
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FireworkEffect)) {
            return false;
        }
        FireworkEffect that = (FireworkEffect) o;
        return flicker == that.flicker && trail == that.trail && type == that.type
                && colors.equals(that.colors) && fadeColors.equals(that.fadeColors);
    }

    @Override
    public int hashCode() {
        // The flags are mixed in as 1 and 0, so hash values need not match Bukkit's for the same
        // effect; equal effects still hash alike.
        int hash = flicker ? 1 : 0;
        hash = hash * 31 + (trail ? 1 : 0);
        hash = hash * 31 + type.hashCode();
        hash = hash * 31 + colors.hashCode();
        return hash * 31 + fadeColors.hashCode();
    }
}
