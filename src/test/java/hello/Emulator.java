package hello;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.microemu.app.Headless;

/**
 * Starts hello.Skoki3D in the headless MicroEmulator, once per test JVM, and drives the menu
 * canvas through its own key methods.
 */
final class Emulator
{
    interface Condition
    {
        boolean holds() throws Exception;
    }

    static GameCanvas canvas;

    static synchronized void start() throws Exception
    {
        if(canvas == null)
        {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "hello.Skoki3D"});
            waitFor(new Condition()
            {
                public boolean holds() throws Exception
                {
                    return screen() == Skoki3D.getInstance().mainMenu;
                }
            });
            canvas = GameCanvas.getInstance();
        }
    }

    static void waitFor(Condition condition) throws Exception
    {
        for(long end = System.currentTimeMillis() + 30000; !condition.holds(); Thread.sleep(10))
            if(System.currentTimeMillis() > end)
                fail("timed out");
    }

    static Panel screen() throws Exception
    {
        Field field = GameCanvas.class.getDeclaredField("currentScreen");
        field.setAccessible(true);
        return (Panel)field.get(GameCanvas.getInstance());
    }

    /** Presses and releases a key, as a game action or a soft-key code, and waits a loop tick. */
    static void press(int key) throws Exception
    {
        int code = key < 0 ? key : canvas.getKeyCode(key);
        canvas.keyPressed(code);
        canvas.keyReleased(code);
        waitFor(new Condition()
        {
            public boolean holds()
            {
                return GameCanvas.eventQueue.isEmpty();
            }
        });
        Thread.sleep(60);
    }
}
