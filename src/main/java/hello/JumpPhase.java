package hello;

import javax.microedition.lcdui.Graphics;

/**
 * A phase of one jump inside JumpWorld: the inrun or the flight with its landing.
 */
public interface JumpPhase
{
    void start();

    void update(float dt);

    void paint(Graphics g);

    void onKeyPressed(int key);

    void onKeyHeld(int key);

    void onActionKey(int key);
}
