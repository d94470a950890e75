/*
 * Single-method callback: implementers put the action to run in perform.
 */
package start.photomusicplayer.view;

public interface ActionCallback{
    public void perform();
}
