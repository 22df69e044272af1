package vabase;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//--------------------------------------------- USER INTERFACE ---------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// main window of a program: closing it ends the program
public class Cui extends Frame
{
	public Cprocess process; //process shown in the window

	public Cui(Claunch launch)
		{
		super(launch.titre+" "+launch.version);
		addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent e)
				{
				System.exit(0);
				}
			});
		}

	//the drawing area has a new size: the view takes it and the process starts again
	public void redimUi()
		{
		process.initVue();
		}
	}

//--------------------------------- end of Cui --------------------------------------------------------------
