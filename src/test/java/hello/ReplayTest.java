/*
 * Records a jump by calling the Game's update directly rather than by sending keys. It checks the
 * saved replay's name and the phases of its first and last frames. It then opens that replay from
 * the replays menu and checks that playback adds no frames and that the jumper view ends at the
 * last frame's position. Finally it restarts the playback and returns to the main menu.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ReplayTest
{
    @Test
    public void playersJumpIsSavedAndPlaysBackToItsLastFrame() throws Exception
    {
        Emulator.start();
        final Game game = Skoki3D.getGame();
        // This is the flag the easy mode menu item toggles.
        Options.autoJump = true;
        game.start();
        // Sixty updates of 0.05 give three seconds of game time before the jump state is set.
        for(int i = 0; i < 60; i++)
            game.update(0.05F);
        Competition.currentJumper = 0;
        game.setState(new JumpWorld());
        Skoki3D.setKeyState(Canvas.RIGHT, true);
        // Updates keep running, with RIGHT held, until the store holds a replay.
        while(ReplayStore.saved.isEmpty())
            game.update(0.05F);
        Skoki3D.setKeyState(Canvas.RIGHT, false);
        final Replay replay = (Replay)ReplayStore.saved.elementAt(0);
        assertEquals(LocalizedStrings.getLabel("EDIT_PLAYERS_DEFAULT_PLAYER") + 1, replay.jumperName);
        final ReplayFrame last = (ReplayFrame)replay.frames.lastElement();
        // The recording runs from phase 1 in its first frame to phase 4 in its last.
        assertEquals(1, ((ReplayFrame)replay.frames.elementAt(0)).phase);
        assertEquals(4, last.phase);

        // The replays menu lists it; choosing it plays it in the game.
        Skoki3D.getInstance().mainMenu.selected = 1;
        Emulator.press(Canvas.FIRE);
        assertEquals(replay.jumperName, ((ReplayMenu)Emulator.screen()).texts[0]);
        Emulator.press(Canvas.FIRE);
        // The first entry was chosen, so the replay menu's static selection is still 0.
        assertEquals(0, ReplayMenu.selected);
        assertSame(game, Emulator.screen());
        assertTrue(game.state instanceof ReplayGameState);

        // While it plays, a jump adds no frames to the replay being recorded.
        int frames = ReplayStore.current.frames.size();
        Competition.currentJumper = 0;
        // A new simulation started during playback must leave the current replay's frame count
        // unchanged.
        JumpSimulation inrun = new JumpSimulation(null, Hill.current.startX, Hill.current.startY);
        inrun.start();
        inrun.update(0.05F);
        assertEquals(frames, ReplayStore.current.frames.size());

        final JumperView view = game.getRenderer().getJumperView();
        // The test waits until the game sets camera mode 6, at which point the view has reached
        // the last frame's x exactly.
        Emulator.waitFor(new Emulator.Condition()
        {
            public boolean holds()
            {
                return CameraControl.mode == 6;
            }
        });
        assertEquals(last.toX, view.x, 0F);
        // The right soft key plays it again from the start.
        Emulator.press(Skoki3D.keySoftRight);
        // After the restart, the view's x is below zero again, so playback began anew.
        assertTrue(view.x < 0F);
        Emulator.press(Skoki3D.keySoftLeft);
        assertSame(Skoki3D.getInstance().mainMenu, Emulator.screen());
    }
}
