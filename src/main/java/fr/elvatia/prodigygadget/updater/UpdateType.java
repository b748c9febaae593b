package fr.elvatia.prodigygadget.updater;

/**
 * Update rates of the periodic tasks. Each type carries its period in server ticks; the ticker in
 * ProdigyGadget fires an UpdaterEvent for a type on every tick count its period divides.
 */
public enum UpdateType {

    TICK(1),
    FASTEST(2),
    FASTER(5),
    FAST(10),
    SEC(20),
    SEC_08(160),
    SLOWER(320),
    MIN_01(1200),
    MIN_08(9600);

    private int ticks;

    UpdateType(int ticks) {
        this.ticks = ticks;
    }

    public int getTicks() {
        return ticks;
    }
}
