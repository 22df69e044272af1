package lsys;

//------------------------------------------- RULE ----------------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// describe a rule to apply to the genome during the developpement of a L-system
public class Cregle
	{
	char source; //caractere source (en theorie une seule lettre)
	String dest; //destination

	//general constructor, initialize the rule with a value
	public Cregle(char source, String dest)
		{
		this.source=source;
		this.dest=dest;
		}

	//test if the character at the given position is the source of the rule
	private boolean estDansRegle(String genomeCrt, int pos)
		{
		if (genomeCrt.charAt(pos)==source) return true;
		else return false;
		}

	//apply a rule if necessary
	String appliqueRegle(String genomeCrt, int pos)
		{
		// Source '_' marks an empty slot and never matches. A non-match returns "". pos must lie
		// inside the genome, or charAt throws.
		if ((source!='_')&&(estDansRegle(genomeCrt,pos)))
			{
			// Only the one character at pos is replaced. For example, "AFB" at pos 1 with dest
			// "FF" gives "AFFB".
			return genomeCrt.substring(0,pos)+dest+genomeCrt.substring(pos+1);
			}
		else return "";
		}
	} 
        
//---------------------------- end of Cregle -----------------------------------------------------------
