package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * A menu of labels: UP/DOWN move the selection, FIRE or the right soft key opens the selected item
 * and the left soft key goes back to the parent panel.
 */
public class MenuPanel extends Panel
{
    /** The label keys of the items. */
    private final String[] keys;

    /** The texts shown, set on each showing. */
    protected String[] texts;

    protected int selected;

    public MenuPanel(Panel parent, String[] keys)
    {
        super(parent, 172, keys.length * lineHeight + 8);
        this.keys = keys;
        texts = new String[keys.length];
    }

    public void onShow()
    {
        super.onShow();
        for(int i = 0; i < keys.length; i++)
            texts[i] = label(keys[i]);
    }

    /** The text shown for the item under key. */
    protected String label(String key)
    {
        if(key.equals("EASY_MODE"))
            key = Options.autoJump ? "EASY_MODE_ON" : "EASY_MODE_OFF";
        return LocalizedStrings.getLabel(key);
    }

    public void paint(Graphics g)
    {
        int x = getX();
        int y = getY();
        Painter.drawPanel(g, x, y, getWidth(), getHeight());
        for(int i = 0; i < texts.length; i++)
        {
            int lineY = y + 4 + i * lineHeight;
            if(i == selected)
            {
                g.setColor(0x5e8ba0);
                g.fillRect(x + 2, lineY, getWidth() - 4, lineHeight);
            }
            Painter.drawText(g, texts[i], x + getWidth() / 2, lineY + 1, Graphics.TOP | Graphics.HCENTER, Fonts.getTitleFont());
        }
    }

    public void onKeyPressed(int action)
    {
        if(action == Canvas.UP && selected > 0)
            selected--;
        else if(action == Canvas.DOWN && selected < texts.length - 1)
            selected++;
        else if(action == Canvas.FIRE)
            onSoftRight();
    }

    public void onSoftRight()
    {
        if(selected < texts.length)
            onSelect(keys[selected]);
    }

    /** Opens the item under key. */
    protected void onSelect(String key)
    {
        if(key.equals("MAIN_MENU_PLAY"))
            canvas.setScreen(new MenuPanel(this, new String[] {"GAME_TYPE_COMPETITION", "GAME_TYPE_BLUETOOTH"}));
        else if(key.equals("GAME_TYPE_COMPETITION"))
        {
            Skoki3D.getGame().start();
            canvas.setScreen(Skoki3D.getGame());
        }
        else if(key.equals("GAME_TYPE_BLUETOOTH"))
            canvas.setScreen(new MenuPanel(this, new String[] {"BLUETOOTH_MODE_CLIENT", "BLUETOOTH_MODE_SERVER"}));
        // The label texts decide: BLUETOOTH_MODE_CLIENT reads "create game", so this phone hosts.
        else if(key.equals("BLUETOOTH_MODE_CLIENT"))
            Skoki3D.getInstance().connect(true);
        else if(key.equals("BLUETOOTH_MODE_SERVER"))
            Skoki3D.getInstance().connect(false);
        else if(key.equals("MAIN_MENU_REPLAYS"))
            canvas.setScreen(new ReplayMenu(this));
        else if(key.equals("MAIN_MENU_OPTIONS"))
            canvas.setScreen(new MenuPanel(this, new String[] {"EASY_MODE"}));
        else if(key.equals("EASY_MODE"))
        {
            Options.autoJump = !Options.autoJump;
            onShow();
        }
        else if(key.equals("MAIN_MENU_HELP"))
            canvas.setScreen(new TextPanel(this, "HELP"));
        else if(key.equals("MAIN_MENU_CREDITS"))
            canvas.setScreen(new TextPanel(this, "AUTHORS"));
        else if(key.equals("MAIN_MENU_QUIT"))
            canvas.commandAction(new Command("", Command.OK, 1), canvas);
    }
}
