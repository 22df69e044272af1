package lsys;

import java.awt.Color;
import java.util.Stack;

import vabase.Cprocess;

//--------------------------------------------- L-SYSTEMS ---------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
public class Clsys extends Cprocess
{
	//constant
	static final int NB_REGLES = 6; //max number of rules

	//private
	private lsysUI appUI; //reference du container general
	vueLsys	lsysVue; //for drawing developped L-system
	Cregle[] regles; //rules of the L-system
	String axiome; //axiom used to begin the developpment
	String genome; //developped fractal figure
	int iteration; //iteration of rules used to develop the L-system
	int nbDir; //number of direction considered (360 / nbDir = rotation angle)
	float lgBase; //base size of the L-system (scaling occures within a branch)
	float ratioEchelle; //scaling ratio
	float angleDep; //angular direction for the starting point
	float posDepX; //x coordinate for the starting point
	float posDepY; //y coordinate for the starting point
	/**
	 * A '[' pushes and a ']' pops, so for a balanced genome the stack depth matches nivEmbranche.
	 */
	private Stack pile; //stack used to store node (X,Y,Direction,Color) for the parsing of the genome
	private Cnoeud noeudCrt; //node associated to a position in the genome
	private Cnoeud noeudW; //temporary storage
	private int posGenome=0; //current position in the genome to plot
	private int nivEmbranche; //branch level in the fractal figure
	private boolean affDirect; //true: no repaint after each character of the genome

	//public
	public Clsys (lsysUI appUI)
	{
		super(appUI);
		this.appUI=appUI;
		lsysVue=new vueLsys(this, Color.black,Color.white);
		vue=lsysVue;
		pile=new Stack();
		regles=new Cregle[NB_REGLES];
		noeudCrt=new Cnoeud(0,0,0,0);
		noeudW=new Cnoeud(0,0,0,0);
		affDirect=false;
		setTempo(1); //tempo set to 1
		nivEmbranche=0;
		// Must follow the allocation of the rule array, because the preset writes into all six
		// slots.
		choixRegle(0);
		}
	//---------------------------------------------------------------
	//------------------- methods for user interface ----------------
	//---------------------------------------------------------------
	//initialize rules and developpment parameter
	public void setRegles(float ratioEchelle, int nbDir, float lgBase, float angleDep, float posDepX, float posDepY,
							int iteration,
							String axiome,

							char source0, String dest0,
							char source1, String dest1,
							char source2, String dest2,
							char source3, String dest3,
							char source4, String dest4,
							char source5, String dest5)
		{
		this.ratioEchelle=ratioEchelle;
		this.nbDir=nbDir;
		this.lgBase=lgBase;
		this.angleDep=angleDep;
		this.posDepX=posDepX;
		this.posDepY=posDepY;
		this.setIteration(iteration);
		this.setAxiome(axiome);
		regles[0]=new Cregle(source0, dest0);
		regles[1]=new Cregle(source1, dest1);
		regles[2]=new Cregle(source2, dest2);
		regles[3]=new Cregle(source3, dest3);
		regles[4]=new Cregle(source4, dest4);
		regles[5]=new Cregle(source5, dest5);
		// Rebuilt from the new start values so the first segment begins at the chosen point and
		// angle.
		noeudCrt=new Cnoeud(this.posDepX,this.posDepY,this.angleDep,0);
		initVue();
		}
	//define an axiom
	public void setAxiome(String axiome)
		{
		this.axiome=axiome;
		}
	//number of recurrence iterations
	public void setIteration(int iteration)
		{
		this.iteration=iteration;
		}
	//apply rules
	public void appliqueRegles()
		{
		appUI.txtGenome.setText("Construction en cours...");
		// developpe always starts again from the axiom, so calling this twice recomputes the
		// genome rather than developing the previous one further.
		genome=developpe(genome,iteration);
		appUI.txtGenome.setText(genome);
		appUI.txtLenGenome.setText(Integer.toString(genome.length()));
		}
	//recursively generates the developped genome from the nth iteration
	private String developpe(String genomeCrt, int nbIter)
		{
		// The recursion stops only at 1, so iteration must be at least 1. One pass on the flower
		// preset turns "F" into "FF[c+F][c-F]".
		if (nbIter==1) return substitue(axiome);
		else return substitue(developpe(genomeCrt, nbIter-1));
		}
	//apply rules on every characters created during an iteration
	private String substitue(String genomeCrt)
		{
		for (int pos=0;pos<genomeCrt.length();pos++)
			{
			// Rules are tried in slot order and the first match wins, so a character is rewritten
			// at most once per pass.
			for (int r=0;r<NB_REGLES;r++)
				{
				String nouvSeq=regles[r].appliqueRegle(genomeCrt,pos);
				if (nouvSeq!="") 
					{
					//adjusting position so as to avoid re-application of a rule
					pos=pos+(nouvSeq.length()-(genomeCrt.length()));
					genomeCrt=nouvSeq;
					break; //exit from the rules testing loop
					}
				}
			}
		return genomeCrt;
		}
	//plot the whole genome or process it
	public void lancement(boolean affDirect)
		{
		this.affDirect=affDirect;
		super.lancement();
		}
	//---------------------------------------------------------------
	//------------------- L-system handling method ------------------
	//---------------------------------------------------------------
	//call by the vabase.Cprocess class
	//plot the next character in the genome
	public void geneSuiv ()
		{
		float lgReelle;
		//end of the genome: paint everything and reset the parsing
		if (posGenome==genome.length())
			{
			// Reaching the end stops the process and resets parsing, so the next launch redraws
			// from the start point.
			lsysVue.repaint();
			stop();
			appUI.stop();
			initParcours();
			return;
			}
		switch (genome.charAt(posGenome))
			//increase and decrease the direction of segments
			{
			// Each step turns by 360/nbDir degrees, so nbDir=24 gives 15 degrees. nbDir must not
			// be 0.
			case '+': noeudCrt.dirCrt+=360.0/nbDir; break;
			case '-': noeudCrt.dirCrt-=360.0/nbDir; break;
			//switch color
			case 'c': noeudCrt.colCrt++; break;
			//start subtree
			case '[':
				// Push a copy, because noeudCrt keeps moving and the saved start of the branch
				// must not move with it.
				nivEmbranche++;
				pile.push(new Cnoeud(noeudCrt));
				break;
			//uses saved node
			case ']':
				nivEmbranche--;
				// Restores the position, direction and colour saved at the matching '['. A ']'
				// with no open branch throws EmptyStackException.
				noeudCrt=((Cnoeud)pile.pop());
				break;
			//plot line on the corresponding level of branching
			case 'F':
				//longueur reelle d'affichage, prenant en compte niveau d'embranchement
				lgReelle=lgBase*(float)(Math.pow(ratioEchelle,nivEmbranche));
				// Direction is kept in degrees and converted to radians here. At 90 degrees the
				// segment runs along +y.
				float nouvX=noeudCrt.posX+(float)(lgReelle*Math.cos(noeudCrt.dirCrt*(Math.PI/180.0)));
				float nouvY=noeudCrt.posY+(float)(lgReelle*Math.sin(noeudCrt.dirCrt*(Math.PI/180.0)));
				// Drawn before noeudCrt is moved, so the view gets the old point and the new one.
				lsysVue.affiche(noeudCrt, nouvX,nouvY);
				noeudCrt.posX=nouvX;
				noeudCrt.posY=nouvY;
				break;
			//same as "F" but without plotting anything
			case 'f':
				//longueur reelle d'affichage, prenant en compte niveau d'embranchement
				lgReelle=lgBase*(float)(Math.pow(ratioEchelle,nivEmbranche));
				nouvX=noeudCrt.posX+(float)(lgReelle*Math.cos(noeudCrt.dirCrt*(Math.PI/180.0)));
				nouvY=noeudCrt.posY+(float)(lgReelle*Math.sin(noeudCrt.dirCrt*(Math.PI/180.0)));
				noeudCrt.posX=nouvX;
				noeudCrt.posY=nouvY;
				// Moving without drawing also resets the colour index to 0, and the case then
				// falls into the empty default.
				noeudCrt.colCrt=0;
			default:
			}
		// Every character counts as a step, including turns, brackets and letters with no drawing
		// meaning such as 'X'.
		generation++;
		posGenome++;
		appUI.affGeneration();
		// In direct mode only the final repaint at the end of the genome shows the figure.
		if (!affDirect) lsysVue.repaint();
		}

