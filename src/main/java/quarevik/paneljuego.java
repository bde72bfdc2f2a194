/*
 * Builds the Swing window contents for a hexagonal cellular automaton whose cells hold states 0, 1
 * or 2: a scrollable image of the lattice beside a column of controls. Each control follows the
 * same path: change the lattice ju (generate, randomize, clear, step, edit a cell or load), redraw
 * it through dl either as a mesh or as filled hexagons depending on chb2, hand dl.image to panel,
 * refresh the labels and then the graph pgm. The handlers share and replace the fields ju, dl and
 * escala. pgm and mep are supplied after construction through agregapgraf and agregareglas, and
 * must be set before any handler that uses them runs. Continuous stepping runs on an actualizapar
 * thread that b3 starts and stops, and lattices are saved and loaded as gzip-compressed serialized
 * short[][] arrays.
 */
package quarevik;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class paneljuego extends JPanel
{
    /**
     * Frame that hosts this panel: it parents the file dialogs and is watched for resizes so the
     * scroll pane can follow its size.
     */
    JFrame Padre;
    static int errormem=0;
    static int tamcel=1;
    /** Variables globales para el ventanoide */
    static int venx=1000,veny=1000;
    /** Imagen base para dibujar la interfaz */
    BufferedImage base;
    /** para mostrar las funciones especiales */
    edfunesp mep;
    /** Boton para llenar el lattice aleatoriamente */
    JButton b1;
    /** Boton para avanzar un paso en el lattice */
    JButton b2;
    /** Boton para avanzar el lattice en un hilo separado */
    JButton b3;
    /** Boton para generar un nuevo lattice con las dimensiones seleccionadas */
    JButton bg;
    /** totextbox para el numero de fila del tablero */
    JTextField t1;
    /** totextbox para el numero de columna del tablero */
    JTextField t2;
    /** tobarrita para el numero de porcentaje de vivas del edo1 */
    JSlider t3;
    /** tobarrita para el numero de porcentaje de vivas del edo2 */
    JSlider t4;
    /** Label para mostrar la generacion */
    JLabel lgen;
    /** Label para mostrar informacion */
    JLabel linfo;
    /** Label para mostrar informacion */
    JLabel linfo2;
    /** Label para mostrar informacion */
    JLabel lvivas;
    /** tolabel del tamanio del lattice */
    JLabel ltamm;
    /** tolabel para seleccionar el numero de vivas dentro del tablero */
    JLabel lvivos;
    /** tolabel para el cb1 */
    JLabel lzoom;
    /** tocomo para seleccionar el zoom */
    JComboBox cb1;
    /** Lattice original de base */
    lattice ju;
    /** Dibujador del lattice */
    Dibujadordelattice dl;
    /** panel para dibujar el juego de la vida */
    JImagePanel panel;
    /** panel para poner los botones del juego de la vida en orden */
    JPanel botones;
    /** hilo para avanzar el lattice en un hilo separado */
    actualizapar hilo;
    /** Grafico del lattice */
    Graphics2D graficos;
    /** Panel de scroll para poder navegar mas facilmente por el lattice */
    JScrollPane scrp;
    /** variable de la escala del tablero */
    float escala;
    /** Color de fondo de las celdas */
    Color ced0;
    /** Color del estado 1 de las celdas */
    Color ced1;
    /** Color del estado 2 de las celdas */
    Color ced2;
    /** variable panel de grafica de la cantidad de celdas vivas vs tiempo */
    panelgrafica pgm;
    /** tocheckbox para poder editar el tablero */
    JCheckBox chb1;
    /** tocheckbox para alternar entre dibujar la malla o rellenar los hexagonos */
    JCheckBox chb2;
    /** variable para verificar si se apreto o no el boton avanzar en cont */
    boolean apretado;
    JButton Blanco;
    JButton Guardar;
    JButton Cargar;

    /**
     * Every handler ends with pgm.refreshgraf(), so this must be called before the user can click
     * anything; ventana calls it right after building the panel.
     */
    void agregapgraf(panelgrafica pgm1)
    {
        this.pgm=pgm1;
    }

    void agregapadre(JFrame p)
    {
        this.Padre=p;
    }

    /**
     * Listeners are registered on some components before the fields they read (chb2, lgen, lvivas,
     * cb1) are assigned; this works because the handlers only run on later user events, once the
     * constructor has finished.
     */
    paneljuego(lattice ja,JFrame p)
    {
        Padre=p;
        ju=ja;
        
        // Starts at 5 so it agrees with the scale passed to the first Dibujadordelattice and with
        // the combo item selected later ("5" at index 4).
        escala=5;
        apretado=false;

        ced0=Color.white;
        ced1=Color.RED;
        ced2=new Color(0x1c5a19);
        
        // The first drawing uses the mesh style, which matches chb2 being selected by default
        // further down.
        dl=new Dibujadordelattice(ju.nfil,ju.ncol,ced0,ced1,ced2,5);
        dl.DrawHexagon(ju.edot);

        ltamm=new JLabel("Inserte el tama\u00F1o de la matriz:");
            t1=new JTextField("100");
            t2=new JTextField("100");
            t1.setPreferredSize(new Dimension(200, 10));
            t2.setPreferredSize(new Dimension(200, 10));
        lvivos=new JLabel("Inserte el porcentaje de vivos edo1 y edo2:");
            t3=new JSlider(JSlider.HORIZONTAL,0,100,50);
            t4=new JSlider(JSlider.HORIZONTAL,0,100,50);
            t3.setMajorTickSpacing(10);
            t3.setMinorTickSpacing(1);
            t3.setPaintTicks(true);
            t3.setPaintLabels(true);
            t4.setMajorTickSpacing(10);
            t4.setMinorTickSpacing(1);
            t4.setPaintTicks(true);
            t4.setPaintLabels(true);
            
        bg=new JButton("Generar!");
            bg.addMouseListener(new MouseAdapter()
                { 
                    public void mousePressed(MouseEvent evt)
                    {
                        // The lattice is built from the two text fields and the two slider
                        // percentages; text that is not an integer makes Integer.valueOf throw
                        // before ju is reassigned, so the old lattice stays.
                        ju=new lattice(Integer.valueOf(t1.getText()).intValue(),Integer.valueOf(t2.getText()).intValue(),t3.getValue(),t4.getValue());
                        // The special-function view has to be pointed at the new lattice's me, or
                        // it would keep showing the replaced one.
                        mep.recargar(ju.me);
                        lgen.setText("Generacion: "+ju.getGen());
                        lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);
                        // A fresh drawer is needed because the row and column counts and the zoom
                        // level may both have changed; the zoom is parsed from the selected combo
                        // string, for example "7" gives 7.0.
                        dl=new Dibujadordelattice(ju.nfil,ju.ncol,ced0,ced1,ced2,Float.valueOf((String)cb1.getSelectedItem()));
                        
                        if(chb2.isSelected()==true)
                            dl.DrawHexagon(ju.edot);
                        else
                            dl.FillHexagon(ju.edot);
                        
                        panel.actualizar(dl.image);

                        // Setting the preferred size to the image size lets the scroll pane size
                        // its scrollbars to the new drawing.
                        panel.setPreferredSize(new Dimension(panel.image.getWidth(),panel.image.getHeight()));
                        System.out.println("x="+panel.image.getWidth()+" y="+panel.image.getHeight());
                        // Keeps escala in step with the drawer's scale so that later zoom changes
                        // can rescale the scroll position from it.
                        escala=Float.valueOf((String)cb1.getSelectedItem());
                        
                        pgm.refreshgraf();
                    }
                }
            );

        panel=new JImagePanel(dl.image,0,0);
        
        botones=new JPanel();
        botones.setLayout(new BoxLayout(botones,BoxLayout.Y_AXIS));

        b1=new JButton("llenar aleatorio");
            b1.addMouseListener(new MouseAdapter()
                { 
                    public void mouseClicked(MouseEvent evt)
                    {
                        // Refills the current lattice in place with the slider percentages; the
                        // generation label is not touched here, only the live counts.
                        ju.matrizaleatoria(t3.getValue(),t4.getValue());

                        lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);
                        
                        if(chb2.isSelected()==true)
                            dl.DrawHexagon(ju.edot);
                        else
                            dl.FillHexagon(ju.edot);
                        
                        panel.actualizar(dl.image);
                        pgm.refreshgraf();
                    }
                }
            );
        b2=new JButton("Avanzar 1");
            b2.addMouseListener(new MouseAdapter()
                { 
                    public void mouseClicked(MouseEvent evt)
                    {
                        // Advances the lattice exactly one generation on the event thread.
                        ju.evoluciona_lattice(false);
                        
                        if(chb2.isSelected()==true)
                            dl.DrawHexagon(ju.edot);
                        else
                            dl.FillHexagon(ju.edot);
                        
                        lgen.setText("Generacion: "+ju.getGen());
                        lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);
                        panel.actualizar(dl.image);

                        pgm.refreshgraf();
                    }
                }
            );
        b3=new JButton("Avanzar");
            b3.addMouseListener(new MouseAdapter() 
                { 
                    public void mousePressed(MouseEvent evt)
                    {
                        // apretado records whether the background stepping thread is running, so
                        // the one button alternates between starting it and stopping it.
                        if(apretado==false)
                        {
                            pintar();
                            b3.setText("Detener");
                            apretado=true;
                        }
                        else
                        {
                            b3.setText("Avanzar");
                            apretado=false;
                            // Stopping goes through the thread's own method; the next press
                            // creates a new thread through pintar rather than restarting this one.
                            hilo.detenElHilo();
                        }
                    }
                }
            );

        t3.addMouseListener(new MouseAdapter() 
            { 
                public void mouseReleased(MouseEvent evt)
                {
                    // Keeps the two percentages summing to at most 100 by lowering the other
                    // slider: with t3 released at 70 and t4 at 50, t4 becomes 30.
                    if(t4.getValue()+t3.getValue()>100)
                        t4.setValue(100-t3.getValue());
                }
            }
        );
        t4.addMouseListener(new MouseAdapter() 
            { 
                public void mouseReleased(MouseEvent evt)
                {
                    // Same rule as above with the roles swapped, so the slider just released keeps
                    // its value.
                    if(t4.getValue()+t3.getValue()>100)
                        t3.setValue(100-t4.getValue());
                }
            }
        ); 

        cb1=new JComboBox();
        // Offers zoom levels "1" to "10" as strings; every zoom handler parses the selected string
        // back into a number.
        for(int i=1;i<11;i++)
            cb1.addItem(String.valueOf(i));

        // Index 4 holds "5", the same scale the panel starts with.
        cb1.setSelectedIndex(4);
        cb1.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    // Changing the zoom rebuilds the drawer at the new scale while keeping the
                    // current lattice and drawing style.
                    dl=new Dibujadordelattice(ju.nfil,ju.ncol,ced0,ced1,ced2,Float.valueOf((String)cb1.getSelectedItem()));
                        
                        if(chb2.isSelected()==true)
                            dl.DrawHexagon(ju.edot);
                        else
                            dl.FillHexagon(ju.edot);
                        
                        panel.actualizar(dl.image);
                        panel.setPreferredSize(new Dimension(panel.image.getWidth(),panel.image.getHeight()));
                        System.out.println("x="+panel.image.getWidth()+" y="+panel.image.getHeight());
            
                        // The scroll positions below are divided by the old escala and multiplied
                        // by the new zoom using integer arithmetic: at escala 5 going to 10, a
                        // value of 253 becomes 253/5=50, then 50*10=500.
                        JScrollBar verticalScrollBar = scrp.getVerticalScrollBar();
                        JScrollBar horizontalScrollBar = scrp.getHorizontalScrollBar();
            
                        // Conserva la posicion relativa del scroll al cambiar la escala
                        verticalScrollBar.setValue(verticalScrollBar.getValue()/(int)escala*Integer.valueOf((String)cb1.getSelectedItem()));
                        horizontalScrollBar.setValue(horizontalScrollBar.getValue()/(int)escala*Integer.valueOf((String)cb1.getSelectedItem()));

                        verticalScrollBar.setAutoscrolls(true);
                        verticalScrollBar.setVisible(true);

                        // escala is updated only after the scroll adjustment, because those lines
                        // need the previous scale as the divisor.
                        escala=Float.valueOf((String)cb1.getSelectedItem());
                }
            }
        );

        // Clicks are mapped to cells by the current drawer, so after a zoom change the replaced dl
        // also maps clicks at the new scale.
        panel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                // Only a result with valida true changes the lattice. The editing checkbox state is
                // passed to the lookup.
                pcel celda=dl.determinahexagonclic(evt.getX(),evt.getY(),chb1.isSelected());
                // celda.x indexes the first dimension of edot and celda.y the second.
                if (celda.valida==true)
                {
                    // Cicla el estado de la celda: 0 -> 1 -> 2 -> 0
                    if(ju.edot[celda.x][celda.y]==2)
                        ju.edot[celda.x][celda.y]=0;
                    else
                        ju.edot[celda.x][celda.y]++;
                    // Editing a cell changes the counts but not the generation, so only the
                    // live-count label is refreshed.
                    lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);

                    if(chb2.isSelected()==true)
                        dl.DrawHexagon(ju.edot);
                    else
                        dl.FillHexagon(ju.edot);
                    panel.actualizar(dl.image);

                    pgm.refreshgraf();
                }
            }
        });

        chb1=new JCheckBox("Editar");
        chb2=new JCheckBox("Grid/Malla");
        // Selected means mesh (DrawHexagon) and cleared means filled (FillHexagon) in every redraw
        // of this panel.
        chb2.setSelected(true);

        lgen=new JLabel();
		    lgen.setText("Generacion: "+ju.getGen());
        linfo=new JLabel();
		    linfo.setText("Informacion:");
        linfo2=new JLabel();
		    linfo2.setText("Los automatas vivos\n son puntos de color");
        lvivas=new JLabel();
		    lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);
              
        Guardar=new JButton("Guardar");
            Cargar=new JButton("Cargar");

            Guardar.addMouseListener(new MouseAdapter() 
                {
            public void mouseClicked(MouseEvent evt)
            {
                    JFileChooser fileChooser = new JFileChooser();
                    // The dialog is parented to the frame so it opens over the main window.
                    int seleccion = fileChooser.showSaveDialog(Padre);
                    // Cancel or an error closes the dialog without saving.
                    if (seleccion==JFileChooser.APPROVE_OPTION) 
                    {
                        try 
                        {
                            // Only the cell state array is saved; the generation number and the
                            // graph series are not part of the file.
                            saveArray(fileChooser.getSelectedFile(), ju.edot);
                        } 
                        catch (Exception e) 
                        {
                        }
                    }		
            }
			});

            Cargar.addMouseListener(new MouseAdapter() 
			{
    		public void mouseClicked(MouseEvent evt)
            {
                    	JFileChooser fileChooser = new JFileChooser();
                    	int seleccion = fileChooser.showOpenDialog(Padre);

                    	// Any other result leaves the lattice unchanged.
                    	if (seleccion==JFileChooser.APPROVE_OPTION) 
						{
                    		// loadArray returns null on any read failure or rejected content, and
                    		// the early return below then leaves the current lattice and display
                    		// as they were.
                    		short[][] aux=loadArray(fileChooser.getSelectedFile());
                            if (aux==null)
                                return;
                            // The new lattice takes its row count from the array length and its
                            // column count from the first row, and is created with zero percent of
                            // both states before the loaded cells are copied in.
                            ju=new lattice(aux.length,aux[0].length,0,0);
                            mep.recargar(ju.me);
                            // Cells are copied one by one into the lattice's own edot array rather
                            // than replacing that array with aux.
                            for (int i=0;i<ju.edot.length;i++)
                                for (int j=0;j<ju.edot[i].length;j++)
                                    ju.edot[i][j]=aux[i][j];
                            
                    		// Seeds both graph series at x = 0 with the loaded live counts, so the
                    		// plot starts from the loaded state.
                    		ju.series1.add(0,ju.vivos().edo1);
                            ju.series2.add(0,ju.vivos().edo2);

                            lgen.setText("Generacion: "+ju.getGen());
                            lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);

                            dl=new Dibujadordelattice(ju.nfil,ju.ncol,ced0,ced1,ced2,Float.valueOf((String)cb1.getSelectedItem()));

                            if(chb2.isSelected()==true)
                                dl.DrawHexagon(ju.edot);
                            else
                                dl.FillHexagon(ju.edot);
                            
                            panel.actualizar(dl.image);

                            panel.setPreferredSize(new Dimension(panel.image.getWidth(),panel.image.getHeight()));
                            System.out.println("x="+panel.image.getWidth()+" y="+panel.image.getHeight());
    
                            // As in the generate handler, escala must match the new drawer's scale
                            // for later zoom changes.
                            escala=Float.valueOf((String)cb1.getSelectedItem());

                            pgm.refreshgraf();
                    	} 
            }
        	});

        
        /**
		* Agrego todos los elementos al layout para que sea visibles
		*/
		botones.add(Guardar);
            // Controls are stacked vertically in the order they are added here.
            botones.add(Cargar);
        botones.add(ltamm);
            botones.add(t1);
            botones.add(t2);
        botones.add(lvivos);
            botones.add(t3);
            botones.add(t4);
        botones.add(bg);
        botones.add(linfo);
            botones.add(linfo2);
        botones.add(lgen);
        botones.add(lvivas);
        lzoom=new JLabel("Tama\u00F1o de Lado:");
                    botones.add(lzoom);
                    botones.add(cb1);

        Blanco=new JButton("Limpiar/Clean");

        Blanco.addMouseListener(new MouseAdapter()
                { 
                    public void mouseClicked(MouseEvent evt)
                    {
                        // Asks for zero percent of each state, the same call b1 makes with the
                        // slider values, to clear the board.
                        ju.matrizaleatoria(0,0);

                        lvivas.setText("Vivos:edo 1 "+ju.vivos().edo1+" edo 2 "+ju.vivos().edo2);
                        
                        if(chb2.isSelected()==true)
                            dl.DrawHexagon(ju.edot);
                        else
                            dl.FillHexagon(ju.edot);
                        
                        panel.actualizar(dl.image);
                        pgm.refreshgraf();
                    }
                }
            );
        botones.add(Blanco);
        
        
        botones.add(b1);
        botones.add(b2);
        botones.add(b3);
        botones.add(chb1);
        
        botones.add(chb2);

        this.setLayout(new FlowLayout());
        panel.setPreferredSize(new Dimension(panel.image.getWidth(),panel.image.getHeight()));
        System.out.println("x="+panel.image.getWidth()+" y="+panel.image.getHeight());
        // The image panel sits inside a scroll pane so lattices larger than the visible area can
        // be navigated.
        scrp=new JScrollPane(panel);
        scrp.setAutoscrolls(true);
        
        // Fixed width of 250 for the control column; the resize handler leaves 260 pixels of the
        // frame's width for it.
        botones.setPreferredSize(new Dimension(250,550));

        Padre.addComponentListener(
            new ComponentAdapter()
            {
                @Override
                public void componentResized(ComponentEvent e)
                {
                    System.out.println("JFrame was resized"+Padre.getWidth()+", "+Padre.getHeight());
                    Padre.setPreferredSize(new Dimension(Padre.getWidth(),Padre.getHeight()));
                    // The scroll pane takes the frame's size minus room for the control column on
                    // the right and for the frame's vertical extra space.
                    scrp.setPreferredSize(new Dimension(Padre.getWidth()-260,Padre.getHeight()-40));
                    Padre.setSize(new Dimension(Padre.getWidth(),Padre.getHeight()));
                    // The whole panel's preferred size is set to the frame's size so the
                    // FlowLayout can place the scroll pane and the control column side by side.
                    ajustarTamanio(Padre.getWidth(),Padre.getHeight());
                    scrp.setSize(new Dimension(Padre.getWidth()-260,Padre.getHeight()-50));
                    scrp.repaint();
                    Padre.pack();
                    Padre.repaint();
                }
            }
        );

        // Toggling the style only redraws the same lattice with the current drawer; no new drawer
        // is needed because scale and size are unchanged.
        chb2.addChangeListener(new ChangeListener() 
		{
    		public void stateChanged(ChangeEvent evt) 
            {
                if(chb2.isSelected()==true)
                    dl.DrawHexagon(ju.edot);
                else
                    dl.FillHexagon(ju.edot);
                panel.actualizar(dl.image);
    		}
		});


        

        // Initial viewport of 600 by 600 until the frame's first resize event sets it from the
        // frame size.
        scrp.setPreferredSize(new Dimension(600,600));
        add(scrp);
        add(botones);

        setVisible(true);

    }

    /**
     * Only updates the preferred size; the caller's pack() then applies it.
     */
    private void ajustarTamanio(int i, int i0)
    {
        this.setPreferredSize(new Dimension(i,i0));
    }

    /**
     * Each call builds and starts a new thread bound to this panel; b3 calls it only while no
     * stepping thread is marked as running.
     */
    public void pintar()
    {
        hilo=new actualizapar(this);
        hilo.start();
    }
      
    
    //Guardado
    //Funcion que guarda el array actual del lattice en un archivo
	public void saveArray(File filename, short output_veld[][])
	{
		// The layers are file, gzip, then object stream; closing the object stream finishes the
		// gzip data, and the try-with-resources closes the file as well.
		try (FileOutputStream fos = new FileOutputStream(filename))
		{
    		GZIPOutputStream gzos = new GZIPOutputStream(fos);
    		ObjectOutputStream out = new ObjectOutputStream(gzos);
    		// Writes the whole two-dimensional array as one serialized object, the form loadArray
    		// reads back.
    		out.writeObject(output_veld);
    		out.flush();
    		out.close();
		}
		catch (IOException e)
		{
    		System.out.println(e);
		}
	}
	
	//Cargado
	//Funcion que extrae el array del lattice desde un archivo  
	public short[][] loadArray(File filename)
	{
        // Reads back the same layers that saveArray writes: file, gzip, then object stream.
        try (FileInputStream fis= new FileInputStream(filename))
        {
       		GZIPInputStream gzis = new GZIPInputStream(fis);
       		ObjectInputStream in=new ObjectInputStream(gzis);
       		// The filter allows only short[][] and short[] classes during deserialization; checks
       		// with no class (such as depth or reference counts) stay undecided, and any other
       		// class is rejected, which makes readObject throw and this method return null.
       		in.setObjectInputFilter(info ->
       		{
       			Class<?> clase=info.serialClass();
       			if (clase==null)
       				return ObjectInputFilter.Status.UNDECIDED;
       			if (clase==short[][].class || clase==short[].class)
       				return ObjectInputFilter.Status.ALLOWED;
       			return ObjectInputFilter.Status.REJECTED;
       		});
       		// The cast matches what the filter allows, so the top-level object must be a
       		// short[][].
       		short [][] gelezen_veld=(short[][])in.readObject();
       		in.close();
       		return gelezen_veld;
        } 
        catch (Exception e)
        {
        	System.out.println(e);
        	// Any exception, whether from opening, decompressing, filtering or casting, ends up
        	// here and is reported as a null result, which the Cargar handler checks.
        	return null;
        }
	}

    /**
     * Stores the special-function view that the generate and load handlers reload; like
     * agregapgraf, it must be set before those buttons are used.
     */
    void agregareglas(edfunesp aux)
    {
        mep=aux;
    }
    
}
