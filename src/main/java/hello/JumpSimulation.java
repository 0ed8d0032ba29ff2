/*
 * Simulates the inrun. Each update moves the jumper down the hill along the ground slope, with
 * drag that grows with the size of the lean, until the jumper passes the takeoff. It then replaces
 * itself in the world with a FlightPhase. On the player's turn the lean drifts back, the left and
 * right keys tilt it, FIRE near the takeoff arms or triggers the jump, and speed and lean are
 * drawn. On a computer turn the takeoff speed comes from the jumper's skill instead. Each step
 * moves the jumper view, makes the camera follow and records a phase-1 ReplayFrame.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class JumpSimulation implements JumpPhase
{
    private float velocityX;
    private float velocityY;
    private float slopeY;
    private float slopeX;
    private float speed;
    private boolean jumpPressed;
    private float posX, posY;
    JumpWorld world;
    private float lean;
    /**
     * Scratch arrays filled by Hill.findGround: groundPoints[1] is the ground y, and groundNormal
     * holds the normal's x and y.
     */
    private float[]   groundPoints;
    private float[]   groundNormal;
    
    public JumpSimulation(JumpWorld world, float x, float y) {
        velocityX = 0.0F;
        velocityY = 0.0F;
        groundPoints = new float[3];
        groundNormal = new float[3];
        
        slopeY = 0.0F;
        slopeX = 0.0F;
        speed = 0.0F;
        lean = 0.0F;
        jumpPressed = false;
        
        posX = x;
        posY = y;
        this.world = world;
    }

    public final void start()
    {
        // Resets the camera and puts the jumper view in phase 1 before snapping onto the ground.
        CameraControl.reset();
        Skoki3D.getGame().getRenderer().getJumperView().setPhase(1);
        reset();
    }

    public final void update(float dt)
    {
        simulate(dt);

        float distanceCheckX = 0.0F;
        if(Competition.isPlayerTurn())
        {
            decayLean();
            // The player's phase switch happens 5 units past takeoffX, which leaves time to press
            // FIRE; a computer switches right at takeoffX.
            distanceCheckX = -5F;
        }

        if(Hill.current.takeoffX - posX < distanceCheckX)
        {
            float floorY = Hill.current.takeoffY + Hill.current.takeoffDrop;
            if(Competition.isPlayerTurn())
            {
                // With no jump pressed and no auto jump, flight starts at the current x with half
                // the speed and the true flag; otherwise it starts at takeoffX + 2 with full
                // speed.
                if(!jumpPressed && !Options.autoJump)
                {
                    world.setPhase(new FlightPhase(world, speed / 2.0F, posX, floorY, true));
                } else
                {
                    world.setPhase(new FlightPhase(world, speed, Hill.current.takeoffX + 2F, floorY, false));
                }
            } else
            {
                // Skill 50 gives exactly baseSpeed. For example, skill 75 gives skillFactor = 1.5 and
                // adds 0.5 * speedRange km/h. Dividing by 3.6 turns km/h into m/s.
                float skill = Jumpers.skills[Competition.currentJumper];
                float skillFactor = skill / 50F;
                float speedBonus = (skillFactor - 1.0F) * Hill.current.speedRange;
                float initialSpeedKmh = Hill.current.baseSpeed + speedBonus;
                speed = initialSpeedKmh / 3.6F;
                world.setPhase(new FlightPhase(world, speed, Hill.current.takeoffX + 2F, floorY, false));
            }
        }
        // Runs even in a tick that has just switched phase.
        adjustLean(dt);
        
        
    }

    public final void paint(Graphics g)
    {
        if(Competition.isPlayerTurn())
            drawSpeed(g);
        Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), Competition.isPlayerTurn() ? null : LocalizedStrings.getLabel("SOFT_BUTTON_NEXTSERIE"));
    }

    public final void onKeyPressed(int key)
    {
        // FIRE arms the jump only within 15 units before takeoffX or beyond it.
        if(key == Canvas.FIRE && Hill.current.takeoffX - posX < 15F)
            jumpPressed = true;
    }

    public final void onKeyHeld(int key)
    {
        // Holding FIRE in the same zone starts flight at once from the current x with full speed,
        // before update's takeoff switch.
        if(Competition.isPlayerTurn() && key == Canvas.FIRE && Hill.current.takeoffX - posX < 15F)
        {
            float floorY = Hill.current.takeoffY + Hill.current.takeoffDrop;
            world.setPhase(new FlightPhase(world, speed, posX, floorY, false));
        }
    }

    public final void onActionKey(int key)
    {
        
        // On a computer turn the right soft key skips the jump.
        if(!Competition.isPlayerTurn() && key == Skoki3D.minisoyoGameAction(Skoki3D.keySoftRight)) 
        {
            
        	Skoki3D.getInstance().onSkip();
            Competition.skipJump();
        }
    }

    private final void simulate(float dt)
    {
        // Drag is 0 at lean 0 and rises to 3 at full lean either way.
        float drag = 3F * Math.abs(lean);
        integrate(dt, drag, true);
    }

    private final void integrate(float dt, float drag, boolean floorFirst)
    {
        // The normal is (slopeX, slopeY), so (slopeY, -slopeX) points along the slope, and the
        // push along it is 9.81 * slopeX - drag; e.g. slopeX 0.5 at lean 0 gives 4.905.
        float gravity = 9.81F * slopeX;
        float accelX = slopeY * gravity - slopeY * drag;
        float accelY = -slopeX * gravity + slopeX * drag;
        // Constant-acceleration step: x + v dt + a dt² / 2, with velocity advanced by a dt
        // afterwards.
        float posNewX = posX + velocityX * dt + (accelX * dt * dt) / 2.0F;
        float posNewY = posY + velocityY * dt + (accelY * dt * dt) / 2.0F;
        velocityX += accelX * dt;
        velocityY += accelY * dt;
        // Speed comes from the velocity before any ground snapping.
        speed = (float)Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        float oldX = posX;
        float oldY = posY;
        // Looks for ground in floorFirst order, then keeps the free y and tries the other order;
        // if both fail, the integrated y and the old slope stay.
        if (Hill.findGround(groundPoints, groundNormal, posNewX, posNewY, floorFirst))
        {
            posY = groundPoints[1];
            slopeY = groundNormal[1];
            slopeX = groundNormal[0];
        } else
        {
            posY = posNewY;
            if (Hill.findGround(groundPoints, groundNormal, posNewX, posNewY, !floorFirst))
            {
                posY = groundPoints[1];
                slopeY = groundNormal[1];
                slopeX = groundNormal[0];
            }
        }
        // Only y is corrected by the ground; x always takes the integrated value.
        posX = posNewX;
        Skoki3D.getGame().getRenderer().getJumperView().move(oldX, oldY, posX, posY);
        Skoki3D.getGame().getRenderer().getJumperView().follow(oldX, oldY, true);
        
        Connection connection;
        // Frames are sent and stored only when not replaying, so playback never records itself;
        // only the player's own jumps go into ReplayStore.current.
        if((connection = Skoki3D.getInstance().getConnection()) != null && !Skoki3D.getGame().session.isReplaying())
            connection.send(new ReplayFrame(oldX, oldY, posX, posY, 1));
        
        if(Competition.isPlayerTurn() && !Skoki3D.getGame().session.isReplaying()) ReplayStore.current.frames.addElement(new ReplayFrame(oldX, oldY, posX, posY, 1));
    }

    private final void decayLean()
    {
        // Pulls the lean toward -1 on every player tick and clamps it there.
        lean -= 0.02F;
        if(lean < -1F)
            lean = -1F;
    }

    private final void adjustLean(float dt)
    {
        if (Skoki3D.isRightPressed() && lean < 1.0F) {
            // Tilts by 0.5 per second while held; right is checked first, so it wins when both
            // keys are down.
            lean += 0.5F * dt;
        } else if (Skoki3D.isLeftPressed() && lean > -1.0F) {
            lean -= 0.5F * dt;
        }
    }

    private final void reset()
    {
        velocityY = 0.0F;
        velocityX = 0.0F;

        // Snaps y to the ground under the start x and takes its slope, so the first integrate
        // starts on the hill with zero velocity.
        Hill.findGround(groundPoints, groundNormal, posX, posY, true);
        posY = groundPoints[1];
        slopeY = groundNormal[1];
        slopeX = groundNormal[0];
    }

    
    
   
    
    public final void drawSpeed(Graphics g)
    {
        // lean indicator frame: 0-3 for leaning back, 4-7 for leaning forward
        int frameIdx = -1;
        // Back lean from -1 to -0.1 maps to frames 3 down to 0, and forward lean from 0.1 to 1
        // maps to frames 4 to 7. From -0.1 to 0.1 no icon is drawn; e.g. lean 0.5 gives frame 5.
        if(lean >= -1F && lean < -0.8F)
            frameIdx = 3;
        else
        if(lean >= -0.8F && lean < -0.6F)
            frameIdx = 2;
        else
        if(lean >= -0.6F && lean < -0.4F)
            frameIdx = 1;
        else
        if(lean >= -0.4F && lean < -0.1F)
            frameIdx = 0;
          else
        if(lean <= 1F && lean > 0.8F)
            frameIdx = 7;
        else
        if(lean <= 0.8F && lean > 0.6F)
            frameIdx = 6;
        else
        if(lean <= 0.6F && lean > 0.4F)
            frameIdx = 5;
        else
        if(lean <= 0.4F && lean > 0.1F)
            frameIdx = 4;
        
        int frameWidth = Painter.leanIcons[0].getWidth();
        int iconX = Skoki3D.width / 2 - frameWidth / 2;
        int iconY = Fonts.getSmallFont().getHeight() / 2;
        int frameHeight = Painter.leanIcons[0].getHeight();
        if(frameIdx != -1)
            Painter.drawImage(g, Painter.leanIcons[frameIdx], iconX, iconY);
        // E.g. speed 25 gives (int)(25 * 10 * 3.6 * 0.8) = 720, which goes to formatNumber.
        Painter.drawText(g, Painter.formatNumber((int)(speed * 10F * 3.6F * 0.8F)) + " km/h", iconX, iconY + frameHeight, Graphics.TOP | Graphics.HCENTER, Fonts.getSmallFont());
    }
}
