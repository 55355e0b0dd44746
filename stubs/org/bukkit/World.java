// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit;

public class World {

    private long time;
    private boolean storm;
    private boolean thundering;

    public long getTime() {
        return time;
    }

    /**
     * Stored unwrapped; Bukkit's time stays below 24000.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }
}
