/*
 * Plays a saved jump back on the game's jumper view. onEnter takes the replay picked in
 * ReplayMenu, sets camera mode 1 and builds the result texts, and each update applies the next
 * recorded frame. When the frames run out, the camera switches to mode 6 and paint adds the result
 * panel. The right soft key rewinds to the first frame. A blinking "R" in the corner marks the
 * playback.
 */
package hello;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ReplayGameState implements GameState
{
    /**
     * Next frame to play; equals the frame count once playback has finished.
     */
    private int replayIndex;
    /**
     * headerLine and the three lines below are text rows built once by buildTexts; the layout mode
     * decides which are used.
     */
    private String headerLine;
    private String summaryLine;
    private String notesLine;
    private String distanceLine;
    private String jumperName;
    private Image countryFlag;
    private String countryName;
    private Replay replay;

    
    public ReplayGameState()
    {
        replayIndex = 0;
        headerLine = "";
        summaryLine = "";
        notesLine = "";
        distanceLine = "";
    }

    public final String getName()
    {
        return "ShowReplayGameState";
    }

    public final void update(float dt)
    {
        // One frame per update, so playback advances one recorded step per tick.
        Vector frames = replay.frames;
        if(replayIndex < frames.size())
        {
            ReplayFrame frame = (ReplayFrame)frames.elementAt(replayIndex++);
            replayJump(frame);
        } else
        {
            // Set on every tick after the end, not just once.
            CameraControl.setMode(6);
        }
    }

    final void replayJump(ReplayFrame frame)
    {
        JumperView jumperView = Skoki3D.getGame().getRenderer().getJumperView();
        jumperView.setPhase(frame.phase);
        // Phase 2 frames place the jumper at the from point; every other phase moves it from the
        // from point to the to point.
        if(2 == frame.phase)
            Skoki3D.getGame().getRenderer().setJumperPosition(frame.fromX, frame.fromY);
        else
        if(4 == frame.phase)
            jumperView.move(frame.fromX, frame.fromY, frame.toX, frame.toY);
        else
            jumperView.move(frame.fromX, frame.fromY, frame.toX, frame.toY);
        // The last flag is true only for phase 1, as in the inrun's own follow call.
        Skoki3D.getGame().getRenderer().getJumperView().follow(frame.fromX, frame.fromY, frame.phase == 1);
    }

    public final void onMessage(Message msg)
    {
    }

    public final void paint(Graphics g)
    {
        if(replayIndex >= replay.frames.size())
            drawResults(g);
        Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), LocalizedStrings.getLabel("SOFT_BUTTON_REPEAT"));
        // The R switches colour every two frames and stops blinking once playback ends, since
        // replayIndex no longer grows.
        if(replayIndex % 4 < 2)
            g.setColor(0);
        else
            g.setColor(0xffffffff);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString("R", 10, 10, 0);
    }

    public final void finishSeries()
    {
    }

    public final void onKeyPressed(int keyCode)
    {
        if(keyCode == Skoki3D.minisoyoGameAction(Skoki3D.keySoftRight))
        {
            CameraControl.setMode(1);
            // Rewinding to 0 hides the results again, because paint shows them only at the end.
            replayIndex = 0;
        }
    }

    public final void onKeyPressedRaw(int keyCode)
    {
    }
    
    public final void onKeyReleased(int keyCode)
    {
    }

    
	public final void onEnter()
    {
        // ReplayMenu.selected must be a valid index into ReplayStore.saved.
        replay = (Replay)ReplayStore.saved.elementAt(ReplayMenu.selected);
        CameraControl.setMode(1);
        buildTexts();
    }

    public final void onExit()
    {
    }

    private final void buildTexts()
    {
        // Only the name comes from the replay; flag, country, notes, points, distance and place
        // come from slot 0 and LastJump.
        countryFlag = Painter.flags[0];
        countryName = LocalizedStrings.getLabel("COUNTRY_SHORT_" + Jumpers.countries[0]);
        jumperName = replay.jumperName;
        String notes = LastJump.notes[0] + " " + LastJump.notes[1] + " " + LastJump.notes[2] + " " + LastJump.notes[3] + " " + LastJump.notes[4];
        String pointsLabel = LocalizedStrings.getLabel("RESULTS_POINTS_SHORT");
        // Cut to one decimal, e.g. 123.46 becomes 123.4.
        float totalPointsRounded = (int)(LastJump.points * 10F) / 10F;
        // Layout mode 1 packs everything into two rows, using headerLine and summaryLine.
        // Otherwise three rows are built, using notesLine and distanceLine.
        if(Fonts.getLayoutMode() == 1)
        {
            // A place of -1 is shown as "D".
            summaryLine = notes + "  " + totalPointsRounded + " " + pointsLabel + " (" + (LastJump.place != -1 ? "" + LastJump.place : "D") + ")";
            headerLine = jumperName + "  " + LastJump.distance + " m";
        } else
        {
            String totalPoints = totalPointsRounded + " " + pointsLabel;
            notesLine = notes;
            distanceLine = LastJump.distance + " m  " + totalPoints + "   " + (LastJump.place != -1 ? "" + LastJump.place : "D");
        }
    }

    public final void drawResults(Graphics g)
    {
        int rowHeight = Fonts.getResultFont().getHeight();
        g.setFont(Fonts.getResultFont());
        int lineHeight;
        final int textAreaTop;
        if(Fonts.getLayoutMode() == 1)
        {
        	int defaultFontHeight;
            defaultFontHeight = Font.getDefaultFont().getHeight();
            // Two result rows sit right above a bar of default-font height at the bottom.
            textAreaTop = Skoki3D.height - 2 * rowHeight - defaultFontHeight;
            lineHeight = rowHeight >> 1;
            
            Painter.drawPanel(g, 0, textAreaTop, Skoki3D.width, 2 * rowHeight);
            Painter.drawColoredText(g, headerLine, 0xffffffff, lineHeight, textAreaTop, 0);
            // Flag at three quarters of the width and country name at five sixths, on the first
            // row.
            Painter.drawImage(g, countryFlag, (Skoki3D.width * 3) / 4, textAreaTop + (rowHeight - 8) / 2);
            Painter.drawColoredText(g, countryName, 0xffffe0a0, (Skoki3D.width * 5) / 6, textAreaTop + 1, 0);
            Painter.drawColoredText(g, summaryLine, 0xffffe0a0, Skoki3D.width >> 1, textAreaTop + rowHeight, Graphics.TOP | Graphics.HCENTER);
        } else
        {
            lineHeight = Font.getDefaultFont().getHeight();
            // Three rows above the same bottom bar; the name is indented by half a row height.
            int panelTop = Skoki3D.height - 3 * rowHeight - lineHeight;
            int nameXPadding = rowHeight >> 1;
            
            Painter.drawPanel(g, 0, panelTop, Skoki3D.width, 3 * rowHeight);
            Painter.drawColoredText(g, jumperName, 0xffffffff, nameXPadding, panelTop, 0);
            Painter.drawImage(g, countryFlag, (Skoki3D.width * 3) / 4, panelTop + (rowHeight - 8) / 2);
            Painter.drawColoredText(g, countryName, 0xffffe0a0, (Skoki3D.width * 5) / 6, panelTop + 1, 0);
            Painter.drawColoredText(g, notesLine, 0xffffe0a0, Skoki3D.width >> 1, panelTop + rowHeight, Graphics.TOP | Graphics.HCENTER);
            Painter.drawColoredText(g, distanceLine, 0xffffffff, Skoki3D.width >> 1, panelTop + 2 * rowHeight, Graphics.TOP | Graphics.HCENTER);
       }
        // The bottom bar under the panel is filled last, over anything drawn there.
        g.setColor(0xff000020);
        int barHeight = Font.getDefaultFont().getHeight();
       	g.fillRect(0, Skoki3D.height - barHeight, Skoki3D.width, barHeight);
    }
}
