/*
 * Holds one static flag that any screen in the process can read or set.
 */
package player.state;

public class PlayerState {
    /**
     * Set while a song plays: the video lists start PlayService's player again when they resume.
     * A pause on the now-playing screen clears it.
     */
    public static boolean autoResume;
}
