/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** The running server, here only its tick rate. */
public class MinecraftServer {
    private static final MinecraftServer server = new MinecraftServer();
    private static final int[] MINUTES = {1, 5, 15};

    /** Average ticks per second over the last 1, 5 and 15 minutes. */
    public double[] recentTps = {20, 20, 20};

    public static MinecraftServer getServer() {
        return server;
    }

    /**
     * Called by the tick loop after each tick with the time the tick took. A tick has a 50 ms slot,
     * so a shorter one still counts 50 ms (20 ticks per second) and a longer one slows the rate.
     * Each average weighs the tick by its share of the average's time span.
     */
    public void tickDone(long nanos) {
        double seconds = Math.max(nanos, 50_000_000L) / 1e9;
        for (int i = 0; i < MINUTES.length; i++) {
            double keep = Math.exp(-seconds / (60.0 * MINUTES[i]));
            recentTps[i] = recentTps[i] * keep + (1 / seconds) * (1 - keep);
        }
    }
}
