/*
 * Tests for the main menu, run against the one emulator instance that Emulator.start() creates, so
 * every test shares the same MIDlet, menu panels and static options. The @Before step puts the
 * main menu back on screen, and each test that opens a submenu ends by pressing the left soft key,
 * so the next test again starts from the main menu. Selection is often set directly on the panel
 * rather than by key presses.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.Test;

import com.nokia.mid.ui.DeviceControl;

public class MenuTest
{
    /**
     * Restores the main menu if an earlier test left another panel showing.
     */
    @Before
    public void start() throws Exception
    {
        Emulator.start();
        if(Emulator.screen() != Skoki3D.getInstance().mainMenu)
            GameCanvas.getInstance().setScreen(Skoki3D.getInstance().mainMenu);
    }

    private static MenuPanel menu() throws Exception
    {
        return (MenuPanel)Emulator.screen();
    }

    @Test
    public void startShowsTheMenuCanvasWithTheMainMenuSlidingIn() throws Exception
    {
        final MenuPanel mainMenu = Skoki3D.getInstance().mainMenu;
        // The menu slides in, so this waits until it sits centred on the 176-pixel screen; a
        // 120-wide panel would stop at x 28.
        Emulator.waitFor(new Emulator.Condition()
        {
            public boolean holds()
            {
                return Display.getDisplay(Skoki3D.getInstance()).getCurrent() == Emulator.canvas && mainMenu.getX() == (176 - mainMenu.getWidth()) / 2;
            }
        });
        assertEquals(Skoki3D.menuTop, mainMenu.getY());
        // The checkerboard: 176x60 top image, 22-pixel squares in 6 rows below it.
        assertEquals(22, GameCanvas.tileSize);
        assertEquals(6, GameCanvas.tileRows);
    }

    @Test
    public void backlightIsKeptOnWhileTheCanvasRuns()
    {
        // The stub keeps the level per light number, so this shows light 0 was set to 100.
        assertEquals(100, DeviceControl.levels[0]);
    }

    @Test
    public void menusMoveOpenAndGoBack() throws Exception
    {
        MenuPanel mainMenu = menu();
        // DOWN moves the selection from 0 to 1, and UP moves it back, so FIRE opens the first
        // item, the game types.
        Emulator.press(Canvas.DOWN);
        assertEquals(1, mainMenu.selected);
        Emulator.press(Canvas.UP);
        Emulator.press(Canvas.FIRE);
        MenuPanel gameTypes = menu();
        assertEquals(LocalizedStrings.getLabel("GAME_TYPE_COMPETITION"), gameTypes.texts[0]);
        assertEquals(LocalizedStrings.getLabel("GAME_TYPE_BLUETOOTH"), gameTypes.texts[1]);
        // DOWN picks the Bluetooth entry, and the right soft key opens it just as FIRE would.
        Emulator.press(Canvas.DOWN);
        Emulator.press(Skoki3D.keySoftRight);
        assertEquals(LocalizedStrings.getLabel("BLUETOOTH_MODE_CLIENT"), menu().texts[0]);
        assertEquals(LocalizedStrings.getLabel("BLUETOOTH_MODE_SERVER"), menu().texts[1]);
        Emulator.press(Skoki3D.keySoftLeft);
        // Each left soft key goes back one level to the same panel object, not to a copy.
        assertSame(gameTypes, menu());
        Emulator.press(Skoki3D.keySoftLeft);
        assertSame(mainMenu, menu());
        // The old panel slides out to the right.
        Thread.sleep(1500);
        // After the slide, the old panel's x is past 170, almost off the 176-pixel screen.
        assertTrue(gameTypes.getX() > 170);
    }

    @Test
    public void helpAndCreditsKeepEveryWordWrappedToThePanelAndScroll() throws Exception
    {
        assertEquals("[Northwind Software, www.northwind.example]", GameCanvas.split("Northwind Software+www.northwind.example", "+").toString());
        String[] keys = {"HELP", "AUTHORS"};
        for(int k = 0; k < keys.length; k++)
        {
            // Items 3 and 4 are selected directly, with no key presses.
            Skoki3D.getInstance().mainMenu.selected = 3 + k;
            Emulator.press(Canvas.FIRE);
            TextPanel panel = (TextPanel)Emulator.screen();
            StringBuffer all = new StringBuffer();
            for(int i = 0; i < panel.lines.size(); i++)
            {
                String line = (String)panel.lines.elementAt(i);
                all.append(line);
                // A trimmed line may be wider than the panel minus an 8-pixel margin only when it
                // holds a single unbreakable word.
                assertTrue(line, Fonts.getSmallFont().stringWidth(line.trim()) <= panel.getWidth() - 8 || line.trim().indexOf(' ') < 0);
            }
            // Joining the lines gives back the label without its "+" marks, so wrapping loses no
            // other text.
            assertEquals(LocalizedStrings.getLabel(keys[k]).replace("+", ""), all.toString());
            // DOWN scrolls by exactly one line, and UP returns to the top.
            Emulator.press(Canvas.DOWN);
            assertEquals(1, panel.top);
            Emulator.press(Canvas.UP);
            assertEquals(0, panel.top);
            Emulator.press(Skoki3D.keySoftLeft);
        }
    }

    @Test
    public void easyModeItemTogglesAutoJumpAndItsLabel() throws Exception
    {
        // Item 2 shows OFF at first because autoJump is false when this test starts.
        Skoki3D.getInstance().mainMenu.selected = 2;
        Emulator.press(Canvas.FIRE);
        assertEquals(LocalizedStrings.getLabel("EASY_MODE_OFF"), menu().texts[0]);
        Emulator.press(Canvas.FIRE);
        assertTrue(Options.autoJump);
        assertEquals(LocalizedStrings.getLabel("EASY_MODE_ON"), menu().texts[0]);
        // The second FIRE turns the flag off again, so no later test sees autoJump on.
        Emulator.press(Canvas.FIRE);
        assertEquals(false, Options.autoJump);
        Emulator.press(Skoki3D.keySoftLeft);
    }
}
