package vabase;

//--------------------------------------------- LAUNCHER ---------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// base class of a program's launcher: names the program and holds its main window
public class Claunch
{
	protected Cui Ui; //main window of the program
	String titre; //title of the program
	String version; //version of the program

	//the author, the publisher and the date are given by the program but shown nowhere
	public Claunch(String titre, String auteur, String editeur, String version, String date)
		{
		this.titre=titre;
		this.version=version;
		}
	}

//--------------------------------- end of Claunch ----------------------------------------------------------
