package hello;

import javax.microedition.lcdui.Graphics;

/**
 * A state of the game panel: it takes the updates, the paint, the keys and the messages from the
 * other phone while it is the game's current state.
 */
public interface GameState
{
    String getName();

    void update(float dt);

    void paint(Graphics g);

    void onKeyPressed(int keyCode);

    void onKeyPressedRaw(int keyCode);

    void onKeyReleased(int keyCode);

    void onMessage(Message msg);

    void onEnter();

    void onExit();

    void finishSeries();
}
