package lsys;

//--------------------------------------------- NODE of L-system ---------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// helper class of the Clsys class
// describe a point along the development of a L-system
public class Cnoeud
{
	/**
	 * Position, heading in degrees, and a colour index that 'c' increments and 'f' resets to 0.
	 */
	float posX,posY,dirCrt;
	int colCrt;
	
	//------------------------------------------------------------
	//---   Constructeurs       
	//------------------------------------------------------------
	//creates an origin c_node
	public Cnoeud(float posX, float posY, float dirCrt, int colCrt)
		{
		this.posX=posX;
		this.posY=posY;
		this.dirCrt=dirCrt;
		this.colCrt=colCrt;
		}
	//creates a copy of the origin c_node
	public Cnoeud(Cnoeud orig)
		{
		// Field-by-field copy, used when '[' saves the node so later moves do not change the saved
		// one.
		this.posX=orig.posX;
		this.posY=orig.posY;
		this.dirCrt=orig.dirCrt;
		this.colCrt=orig.colCrt;
		}
	}
