/*
 * Builds the AWT control panel for an L-system drawing and sends every user action to one Clsys
 * model held in lSys. The constructor creates the model first, because the layout embeds the
 * model's lsysVue component in the green view panel. affData copies the model's rules and
 * parameters into the text fields and locks the run buttons. Construit asks the model to apply its
 * rules and unlocks those buttons, and Go, Pas à pas and Affiche then drive the model. Focusing
 * any parameter field locks everything but Valide, which parses the fields back into the model
 * through setRegles and refreshes the display.
 */
package lsys;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import vabase.Cui;

public class lsysUI extends Cui {
	/**
	 * Model shared by every handler. It is set once in the constructor and also stored in the
	 * inherited process field, so start, which uses process, and the handlers, which use lSys,
	 * reach the same object.
	 */
	Clsys 			lSys;
	BorderLayout borderLayout1 = new BorderLayout();
  	Panel 			panelVue = new Panel();
  	Panel 			panel1 = new Panel();
  	Choice 			chRegle = new Choice();
  	Panel 			panel2 = new Panel();
  	GridLayout 	gridLayout1 = new GridLayout();
  	Panel 			panel3 = new Panel();
  	Panel 			panel4 = new Panel();
	Panel					panel5 = new Panel();
	Button 				btnConstruit = new Button();
	GridLayout		gridLayout2 = new GridLayout();
	Button 				btnPas = new Button();
	Button 				btnGo = new Button();
	GridLayout 		gridLayout3 = new GridLayout();
	Panel 				panel6 = new Panel();
	Panel 				panel7 = new Panel();
	GridLayout 		gridLayout4 = new GridLayout();
	/**
	 * Rule fields come in pairs for rules R1 to R6: txtRkA and txtRkR of pair k are filled from
	 * lSys.regles[k-1].source and .dest, and only the first character of txtRkA is read back.
	 */
	TextField			txtR6A = new TextField();
	TextField 		txtR5R = new TextField();
	TextField 		txtR6R = new TextField();
	TextField 		txtR4A = new TextField();
	Label 				label2 = new Label();
	Label 				label3 = new Label();
	Panel 				panel8 = new Panel();
	Panel 				panel9 = new Panel();
	GridLayout 		gridLayout5 = new GridLayout();
	Label 				label5 = new Label();
	TextField 		txtAxiome = new TextField();
	GridLayout 		gridLayout6 = new GridLayout();
	Label 				label6 = new Label();
 	TextField 		txtNbDir = new TextField();
	GridLayout 		gridLayout7 = new GridLayout();
	Label 				label7 = new Label();
	TextField 		txtLg = new TextField();
	Panel 				panel10 = new Panel();
	GridLayout 		gridLayout8 = new GridLayout();
	Panel 				panel11 = new Panel();
	Label 				label8 = new Label();
	TextField 		txtIteration = new TextField();
	GridLayout 		gridLayout9 = new GridLayout();
	Panel 				panel13 = new Panel();
	GridLayout 		gridLayout11 = new GridLayout();
	Panel 				panel14 = new Panel();
	GridLayout 		gridLayout12 = new GridLayout();
	TextField 		txtR4R = new TextField();
	Panel 				panel17 = new Panel();
	Label 				label9 = new Label();
	TextField 		txtR5A = new TextField();
	GridLayout 		gridLayout15 = new GridLayout();
	Label 				label10 = new Label();
	TextField 		txtR2R = new TextField();
	TextField 		txtR3A = new TextField();
	Panel 				panel12 = new Panel();
	Label 				label4 = new Label();
	Label 				label11 = new Label();
	TextField 		txtR3R = new TextField();
	GridLayout 		gridLayout16 = new GridLayout();
	GridLayout 		gridLayout10 = new GridLayout();
	TextField 		txtR2A = new TextField();
	Panel 				panel18 = new Panel();
	GridLayout 		gridLayout13 = new GridLayout();
	TextField 		txtR1R = new TextField();
	Panel 				panel15 = new Panel();
	GridLayout 		gridLayout14 = new GridLayout();
	Panel 				panel16 = new Panel();
	TextField 		txtR1A = new TextField();
	Panel 				panel19 = new Panel();
	Label 				label1 = new Label();
	TextField 		txtAngDep = new TextField();
	GridLayout 		gridLayout17 = new GridLayout();
	Label 				label12 = new Label();
	TextField 		txtRatioLg = new TextField();
	Panel 				panel20 = new Panel();
	Label 				label13 = new Label();
	TextField 		txtPosX = new TextField();
	GridLayout 		gridLayout18 = new GridLayout();
	Label 				label14 = new Label();
	TextField 		txtPosY = new TextField();
	GridLayout 		gridLayout19 = new GridLayout();
	Button 				btnValide = new Button();
 	GridLayout 		gridLayout20 = new GridLayout();
	TextField 		txtGenome = new TextField();
	GridLayout 		gridLayout21 = new GridLayout();
	/**
	 * Shows the genome length and generation as "length/generation". affGeneration writes it and
	 * affData resets it to "0".
	 */
	TextField  		txtLenGenome = new TextField();
	Button 				btnAff = new Button();

		 	

