package vabase;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

//--------------------------------------------- VIEW -------------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// drawing area: an off-screen buffer, shown as it is, and a logical space mapped onto the pixels
public class Cvue extends Canvas
{
	private float lLargeur=1000; //logical width
	protected float lHauteur=1000; //logical height
	protected Graphics grBuff; //drawing into the buffer
	private Image imBuff; //off-screen buffer
	private int marge; //margin in pixels around the drawing

	public Cvue(Color bgCol, Color fgCol, int marge)
		{
		setBackground(bgCol);
		setForeground(fgCol);
		this.marge=marge;
		}

	//new buffer at the current size, cleared to the background colour
	public void redimGrBuff()
		{
		int largeur=Math.max(getWidth(),1);
		int haut=Math.max(getHeight(),1);
		imBuff=createImage(largeur,haut);
		grBuff=imBuff.getGraphics();
		grBuff.setColor(getBackground());
		grBuff.fillRect(0,0,largeur,haut);
		grBuff.setColor(getForeground());
		}

	//logical x to pixel column
	public int lToRX(float x)
		{
		return marge+Math.round(x*(getWidth()-1-2*marge)/lLargeur);
		}

	//logical y to pixel row
	public int lToRY(float y)
		{
		return marge+Math.round(y*(getHeight()-1-2*marge)/lHauteur);
		}

	//the buffer covers the whole area: no clearing first
	public void update(Graphics g)
		{
		paint(g);
		}

	public void paint(Graphics g)
		{
		if (imBuff!=null) g.drawImage(imBuff,0,0,this);
		}
	}

//--------------------------------- end of Cvue -------------------------------------------------------------
