/*
 * Starts the L-system program: main builds this launcher, whose constructor hands descriptive
 * strings to the base class, registers the UI, sizes its window to three quarters of the screen
 * with a floor, then shows and starts it.
 */
package lsys;

import java.awt.Dimension;
import java.awt.Toolkit;

import vabase.Claunch;

public class lsysLaunch extends Claunch
{
	lsysUI vaUI=new lsysUI(this);

	public static void main(String[] args)
	{
		new lsysLaunch();
	}
	
	public lsysLaunch()
	{
	super("L-systèmes", "Paul Martin", "Editions Exemple 2002", "0.1", "09/09/2002");	
	Ui=vaUI;

	//---------------------  display frame ------------------------
	Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
    int largeur=(int)(screenSize.width*0.75);
	// On a 640x480 screen three quarters gives 480x360, which the floors raise to 600x450; on
	// 1024x768 it gives 768x576, kept as is.
	largeur=Math.max(largeur,600);
    int haut=(int)(screenSize.height*0.75);
	haut=Math.max(haut,450);
	vaUI.setSize(largeur,haut);

	vaUI.setLocation(20,20);
	vaUI.show();
	vaUI.start();
	}
}
