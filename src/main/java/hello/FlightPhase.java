package hello;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Flight from the take-off, the landing and the ride down the outrun. LEFT/RIGHT set the flight
 * position; the nearer it is to the optimum, the more lift. FIRE prepares the landing, twice for a
 * telemark. Computer jumpers and easy mode fly the optimum and land by themselves.
 */
public final class FlightPhase implements JumpPhase
{
    private static final float GRAVITY = 9.81F;

    private static final float LIFT = 0.0015F;

    private static final float DRAG = 0.0005F;

    /** Speed the take-off adds across the table, in m/s. */
    private static final float JUMP_IMPULSE = 2.5F;

    private static final float OPTIMUM = 0.5F;

    /** Height above the landing slope at which a jumper who lands by himself prepares it. */
    private static final float AUTO_LANDING_HEIGHT = 3F;

    private static final float OUTRUN_TIME = 1.5F;

    private static final Random random = new Random();

    private final JumpWorld world;

    private float x, y, velocityX, velocityY;

    /** From -1 (upright) to 1 (flat over the skis). */
    private float position;

    private float deviationSum, flightTime;

    /** 0: none, 1: landing prepared, 2: telemark. */
    private int landing;

    private boolean landed;

    private float distance, outrunTime;

    private float[] notes;

    private final float[] groundPoint = new float[3];

    private final float[] groundNormal = new float[3];

    public FlightPhase(JumpWorld world, float speed, float x, float y, boolean missed)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        // The table's direction is along its ground, the impulse across it.
        Hill.findGround(groundPoint, groundNormal, Hill.current.takeoffX - 1F, Hill.current.takeoffY, true);
        float impulse = missed ? 0F : JUMP_IMPULSE;
        velocityX = speed * groundNormal[1] + impulse * groundNormal[0];
        velocityY = -speed * groundNormal[0] + impulse * groundNormal[1];
        position = -1F;
    }

    private boolean flysByItself()
    {
        return !Competition.isPlayerTurn() || Options.autoJump;
    }

    public final void start()
    {
        Skoki3D.getGame().getRenderer().getJumperView().setPhase(2);
    }

    public final void update(float dt)
    {
        float oldX = x;
        float oldY = y;
        if(landed)
        {
            outrunTime += dt;
            x += velocityX * dt;
            // Looked up from below, so a step down the slope still finds it.
            Hill.findGround(groundPoint, groundNormal, x, y - 10F, false);
            y = groundPoint[1];
        }
        else
            fly(dt);
        Skoki3D.getGame().getRenderer().getJumperView().move(oldX, oldY, x, y);
        Skoki3D.getGame().getRenderer().getJumperView().follow(oldX, oldY, false);
        send(new ReplayFrame(oldX, oldY, x, y, landed ? 4 : 2));
        if(outrunTime >= OUTRUN_TIME)
            world.finishJump(distance, notes);
    }

    private void fly(float dt)
    {
        if(flysByItself())
            position = OPTIMUM;
        else if(Skoki3D.isRightPressed() && position < 1F)
            position += dt;
        else if(Skoki3D.isLeftPressed() && position > -1F)
            position -= dt;
        float deviation = Math.abs(position - OPTIMUM);
        deviationSum += deviation * dt;
        flightTime += dt;
        // Lift works across the flight direction, drag against it; a prepared landing loses lift.
        float quality = Math.max(0F, 1F - deviation) * (landing > 0 ? 0.5F : 1F);
        float speed = (float)Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        float dirX = velocityX / speed;
        float dirY = velocityY / speed;
        float accelX = (-LIFT * quality * dirY - DRAG * dirX) * speed * speed;
        float accelY = -GRAVITY + (LIFT * quality * dirX - DRAG * dirY) * speed * speed;
        x += velocityX * dt;
        y += velocityY * dt;
        velocityX += accelX * dt;
        velocityY += accelY * dt;
        // No landing before the landing slope begins at the table edge.
        if(x > Hill.current.takeoffX)
        {
            if(flysByItself() && landing == 0 && Hill.findGround(groundPoint, groundNormal, x, y - AUTO_LANDING_HEIGHT, false))
                landing = 2;
            if(Hill.findGround(groundPoint, groundNormal, x, y, false))
                touchDown();
        }
    }

    private void touchDown()
    {
        landed = true;
        y = groundPoint[1];
        // Distances count in half metres.
        distance = (int)(Hill.current.distance(x) * 2F) / 2F;
        float note = landing == 2 ? 19F : landing == 1 ? 17.5F : 14F;
        note -= 4F * deviationSum / flightTime;
        notes = new float[5];
        for(int i = 0; i < notes.length; i++)
            notes[i] = Math.max(0F, Math.min(20F, (int)(note * 2F) / 2F + (random.nextInt(3) - 1) / 2F));
        Skoki3D.getGame().getRenderer().getJumperView().setPhase(4);
    }

    /** Records the frame for the player's replay and sends it to the other phone. */
    private void send(ReplayFrame frame)
    {
        Connection connection;
        if((connection = Skoki3D.getInstance().getConnection()) != null && !Skoki3D.getGame().session.isReplaying())
            connection.send(frame);
        if(Competition.isPlayerTurn() && !Skoki3D.getGame().session.isReplaying())
            ReplayStore.current.frames.addElement(frame);
    }

    /** 60 points at the K-point, 1.8 a metre off it, and the five notes without the best and the worst. */
    public static float points(float distance, float[] notes)
    {
        float sum = 0F;
        float lowest = 20F;
        float highest = 0F;
        for(int i = 0; i < notes.length; i++)
        {
            sum += notes[i];
            lowest = Math.min(lowest, notes[i]);
            highest = Math.max(highest, notes[i]);
        }
        return 60F + (distance - Hill.current.kPoint) * 1.8F + sum - lowest - highest;
    }

    public final void paint(Graphics g)
    {
        Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), null);
    }

    public final void onKeyPressed(int key)
    {
        // The press that took off may still arrive: the landing counts from half a second on.
        if(key == Canvas.FIRE && flightTime > 0.5F && !landed && landing < 2 && !flysByItself())
            landing++;
    }

    public final void onKeyHeld(int key)
    {
    }

    public final void onActionKey(int key)
    {
    }
}
