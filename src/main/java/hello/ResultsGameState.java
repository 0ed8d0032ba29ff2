/*
 * Shows the series results table and moves the competition on. The right soft key or a
 * ContinueMessage leads to the next series through NextSerieState, or to FinalResultsState after
 * the last series. Creating the state after the last series turns replay recording off.
 */
package hello;

import javax.microedition.lcdui.Graphics;

public final class ResultsGameState implements GameState
{
    ResultsTable resultsView;
    public final String getName()
    {
        return "ShowSerieResultsGameState";
    }

    public ResultsGameState()
    {
        if(Skoki3D.getGame().session.isLastSerie())
            ReplayStore.recording = false;
        resultsView = new ResultsTable(Skoki3D.getGame().session.results);
    }

    public final void onEnter()
    {
    }

    public final void onExit()
    {
    }

    public final void onKeyReleased(int keyCode)
    {
    }

    public final void onKeyPressed(int keyCode)
    {
        // Every key reaches the table first, whatever else it does.
        resultsView.keyPressed(keyCode);
        // In multiplayer the other side is notified first, where the press acts. Only the
        // non-client advances series here. A client moves on by itself only after the last series
        // and otherwise waits in onMessage.
        if(keyCode == Skoki3D.minisoyoGameAction(Skoki3D.keySoftRight))
        {
            if(Skoki3D.isMultiplayer() && (!Skoki3D.isClient() || Skoki3D.getGame().session.isLastSerie()))
                Skoki3D.getInstance().getConnection().send(new ContinueMessage());
            
            
            
        	if(!Skoki3D.isClient() )
        	{
        		
        		
	        	if(!Skoki3D.getGame().session.isLastSerie())
	            {
	            	Skoki3D.getGame().session.nextSerie();
	            	Skoki3D.getGame().setState(new NextSerieState());
	            } else
	            {
	            	Skoki3D.getGame().setState(new FinalResultsState());
	            }
        	}
        	else
        	{
        		if(Skoki3D.getGame().session.isLastSerie())
	            {
	            	
	            	
	            	Skoki3D.getGame().setState(new FinalResultsState());
	            	
	            	
	            } 
        	}
        	        	
        }
    }
    
    public final void onKeyPressedRaw(int keyCode)
    {
    }

    public final void onMessage(Message msg)
    {
        // Reached on either side; a client depends on it to leave a series that is not the last.
        if(msg.getType() == ContinueMessage.TYPE)
            if(!Skoki3D.getGame().session.isLastSerie())
            {
                Skoki3D.getGame().session.nextSerie();
                Skoki3D.getGame().setState(new NextSerieState());
            } else
            {
                Skoki3D.getGame().setState(new FinalResultsState());
            }
    }

    public final void update(float dt)
    {
        try
        {
            resultsView.update(dt);
        }
        catch(Exception e)
        {
            // An exception from the table is printed and swallowed, so update never throws.
            e.printStackTrace();
        }
    }

    public final void paint(Graphics g)
    {
        resultsView.paint(g);
        // The Next label appears exactly when a right soft press would act on this side.
        boolean showNext = !Skoki3D.isClient();
        if(!showNext)
            showNext = Skoki3D.getGame().session.isLastSerie();
        Painter.drawSoftButtons(g, LocalizedStrings.getLabel("SOFT_BUTTON_EXIT"), !showNext ? null : LocalizedStrings.getLabel("SOFT_BUTTON_NEXT"));
    }

    public final void finishSeries()
    {
        // Advances the series counter without changing state; nothing happens after the last
        // series.
        if(!Skoki3D.getGame().session.isLastSerie())
            Skoki3D.getGame().session.nextSerie();
    }

}