	//reset all the parameters for display
	public void initVue()
		{
		initParcours();
		lsysVue.setNewTaille();
		}

	//initialisation des param de parcours du genome
	public void initParcours()
		{
		// Called at the end of the genome and by initVue, so each run starts at the start node at
		// branch level 0.
		posGenome=0;
		nivEmbranche=0;
		generation=0;
		noeudCrt=new Cnoeud(posDepX,posDepY,angleDep,0);
		}

	//---------------------------------------------------------------
	//------------------- pre-defined L-systems ---------------------
	//---------------------------------------------------------------
	public void choixRegle(int choix)
		{
		// Any value outside 0 to 11 loads the default preset. Unused slots get source '_', which
		// Cregle never matches.
		switch (choix)
			{
			case 0:
				/* fleur */
				ratioEchelle=0.75f;
				nbDir=24;
				lgBase=7;
				angleDep=90;
				posDepX=500;
				posDepY=0;
				setIteration(6);
				setAxiome("F");
				regles[0]=new Cregle('F',"FF[c+F][c-F]");
				regles[1]=new Cregle('_',"");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 1:
				/* Plante */
				ratioEchelle=1.0f;
				nbDir=17;
				lgBase=3;
				angleDep=90;
				posDepX=500;
				posDepY=0;
				setIteration(7);
				setAxiome("X");
				regles[0]=new Cregle('X',"F[c+X][c-X]FX");
				regles[1]=new Cregle('F',"FF");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 2:
				/* Flocon de Koch*/
				ratioEchelle=1.0f;
				nbDir=5;
				lgBase=3;
				angleDep=0;
				posDepX=300;
				posDepY=200;
				setIteration(5);
				setAxiome("F+F+F+F+F");
				regles[0]=new Cregle('F',"F-F++F-F");
				regles[1]=new Cregle('_',"");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 3:
				/* Arbre aleatoire*/
				ratioEchelle=1.0f;
				nbDir=13;
				lgBase=10;
				angleDep=90;
				posDepX=500;
				posDepY=0;
				setIteration(5);
				setAxiome("G");
				regles[0]=new Cregle('G',"GfX[+G][-G]");
				regles[1]=new Cregle('X',"X[-FFF][+FFF]FX");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 4:
				/* Arbre stochastique*/
				ratioEchelle=1.0f;
				nbDir=15;
				lgBase=10;
				angleDep=90;
				posDepX=500;
				posDepY=100;
				setIteration(5);
				setAxiome("fF");
				regles[0]=new Cregle('F',"fF+[c+F-F-F]-[c-fF+F+F]");
				regles[1]=new Cregle('_',"");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 5:
				/* Flocon de Koch avec triangles*/
				ratioEchelle=1.0f;
				nbDir=3;
				lgBase=15;
				angleDep=0;
				posDepX=500;
				posDepY=100;
				setIteration(7);
				setAxiome("fX");
				regles[0]=new Cregle('X',"--FXF++FXF++FXF--");
				regles[1]=new Cregle('_',"");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 6:
				/* Dragon de Heighway */
				ratioEchelle=1.0f;
				nbDir=3;
				lgBase=7;
				angleDep=0;
				posDepX=300;
				posDepY=300;
				setIteration(7);
				setAxiome("r");
				regles[0]=new Cregle('r',"Fr+FL+Fr");
				regles[1]=new Cregle('L',"FL-Fr-FL");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 7:
				/* Courbe de Hilbert */
				ratioEchelle=1.0f;
				nbDir=4;
				lgBase=10;
				angleDep=90;
				posDepX=200;
				posDepY=100;
				setIteration(6);
				setAxiome("X");
				regles[0]=new Cregle('X',"-YF+XFX+FY-");
				regles[1]=new Cregle('Y',"+XF-YFY-FX+");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 8:
				/* Colonne bijou et mare */
				ratioEchelle=1.0f;
				nbDir=18;
				lgBase=5;
				angleDep=180;
				posDepX=750;
				posDepY=0;
				setIteration(5);
				setAxiome("[---X]f[----X]f[----X]f[-----X]");
				// The axiom opens four branches separated by undrawn 'f' moves, and the 'f' rule
				// doubles those gaps on every pass.
				regles[0]=new Cregle('X',"F[c+X]F[c-X]+X");
				regles[1]=new Cregle('F',"FF");
				regles[2]=new Cregle('f',"ff");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;

			case 9:
				/* Flocon de Koch avec triangles*/
				ratioEchelle=1.0f;
				nbDir=3;
				lgBase=3;
				angleDep=0;
				posDepX=150;
				posDepY=0;
				setIteration(7);
				setAxiome("FXF--FF--FF");
				regles[0]=new Cregle('X',"--FXF++FXF++FXF--");
				regles[1]=new Cregle('F',"FF");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;

			case 10:
				/* Arbre aleatoire avec couleur*/
				ratioEchelle=1.2f;
				nbDir=24;
				lgBase=3.5f;
				angleDep=90;
				posDepX=500;
				posDepY=0;
				setIteration(7);
				setAxiome("G");
				regles[0]=new Cregle('G',"GfX[+G][-G]");
				regles[1]=new Cregle('X',"cX[-FFF][+FFF]FX");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			case 11:
				/* arbre-buisson brownien*/
				ratioEchelle=0.5f;
				nbDir=12;
				lgBase=10;
				angleDep=90;
				posDepX=500;
				posDepY=0;
				setIteration(4);
				setAxiome("F");
				regles[0]=new Cregle('F',"cF[+F[+F][-F]F][-F[+F][-F]F]F[+F][-F]F");
				regles[1]=new Cregle('_',"");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
				break;
			default:
				/* Arbre aleatoire simple*/
				ratioEchelle=1.0f;
				nbDir=32;
				lgBase=8;
				angleDep=90;
				posDepX=200;
				posDepY=0;
				setIteration(5);
				setAxiome("X");
				regles[0]=new Cregle('X',"F-[cXX+X]+F[c+FX]-X");
				regles[1]=new Cregle('F',"FF");
				regles[2]=new Cregle('_',"");
				regles[3]=new Cregle('_',"");
				regles[4]=new Cregle('_',"");
				regles[5]=new Cregle('_',"");
			}
		// Rebuilt last so the turtle starts at this preset's point and angle.
		noeudCrt=new Cnoeud(posDepX,posDepY,angleDep,0);
		}

	}

//--------------------------------- end of Clsys ----------------------------------------------------------
