package lib.music.manager.event;

/**
 * A change in the media library, passed to OnDataChangedCallback.onMediaEvent.
 */
public class MediaEvent {
}
