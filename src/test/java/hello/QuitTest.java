package hello;

import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** In a JVM of its own: quitting ends the MIDlet. */
public class QuitTest
{
    @Test
    public void quitEndsTheMidletThroughCommandAction() throws Exception
    {
        Emulator.start();
        for(int i = 0; i < 5; i++)
            Emulator.press(Canvas.DOWN);
        Emulator.press(Canvas.FIRE);
        // destroyApp stopped the menu canvas.
        assertNull(GameCanvas.getInstance());
    }
}
