package hello;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QuitTest
{
    @Test
    public void quitEndsTheMidlet() throws Exception
    {
        Emulator.start();
        for(int i = 0; i < 5; i++)
            Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        assertNull(GameCanvas.getInstance());
    }
}
