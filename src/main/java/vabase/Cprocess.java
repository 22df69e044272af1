package vabase;

//--------------------------------------------- PROCESS ----------------------------------------------------
//-----------------------------------------------------------------------------------------------------------
// a process run generation by generation, by a thread or step by step, and drawn in a view
public abstract class Cprocess implements Runnable
{
	public Cvue vue; //view where the process is drawn
	public int generation; //generations done since the start
	public volatile boolean isRunning; //true while a run lasts
	private int tempo; //pause between two generations, in milliseconds
	private Thread tache; //thread of the current run, null when none

	public Cprocess(Cui ui)
		{
		}

	public void setTempo(int tempo)
		{
		this.tempo=tempo;
		}

	//start a run: a new thread does the generations
	public synchronized void lancement()
		{
		tache=new Thread(this);
		isRunning=true;
		tache.start();
		}

	//end the run; a thread that is no longer the current one does no more generations
	public synchronized void stop()
		{
		tache=null;
		isRunning=false;
		}

	//one generation, shown at once
	public synchronized void pasAPas()
		{
		geneSuiv();
		vue.repaint();
		}

	public void run()
		{
		Thread moi=Thread.currentThread();
		while (tache==moi)
			{
			synchronized (this)
				{
				if (tache==moi) geneSuiv();
				}
			try
				{
				Thread.sleep(tempo);
				}
			catch (InterruptedException e)
				{
				}
			}
		}

	//next generation of the process
	public abstract void geneSuiv();

	//view at its size and process at its start
	public abstract void initVue();
	}

//--------------------------------- end of Cprocess ---------------------------------------------------------