  	public lsysUI(lsysLaunch launch) {
		super(launch);
    // The model is built before jbInit because jbInit adds lSys.lsysVue to panelVue. Reversing the
    // two steps makes jbInit fail on a null lSys, and the catch below would then leave the panel
    // partly built.
    lSys = new Clsys(this);
    
    process=lSys;
    
    // Initialise l'interface utilisateur
    try
      {
      jbInit();
      }
    catch(Exception e)
      {
      // A failure while building the layout is only printed. The constructor still returns, with
      // whatever components were added up to that point.
      e.printStackTrace();
      }
    }

	/**
	 * Sets layouts, labels and listeners, then nests the panels: the parameter groups go NORTH,
	 * the view goes in the CENTER, and the build, genome and run controls go SOUTH.
	 */
	private void jbInit() throws Exception 
		{
		this.setLayout(borderLayout1);
    panelVue.setBackground(Color.green);
		panelVue.addComponentListener(new java.awt.event.ComponentAdapter()
			{
			public void componentResized(ComponentEvent e)
				{
				panelVue_componentResized(e);
				}
			});
		panelVue.setLayout(gridLayout2);
    panel1.setLayout(gridLayout3);
    panel2.setLayout(gridLayout1);
    gridLayout1.setColumns(3);
    btnConstruit.setLabel("Construit");
    // Construit listens for mouse clicks rather than actions, so it responds only to a mouse
    // click, not to activation from the keyboard.
    btnConstruit.addMouseListener(new java.awt.event.MouseAdapter()
      {
			public void mouseClicked(MouseEvent e)
        {
        btnConstruit_mouseClicked(e);
        }
      });
    btnPas.setLabel("Pas à pas");
    btnPas.addActionListener(new java.awt.event.ActionListener()
      {
			public void actionPerformed(ActionEvent e)
        {
        btnPas_actionPerformed(e);
        }
      });
    btnGo.setLabel("Go");
    btnGo.addActionListener(new java.awt.event.ActionListener()
      {
			public void actionPerformed(ActionEvent e)
        {
        btnGo_actionPerformed(e);
        }
      });
    panel6.setLayout(gridLayout4);
    // When both rows and columns are set, GridLayout ignores the column count and derives it from
    // the number of children. panel6 gets six children, so (6 + 3 - 1) / 3 = 2 columns: one row
    // per rule, with the labelled symbol panel beside the replacement field. panel12, through
    // gridLayout10, gets the same shape for R1 to R3.
    gridLayout4.setRows(3);
    gridLayout4.setColumns(6);
    label2.setText("R4");
    label3.setText("R6");
    panel7.setLayout(gridLayout5);
    gridLayout5.setRows(3);
    label5.setText("Axiome");
    panel8.setLayout(gridLayout6);
    label6.setText("Dir.");
    panel9.setLayout(gridLayout7);
    label7.setText("Long.");
    panel10.setLayout(gridLayout8);
    gridLayout8.setRows(3);
    label8.setText("Itérations");
    panel11.setLayout(gridLayout9);
    panel13.setLayout(gridLayout11);
    panel14.setLayout(gridLayout12);
    chRegle.addItemListener(new java.awt.event.ItemListener()
      {
			public void itemStateChanged(ItemEvent e)
				{
				chRegle_itemStateChanged(e);
				}
			});
    // gridLayout3 keeps its default single row, so this column count is ignored and panel1 gets
    // one column per child: the four panels added below sit side by side.
    gridLayout3.setColumns(4);
    panel17.setLayout(gridLayout15);
    label9.setText("R5");
    label10.setText("R2");
    panel12.setLayout(gridLayout10);
    label4.setText("R3");
    label11.setText("R1");
    gridLayout10.setRows(3);
    gridLayout10.setColumns(6);
    panel18.setLayout(gridLayout16);
    panel15.setLayout(gridLayout13);
    panel16.setLayout(gridLayout14);
    label1.setText("Ang.");
    panel19.setLayout(gridLayout17);
    label12.setText("RL.");
    label13.setText("PosX");
    panel20.setLayout(gridLayout18);
    label14.setText("PosY");
    panel3.setLayout(gridLayout19);
    btnValide.setLabel("Valide/Init.");
    btnValide.addActionListener(new java.awt.event.ActionListener()
      {
			public void actionPerformed(ActionEvent e)
        {
        btnValide_actionPerformed(e);
        }
      });
    panel4.setLayout(gridLayout20);
    panel5.setLayout(gridLayout21);
    txtIteration.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtIteration_focusGained(e);
        }
      });
    txtPosX.addFocusListener(new java.awt.event.FocusAdapter()
    	{
			public void focusGained(FocusEvent e)
        {
        txtPosX_focusGained(e);
        }
      });
    txtPosY.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtPosY_focusGained(e);
        }
      });
    txtR1A.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR1A_focusGained(e);
        }
      });
    txtR1R.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR1R_focusGained(e);
        }
      });
    txtR2A.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR2A_focusGained(e);
        }
      });
    txtR2R.addFocusListener(new java.awt.event.FocusAdapter()
    	{
			public void focusGained(FocusEvent e)
        {
        txtR2R_focusGained(e);
        }
      });
    txtR3A.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR3A_focusGained(e);
        }
      });
    txtR3R.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR3R_focusGained(e);
        }
      });
    txtR4A.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR4A_focusGained(e);
        }
      });
    txtR4R.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR4R_focusGained(e);
        }
      });
    txtR5A.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR5A_focusGained(e);
        }
      });
    txtR5R.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR5R_focusGained(e);
        }
      });
    txtR6A.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR6A_focusGained(e);
        }
      });
    txtR6R.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtR6R_focusGained(e);
        }
      });
    txtAxiome.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e) 
        {
        txtAxiome_focusGained(e);
        }
      });
    txtNbDir.addFocusListener(new java.awt.event.FocusAdapter() 
    	{
			public void focusGained(FocusEvent e)
        {
        txtNbDir_focusGained(e);
        }
      });
    txtLg.addFocusListener(new java.awt.event.FocusAdapter()
    	{
			public void focusGained(FocusEvent e)
        {
        txtLg_focusGained(e);
        }
      });
    txtAngDep.addFocusListener(new java.awt.event.FocusAdapter()
    	{
			public void focusGained(FocusEvent e)
        {
        txtAngDep_focusGained(e);
        }
      });
    txtRatioLg.addFocusListener(new java.awt.event.FocusAdapter()
    	{
			public void focusGained(FocusEvent e)
        {
        txtRatioLg_focusGained(e);
        }
      });
    btnAff.setLabel("Affiche");
    btnAff.addActionListener(new java.awt.event.ActionListener()
      {
			public void actionPerformed(ActionEvent e)
        {
        btnAff_actionPerformed(e);
        }
      });
    // From here the component tree is assembled. Within each grid the order of add calls is the
    // cell order, so moving a line moves that component to another cell.
    this.add(panelVue, BorderLayout.CENTER);
    this.add(panel1, BorderLayout.NORTH);
    panel1.add(panel10,  null);
    panel10.add(chRegle, null);
    panel10.add(panel11,  null);
    panel11.add(label8, null);
    panel11.add(txtIteration, null);
    panel10.add(panel20,  null);
    panel20.add(label13, null);
    panel20.add(txtPosX, null);
    panel20.add(label14, null);
    panel20.add(txtPosY, null);
    panel1.add(panel12,  null);
    panel16.add(label11, null);
    panel16.add(txtR1A, null);
    panel12.add(panel16,  null);
    panel12.add(txtR1R, null);
    panel12.add(panel18,  null);
    panel18.add(label10, null);
    panel18.add(txtR2A, null);
    panel12.add(txtR2R, null);
    panel12.add(panel15,  null);
    panel15.add(label4, null);
    panel15.add(txtR3A, null);
    panel12.add(txtR3R, null);
    panel1.add(panel6,  null);
    panel6.add(panel13, null);
    panel13.add(label2, null);
    panel13.add(txtR4A, null);
    panel17.add(label9, null);
    panel17.add(txtR5A, null);
    panel6.add(txtR4R, null);
    panel6.add(panel17,  null);
    panel6.add(txtR5R, null);
    panel6.add(panel14,   null);
    panel14.add(label3, null);
    panel14.add(txtR6A, null);
    panel6.add(txtR6R, null);
    panel1.add(panel7,  null);
    panel7.add(panel8, null);
    panel8.add(label5, null);
    panel8.add(txtAxiome, null);
    panel7.add(panel9, null);
    panel9.add(label6, null);
    panel9.add(txtNbDir, null);
    panel9.add(label7, null);
    panel9.add(txtLg, null);
    panel7.add(panel19,  null);
    panel19.add(label1, null);
    panel19.add(txtAngDep, null);
    panel19.add(label12, null);
    panel19.add(txtRatioLg, null);
    this.add(panel2, BorderLayout.SOUTH);
    panel2.add(panel5,  null);
    panel5.add(btnConstruit, null);
    panel5.add(btnValide, null);
    panel2.add(panel4,  null);
    panel4.add(txtGenome, null);
    panel2.add(panel3,  null);
    panel3.add(txtLenGenome,  null);
    panel3.add(btnPas, null);
    panel3.add(btnGo, null);
    panel3.add(btnAff, null);
    // The selected position, not the label, goes to lSys.choixRegle, so the order of these lines
    // decides which index each name sends. Adding items from code raises no ItemEvent, so the
    // listener does not run here, and the first entry simply becomes the selection.
    chRegle.addItem("Plante 1");
    chRegle.addItem("Plante 2");
    chRegle.addItem("Koch");
    chRegle.addItem("Buisson 1");
    chRegle.addItem("Buisson 2");
    chRegle.addItem("Triangles");
    chRegle.addItem("Squigly");
    chRegle.addItem("Hilbert");
    chRegle.addItem("Plantes");
    chRegle.addItem("Sierpinsky");
    chRegle.addItem("Arbre");
    chRegle.addItem("Plante 3");
    chRegle.addItem("ABOP 1.24");
    // The model's drawing component is panelVue's only child and fills the single cell of
    // gridLayout2.
    panelVue.add(lSys.lsysVue, null);
  	}

	/**
	 * Prepares the view through the inherited process reference, then fills the fields with
	 * affData, which leaves Go, Pas à pas and Affiche disabled until Construit is clicked.
	 */
	public void start()
		{
    process.initVue();
    affData();
		}

	public  void affGeneration()
  	{
		// Example: a genome of 243 characters at generation 4 shows "243/4".
		txtLenGenome.setText(Integer.toString(lSys.genome.length()) + "/"+lSys.generation);
  	}

	/**
	 * Applies the rules, then enables the three run buttons that affData disabled. btnConstruit
	 * and btnValide are left as they were.
	 */
	void btnConstruit_mouseClicked(MouseEvent e)
  	{
		lSys.appliqueRegles();
		btnGo.setEnabled(true);
		btnPas.setEnabled(true);
		btnAff.setEnabled(true);
  	}

  void btnPas_actionPerformed(ActionEvent e)
  	{
  	lSys.pasAPas();
  	}

  /**
   * Go works as a toggle on lSys.isRunning: it starts a run when the model is idle and stops it
   * otherwise.
   */
  void btnGo_actionPerformed(ActionEvent e)
        {
        if (!lSys.isRunning)
                {
                btnGo.setLabel("Stop");
                setInterface(false);
                // setInterface(false) also disabled btnGo, so it is enabled again here so that it
                // can serve as the Stop button.
                btnGo.setEnabled(true);
                lSys.lancement(false);
                }
        else
                {
								// Stopping: the view is repainted and the model is asked to stop.
								// Then stop() and the setInterface(true) after it both enable
								// every control, and the label goes back to "Go".
								lSys.vue.repaint();
                btnGo.setLabel("Go");
                lSys.stop();
                stop();
                setInterface(true);
                }
        }

	/**
	 * Affiche starts a run like Go, but it reinitialises the view first and passes true instead of
	 * false to lancement. A click during a run does nothing, and a run started by Go or Affiche
	 * has disabled this button through setInterface(false) in any case.
	 */
	void btnAff_actionPerformed(ActionEvent e)
      	{
        if (!lSys.isRunning)
                {
								lSys.initVue();
                btnGo.setLabel("Stop");
                setInterface(false);
                btnGo.setEnabled(true);
                lSys.lancement(true);
                }
      	}

  /**
   * Enables every control again and resets Go's label. It does not touch the model.
   */
  void stop()
    {
  	setInterface(true);
    btnGo.setLabel("Go");
    }

  /**
   * Forwards view-panel resizes to the inherited redimUi.
   */
  void panelVue_componentResized(ComponentEvent e)
  	{
  	redimUi();
  	}
  
  
  void chRegle_itemStateChanged(ItemEvent e)
  	{
		// Loads the chosen preset into the model. affData then shows its values and locks the run
		// buttons, so a preset must be built with Construit before it can run.
		lSys.choixRegle(chRegle.getSelectedIndex());
		affData();
  	}

	/**
	 * Reinitialises the view, then copies regles[0] to regles[5] and the scalar parameters into
	 * their fields, so the model must hold at least six rules or the indexing throws. The ""+
	 * prefix turns each source and dest into text whatever their type. The genome fields are
	 * cleared and Go, Pas à pas and Affiche are disabled, which makes Construit the next step.
	 */
	void affData()
  	{
	lSys.initVue();
  txtR1A.setText(""+lSys.regles[0].source);
  txtR1R.setText(""+lSys.regles[0].dest);
  txtR2A.setText(""+lSys.regles[1].source);
  txtR2R.setText(""+lSys.regles[1].dest);
  txtR3A.setText(""+lSys.regles[2].source);
  txtR3R.setText(""+lSys.regles[2].dest);
  txtR4A.setText(""+lSys.regles[3].source);
  txtR4R.setText(""+lSys.regles[3].dest);  
  txtR5A.setText(""+lSys.regles[4].source);
  txtR5R.setText(""+lSys.regles[4].dest);
  txtR6A.setText(""+lSys.regles[5].source);
  txtR6R.setText(""+lSys.regles[5].dest);
  txtAxiome.setText(lSys.axiome);
  txtNbDir.setText(Integer.toString(lSys.nbDir));
  txtLg.setText(Float.toString(lSys.lgBase));
  txtIteration.setText(Integer.toString(lSys.iteration));
  txtPosX.setText(Float.toString(lSys.posDepX));
  txtPosY.setText(Float.toString(lSys.posDepY));
  txtAngDep.setText(Float.toString(lSys.angleDep));
  txtRatioLg.setText(Float.toString(lSys.ratioEchelle));
  txtGenome.setText("");
  txtLenGenome.setText("0");
  btnGo.setEnabled(false);
  btnPas.setEnabled(false);
  btnAff.setEnabled(false);
  	}
  
  
  /**
   * Runs when any parameter field gains focus. It locks the run controls and the rule choice so
   * edited values cannot be used before Valide. The fields stay enabled: disabling the field that
   * has the focus would send the focus on to another component.
   */
  void modifSystemeEC()
    {
    btnConstruit.setEnabled(false);
    btnGo.setEnabled(false);
    btnPas.setEnabled(false);
    btnAff.setEnabled(false);
    chRegle.setEnabled(false);
    btnValide.setEnabled(true);
    }


  /**
   * Every focus handler below does the same thing: it calls modifSystemeEC, so editing any
   * parameter forces a pass through Valide.
   */
  void txtIteration_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }


  void txtPosX_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtPosY_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR1A_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR1R_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR2A_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR2R_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR3A_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR3R_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR4A_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR4R_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR5A_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR5R_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR6A_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtR6R_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtAxiome_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtNbDir_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtLg_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtAngDep_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void txtRatioLg_focusGained(FocusEvent e)
    {
    modifSystemeEC();
    }

  void btnValide_actionPerformed(ActionEvent e)
    {
    // Order matters. If creeRegle throws on bad input, the handler stops here and the controls
    // stay locked with only Valide enabled, so the user can correct the field and press again. On
    // success, setInterface(true) enables everything and affData then disables the three run
    // buttons again.
    creeRegle();
    setInterface(true);
    affData();
    }

  /**
   * Parses every field and passes the values to setRegles in that method's parameter order, which
   * is not the screen order. Float.valueOf accepts "1.5" but throws NumberFormatException on
   * "1,5", and Integer.parseInt throws on "3.0" or on surrounding spaces, which Float.valueOf
   * trims. For each rule only the first character of the symbol field is sent ("FX" sends 'F'),
   * and an empty symbol field throws StringIndexOutOfBoundsException.
   */
  void creeRegle()
    {
    lSys.setRegles(Float.valueOf(txtRatioLg.getText()).floatValue(), Integer.parseInt(txtNbDir.getText()),
              Float.valueOf(txtLg.getText()).floatValue(), Float.valueOf(txtAngDep.getText()).floatValue(),
              Float.valueOf(txtPosX.getText()).floatValue(), Float.valueOf(txtPosY.getText()).floatValue(),
              Integer.parseInt(txtIteration.getText()), txtAxiome.getText(),
              (txtR1A.getText()).charAt(0), txtR1R.getText(), (txtR2A.getText()).charAt(0), txtR2R.getText(),
              (txtR3A.getText()).charAt(0), txtR3R.getText(), (txtR4A.getText()).charAt(0), txtR4R.getText(),
              (txtR5A.getText()).charAt(0), txtR5R.getText(), (txtR6A.getText()).charAt(0), txtR6R.getText());
    }
  
  /**
   * Switches every button, the rule choice and, through setParamInterface, all twenty parameter
   * fields. The two genome fields are left alone.
   */
  public void setInterface(boolean actif)
    {
    btnConstruit.setEnabled(actif);
    btnGo.setEnabled(actif);
    btnPas.setEnabled(actif);
    btnValide.setEnabled(actif);
    btnAff.setEnabled(actif);
    chRegle.setEnabled(actif);
    setParamInterface(actif);
    }

    /**
     * Covers the eight scalar fields and the twelve rule fields.
     */
    public void setParamInterface(boolean actif)
      {
      txtAngDep.setEnabled(actif);
      txtAxiome.setEnabled(actif);
      txtIteration.setEnabled(actif);
      txtLg.setEnabled(actif);
      txtNbDir.setEnabled(actif);
      txtPosX.setEnabled(actif);
      txtPosY.setEnabled(actif);
      txtRatioLg.setEnabled(actif);
      txtR1A.setEnabled(actif);
      txtR1R.setEnabled(actif);
      txtR2A.setEnabled(actif);
      txtR2R.setEnabled(actif);
      txtR3A.setEnabled(actif);
      txtR3R.setEnabled(actif);
      txtR4A.setEnabled(actif);
      txtR4R.setEnabled(actif);
      txtR5A.setEnabled(actif);
      txtR5R.setEnabled(actif);
      txtR6A.setEnabled(actif);
      txtR6R.setEnabled(actif);
      }
}
