/*
 * Draws L-system segments into the inherited buffer grBuff, one line per call to affiche, coloured
 * from a fixed seven-colour palette.
 */
package lsys;

import java.awt.Color;

import vabase.Cvue;

public class vueLsys extends Cvue
  {
  private Clsys lsPere;
  private Color[] couleur;

  public vueLsys(Clsys pere)
    {
    super(Color.white, Color.black, 0);
    lsPere = pere;
    setCouleur();
    }
    
  public vueLsys(Clsys pere, Color bgCol, Color fgCol)
    {
    super(bgCol, fgCol, 0);
    lsPere = pere;
    setCouleur();
    }

  public void setNewTaille()
    {
    redimGrBuff();
    repaint();
    }

  public void affiche(Cnoeud noeudCrt, float x, float y)
    {
    grBuff.setColor(getCouleur(noeudCrt.colCrt));
    // Y values are mirrored as lHauteur - y before conversion.
    grBuff.drawLine(lToRX(noeudCrt.posX),lToRY(lHauteur - noeudCrt.posY),lToRX(x),lToRY(lHauteur - y));
    }


  Color getCouleur(int index)
    {
    // The index wraps modulo 7: colCrt 9 picks couleur[2], orange. A negative index gives a
    // negative remainder and throws.
    return couleur[index % 7];
    }

  private void setCouleur()
    {
    couleur = new Color[7];
    couleur[0]=Color.white;
    couleur[1]=Color.green;
    couleur[2]=Color.orange;
    couleur[3]=Color.yellow;
    couleur[4]=Color.pink;
    couleur[5]=Color.magenta;
    couleur[6]=Color.red;
    }
  }
